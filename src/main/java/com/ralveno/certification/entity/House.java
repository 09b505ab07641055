/*
 * Serializable data for one room in a building, with ids, names and a selection flag.
 */
package com.ralveno.certification.entity;

import java.io.Serializable;

public class House implements Serializable {
    public String buildingId;
    public String buildingName;
    public String roomId;
    public String roomName;
    public boolean select;
}
