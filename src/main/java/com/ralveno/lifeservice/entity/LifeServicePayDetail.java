/*
 * Response model for one payment's details, with time, period and amount all held as strings.
 */
package com.ralveno.lifeservice.entity;

public class LifeServicePayDetail {

    public String roomInfo;
    public String userName;
    public String orderNo;
    public String payTime;
    public String paymentDays;
    public String amount;
}
