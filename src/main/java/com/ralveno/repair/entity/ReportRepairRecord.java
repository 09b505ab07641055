package com.ralveno.repair.entity;

/**
 * One row of the repair list. status "0", "1" and "2" allow urging.
 */
public class ReportRepairRecord {
    // 报事报修id
    public String id;
    // 区域类型 0：室内，1：公共区域
    public int areaType;
    // 报事报修状态
    public String status;
    // 报事报修状态描述
    public String statusName;
    // 受理时间
    public String processTime;
    // 服务状态 1：立即支付，3：立即评价，4：查看评价
    public String serviceStatus;
    // 申请时间
    public String createdTime;
}
