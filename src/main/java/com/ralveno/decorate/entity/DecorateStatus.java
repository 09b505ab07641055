/*
 * Status snapshot for a room's decoration. It holds the decoration status and its name, the linked
 * application's id, status, step and dates, a security deposit amount and a delivery state, all
 * kept as strings beside the code and msg.
 */
package com.ralveno.decorate.entity;

public class DecorateStatus {

    public String code;
    public String msg;
    public String date;
    public String roomName;
    public String dcrStatus;
    public String dcrStatusName;
    public String decorationId;
    public String decorationApplyId;
    public String securityDepositAmount;
    public String decorationApplyStatus;
    public String decorationApplyStatusDate;
    public String decorationApplyStatusName;
    public String decorationApplyStep;
    public String stepName;
    public String deliveryStatus;
    public String deliveryName;
}
