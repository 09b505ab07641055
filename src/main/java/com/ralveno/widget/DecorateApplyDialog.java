package com.ralveno.widget;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;

/**
 * @description 装修流程的提示弹框，只有一个按钮
 */
public class DecorateApplyDialog extends BaseDialog {

    @BindView(R.id.tv_info)
    TextView tvInfo;

    public DecorateApplyDialog(Context context, String msg) {
        super(context, R.layout.dialog_decorate_apply);
        tvInfo.setText(msg);
    }

    @Override
    public boolean cancelAble() {
        return true;
    }

    @OnClick(R.id.tv_ok)
    public void onTvOkClicked() {
        dismiss();
    }
}
