/*
 * Dialog telling the user to pay outstanding fees before prepaying. All the behaviour comes from
 * DecorateApplyDialog.
 */
package com.ralveno.widget;

import android.content.Context;

/**
 * @description 有欠费时不能预存，提示先缴清欠费
 */
public class RechargeDialog extends DecorateApplyDialog {

    public RechargeDialog(Context context) {
        super(context, "您还有未缴清的物业费，请先缴清欠费后再预存");
    }
}
