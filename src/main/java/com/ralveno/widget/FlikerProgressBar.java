/*
 * ProgressBar subclass with only the two standard constructors, so it draws and behaves exactly
 * like ProgressBar.
 */
package com.ralveno.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 下载进度条
 */
public class FlikerProgressBar extends ProgressBar {

    public FlikerProgressBar(Context context) {
        super(context);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
