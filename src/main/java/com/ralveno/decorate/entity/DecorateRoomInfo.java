/*
 * Room and owner details returned with a code and msg, including area, contact, certificate number
 * and a start day.
 */
package com.ralveno.decorate.entity;

public class DecorateRoomInfo {


    public String code;
    public String msg;
    public String userOrgName;
    public String roomName;
    public String roomType;
    public String chargeArea;
    public String mobile;
    public String certNo;
    public String startDay;
}
