/*
 * Asks the user to confirm logging out. Close and cancel only dismiss the dialog. Confirm
 * dismisses it and then opens NewLoginActivity through its static start helper, using the dialog's
 * context.
 */
package com.ralveno.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.login.NewLoginActivity;

/**
 * @description 退出登录弹框
 */
public class ExitLoginDialog extends BaseDialog {

    @BindView(R.id.tv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    public ExitLoginDialog(Context context) {
        super(context, R.layout.dialog_exit_login);
    }

    @Override
    public boolean cancelAble() {
        return true;
    }

    @OnClick(R.id.tv_close)
    public void onTvCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    public void onTvOkClicked() {
        // getContext() still returns the dialog's context after dismiss, so the activity can be
        // started after the dialog closes.
        dismiss();
        NewLoginActivity.start(getContext());
    }
}
