package com.ralveno.widget;

import android.content.Context;

import butterknife.OnClick;

import com.ralveno.R;

/**
 * @description 有欠费时不能预存，提示先缴清欠费
 */
public class RechargeDialog extends BaseDialog {

    public RechargeDialog(Context context) {
        super(context, R.layout.dialog_recharge);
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
