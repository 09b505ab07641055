/*
 * Base dialog that shows a given layout, binds its annotated views with ButterKnife and keeps
 * outside touches from closing it. It then stretches the window to full width with wrap-content
 * height, centered.
 */
package com.ralveno.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.ralveno.R;

/**
 * 仅支持居中弹框的基类
 */
public class BaseCenterDialog extends Dialog {

    protected Context mContext;
    private Window window;

    public BaseCenterDialog(int layoutResID, Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.mContext = context;
        // The layout must be set before ButterKnife.bind, or the lookups would find no views.
        setContentView(layoutResID);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setWindowAttribute();
    }

    private void setWindowAttribute() {

        window = this.getWindow();
        // Width is MATCH_PARENT, so this 30px side padding on the decor view is what leaves a
        // margin at each screen edge.
        window.getDecorView().setPadding(30, 0, 30, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
