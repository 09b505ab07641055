/*
 * Home data: a JSON string in myAppJson, banner ads, and announcements with id and title.
 */
package com.ralveno.home.entity;

import java.util.List;

public class MainResult {

    public String myAppJson;
    public List<BannerInfo> advertisements;
    public List<Announcement> announcementSimples;

    public static class Announcement {

        public String id;
        public String title;
    }
}
