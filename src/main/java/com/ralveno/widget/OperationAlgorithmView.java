/*
 * Quantity stepper made of a minus image, an editable number and a plus image, inflated into this
 * layout. A click on any of the three parses the text into num, adjusts it and writes it back.
 * Minus stops at 1 and plus stops at 99. When the field loses focus, empty, "0" or "00" text is
 * reset to 1. getNum prefers the text and falls back to num.
 */
package com.ralveno.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralveno.R;

public class OperationAlgorithmView extends LinearLayout {
    /**
     * Last value parsed or set. getNum returns it only when the text is empty.
     */
    private int num = 1;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.et_num)
    EditText evNum;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;

    public OperationAlgorithmView(Context context) {
        super(context);
        init();
    }

    public OperationAlgorithmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OperationAlgorithmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The view is inflated without attaching, then added. Binding runs against it before the
        // focus listener reads evNum.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_operation_algorithm, this, false);
        addView(view);
        ButterKnife.bind(this, view);
        evNum.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String string = evNum.getText().toString();
                    // Only empty, "0" and "00" are normalised. Any other text is left unchanged.
                    if (TextUtils.isEmpty(string)) {
                        evNum.setText(String.valueOf(1));
                    } else if (TextUtils.equals("0", string) || TextUtils.equals("00", string)) {
                        evNum.setText(String.valueOf(1));
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_reduce, R.id.iv_plus, R.id.et_num})
    public void onViewClicked(View view) {
        String string = evNum.getText().toString();
        // Empty text counts as 0, so both minus and plus then give 1. Non-empty text must parse as
        // an int, or Integer.parseInt throws.
        if (TextUtils.isEmpty(string)) {
            num = 0;
        } else {
            num = Integer.parseInt(string);
        }
        switch (view.getId()) {
            case R.id.iv_reduce:
                // "5" becomes 4, while "1", "0" or a negative value becomes 1.
                num = num > 1 ? --num : 1;
                break;
            case R.id.iv_plus:
                ++num;
                // "99" becomes 100 and is clamped to 99. A typed value above 99 also drops to 99
                // on plus.
                if (num > 99) {
                    num = 99;
                }
                break;
            case R.id.et_num:
                // Tapping the field only rewrites the parsed value, so "007" becomes "7".
                break;
        }
        evNum.setText(String.valueOf(num));
    }

    public int getNum() {
        String string = evNum.getText().toString();
        if (TextUtils.isEmpty(string)) {
            return num;
        }
        return Integer.parseInt(string);
    }

    /**
     * Empty input gives 1. Otherwise the string is parsed into num and shown exactly as given.
     */
    public void setNum(String num) {
        if (TextUtils.isEmpty(num)) {
            this.num = 1;
            evNum.setText(String.valueOf(1));
        } else {
            this.num = Integer.parseInt(num);
            evNum.setText(num);
        }
    }

    /**
     * Only the two buttons are hidden. The text field stays as it is.
     */
    public void setCanNotEdit() {
        ivReduce.setVisibility(GONE);
        ivPlus.setVisibility(GONE);
    }
}
