/*
 * Drives a verification-code button through a countdown. Each tick makes the TextView unclickable
 * and shows the whole seconds left in the unclickable color. onFinish restores the retry text, the
 * clickable color and clickability. The colors are resource IDs; setResource replaces the defaults
 * and affects only ticks after the call.
 */
package com.ralveno.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.ralveno.R;

public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    private int canClickTvColor = R.color.color_code_click;
    private int canNotClickTvColor = R.color.color_code_unclick;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    public void setResource(int canClickTvColor, int canNotClickTvColor) {
        this.canClickTvColor = canClickTvColor;
        this.canNotClickTvColor = canNotClickTvColor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 59500 ms left shows 59.
        mTextView.setText((millisUntilFinished / 1000 + "" + "秒后可重新获取验证码"));
        mTextView.setTextColor(mTextView.getContext().getResources().getColor(canNotClickTvColor));
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setTextColor(mTextView.getContext().getResources().getColor(canClickTvColor));
        mTextView.setClickable(true);
    }
}
