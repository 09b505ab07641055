/*
 * Confirmation dialog shown to a user who is not logged in. Confirming opens the login screen, and
 * cancelling does nothing beyond what CommonDialog already does.
 */
package com.ralveno.widget;

import android.content.Context;

import com.ralveno.login.NewLoginActivity;

/**
 * @description 未登录时引导去登录
 */
public class LoginGuideDialog extends CommonDialog {

    public LoginGuideDialog(Context context) {
        super(context);
        setMsg("您还未登录，请先登录").setConfirmText("去登录").setCallback(new DialogClickCallback() {
            @Override
            public void confirm() {
                // getContext() is the dialog's own context, used here to start the login activity.
                NewLoginActivity.start(getContext());
            }

            @Override
            public void cancel() {
            }
        });
    }
}
