/*
 * Serializable pair of a file URL and its file name.
 */
package com.ralveno.decorate.entity;

import java.io.Serializable;

public class DcrFile implements Serializable {
    public String url;
    public String fileName;
}
