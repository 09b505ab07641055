/*
 * Holds an originalId and a path, both plain strings.
 */
package com.ralveno.home.entity;

public class WxXcxParam {

    public String originalId;
    public String path;
}
