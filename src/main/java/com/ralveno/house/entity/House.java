/*
 * Holds one house entry for a list, is serializable, and reports its userType as the view type for
 * a multi-item adapter.
 */
package com.ralveno.house.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class House implements MultiItemEntity, Serializable {
    public String headImg;
    public String id;
    public String mobileSuffix;
    public String name;
    public boolean owner;
    public String projectId;
    public String projectName;
    public String roomId;
    public String roomName;
    public int type;
    public String userNickName;
    public int userType;

    public House(int userType) {
        this.userType = userType;
    }

    /**
     * A multi-item adapter picks this entry's layout from userType, so changing that public field
     * changes the row's layout.
     */
    @Override
    public int getItemType() {
        return userType;
    }
}
