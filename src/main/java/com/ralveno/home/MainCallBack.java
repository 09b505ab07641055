/*
 * Two hooks: switch the status bar to dark font, and trigger a version check.
 */
package com.ralveno.home;

public interface MainCallBack {

    void statusBarDarkFont(boolean isDarkFont);

    void checkVersion();
}
