/*
 * Detects three clicks within 500 ms. mHits holds the uptime timestamps of the last three clicks.
 * Each click shifts them left and appends the new time, then compares the oldest with now. For
 * clicks at 1000, 1200 and 1400, the oldest is 1000, which is at least 1400 − 500 = 900, so the
 * listener fires. The instance is a singleton, so every caller shares one window.
 */
package com.ralveno.utils;

import android.os.SystemClock;

public class ClickCountHelper {

    private static final int COUNTS = 3;//点击次数
    private static final long DURATION = 500;//规定有效时间
    /**
     * Sliding window of click times, oldest first; its length sets how many clicks are needed.
     */
    private long[] mHits = new long[COUNTS];
    private static volatile ClickCountHelper mClickCountHelper;

    private ClickCountHelper() {
    }

    public static ClickCountHelper getInstance() {
        if (mClickCountHelper == null) {
            synchronized (ClickCountHelper.class) {
                if (mClickCountHelper == null) {
                    mClickCountHelper = new ClickCountHelper();
                }
            }
        }
        return mClickCountHelper;
    }

    public void continuousClick(CountListener listener) {
        //每次点击时，数组向前移动一位
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //为数组最后一位赋值
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
            // Resetting the window stops a fourth quick click from firing again straight away.
            mHits = new long[COUNTS];
            listener.reachClickCount();
        }
    }

    public interface CountListener {
        void reachClickCount();
    }
}
