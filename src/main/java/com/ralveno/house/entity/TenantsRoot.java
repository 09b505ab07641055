/*
 * Carries the result of the room holder request: every resident of one room, plus the current
 * user's own entry for that room. Both parts are serializable.
 */
package com.ralveno.house.entity;

import java.io.Serializable;
import java.util.List;

public class TenantsRoot implements Serializable {

    public List<Tenants> roomUserList;
    /**
     * CurrentHouseFragment reads this without a null check, so a response lacking it throws inside
     * that fragment's try block.
     */
    public UserRoomBean userRoom;

    public static class UserRoomBean implements Serializable{
        public String headImg;
        public String houseCode;
        public String mobileSuffix;
        public String name;
        public boolean owner;
        public String projectId;
        public String projectName;
        public String roomId;
        public String roomName;
        public String userNickName;
        public int userType;
    }
}
