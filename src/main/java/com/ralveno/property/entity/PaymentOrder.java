/*
 * Order created for a prepaid payment: response code and message, room text, amounts and the order
 * number.
 */
package com.ralveno.property.entity;

/**
 * 获取账单订单
 */
public class PaymentOrder {

    public String code;
    public String msg;
    /**
     * 房间信息
     */
    public String roomInfo;
    /**
     * 总支付金额
     */
    public double discountAmount;
    /**
     * 订单金额
     */
    public String orderAmount;
    /**
     * 获取到的订单号
     */
    public String orderNo;
    public double rechargeAmount;
}
