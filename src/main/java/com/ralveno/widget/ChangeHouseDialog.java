/*
 * Cancelable confirm dialog. Close and cancel only dismiss it, while ok dismisses it and then
 * calls the CallBack given at construction.
 */
package com.ralveno.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;

public class ChangeHouseDialog extends BaseDialog {

    private CallBack callBack;

    @Override
    public boolean cancelAble() {
        return true;
    }

    /**
     * The tv_close id is bound to an ImageView, so that layout element must be an image.
     */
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


    public ChangeHouseDialog(Context context, CallBack callBack) {
        super(context, R.layout.dialog_change_house);
        this.callBack = callBack;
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
        // The dismiss happens before ok(), so the dialog is closed whatever the callback then
        // does.
        dismiss();
        callBack.ok();
    }

    /**
     * Receives the confirm action only; close and cancel do not notify it.
     */
    public interface CallBack {
        void ok();
    }

}
