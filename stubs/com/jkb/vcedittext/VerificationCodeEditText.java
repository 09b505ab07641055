// Stand-in for VercodeEditText (com.jkb.vcedittext): an EditText of at most `figures` (6) characters, reporting
// each change and, once full, the completed code.
package com.jkb.vcedittext;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction {
    /**
     * Fixed at 6, whatever the layout XML sets; the library reads the count from attributes.
     */
    private final int figures = 6;
    private OnVerificationCodeChangedListener listener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            listener.onVerCodeChanged(s, start, before, count);
            if (s.length() == figures) {
                listener.onInputCompleted(s);
            }
        }
    }
}
