/*
 * Carries an integer result status and a result message string.
 */
package com.ralveno.certification.entity;

public class ValidUser {
    public int resultStatus;
    public String resultMsg;
}
