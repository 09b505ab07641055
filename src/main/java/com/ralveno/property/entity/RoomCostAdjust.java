/*
 * Cost adjustment history: each record gives the period and the amounts before and after, all as
 * strings.
 */
package com.ralveno.property.entity;

import java.util.List;

/**
 * 获取调整费用流水
 */
public class RoomCostAdjust {

    public List<RecordsBean> records;

    public static class RecordsBean {
        public String paymentDays;
        public String amountBefore;
        public String amountAfter;
    }
}
