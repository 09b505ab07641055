/*
 * Pair of an order name and its price, both held as strings.
 */
package com.ralveno.decorate.entity;

public class DecoratePayOrder {
    public String orderName;
    public String orderPrice;
}
