/*
 * Shows upload progress in a transparent dialog that has a circular progress view and a percentage
 * label, both updated together by setProgress.
 */
package com.ralveno.widget;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.king.view.circleprogressview.CircleProgressView;
import com.ralveno.R;

public class UploadDialog extends BaseDialog {

    @BindView(R.id.cpv)
    CircleProgressView cpv;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    public UploadDialog(Context context) {
        super(context, R.layout.dialog_upload, R.style.transDialog);
    }

    /**
     * No range check is applied: setProgress(42) sets the circle to 42 and the label to "正在上传42%".
     */
    public void setProgress(int progress) {
        cpv.setProgress(progress);
        tvProgress.setText("正在上传" + progress + "%");
    }

    @Override
    public boolean isSupportTransparent() {
        return true;
    }

    @Override
    public boolean cancelAble() {
        return false;
    }
}
