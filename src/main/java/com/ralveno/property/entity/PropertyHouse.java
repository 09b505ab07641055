/*
 * Class with no fields or methods declared.
 */
package com.ralveno.property.entity;

public class PropertyHouse {
}
