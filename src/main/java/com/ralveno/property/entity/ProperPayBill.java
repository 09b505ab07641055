package com.ralveno.property.entity;

/**
 * 拖欠账单可多选确定支付
 */
public class ProperPayBill{
    /**
     * 房间信息
     */
    public String roomInfo;
    /**
     * 订单金额
     */
    public String orderAmount;
    /**
     * 总支付金额
     */
    public String discountAmount;

    /**
     * 订单号
     */
    public String orderNo;
    /**
     * 余额
     */
    public String rechargeAmount;
}
