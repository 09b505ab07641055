package com.ralveno.property.entity;

import java.util.List;

/**
 * 拖欠账单 支付缓存
 */
public class ArrearsOutBillCache {

    /**
     * 获取最大折扣缓存
     */
    public PaymentDiscount paymentDiscount;
    /**
     * 拖欠账单账单列表
     */
    public List<Arrears.ArrearsListBean> arrearsList;

}
