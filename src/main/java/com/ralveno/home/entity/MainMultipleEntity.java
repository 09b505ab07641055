/*
 * Row model for the home list; the type values 0 to 2 also equal each row's position in
 * MainFragment's list.
 */
package com.ralveno.home.entity;

public class MainMultipleEntity {
    public static final int ENTITY_MAIN_TOP = 0;
    public static final int ENTITY_LIFE = 1;
    public static final int ENTITY_MOMENT = 2;

    public int type;

    public MainMultipleEntity(int type) {
        this.type = type;
    }
}
