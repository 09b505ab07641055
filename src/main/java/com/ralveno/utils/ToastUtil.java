/*
 * Shows short toasts through the application context. The one-argument form takes that context
 * from the App instance, so it needs no caller context.
 */
package com.ralveno.utils;

import android.content.Context;
import android.widget.Toast;

import com.ralveno.App;

public class ToastUtil {

    public static void show(String msg) {
        show(App.getInstance(), msg);
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
