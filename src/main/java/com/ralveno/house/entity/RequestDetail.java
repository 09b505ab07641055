/*
 * Plain holder of six public String fields, with no methods or checks.
 */
package com.ralveno.house.entity;

/**
 * 申请详情的实体
 */
public class RequestDetail {
    public String code;
    public String id;
    public String mobile;
    public String msg;
    public String other;
    public String userName;

}
