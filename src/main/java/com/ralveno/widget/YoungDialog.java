/*
 * Shows a configurable centered dialog with a title, scrollable content, a close icon, and either
 * one button, a cancel-and-confirm pair or a download progress bar in the button area. Callers
 * choose what shows through the setters after construction. Button clicks reach Clicked, which
 * hands them to the listeners set through setOnConfirmListener and setOnCancelListener.
 */
package com.ralveno.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;

public class YoungDialog extends BaseCenterDialog {

    /**
     * Mode values for setCancelOrConfirm, compared with ==. Any other value leaves the button area
     * unchanged.
     */
    public static int SINGLE = 1;
    public static int DOUBLE = 2;
    @BindView(R.id.download_progress)
    public FlikerProgressBar downloadProgress;
    @BindView(R.id.dialog_single_button)
    Button dialogSingleButton;
    @BindView(R.id.dialog_double_button)
    LinearLayout dialogDoubleButton;
    @BindView(R.id.dialog_cancel_button)
    Button dialogCancelButton;
    @BindView(R.id.dialog_confirm_button)
    Button dialogConfirmButton;
    @BindView(R.id.dialog_close)
    ImageView dialogClose;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.title_divider)
    View titleDivider;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.icon_down_space)
    View iconDownSpace;

    ConfirmListener mConfirmListener;
    CancelListener mCancelListener;

    public YoungDialog(Context context) {
        super(R.layout.dialog_young, context);
    }

    /**
     * Only the close icon dismisses the dialog. Confirm and cancel just call their listeners, so a
     * listener must dismiss the dialog itself if it should close, and with no listener set a click
     * does nothing.
     */
    @OnClick({R.id.dialog_cancel_button, R.id.dialog_single_button,
            R.id.dialog_confirm_button, R.id.dialog_close})
    public void Clicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            // The single button and the confirm button share the confirm path, so in SINGLE mode
            // the lone button always reports a confirm.
            case R.id.dialog_single_button:
            case R.id.dialog_confirm_button:
                setOnConfirmListener(mConfirmListener);
                if (mConfirmListener != null)
                    mConfirmListener.OnConfirm();
                break;
            case R.id.dialog_cancel_button:
                setOnCancelListener(mCancelListener);
                if (mCancelListener != null)
                    mCancelListener.OnCancel();
                break;
        }
    }

    /**
     * title为空时隐藏标题和分隔线
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            dialogTitle.setVisibility(View.VISIBLE);
            titleDivider.setVisibility(View.VISIBLE);
            dialogTitle.setText(title);
        } else {
            dialogTitle.setVisibility(View.GONE);
            titleDivider.setVisibility(View.GONE);
        }
    }

    /**
     * The scrolling movement method is installed on every call, so long content can scroll. Empty
     * or null content leaves the view's visibility and text as they were instead of hiding it.
     */
    public void setContent(String content) {
        dialogContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!TextUtils.isEmpty(content)) {
            dialogContent.setVisibility(View.VISIBLE);
            dialogContent.setText(content);
        }
    }

    /**
     * Passing false does nothing. To return from the progress bar to buttons, call
     * setCancelOrConfirm, which hides the progress bar again.
     */
    public void setDownProgress(boolean isDown) {
        if (isDown) {
            dialogSingleButton.setVisibility(View.GONE);
            dialogDoubleButton.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * dialog右上角关闭按钮
     */
    public void setCloseHidden(boolean hidden) {
        if (hidden) {
            dialogClose.setVisibility(View.GONE);
        } else {
            dialogClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * SINGLE显示单个按钮，DOUBLE显示取消和确认两个按钮
     */
    public void setCancelOrConfirm(int type, String cancel, String confirm) {
        // In SINGLE mode the lone button shows confirm, or cancel when confirm is empty. For
        // example, (SINGLE, "Close", null) gives "Close".
        if (type == SINGLE) {
            dialogSingleButton.setVisibility(View.VISIBLE);
            dialogDoubleButton.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(confirm)) {
                dialogSingleButton.setText(confirm);
            } else {
                dialogSingleButton.setText(cancel);
            }

        } else if (type == DOUBLE) {
            dialogDoubleButton.setVisibility(View.VISIBLE);
            dialogSingleButton.setVisibility(View.GONE);
            downloadProgress.setVisibility(View.GONE);
            // In DOUBLE mode an empty string keeps whatever text that button already had.
            if (!TextUtils.isEmpty(cancel)) {
                dialogCancelButton.setText(cancel);
            }
            if (!TextUtils.isEmpty(confirm)) {
                dialogConfirmButton.setText(confirm);
            }
        }
    }

    /**
     * Stores the listener that Clicked invokes; passing null turns the cancel button into a no-op.
     */
    public void setOnCancelListener(CancelListener cancelListener) {
        mCancelListener = cancelListener;
    }

    public void setOnConfirmListener(ConfirmListener confirmListener) {
        mConfirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void OnConfirm();
    }

    public interface CancelListener {
        void OnCancel();
    }
}
