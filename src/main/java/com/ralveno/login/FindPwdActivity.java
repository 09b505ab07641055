/*
 * Password reset screen: the user enters a phone number, asks for a verification code, then
 * submits the code with a new password. tv_getCode checks the phone and calls
 * LoginBiz.sendFindVcode, and starts the 60-second countdown on the code button only after that
 * succeeds. bt_login checks phone, code and password in turn and stops with a toast at the first
 * failure. When all pass, it calls LoginBiz.forgotPassword and closes the screen on success. The
 * timer is built in onCreate, so code requests rely on onCreate having run.
 */
package com.ralveno.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.login.biz.LoginBiz;
import com.ralveno.utils.CountDownTimerUtils;
import com.ralveno.utils.InputMethodUtils;
import com.ralveno.utils.ToastUtil;
import com.ralveno.utils.Utils;

public class FindPwdActivity extends BaseToolBarActivity {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    /**
     * Whether the new password shows in plain text; iv_pwd flips it, starting from masked.
     */
    private boolean flag = false;

    private CountDownTimerUtils timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 60000 ms total with 1000 ms ticks gives a 60-step countdown on the get-code button.
        timer = new CountDownTimerUtils(tvGetCode, 60000, 1000);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FindPwdActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.bt_login)
    public void bt_login() {
        // The keyboard is hidden before validation, so a toast is not covered.
        InputMethodUtils.hideSoftInput(edtCode);
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        String pwd = edtPwd.getText().toString().trim();
        // Checks run in this order: with every field empty, only the phone message appears. A
        // phone must also pass Utils.checkPhone.
        if (TextUtils.isEmpty(phone) || !Utils.checkPhone(phone)) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show("请输入密码");
            return;
        }
        // The message tells users 8 to 16 characters of digits, letters or symbols; the rule
        // itself is App.isValid.
        if (!App.isValid(pwd)) {
            ToastUtil.show("密码为8-16位字符，仅可包含数字、字母或符号");
            return;
        }
        // Arguments go as phone, new password, then code.
        LoginBiz.forgotPassword(phone, pwd, code)
                .subscribe(new ObserverAdapter<Empty>() {
                    @Override
                    public void onNext(Empty empty) {
                        // Success only closes the screen, with no message shown here.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @OnClick(R.id.tv_getCode)
    public void tv_getCode() {
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || !Utils.checkPhone(phone)) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        LoginBiz.sendFindVcode(phone)
                .subscribe(new ObserverAdapter<Empty>() {
                    @Override
                    public void onNext(Empty empty) {
                        super.onNext(empty);
                        // The countdown starts only after a successful send, so a failed request
                        // leaves the timer idle for a retry.
                        timer.start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    @OnClick(R.id.iv_pwd)
    public void iv_pwd() {
        flag=!flag;
        // The input type and the icon are both set from the flag's new value, in two separate
        // checks.
        if (flag) {
            edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        if (flag) {
            ivPwd.setImageResource(R.drawable.show_pwd);
        } else {
            ivPwd.setImageResource(R.drawable.hide_pwd);
        }
        // Changing the input type can move the cursor, so the posted setSelection returns it to
        // the end of the text.
        runOnUiThread(() -> edtPwd.setSelection(edtPwd.getText().toString().length()));
    }
}
