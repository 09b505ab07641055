package com.ralveno.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Simple clickable span that is not underlined.
 */
public abstract class NoLineClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        // Keeps the paint's link color and drops the underline. Super is not called.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }

}
