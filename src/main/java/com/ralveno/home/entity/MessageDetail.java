/*
 * Full message record: content, recipient, push and read flags, and a jump type with untyped
 * jumpId and jumpParams.
 */
package com.ralveno.home.entity;

public class MessageDetail {

    public String createdTime;
    public String recipient;
    public String content;
    public boolean isPush;
    public String jumpType;
    public String title;
    public String id;
    public boolean pushed;
    public boolean read;
    public Object jumpId;
    public Object jumpParams;
}
