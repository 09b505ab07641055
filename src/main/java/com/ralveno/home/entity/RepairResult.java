/*
 * One page of repair records with paging values as strings; each RecordsBean has a title, info,
 * area, status code and name, creation time and an untyped processTime.
 */
package com.ralveno.home.entity;

import java.util.List;

public class RepairResult {

    public String total;
    public String size;
    public String current;
    public String pages;
    public List<RepairResult.RecordsBean> records;

    public static class RecordsBean {

        public String createdTime;
        public String info;
        public String status;
        public String statusName;
        public String title;
        public String area;
        public String areaType;
        public Object processTime;
        public String id;
    }
}
