/*
 * Steward contact data: address plus id, phone, avatar and name.
 */
package com.ralveno.home.entity;

public class Steward {

    public String address;
    public String seneschalId;
    public String seneschalPhone;
    public String seneschalHeadImg;
    public String seneschalName;
}
