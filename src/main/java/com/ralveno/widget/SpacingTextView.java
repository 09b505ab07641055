/*
 * A TextView whose letter spacing is given in tenths of a space character, converted to the em
 * units that TextView expects.
 */
package com.ralveno.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * setLetterSpacing 的单位为十分之一个空格宽（TextView 原生为字号的倍数）
 */
public class SpacingTextView extends AppCompatTextView {

    public SpacingTextView(Context context) {
        super(context);
    }

    public SpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLetterSpacing(float spacing) {
        // A copy with letter spacing set to zero measures the plain width of a space without
        // changing the view's own paint.
        Paint paint = new Paint(getPaint());
        paint.setLetterSpacing(0);
        // Example: spacing 10, a 5 px space and a 20 px text size give 0.25 em, which adds about 5
        // px per character.
        super.setLetterSpacing(spacing / 10f * paint.measureText(" ") / getTextSize());
    }
}
