/*
 * Summary of several bills paid together: order, room and user, total and count, and one
 * DetailsBean per bill giving its payment period and amount.
 */
package com.ralveno.lifeservice.entity;

import java.util.List;

public class TraditionalDetail {

    public String orderNo;
    public String roomInfo;
    public String userName;
    public double totalAmount;
    public int billCount;
    public List<DetailsBean> details;

    public static class DetailsBean {

        public String paymentDays;
        public double amount;
    }
}
