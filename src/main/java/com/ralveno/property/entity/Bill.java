/*
 * Serializable holder for a bill with policy discounts. It carries money fields, mostly as
 * strings, several int flags, room and owner details, and lists of pending items, parking spaces,
 * month amounts and rule names. The nested PendingsBean is Serializable as well.
 */
package com.ralveno.property.entity;

import com.ralveno.home.entity.PropertyMonth;

import java.io.Serializable;
import java.util.List;

/**
 * 政策减免账单详情
 */
public class Bill implements Serializable {

    /**
     * 订单类型
     */
    public int type;
    /**
     * 房间信息
     */
    public String roomInfo;
    /**
     * 赠送余额
     */
    public String couponAmount;
    /**
     * 总金额
     */
    public String totalPayment;
    /**
     * 实际扣费金额
     */
    public String discountPayment;
    /**
     * balance is a double, while the other money fields here are strings and need parsing before
     * arithmetic.
     */
    public double balance;
    public String code;
    /**
     * These flags are ints rather than booleans; nothing in this class gives meaning to particular
     * values.
     */
    public int arrearsDiscount;
    public int nopayDiscount;
    public int isDiscount;
    public int mustCleanArrears;
    public int mustPayArrears;
    public String msg;
    public String headImg;
    public String name;
    public String pendDate;
    public String protocolArea;
    /**
     * 房间id
     */
    public String roomId;
    /**
     * 折扣id
     */
    public String discountId;
    public List<String> discountRules;
    public List<PendingsBean> pendings;
    public List<ParkingSpace> parkingSpaces;
    public List<PropertyMonth> monthAmounts;

    /**
     * A pending item's select flag defaults to false unless it is set.
     */
    public static class PendingsBean implements Serializable {

        public String paymentId;
        public double payment;
        public String info;
        /**
         * 是否选择（true 选择 false 不选）
         */
        public boolean select;
    }

}
