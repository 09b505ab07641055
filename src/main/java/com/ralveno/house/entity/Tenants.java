/*
 * Holds one resident entry for the resident list, serializable, with a select flag kept beside the
 * received fields.
 */
package com.ralveno.house.entity;

import java.io.Serializable;

public class Tenants implements Serializable {
    public String headImg;
    public String id;
    public String mobileSuffix;
    public String userNickName;
    public int userType;
    public int userStatus;

    public boolean select;// 是否是点击项目
}
