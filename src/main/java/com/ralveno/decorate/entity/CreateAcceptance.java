/*
 * Plain holder of an acceptance booking's decoration id, reservation time and interval, owner
 * contact and day range, all as strings.
 */
package com.ralveno.decorate.entity;

public class CreateAcceptance {
    public String decorationId;
    public String reservationTimeInterval;
    public String reservationTime;
    public String proprietorName;
    public String mobile;
    public String startDay;
    public String endDay;
}
