/*
 * Base for the app's dialogs. The constructor sets the layout, binds ButterKnife fields, applies
 * cancel rules and sizes the window, so subclass constructors can use bound views right after
 * super. Subclasses choose the behaviour through cancelAble, isBottomGravity and
 * isSupportTransparent.
 */
package com.ralveno.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import butterknife.ButterKnife;

import com.ralveno.R;

/**
 * 弹框基类：布局在构造时设置并绑定，子类在 super 之后即可使用绑定的控件
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context, @LayoutRes int layoutResID) {
        this(context, layoutResID, R.style.Translucent_NoTitle);
    }

    public BaseDialog(Context context, @LayoutRes int layoutResID, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Content must be set before ButterKnife.bind, which looks up views in the dialog window.
        setContentView(layoutResID);
        ButterKnife.bind(this);
        // cancelAble is called from this constructor before subclass fields are set, so overrides
        // must return a value that does not depend on subclass state.
        setCancelable(cancelAble());
        setCanceledOnTouchOutside(cancelAble());
        initWindow();
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // The transparent window background lets the layout's own shapes and corners show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        if (isBottomGravity()) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
        } else if (!isSupportTransparent()) {
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            params.gravity = Gravity.CENTER;
        }
        // Height always wraps content, whichever branch ran.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * 是否可以通过返回键和点击外部关闭
     */
    public abstract boolean cancelAble();

    /**
     * true 时底部弹出并铺满宽度
     */
    protected boolean isBottomGravity() {
        return false;
    }

    /**
     * true 时窗口透明且按内容大小显示
     */
    public boolean isSupportTransparent() {
        return false;
    }
}
