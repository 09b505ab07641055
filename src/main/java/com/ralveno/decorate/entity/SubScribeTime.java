/*
 * Response listing hour slots, each with a choose flag.
 */
package com.ralveno.decorate.entity;

import java.util.List;

public class SubScribeTime {

    public String code;
    public String msg;
    public List<ListBean> list;

    public static class ListBean {

        public String hour;
        /**
         * Every new ListBean starts with choose set to true until something sets it to false.
         */
        public boolean choose = true;
    }
}
