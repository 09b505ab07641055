/*
 * Detail of a decoration application. ApplyBottomView.setApplyInfo switches on its status string
 * to set up the bottom buttons, and decorationId is passed to the withdraw, payment and suspend
 * calls.
 */
package com.ralveno.decorate.entity;

public class DcrDetail {

    public String code;
    public String msg;
    public String status;
    public String statusStr;
    public String roomName;
    public String roomType;
    public String chargeArea;
    public String mobile;
    public String certNo;
    /**
     * Typed as Object, so a reader must check its runtime type before using it as text.
     */
    public Object userOrgName;
    public String decorationId;
    public String dcrStartTime;
    public String dcrEndTime;
    public String dcrCompanyId;
    public String dcrCompanyName;
    public String contractFiles;
    public String failReason;
    public boolean canUrging;
}
