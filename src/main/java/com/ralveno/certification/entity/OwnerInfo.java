/*
 * Serializable owner details: name, mobile number, certificate type as an int, and certificate
 * number.
 */
package com.ralveno.certification.entity;

import java.io.Serializable;

public class OwnerInfo implements Serializable {
    public String ownerName;
    public String ownerMobile;
    public int ownerCertType;
    public String ownerCertNo;
}
