/*
 * Callback contract that hands a listener one string and one int through its single method.
 */
package com.ralveno.widget;

public interface AddListener {

    void onAddClick(String content, int num);
}
