/*
 * One payment-history row rendered by LifeServicePayRecordAdapter; its id opens the detail screen.
 */
package com.ralveno.lifeservice.entity;

public class LifeServicePayRecord {

    public String id;
    public String name;
    public String roomInfo;
    public String userName;
    public String amount;
    public String payTime;
}
