/*
 * Single-flag result that carries the isOnwer boolean.
 */
package com.ralveno.home.entity;

public class CheckOwner {

    public boolean isOnwer;
}
