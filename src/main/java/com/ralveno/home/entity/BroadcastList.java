/*
 * One page of broadcasts with its response code, message and paging counters.
 */
package com.ralveno.home.entity;

import java.util.List;

public class BroadcastList {

    public String code;
    public String msg;
    public int total;
    public int size;
    public int current;
    public List<Broadcast> records;
    public int pages;
}
