/*
 * Empty class that declares no fields or methods.
 */
package com.ralveno.home.entity;

public class GoodMember {
}
