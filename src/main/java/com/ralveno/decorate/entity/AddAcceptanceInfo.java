/*
 * Plain holder of an acceptance booking request: owner name and mobile, reservation time and
 * interval, decoration id, day range and period, all kept as strings.
 */
package com.ralveno.decorate.entity;

public class AddAcceptanceInfo {

    public String proprietorName;
    public String mobile;
    public String reservationTime;
    public String decorationId;
    public String startDay;
    public String endDay;
    public String reservationTimeInterval;
    public String periodDays;
}
