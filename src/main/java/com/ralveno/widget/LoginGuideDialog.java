package com.ralveno.widget;

import android.content.Context;

import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.login.NewLoginActivity;

/**
 * @description 未登录时引导去登录
 */
public class LoginGuideDialog extends BaseDialog {

    public LoginGuideDialog(Context context) {
        super(context, R.layout.dialog_login_guide);
    }

    @Override
    public boolean cancelAble() {
        return true;
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    public void onTvOkClicked() {
        dismiss();
        NewLoginActivity.start(getContext());
    }
}
