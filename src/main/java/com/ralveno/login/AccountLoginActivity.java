/*
 * Password login screen. On create it merges text changes of the phone and password fields into
 * one validity flag, which enables and restyles the login button. Login shows a loading dialog,
 * calls LoginBiz.loginByUsername with both trimmed fields and hands the returned User to
 * LoginHelper.jump. Other taps send a login verification code through SendCodeHelper, open
 * InputPhoneActivity for a forgotten password, or toggle password visibility.
 */
package com.ralveno.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.login.biz.LoginBiz;
import com.ralveno.login.entity.User;
import com.ralveno.utils.InputMethodUtils;
import com.ralveno.widget.ClearEditText;
import com.ralveno.widget.LoadingUtil;

import io.reactivex.Observable;

public class AccountLoginActivity extends BaseToolBarActivity {
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    /**
     * Whether the password is shown in plain text. It starts false so the field opens masked, and
     * each iv_pwd tap flips it.
     */
    private boolean isShowPwd = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTextObservable();
    }

    private void initTextObservable() {
        // combineLatest emits once both fields have a value. RxTextView.textChanges gives each
        // field's current text on subscription, so the button state is set right away and again on
        // every edit in either field.
        Observable
                .combineLatest(RxTextView.textChanges(etPhone),
                        RxTextView.textChanges(etPwd),
                        (phone, pwd) -> {
                            if (TextUtils.isEmpty(phone)) {
                                return false;
                            }
                            // Only the length is checked, not the digits: any 11 characters plus a
                            // non-empty password enable the button, and a 10-character phone keeps
                            // it disabled.
                            if (phone.length() != 11) {
                                return false;
                            }
                            if (TextUtils.isEmpty(pwd)) {
                                return false;
                            }
                            return true;
                        })
                .subscribe(new ObserverAdapter<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        tvLogin.setEnabled(aBoolean);
                        // The background follows the same flag, so the button looks disabled
                        // whenever it cannot be tapped.
                        tvLogin.setBackgroundResource(aBoolean ? R.drawable.shape_commit_bg : R.drawable.shape_un_commit_bg);
                    }
                });
    }

    @OnClick(R.id.tv_getCode)
    public void getVerificationCode() {
        // The phone text is passed untrimmed, unlike login, together with the login code type.
        SendCodeHelper.sendCode(this, etPhone.getText().toString(), true, VerificationCodeActivity.LOGIN_TYPE);
    }

    @OnClick(R.id.tv_forget_pwd)
    public void forgetPwd() {
        InputPhoneActivity.start(this);
    }

    @OnClick(R.id.tv_login)
    public void login() {
        // The dialog is shown before the request. Only onNext dismisses it here; onError is not
        // overridden, so failures go through ObserverAdapter's own handling.
        LoadingUtil.showLoadingDialog(this);
        InputMethodUtils.hideSoftInput(this);
        // Both fields are trimmed before sending, so surrounding spaces in the password are
        // dropped.
        LoginBiz.loginByUsername(etPhone.getText().toString().trim(), etPwd.getText().toString().trim())
                .subscribe(new ObserverAdapter<User>() {
                    @Override
                    public void onNext(User user) {
                        LoadingUtil.dismissDialog();
                        LoginHelper.jump(AccountLoginActivity.this, user);
                    }
                });
    }

    @OnClick(R.id.iv_pwd)
    public void isShowPwd() {
        // The flag flips first, and the icon and input type are then set from its new value.
        isShowPwd = !isShowPwd;
        if (isShowPwd) {
            ivPwd.setImageResource(R.drawable.icon_pwd_show);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            ivPwd.setImageResource(R.drawable.icon_pwd_hide);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the cursor, so the posted setSelection puts it back at
        // the end of the text.
        runOnUiThread(() -> etPwd.setSelection(etPwd.getText().toString().length()));
    }

    @Override
    protected boolean customImmersionBar() {
        // Lays the screen out full screen with dark status-bar icons, using the top_view view as
        // the status-bar spacer.
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarDarkFont(true).fullScreen(true).init();
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_login;
    }

    @Override
    protected int getToolBarColor() {
        // A transparent toolbar lets the full-screen layout show through behind it.
        return R.color.trans;
    }
}
