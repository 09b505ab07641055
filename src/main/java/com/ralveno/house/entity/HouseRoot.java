/*
 * Wraps the House list that OtherHouseFragment reads from the user room list request.
 */
package com.ralveno.house.entity;

import java.util.List;

public class HouseRoot {
    public List<House> userRoomList;
}
