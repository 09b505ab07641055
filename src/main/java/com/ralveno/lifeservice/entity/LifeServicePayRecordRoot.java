/*
 * Paged payment-history response holding an overall totalAmount and an IPageBean with paging
 * counters (total, size, current, pages) and that page's records.
 */
package com.ralveno.lifeservice.entity;

import java.util.List;

public class LifeServicePayRecordRoot {

    public double totalAmount;

    public IPageBean iPage;

    public static class IPageBean {
        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        public List<LifeServicePayRecord> records;
    }
}
