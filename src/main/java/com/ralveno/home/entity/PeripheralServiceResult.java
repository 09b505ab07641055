/*
 * Serializable page of nearby services, with paging values as strings. Each RecordsBean describes
 * one service: name, pictures, address, contact person and numbers, status, type, service content
 * and work hours, while audit fields such as createdBy and delTime are untyped Object.
 */
package com.ralveno.home.entity;

import java.io.Serializable;
import java.util.List;

public class PeripheralServiceResult implements Serializable {

    public String total;
    public String size;
    public String current;
    public String pages;
    public List<RecordsBean> records;

    /**
     * RecordsBean must be Serializable as well, or serializing the outer page would fail on its
     * records list.
     */
    public static class RecordsBean implements Serializable {

        public Object createdBy;
        public Object createdName;
        public Object modifyBy;
        public Object modifyTime;
        public Object createdTime;
        public Object delBy;
        public Object delTime;
        public String del;
        public String id;
        public String name;
        public String mainPicture;
        public String orderNum;
        public String address;
        public String concatPerson;
        public String concatMobile;
        public String concatTelephone;
        public String status;
        public String type;
        public String coverPicture;
        public String serviceContent;
        public String workStart;
        public String workEnd;
    }
}
