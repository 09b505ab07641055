/*
 * GridView that measures to the full height of its content instead of scrolling. isOnMeasure is
 * true from the start of onMeasure until the next onLayout, so adapters can tell measuring passes
 * from real layout.
 */
package com.ralveno.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动、按内容撑开高度的 GridView；测量期间 isOnMeasure 为 true
 */
public class CustomGridView extends GridView {

    public boolean isOnMeasure;

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        isOnMeasure = true;
        // The top two bits of a MeasureSpec hold the mode, so MAX_VALUE shifted right by two is
        // the largest size that fits. With AT_MOST this lets the grid report its full content
        // height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        isOnMeasure = false;
        super.onLayout(changed, l, t, r, b);
    }
}
