/*
 * Gate helpers that check login state before an action. checkLogin shows the login guide dialog
 * and returns false when no user is logged in. checkCertificate does the same check and also shows
 * the certification dialog when the project id is empty. exitLogin asks for confirmation and, on
 * confirm, opens the login screen.
 */
package com.ralveno.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ralveno.App;
import com.ralveno.login.NewLoginActivity;
import com.ralveno.widget.CertificationDialog;
import com.ralveno.widget.CommonDialog;

public class LoginUtils {
    /**
     * 检查是否需要进行实名认证
     *
     * @return true 不需要 false 需要
     */
    public static boolean checkCertificate(Context context) {
        // Stays true only when logged in with a non-empty project id; each failing branch shows
        // its own dialog first.
        boolean needShow = true;
        if (!App.isLogin()) { //判断是否登录，并执行游客登录逻辑
            Utils.showLoginGuideDialog(context);
            needShow = false;
        } else { //实名
            if (TextUtils.isEmpty(App.getProjectId())) {
                new CertificationDialog(context).show();
                needShow = false;
            }
        }
        return needShow;
    }

    public static boolean checkLogin(Context context) {
        if (!App.isLogin()) { //判断是否登录，并执行游客登录逻辑
            Utils.showLoginGuideDialog(context);
            return false;
        } else {
            return true;
        }
    }
    public static void exitLogin(Context context){
        new CommonDialog(context)
            .setMsg("是否退出登录?")
            .setCallback(new CommonDialog.DialogClickCallback() {
                @Override
                public void confirm() {
                    // Only opens the login screen; cancel leaves everything as it is.
                    NewLoginActivity.start(context);
                }

                @Override
                public void cancel() { }
            }).show();
    }
}
