/*
 * Opens the web screen on an agreement URL. Any type other than "1", null included, gets the
 * privacy policy title.
 */
package com.ralveno.about;

import android.content.Context;
import android.content.Intent;

import com.ralveno.home.activity.WebViewActivity;

/**
 * Agreement page: the given URL, titled by its type ("1" service agreement, "0" privacy policy).
 */
public class PrivacyActivity extends WebViewActivity {

    public static void start(Context context, String type, String url) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "1".equals(type) ? "服务协议" : "隐私政策");
        context.startActivity(intent);
    }
}
