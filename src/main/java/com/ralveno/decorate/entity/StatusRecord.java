/*
 * Holds a list of Record entries, each pairing a name with a date string.
 */
package com.ralveno.decorate.entity;

import java.util.List;

public class StatusRecord {
    public List<Record> records;

    public static class Record {
        // 记录名称
        public String recordName;
        // 记录时间
        public String date;
    }
}
