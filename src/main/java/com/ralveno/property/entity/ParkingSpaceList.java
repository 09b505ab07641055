/*
 * Holds the parking-space records returned by getParkingSpaceList.
 */
package com.ralveno.property.entity;

import java.util.List;

public class ParkingSpaceList {
    public List<ParkingSpace> records;
}
