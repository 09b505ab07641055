/*
 * Event carrying a chosen name, id and type, where the type tells a community choice from a city
 * choice.
 */
package com.ralveno.city.bean;

public class SelectCityEvent {
    public static int TYPE_SELECT_COMMUNITY = 1;

    public static int TYPE_SELECT_CITY = 2;

    public String cityName;
    public String cityId;
    public int type;

    public SelectCityEvent(String cityName,String cityId, int type) {
        this.cityName = cityName;
        this.cityId = cityId;
        this.type = type;
    }
}
