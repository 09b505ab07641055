/*
 * Sets the TextView's line limit and end ellipsis, then its text, so text beyond maxLines ends in
 * an ellipsis.
 */
package com.ralveno.utils;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewUtil {

    /**
     * 最多显示 maxLines 行，超出部分末尾显示省略号
     */
    public static void setMaxEcplise(TextView textView, int maxLines, String text) {
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(text);
    }
}
