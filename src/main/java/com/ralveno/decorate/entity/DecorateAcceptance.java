/*
 * Acceptance record returned with a code and msg: status, times, room and customer fields, plus a
 * list of personals, each naming a department, a person and a mobile number.
 */
package com.ralveno.decorate.entity;

import java.util.List;

public class DecorateAcceptance {

    public String code;
    public String msg;
    public String id;
    public String status;
    public String statusStr;
    public String reasonBrief;
    /**
     * roomId is typed as Object, unlike the other ids in this record, which are strings.
     */
    public Object roomId;
    public String roomName;
    public String customerName;
    public String reservationTime;
    public String mobile;
    public String periodDays;
    public String beginTime;
    public String endTime;
    public List<PersonalsBean> personals;

    public static class PersonalsBean {

        public String deptment;
        public String name;
        public String mobile;
    }
}
