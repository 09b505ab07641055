// Stand-in for AndroidPicker WheelView (com.github.gzuliyujiang.wheelview): a wheel of items on NumberPicker;
// an item's text is its TextProvider text, else its toString().
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.List;

public class WheelView extends NumberPicker {
    private List<?> data;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /**
     * Takes android:textSize and android:textColor from the style.
     */
    public void setStyle(int style) {
        TypedArray a = getContext().obtainStyledAttributes(style, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        if (a.hasValue(0)) {
            setTextSize(a.getDimension(0, 0));
        }
        if (a.hasValue(1)) {
            setTextColor(a.getColor(1, 0));
        }
        a.recycle();
    }

    public void setData(List<?> data) {
        this.data = data;
        String[] text = new String[data.size()];
        for (int i = 0; i < text.length; i++) {
            Object item = data.get(i);
            String s = item instanceof TextProvider ? ((TextProvider) item).provideText() : String.valueOf(item);
            text[i] = s == null ? "" : s;
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, text.length - 1));
        // With empty data the wheel shows the digit 0 and getCurrentItem() gives null, whereas the
        // library's wheel draws no item.
        setDisplayedValues(text.length == 0 ? null : text);
        setValue(0);
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public Object getCurrentItem() {
        return data == null || data.isEmpty() ? null : data.get(getValue());
    }
}
