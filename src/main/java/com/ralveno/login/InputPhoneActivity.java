/*
 * Collects a phone number for password recovery. The next button is enabled only while the field
 * holds exactly 11 characters. Tapping it hides the keyboard and asks SendCodeHelper to send a
 * forgot-password code, which opens the code-entry screen on success.
 */
package com.ralveno.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.utils.InputMethodUtils;
import com.ralveno.widget.ClearEditText;

public class InputPhoneActivity extends BaseToolBarActivity {
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    public static void start(Context context) {
        context.startActivity(new Intent(context, InputPhoneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // textChanges emits the current text as soon as it is subscribed, so the button starts
        // disabled for an empty field. For example, a 10-character entry maps to false and gets
        // the un-commit background.
        RxTextView.textChanges(etPhone)
                .map(m -> !TextUtils.isEmpty(m) && m.length() == 11)
                .subscribe(new ObserverAdapter<Boolean>() {
                    @Override
                    public void onNext(Boolean integer) {
                        tvNextStep.setEnabled(integer);
                        tvNextStep.setBackgroundResource(integer ? R.drawable.shape_commit_bg : R.drawable.shape_un_commit_bg);
                    }
                });
    }

    @OnClick(R.id.tv_next_step)
    public void clickNext() {
        InputMethodUtils.hideSoftInput(etPhone);
        // sendCode checks the trimmed text again with Utils.checkPhone, so passing the length
        // check alone is not enough.
        SendCodeHelper.sendCode(this, etPhone.getText().toString().trim(), true, VerificationCodeActivity.FORGET_PWD_TYPE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_phone;
    }
}
