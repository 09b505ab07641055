/*
 * Image span that centres its drawable on the text's vertical midpoint and reserves marginRight
 * pixels after it. getSize widens the line metrics so a tall image fits, and draw uses the same
 * midpoint to place it.
 */
package com.ralveno.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 图片与文字垂直居中，右侧留 marginRight
 */
public class CenterImageSpan extends ImageSpan {

    private final int marginRight;

    public CenterImageSpan(Drawable drawable, int verticalAlignment, int marginRight) {
        super(drawable, verticalAlignment);
        this.marginRight = marginRight;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            int centerY = fmPaint.ascent + fontHeight / 2;
            fm.ascent = Math.min(fmPaint.ascent, centerY - drHeight / 2);
            fm.top = fm.ascent;
            fm.descent = Math.max(fmPaint.descent, centerY + drHeight / 2);
            fm.bottom = fm.descent;
        }
        // Width is the drawable bounds' right edge plus the margin. This equals the drawable width
        // only when its bounds start at 0.
        return rect.right + marginRight;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Baseline y plus the midpoint of ascent and descent gives the text centre, and half the
        // drawable height is taken off. With y 100, ascent -30, descent 10 and a 60-pixel
        // drawable, transY is 60, so the image spans 60–120 around centre 90. The
        // verticalAlignment passed to the constructor is not used here.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        // save and restore undo the translate so later spans draw at their own positions.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
