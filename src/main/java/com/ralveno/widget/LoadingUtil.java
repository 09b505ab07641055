/*
 * Keeps at most one loading dialog in a static field. Showing a new one closes the previous one
 * first, and the host Activity is found by unwrapping ContextWrapper layers.
 */
package com.ralveno.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.ralveno.R;

/**
 * 全局唯一的加载框
 */
public class LoadingUtil {

    /**
     * Shared by every caller, so the most recent call to show replaces any earlier dialog.
     */
    private static Dialog loadingDialog;

    public static void showLoadingDialog(Context context) {
        dismissDialog();
        Activity activity = findActivity(context);
        // Returns without showing anything when the context has no Activity, or when that Activity
        // is finishing or destroyed. A window needs a live Activity.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        loadingDialog = new Dialog(activity, R.style.loadingdialog);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public static void dismissDialog() {
        if (loadingDialog == null) {
            return;
        }
        Activity activity = findActivity(loadingDialog.getContext());
        // Calls dismiss only while the owning Activity is still alive, but always clears the
        // reference so a later show starts fresh.
        if (loadingDialog.isShowing() && activity != null && !activity.isDestroyed()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    private static Activity findActivity(Context context) {
        // Follows getBaseContext through each wrapper until it reaches an Activity. Returns null
        // for an application context or any other non-wrapper context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
