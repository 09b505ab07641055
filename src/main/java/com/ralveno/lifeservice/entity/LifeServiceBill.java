/*
 * Serializable model of one billing period's usage, unit price and amount, shown by
 * LifeServiceBillAdapter.
 */
package com.ralveno.lifeservice.entity;

import java.io.Serializable;

public class LifeServiceBill implements Serializable {

    public String billId;
    public String cycle;
    public double price;
    public double dosage;
    public double amount;
    public String archivesCode;
}
