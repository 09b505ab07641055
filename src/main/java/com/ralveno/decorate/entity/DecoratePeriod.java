/*
 * Response carrying a code, a msg and a periodDays value as a string.
 */
package com.ralveno.decorate.entity;

public class DecoratePeriod {

    public String code;
    public String msg;
    public String periodDays;
}
