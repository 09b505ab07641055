/*
 * Response with a code and msg plus two string lists, times and hours.
 */
package com.ralveno.decorate.entity;

import java.util.List;

public class SearchTime {

    public String code;
    public String msg;
    public List<String> times;
    public List<String> hours;
}
