/*
 * Holds two lists of House objects, one for buildings and one for rooms.
 */
package com.ralveno.certification.entity;

import java.util.List;

public class HouseList {
    public List<House> buildingList;
    public List<House> roomList;
}
