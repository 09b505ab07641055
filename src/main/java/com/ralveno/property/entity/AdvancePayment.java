/*
 * Response holding a list of prepaid bill records; each nested entry keeps its amounts and dates
 * as strings rather than numbers.
 */
package com.ralveno.property.entity;

import java.util.List;

/**
 * 预存账单
 */
public class AdvancePayment {

    public List<PaymentPaidModelListBean> paymentPaidModelList;

    public static class PaymentPaidModelListBean {
        public String userName;
        public String payDate;
        public String amount;
        public String roomId;
        public String preferAmount;
    }
}
