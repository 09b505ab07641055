/*
 * Handles a tapped system push notification: it logs the title, summary and extras, passes the
 * extras to PushHandler.jump to open the matching screen, then closes itself.
 */
package com.ralveno.push;

import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;

import java.util.Map;

/**
 * 开发者自定义的“处理消息的Activity”
 */
public class PopupPushActivity extends AndroidPopupActivity {

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        Log.e("PopupPushActivity", "Receive notification, " +
                "title: " + title + ", " +
                "summary: " + summary + ", " +
                "extraMap: " + extraMap);
        PushHandler.jump(this, extraMap);

        // Called after jump so that this relay screen closes once the target screen has been
        // started from it.
        finish();
    }
}
