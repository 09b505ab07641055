/*
 * Row model for the housekeeper list: type picks one of four row kinds, and houseKeeperResult
 * carries fetched profile data for a row that reads it from its entity.
 */
package com.ralveno.home.entity;

public class ExclusiveButlerMultipleEntity {
    public static final int ENTITY_HOUSEKEEPER_TOP = 1;
    public static final int ENTITY_REMIND = 2;
    public static final int ENTITY_REPAIR = 3;
    public static final int ENTITY_EVALUATE = 4;

    public int type;
    public HouseKeeperResult houseKeeperResult;

    public ExclusiveButlerMultipleEntity(int type) {
        this.type = type;
    }
}
