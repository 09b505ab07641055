/*
 * One page of moments with paging values as strings; each RecordsBean holds the poster's id, name
 * and avatar, the content, the images as one string, a like count and whether the current user
 * liked it.
 */
package com.ralveno.home.entity;

import java.util.List;

public class MomentResult {

    public List<MomentResult.RecordsBean> records;
    public String total;
    public String size;
    public String current;
    public String pages;

    public static class RecordsBean {

        public String memberId;
        public String memberName;
        public String memberHeadImg;
        public String createdTime;
        public String images;
        public String content;
        public String likeCount;
        public boolean currentUserLike;
        public String id;
    }
}
