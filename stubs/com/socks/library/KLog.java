// Stand-in for KLog (com.socks.library): error-level logging through android.util.Log, tagged with the caller.
package com.socks.library;

import android.util.Log;

public final class KLog {
    private static final String TAG = "KLog";

    public static void e() {
        log("execute");
    }

    public static void e(Object msg) {
        log(msg == null ? "Log with null object" : msg);
    }

    private static void log(Object msg) {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        Log.e(TAG, "[ (" + caller.getFileName() + ":" + caller.getLineNumber() + ")#" + caller.getMethodName() + " ] " + msg);
    }
}
