/*
 * Plain record of one deduction: name, amount, room info and dates.
 */
package com.ralveno.home.entity;

public class Deduction {

    public String id;
    public String name;
    public double amount;
    public String roomInfo;
    public String date;
    public String createdTime;
}
