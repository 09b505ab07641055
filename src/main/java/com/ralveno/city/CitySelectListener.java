/*
 * Callback that receives the name of a city the user picked.
 */
package com.ralveno.city;

public interface CitySelectListener {
    void selectCity(String cityName);
}
