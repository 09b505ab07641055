/*
 * Serializable pair of a discount id and a list of payment ids.
 */
package com.ralveno.property.entity;

import java.io.Serializable;
import java.util.List;

public class RoomDiscount implements Serializable {
    public String discountId;
    public List<String> paymentIds;
}
