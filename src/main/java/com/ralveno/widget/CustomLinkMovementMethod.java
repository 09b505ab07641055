/*
 * Movement method that keeps link taps working and reports taps on plain text through
 * TextClickedListener. On ACTION_UP it maps the touch to a text offset and checks for a
 * ClickableSpan there. Anything else goes to LinkMovementMethod.
 */
package com.ralveno.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 链接照常响应，点在非链接文字上时回调 TextClickedListener
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {

    /**
     * Set per instance, which is why getInstance returns a new object each time.
     */
    private TextClickedListener mTextClickedListener;

    /**
     * 每次返回新实例，各处的监听互不覆盖
     */
    public static MovementMethod getInstance() {
        return new CustomLinkMovementMethod();
    }

    public void setOnTextClickListener(TextClickedListener listener) {
        mTextClickedListener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Touch coordinates are made relative to the text layout by removing the padding and
            // adding the scroll offset.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                // The vertical position picks a line and the horizontal one an offset in it, so a
                // tap past the end of a line maps to that line's last character.
                int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                // No ClickableSpan at the offset means plain text. The tap is consumed even
                // without a listener, so the parent does not also receive it.
                if (buffer.getSpans(off, off, ClickableSpan.class).length == 0) {
                    if (mTextClickedListener != null) {
                        mTextClickedListener.onTextClicked();
                    }
                    return true;
                }
            }
        }
        // Link taps, other touch actions and a null layout fall through, so links and selection
        // keep their normal handling.
        return super.onTouchEvent(widget, buffer, event);
    }

    public interface TextClickedListener {
        void onTextClicked();
    }
}
