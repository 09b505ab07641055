/*
 * Personal-center data for the current room and project: user name and avatar, address, balance,
 * counts, member room type and satisfaction surveys.
 */
package com.ralveno.home.entity;

import java.util.List;

public class HomeCenter {

    public String projectId;
    public String address;
    public List<SatisfactionSurvey> satisfactionSurveyList;
    public String roomName;
    public String headImg;
    public int memberRoomType;
    public String balance;
    public String ticCount;
    public String roomId;
    public String roomCount;
    public String userName;
    public String projectName;
}
