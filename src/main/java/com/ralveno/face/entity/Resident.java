/*
 * Resident detail returned by FaceBiz.getHolderDetail, Serializable, with one completeness check
 * over its fields.
 */
package com.ralveno.face.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class Resident implements Serializable {
    public String crashPhone;
    public String crashContact;
    public String roomName;
    public String roomId;
    public String faceImgUrl;
    public String realName;
    public String mobile;
    public int gender;
    public String genderName;
    public int relation;
    public String relationName;
    public String certNo;
    public int certType;
    public String certTypeName;

    /**
     * True when realName, mobile or certNo is null or empty, or relation or gender is -1; e.g.
     * gender -1 with every other field filled still returns true.
     */
    public boolean isNoValid(){
        return TextUtils.isEmpty(realName)||TextUtils.isEmpty(mobile)||relation==-1||gender==-1||TextUtils.isEmpty(certNo);
    }
}
