/*
 * Plain serializable record for one broadcast: id, title, time and image.
 */
package com.ralveno.home.entity;

import java.io.Serializable;

public class Broadcast implements Serializable {

    public String id;
    public String title;
    public String time;
    public String img;
}
