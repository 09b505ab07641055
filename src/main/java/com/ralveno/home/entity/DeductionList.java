/*
 * Deduction page that keeps its paging values as strings, with records both at the top level and
 * inside the nested IPageBean, plus a totalAmount kept as a string.
 */
package com.ralveno.home.entity;

import java.util.List;

public class DeductionList {

    public IPageBean iPage;
    public String totalAmount;
    public String pages;
    public String current;
    public String size;
    public String total;
    public boolean searchCount;

    public static class IPageBean {

        public String pages;
        public String total;
        public String current;
        public List<Deduction> records;
        public String size;
        public boolean searchCount;
    }

    public List<Deduction> records;
}
