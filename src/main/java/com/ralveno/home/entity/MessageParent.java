/*
 * One page of messages with code, message and paging counters; each Message carries its text,
 * status, type, an int read value, an isSelect flag, a URL and a cover picture.
 */
package com.ralveno.home.entity;

import java.util.List;

public class MessageParent {

    public String code;
    public String msg;
    public int total;
    public int size;
    public int current;
    public int pages;
    public List<Message> records;

    public static class Message {
        public String time;
        public String id;
        public String title;
        public String content;
        public int status;
        public int type;
        public String typeId;
        public int read;
        public boolean isSelect;
        public String androidUrl;
        public String coverPicture;
    }
}
