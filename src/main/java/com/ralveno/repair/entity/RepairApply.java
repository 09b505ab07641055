package com.ralveno.repair.entity;

/**
 * Request body for a new repair report; areaType follows the same 0/1 coding as the records.
 */
public class RepairApply {
     public String projectId;
     public String buildingId;
     public String roomId;
     // 区域类型 0：室内，1：公共区域
     public int areaType;
     // 位置信息
     public String position;
     // 联系人
     public String contactName;
     // 报修标题
     public String title;
     // 报修内容
     public String info;
     // 联系电话
     public String contactMobile;
     // 上门起始时间
     public String startVisitTime;
     // 上门结束时间
     public String endVisitTime;
     // 相关图片
     public String images;
}
