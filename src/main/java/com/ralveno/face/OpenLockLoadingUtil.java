/*
 * Shows one modal dialog playing the icon_open_lock GIF, held in a static field so any caller can
 * dismiss it through dismissLoading.
 */
package com.ralveno.face;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralveno.R;

public class OpenLockLoadingUtil {

    private static Dialog loadingDialog;

    public static void showLoading(Context context){
        // Dismissing first means each call builds a new dialog bound to the given context rather
        // than reusing one from an earlier screen.
        dismissLoading();
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context,R.style.loadingdialog);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
            //加载布局
            View view = View.inflate(context, R.layout.view_open_lock_loading, null);
            ImageView imageView = view.findViewById(R.id.iv_open);
            Glide.with(context).asGif().load(R.drawable.icon_open_lock).into(imageView);
            //设置布局
            loadingDialog.setContentView(view);
            // The user can cancel with back or an outside touch, and this listener clears the
            // static reference so the next showLoading starts fresh.
            loadingDialog.setOnDismissListener(dialog -> dismissLoading());
        }

        loadingDialog.show();
    }

    public static void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


}
