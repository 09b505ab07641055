/*
 * Plain record with the title, time and details text of one broadcast.
 */
package com.ralveno.home.entity;

public class BroadcastDetail {

    public String title;
    public String time;
    public String details;
}
