/*
 * Order confirmation for an arrears payment: response code and message, amounts partly as doubles
 * and partly as strings, and the order number.
 */
package com.ralveno.property.entity;

/**
 * 拖欠账单 确定支付
 */
public class BillConfirmParent {

    public String code;
    public String msg;
    public double discountAmount;
    public String orderAmount;
    public String orderNo;
    public double rechargeAmount;
    public String roomInfo;
}
