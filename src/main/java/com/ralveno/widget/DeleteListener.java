/*
 * Callback for a delete tap, given the item's name and its list position.
 */
package com.ralveno.widget;

public interface DeleteListener {
    void onDeleteClick(String name, int position);
}
