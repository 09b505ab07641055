/*
 * Title with an isSelect flag; the constructor sets only the title.
 */
package com.ralveno.home.entity;

public class MsgInfo {

    public String title;
    public boolean isSelect;

    public MsgInfo(String title) {
        this.title = title;
    }
}
