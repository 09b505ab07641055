/*
 * Shows the logged-in user the mobile number a verification code will be sent to, with that number
 * highlighted. Tapping verify asks SendCodeHelper to send a change-password code to the same
 * number, which opens the code-entry screen on success.
 */
package com.ralveno.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;

public class IdentityCertificationActivity extends BaseToolBarActivity {
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private String mMobile;


    public static void start(Context context) {
        context.startActivity(new Intent(context, IdentityCertificationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mMobile is read from the login bean here and reused by clickVerify, so a login bean with
        // a non-null mobile must already be set.
        String tip = String.format("为了确保您的账号安全，我们将给发送验证码至%s的手机", mMobile = App.getLoginBean().mobile);
        SpannableString color = new SpannableString(tip);
        // The text before %s is 21 characters long, so the number starts at index 21; an 11-digit
        // number is colored over indices 21 to 32, end exclusive.
        color.setSpan(new ForegroundColorSpan(Color.parseColor("#417EF7")), 21, 21 + mMobile.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvTip.setText(color);
    }

    @OnClick(R.id.tv_verify)
    public void clickVerify() {
        SendCodeHelper.sendCode(this, mMobile, true, VerificationCodeActivity.CHANGE_PWD_TYPE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_certification;
    }
}
