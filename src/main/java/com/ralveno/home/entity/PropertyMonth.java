/*
 * One month's property fee: amount, discount, total, advance date and a selection flag.
 */
package com.ralveno.home.entity;

public class PropertyMonth {

    public String month;
    public String amount;
    public String discountAmount;
    public String total;
    public String advanceDate;
    public boolean isSelected;
}
