/*
 * Response of the repair list request. It holds four per-state counts, which are used for the tab
 * labels, and one page of records together with its paging numbers.
 */
package com.ralveno.repair.entity;

import java.util.List;

public class ReportRepairRoot {
    // 已完结
    public int completedCount;
    // 未受理
    public int notStartedCount;
    // 进行中
    public int processingCount;
    // 待评价
    public int commentCount;

    public ApplyListBean applyList;

    public static class ApplyListBean {
        public int total;
        public int size;
        public int current;
        public int pages;
        public boolean searchCount;
        // 报事报修列表
        public List<ReportRepairRecord> records;
    }
}
