/*
 * Result of an arrears check: a flag plus the response code and message.
 */
package com.ralveno.property.entity;

/**
 * 拖欠账单检测
 */
public class ArrearsCheck {

    public boolean isArrears;
    public String code;
    public String msg;
}
