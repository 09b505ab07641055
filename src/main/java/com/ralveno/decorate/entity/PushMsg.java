/*
 * Push message content: a title and body, together with the decoration id, the application id and
 * a status.
 */
package com.ralveno.decorate.entity;

public class PushMsg {
    public String decorationApplyId;
    public String decorationId;
    public String dcrStatus;
    public String title;
    public String content;
}
