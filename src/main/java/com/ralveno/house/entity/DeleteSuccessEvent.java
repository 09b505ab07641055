/*
 * An empty class with no fields or methods, so only its type carries information.
 */
package com.ralveno.house.entity;

public class DeleteSuccessEvent {
}
