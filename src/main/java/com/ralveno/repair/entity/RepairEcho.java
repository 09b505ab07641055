/*
 * Plain string holder for mobile, project id, room info, type, name and head image.
 */
package com.ralveno.repair.entity;

public class RepairEcho {
    public String mobile;
    public String projectId;
    public String roomInfo;
    public String type;
    public String name;
    public String headImg;
}
