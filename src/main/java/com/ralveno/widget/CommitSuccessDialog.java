/*
 * Transparent-styled success dialog with an optional message. showWithSeconds shows it and
 * schedules a dismiss 500 ms later.
 */
package com.ralveno.widget;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;

import com.ralveno.R;

public class CommitSuccessDialog extends BaseDialog {

    @BindView(R.id.tv_message)
    TextView tvMessage;

    @Override
    public boolean cancelAble() {
        return true;
    }

    /**
     * Without a message argument, tvMessage keeps whatever text the layout sets.
     */
    public CommitSuccessDialog(Context context) {
        super(context, R.layout.dialog_commit_success, R.style.transDialog);
    }

    public CommitSuccessDialog(Context context, String message) {
        super(context, R.layout.dialog_commit_success, R.style.transDialog);
        // tvMessage is used straight after super(), so it must already be bound by then.
        tvMessage.setText(message);
    }

    @Override
    public boolean isSupportTransparent() {
        return true;
    }

    public void showWithSeconds() {
        this.show();

        // The no-argument Handler uses the calling thread's Looper, so this must be called on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dismiss is skipped when the dialog no longer has a window by the time the
                // delay ends.
                if (getWindow() != null) {
                    dismiss();
                }
            }
        }, 500);
    }
}
