/*
 * Callback for an item click that passes a picture URL and the item's position.
 */
package com.ralveno.widget;

public interface ItemClickListener {
    void onItemClick(String picUrl, int position);
}
