/*
 * Transfer pre-order response: code, message and three separate lists of DiscountOrder records.
 */
package com.ralveno.property.entity;

import java.util.List;

/**
 * 余额划拨 预生成订单
 */
public class OrderInfo {

    public String msg;
    public String code;
    public List<DiscountOrder> orderRecords;
    public List<DiscountOrder> adjustRecords;
    public List<DiscountOrder> arrearsRecords;


}
