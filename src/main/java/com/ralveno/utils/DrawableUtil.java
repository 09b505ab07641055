/*
 * Sets a drawable on a TextView's left side at its intrinsic size; the zeros clear any top, right
 * or bottom drawable.
 */
package com.ralveno.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

public class DrawableUtil {

    public static void setTextLeftDrawable(Context context, @DrawableRes int res, TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }
}
