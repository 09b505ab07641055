/*
 * Lets a user who logged in by code but has no account set a password. The code and phone arrive
 * as intent extras, and the confirm button is enabled once the field is non-empty. Confirm
 * registers with phone, password and code, then hands the returned user to LoginHelper.jump.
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
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.login.biz.LoginBiz;
import com.ralveno.login.entity.User;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.ClearEditText;
import com.ralveno.widget.LoadingUtil;

public class SettingPasswordActivity extends BaseToolBarActivity {
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * The verification code and phone number from the launching intent, later sent in
     * registerByVerifyCode.
     */
    private String mCode, mPhone;

    public static void start(Context context, String code, String phone) {
        Intent intent = new Intent(context, SettingPasswordActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void getDataFromIntent() {
        // These keys must match those written in start; a missing extra leaves the field null.
        mCode = getIntent().getStringExtra("code");
        mPhone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // textChanges emits the current text right away, so the button starts disabled. Any
        // non-empty text, even spaces only, enables it.
        RxTextView.textChanges(etPwd)
                .map(m -> !TextUtils.isEmpty(m))
                .subscribe(new ObserverAdapter<Boolean>() {
                    @Override
                    public void onNext(Boolean integer) {
                        tvConfirm.setEnabled(integer);
                        tvConfirm.setBackgroundResource(integer ? R.drawable.shape_commit_bg : R.drawable.shape_un_commit_bg);
                    }
                });
    }

    @OnClick(R.id.tv_confirm)
    public void clickConfirm() {
        // The input is trimmed, so a spaces-only entry passes the button check but is rejected
        // here as empty.
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show("请输入密码");
            return;
        }
        // The format rules live in App.isValid; the toast describes them as 8 to 16 digits,
        // letters or symbols.
        if (!App.isValid(pwd)) {
            ToastUtil.show("密码为8-16位字符，仅可包含数字、字母或符号");
            return;
        }

        LoadingUtil.showLoadingDialog(this);
        // The arguments go phone, password, code, and the returned user is routed like any other
        // fresh login.
        LoginBiz.registerByVerifyCode(mPhone, pwd, mCode)
                .subscribe(new ObserverAdapter<User>() {
                    @Override
                    public void onNext(User user) {
                        LoadingUtil.dismissDialog();
                        LoginHelper.jump(SettingPasswordActivity.this, user);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pwd;
    }
}
