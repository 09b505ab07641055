/*
 * Response model for a recharge account: room, user, archive code and id, price, type and balance.
 */
package com.ralveno.lifeservice.entity;

public class LifeServiceOrderDetail {

    public String roomInfo;
    public String userName;
    public String archivesCode;
    public String archivesId;
    public double price;
    public int type;
    public double balance;
}
