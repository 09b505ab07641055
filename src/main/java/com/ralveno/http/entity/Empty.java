/*
 * Declares a class with no fields or methods of its own.
 */
package com.ralveno.http.entity;

public class Empty {
}
