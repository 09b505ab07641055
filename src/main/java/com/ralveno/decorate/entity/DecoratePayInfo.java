/*
 * Payment summary holding an order number, the original and order amounts as doubles, and a list
 * of named receivable amounts.
 */
package com.ralveno.decorate.entity;

import java.util.List;

public class DecoratePayInfo {

    public String orderNo;
    public double originalPrice;
    public double orderAmount;
    public List<PaymentListBean> paymentList;

    public static class PaymentListBean {

        public String settingName;
        public double receivableNmount;
    }
}
