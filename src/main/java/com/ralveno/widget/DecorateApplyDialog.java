/*
 * Single-button notice built on CommonDialog. It shows the message, hides cancel and labels the
 * confirm button with the fixed acknowledgment text.
 */
package com.ralveno.widget;

import android.content.Context;

/**
 * @description 装修流程的提示弹框，只有一个按钮
 */
public class DecorateApplyDialog extends CommonDialog {

    public DecorateApplyDialog(Context context, String msg) {
        super(context);
        setMsg(msg).setCancelVisiable(false).setConfirmText("我知道了");
    }
}
