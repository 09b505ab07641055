/*
 * Dialog showing a pushed decoration message, which cannot be cancelled. setMsg copies the message
 * fields, then shows the content and an action label chosen from the status code. Tapping the
 * action dismisses the dialog. For statuses 1, 2 and 4 it also sets the App push flag and opens
 * the pay, apply or acceptance screen, while status 3 only dismisses. The close icon dismisses.
 */
package com.ralveno.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.decorate.activity.DecorateAcceptanceActivity;
import com.ralveno.decorate.activity.DecorateApplyActivity;
import com.ralveno.decorate.activity.DecorationPayActivity;
import com.ralveno.decorate.entity.PushMsg;

public class PushMessageDialog extends BaseDialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_close)
    ImageView ivClose;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Copied from the message so that onNext can act without keeping the message object.
     */
    private String mStatus, mDecorationId, mContent, mDecorationApplyId;

    public PushMessageDialog(Context context) {
        super(context, R.layout.dialog_push_message);
    }

    public PushMessageDialog setMsg(PushMsg msg) {
        // A null message is ignored, and the earlier fields and texts stay as they were.
        if (msg == null) {
            return this;
        }
        mStatus = msg.dcrStatus;
        mDecorationId = msg.decorationId;
        mContent = msg.content;
        mDecorationApplyId = msg.decorationApplyId;
        bindMsg();
        return this;
    }

    private void bindMsg() {
        // The four leading spaces indent the first line of the content.
        tvContent.setText("    " + mContent);
        // An empty or unknown status leaves the label as the layout set it.
        if (TextUtils.isEmpty(mStatus)) {
            return;
        }
        switch (mStatus) {
            case "1":
                tvStatus.setText("去缴费");
                break;
            case "2":
            // Statuses 2 and 4 share a label but open different screens in onNext.
            case "4":
                tvStatus.setText("查看详情");
                break;
            case "3":
                tvStatus.setText("我知道了");
                break;
        }

    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_status)
    public void onNext() {
        // With an empty or unknown status, the tap does nothing and the dialog stays open.
        if (TextUtils.isEmpty(mStatus)) {
            return;
        }
        switch (mStatus) {
            case "1":
                dismiss();
                // The flag is set before the screen starts.
                App.getInstance().setPushMessageOperation(true);
                DecorationPayActivity.start(getContext(), mDecorationId);
                break;
            case "2":
                dismiss();
                App.getInstance().setPushMessageOperation(true);
                DecorateApplyActivity.start(getContext(), mDecorationId);
                break;
            case "3":
                dismiss();
                break;
            case "4":
                dismiss();
                App.getInstance().setPushMessageOperation(true);
                // The acceptance screen needs the apply id as well as the decoration id.
                DecorateAcceptanceActivity.start(getContext(), mDecorationId, mDecorationApplyId);
                break;
        }
    }

    @Override
    public boolean cancelAble() {
        // This dialog returns false, where OperationBottomDialog and PayMoneyDialog return true.
        return false;
    }
}
