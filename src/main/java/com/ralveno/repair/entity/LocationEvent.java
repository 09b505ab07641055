/*
 * Pairs a building name with its id, both set once through the constructor.
 */
package com.ralveno.repair.entity;

public class LocationEvent {
    public String buildingName;
    public String buildingId;

    public LocationEvent(String buildingName, String buildingId) {
        this.buildingName = buildingName;
        this.buildingId = buildingId;
    }
}
