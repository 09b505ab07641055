/*
 * Carries the result of FaceBiz.getDoorCode as three public string fields.
 */
package com.ralveno.face.entity;

public class DoorCode {
    public String password;
    public String qrCodeUrl;
    public String time;
}
