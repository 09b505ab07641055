/*
 * One entry of OpenRecords.records: five public strings, no logic.
 */
package com.ralveno.face.entity;

public class OpenRecord {

    public String role;
    public String openType;
    public String openTime;
    public String openUser;
    public String entranceName;
}
