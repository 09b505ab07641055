/*
 * Housekeeper profile from the server: contact, work hours, area, score, a call flag and tag
 * counts in EvaluationTagListBean; HousekeeperFragment hands it to the adapter's top row and
 * evaluate row.
 */
package com.ralveno.home.entity;

import java.util.List;

public class HouseKeeperResult {

    public String workEnd;
    public int gender;
    public String employeeId;
    public String area;
    public String mobile;
    public String name;
    public String headImg;
    public String workStart;
    public String roomNum;
    public String serviceContent;
    public boolean call;
    public String identityTypeName;
    public String score;
    public List<EvaluationTagListBean> evaluationTagList;

    public static class EvaluationTagListBean {

        public String count;
        public String tag;
        public String tagValue;
    }
}
