/*
 * Runs the verification-code flow for three purposes: login, forgot password and change password.
 * sendCode validates the number, requests a code through getVcodeObservable and opens the
 * code-entry screen. nextStep later receives the entered code and either opens the password-update
 * screen or logs in, sending unregistered users on to set a password.
 */
package com.ralveno.login;

import android.content.Context;
import android.text.TextUtils;

import com.ralveno.App;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.login.biz.LoginBiz;
import com.ralveno.login.entity.User;
import com.ralveno.utils.ToastUtil;
import com.ralveno.utils.Utils;
import com.ralveno.widget.LoadingUtil;

import io.reactivex.Observable;

public class SendCodeHelper {

    public static void sendCode(Context context, String mobile, boolean isJump, int type) {
        // TextUtils.isEmpty rejects null and empty first, so checkPhone never sees a null number.
        if (TextUtils.isEmpty(mobile) || !Utils.checkPhone(mobile)) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        // The loading dialog stays up until onNext dismisses it, just before navigating.
        LoadingUtil.showLoadingDialog(context);
        getVcodeObservable(type, mobile)
                .subscribe(new ObserverAdapter<Empty>() {
                    @Override
                    public void onNext(Empty empty) {
                        LoadingUtil.dismissDialog();
                        // Every caller shown passes true; with false the code is sent but no
                        // screen opens.
                        if (isJump) {
                            VerificationCodeActivity.start(context, mobile, type);
                        }
                    }
                });
    }

    public static Observable<Empty> getVcodeObservable(int type, String mobile) {
        // Forgot password and change password share the find-code request, and login uses the
        // verify-code request. Any other type yields null.
        switch (type) {
            case VerificationCodeActivity.FORGET_PWD_TYPE:
            case VerificationCodeActivity.CHANGE_PWD_TYPE:
                return LoginBiz.sendFindVcode(mobile);
            case VerificationCodeActivity.LOGIN_TYPE:
                return LoginBiz.sendVerifyVcode(mobile);
            default:
                return null;
        }
    }

    /**
     * Receives the type chosen in sendCode together with the code the user typed. An unknown type
     * does nothing.
     */
    public static void nextStep(Context context, int type, String mobile, String vCode) {
        switch (type) {
            case VerificationCodeActivity.FORGET_PWD_TYPE:
                // Both password cases open UpdatePwdActivity with the same mobile and code,
                // differing only in the last argument: 1 for forgot, 0 for change.
                UpdatePwdActivity.start(context, mobile, vCode, 1);
                break;
            case VerificationCodeActivity.CHANGE_PWD_TYPE:
                UpdatePwdActivity.start(context, mobile, vCode, 0);
                break;
            case VerificationCodeActivity.LOGIN_TYPE:
                LoadingUtil.showLoadingDialog(context);
                LoginBiz.loginByVerifyCode(mobile, vCode)
                        .subscribe(new ObserverAdapter<User>() {
                            @Override
                            public void onNext(User user) {
                                LoadingUtil.dismissDialog();
                                /** 验证码验证的时候需要区分是否注册 */
                                App.setLoginBean(user);
                                // register decides the route. Registered users go through
                                // LoginHelper.jump; others must set a password first, and that
                                // screen takes the code before the mobile, as its signature
                                // expects.
                                if (user.register) {
                                    LoginHelper.jump(context, user);
                                } else {
                                    SettingPasswordActivity.start(context, vCode, mobile);
                                }
                            }
                        });
                break;
        }
    }
}
