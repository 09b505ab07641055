/*
 * Holds the arrears bill list; each entry's isSelect is initialised to true, so entries built by
 * the constructor start selected.
 */
package com.ralveno.property.entity;

import java.util.List;

/**
 * 拖欠账单
 */
public class Arrears {

    public List<ArrearsListBean> arrearsList;

    public static class ArrearsListBean {
        public String id;
        public String arrearsAmount;
        public String userName;
        public String paymentDays;

        public boolean isSelect = true;
    }
}
