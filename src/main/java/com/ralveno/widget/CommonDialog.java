/*
 * Reusable confirm-and-cancel dialog set up through chained setters that each return this, so
 * title, texts, visibility and callback fit in one expression before show. Both buttons dismiss
 * first and then notify the optional DialogClickCallback; with no callback set, they only dismiss.
 */
package com.ralveno.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;

public class CommonDialog extends BaseDialog {

    /**
     * Stays null until setCallback is called; both click handlers check for that.
     */
    private DialogClickCallback mDialogClickCallback;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @Override
    public boolean cancelAble() {
        return true;
    }

    public CommonDialog(Context context) {
        super(context, R.layout.dialog_common);
    }

    public CommonDialog setCallback(DialogClickCallback callback) {
        this.mDialogClickCallback = callback;
        return this;
    }

    public CommonDialog setMsg(String msg) {
        this.tvInfo.setText(msg);
        return this;
    }

    public CommonDialog setMsgVisiable(boolean isVisible){
        // GONE also frees the message's layout space, unlike INVISIBLE.
        this.tvInfo.setVisibility(isVisible?View.VISIBLE:View.GONE);
        return this;
    }

    public CommonDialog setTitle(String title) {
        this.tvTitle.setText(title);
        return this;
    }

    /**
     * Also sets text alignment, for example Gravity.CENTER to center the message.
     */
    public CommonDialog setMsg(String msg, int gravity) {
        this.tvInfo.setText(msg);
        this.tvInfo.setGravity(gravity);
        return this;
    }

    /**
     * confirm is called for tv_ok and cancel for tv_cancel, each after the dialog is dismissed.
     */
    public interface DialogClickCallback {
        void confirm();

        void cancel();
    }

    public CommonDialog setCancelText(String txt) {
        this.tvCancel.setText(txt);
        return this;
    }

    /**
     * Hiding cancel leaves a dialog with only the confirm button.
     */
    public CommonDialog setCancelVisiable(boolean isShow){
        this.tvCancel.setVisibility(isShow?View.VISIBLE:View.GONE);
        return this;
    }

    public CommonDialog setConfirmText(String txt) {
        this.tvOk.setText(txt);
        return this;
    }

    /**
     * Setting tip text also makes the tip visible; no setter here hides it again.
     */
    public CommonDialog setTipText(String tip){
        this.tvTip.setText(tip);
        this.tvTip.setVisibility(View.VISIBLE);
        return this;
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
        if (null != mDialogClickCallback) {
            mDialogClickCallback.cancel();
        }
    }

    @OnClick(R.id.tv_ok)
    public void onTvOkClicked() {
        dismiss();
        if (null != mDialogClickCallback) {
            mDialogClickCallback.confirm();
        }
    }
}
