/*
 * One charge line of a repair bill: its name and its amount, kept as a string.
 */
package com.ralveno.repair.entity;

public class RepairChargeInfo {
    // 费用名称
    public String settingName;
    // 费用金额
    public String amount ;
}
