/*
 * Writes a debug-level message to Logcat under the given tag.
 */
package com.ralveno.utils;

import android.util.Log;

public class LogUtils {

    public static void debugInfo(String tag, String msg) {
        Log.d(tag, msg);
    }
}
