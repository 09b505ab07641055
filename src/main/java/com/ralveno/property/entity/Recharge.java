/*
 * Recharge information for a room: balance, response code and message, and a list of month
 * options, each with amounts and a selection flag.
 */
package com.ralveno.property.entity;

import java.util.List;

/**
 * 物业充值
 */
public class Recharge {

    public String roomId;
    public String roomInfo;
    public double balance;
    public String code;
    public String msg;
    public List<PaysBean> pays;

    public static class PaysBean {
        public int month;
        public double handleAmount;
        public double discount;
        public double actuallyAmount;
        /**
         * Defaults to false until the option is marked selected.
         */
        public boolean select;
    }
}
