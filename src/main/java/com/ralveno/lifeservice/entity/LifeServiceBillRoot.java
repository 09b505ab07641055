/*
 * Serializable bill-list response: archive, room and user, a total amount and the individual
 * bills.
 */
package com.ralveno.lifeservice.entity;

import java.io.Serializable;
import java.util.List;

public class LifeServiceBillRoot implements Serializable {

    public String archivesId;
    public String roomInfo;
    public String userName;
    public double totalAmount;
    public List<LifeServiceBill> billInfos;
}
