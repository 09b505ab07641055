/*
 * Home response: code, message, announcement titles, banner list and a count.
 */
package com.ralveno.home.entity;

import java.util.List;

public class Home {

    public String code;
    public String msg;
    public List<String> announcementSimples;
    public List<BannerInfo> advertisements;
    public int count;
}
