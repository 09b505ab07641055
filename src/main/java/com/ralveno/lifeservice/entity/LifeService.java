/*
 * Plain response model for one room's electricity and water accounts, each with its own type,
 * amount and id.
 */
package com.ralveno.lifeservice.entity;

public class LifeService {

    public String roomId;
    public String roomInfo;
    public int electrlcType;
    public double electrlcAmount;
    public String electrlcId;
    public int waterType;
    public double waterAmount;
    public String waterId;
    public String userName;
}
