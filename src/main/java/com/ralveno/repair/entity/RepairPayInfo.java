package com.ralveno.repair.entity;

import java.util.List;

/**
 * Bill header plus charge lines; totalAmount is a double while each line's amount is text.
 */
public class RepairPayInfo {
    // 订单号
    public String orderNo;
    // 住户姓名
    public String name;
    // 住户头像
    public String headImg;
    // 房间信息
    public String roomInfo;
    // 总金额
    public double totalAmount;
    // 费用类型
    public int type;
    // 费用详情
    public List<RepairChargeInfo> chargeInfos;
}
