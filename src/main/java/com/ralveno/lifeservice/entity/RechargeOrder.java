/*
 * Response to placing a recharge order: order number, room, and the recharge and discount amounts.
 */
package com.ralveno.lifeservice.entity;

public class RechargeOrder {

    public String orderNo;
    public double rechargeAmount;
    public String roomInfo;
    public double discountAmount;
}
