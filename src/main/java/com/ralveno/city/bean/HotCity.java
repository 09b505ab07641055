/*
 * Holds a list of city entries, the shape returned by the city lookup.
 */
package com.ralveno.city.bean;

import java.util.List;

public class HotCity {
    public List<CityEntity> cityList;
}
