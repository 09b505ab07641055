/*
 * Event carrying a chosen reservation time and interval. The constructor stores both arguments as
 * given, and the fields stay public and mutable.
 */
package com.ralveno.decorate.entity;

public class SubScribeTimeEvent {
    public String reservationTime;
    public String reservationTimeInterval;

    public SubScribeTimeEvent(String reservationTime, String reservationTimeInterval) {
        this.reservationTime = reservationTime;
        this.reservationTimeInterval = reservationTimeInterval;
    }
}
