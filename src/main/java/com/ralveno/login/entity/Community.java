/*
 * One community entry, pairing its projectId with the name shown for it.
 */
package com.ralveno.login.entity;

/**
 * 小区
 */
public class Community {
    public String projectId;
    public String projectName;
}
