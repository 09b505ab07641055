/*
 * Detail of one transaction record: user and room text, three double amounts, payment type as both
 * a name and an int code, and times as strings.
 */
package com.ralveno.property.entity;

/**
 * 个人流水明细
 */
public class RecordDetail {

    public String userInfo;
    public String roomInfo;
    public double handleAmount;
    public double discountAmount;
    public double actuallyAmount;
    public String payTypeName;
    public String createdTime;
    public String datePeriod;
    public String parkingSpaceInfo;
    public String code;
    public String msg;
    public String orderNo;
    public int payType;
}
