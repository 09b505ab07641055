/*
 * Holds a code and msg pair together with a company id and a company name.
 */
package com.ralveno.decorate.entity;

public class AddDcrCompany {
    public String code;
    public String msg;
    public String companyId;
    public String companyName;
}
