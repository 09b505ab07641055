/*
 * Serializable refund summary: bond amount, refund status and its text, actual receipt, a transfer
 * flag and a list of named receivable amounts. The nested PayMent is also Serializable, so the
 * list serializes with its parent.
 */
package com.ralveno.decorate.entity;

import java.io.Serializable;
import java.util.List;

public class RefundDetail implements Serializable {
    public double bondAmount;
    public String refundStaus;
    public String refundStausStr;
    public double actualReceipt;
    public boolean isTransfer;
    public List<PayMent> paymentList;

    public static class PayMent implements Serializable {
        public String settingName;
        public double receivableNmount;
    }
}
