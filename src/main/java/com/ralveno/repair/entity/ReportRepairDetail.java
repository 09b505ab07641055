package com.ralveno.repair.entity;

import java.util.List;

/**
 * Full repair report. status and serviceStatus are text codes, compared as strings just like in
 * the list rows.
 */
public class ReportRepairDetail {
    // 报事报修id
    public String id;
    // 报事报修状态
    public String status;
    // 服务状态
    public String serviceStatus;
    // 位置信息
    public String position;
    // 联系人
    public String contactName;
    // 联系电话
    public String contactMobile;
    // 上门起始时间
    public String startVisitTime;
    // 上门结束时间
    public String endVisitTime;
    // 区域类型 0：室内，1：公共区域
    public int areaType;
    // 报修内容
    public String info;
    // 相关图片
    public String images;
    // 报事报修进度
    public List<RepairProgress> records;
    // 住户姓名
    public String name;
    // 住户电话
    public String consumerMobile;
    // 住户头像
    public String headImg;
    // 房间信息
    public String roomInfo;
    // 费用类型
    public int type;
}
