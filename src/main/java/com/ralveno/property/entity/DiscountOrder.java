/*
 * One record of a pre-generated transfer order; amounts and times are strings, while status and
 * type are plain ints.
 */
package com.ralveno.property.entity;

/**
 * 余额划拨 预生成订单实体类
 */
public class DiscountOrder {

    public String userName;
    public String paymentDays;
    public String amountBefore;
    public String amountAfter;
    public String adjustAmount;
    public int status;
    public int type;
    public String orderAmount;
    public String couponAmount;
    public String actuallyAmount;
    public String orderTime;
    public String orderNo;
}
