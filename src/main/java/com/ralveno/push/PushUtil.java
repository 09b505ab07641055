/*
 * Sets up cloud push and routes opened notifications, with the same channel setup, vendor
 * registration, device-ID reporting, getId and jumpUrl steps as PushHandler. Its jump differs: it
 * never parses the "data" extra and has no "99" route, so it covers only paths "0", "2", "3" and
 * "4". Call initCloudChannel before registerService, because registration uses the push service
 * that init prepares.
 */
package com.ralveno.push;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.ralveno.App;
import com.ralveno.decorate.activity.DecorateMainActivity;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.activity.DeductionActivity;
import com.ralveno.home.activity.MessageDetailActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.repair.activity.ReportRepairDetailActivity;
import com.ralveno.utils.LogUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUtil {

    /**
     * Creates the notification channel before the push service starts. On API levels below 26 the
     * channel step is skipped.
     */
    public static void initCloudChannel(Application applicationContext) {
        createNotificationChannel(applicationContext);
        PushServiceFactory.init(applicationContext);
    }

    /**
     * 厂商通道初始化
     */
    public static void registerChannel(Application applicationContext) {
        // Each vendor channel is registered in turn with the application context. The Xiaomi and
        // Oppo registrations also take app credentials as arguments.
        HuaWeiRegister.register(applicationContext);
        MiPushRegister.register(applicationContext, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        VivoRegister.register(applicationContext);
        OppoRegister.register(applicationContext, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
    }

    /**
     * 创建通知渠道
     */
    private static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "消息推送";
            // This ID is the system's key for the channel, so changing it adds a separate channel
            // and leaves the old one on the device.
            String channelId = "1";
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
            String description = "管家提醒";
            channel.setDescription(description);
            // 启用指示灯，如果设备有的话。
            channel.enableLights(true);
            // 指示灯颜色
            channel.setLightColor(Color.RED);
            // 启用震动
            channel.enableVibration(true);
            // 设置震动的模式
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // Only the first creation of a given ID fixes importance, lights and vibration. Later
            // runs with new values do not change an existing channel "1". The pattern is a 100 ms
            // delay followed by alternating on and off spans, about 2.8 s in all.
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void registerService() {
        // The callback fires after the service finishes registering. On failure, only the error
        // code and message are logged.
        PushServiceFactory.getCloudPushService().register(App.getInstance(), new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtils.debugInfo("Init", "init cloudchannel success" + "==deviceId=" + PushServiceFactory.getCloudPushService().getDeviceId());
                String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
                // Reporting needs both a logged-in user and a non-empty device ID. If either is
                // missing, the backend is not told about this device on this run.
                if (App.isLogin() && !TextUtils.isEmpty(deviceId)) {
                    HomeBiz.registerDevice(deviceId)
                            .subscribe(new ObserverAdapter<>());
                }
            }

            @Override
            public void onFailed(String s, String s1) {
                LogUtils.debugInfo("Init", "init cloudchannel failed -- errorcode:" + s + " -- errorMessage:" + s1);
            }
        });
    }

    /**
     * Routes on the "jumpPath" extra and passes the "id" extra to the detail screens. A null
     * jumpPath returns at once, and unknown values, including "99", fall through without starting
     * anything.
     */
    public static void jump(Context context, Map<String, String> extraMap) {
        String id = extraMap.get("id");
        String jumpPath = extraMap.get("jumpPath");
        if (jumpPath == null) {
            return;
        }
        switch (jumpPath) {
            case "0": {//消息详情
                MessageDetailActivity.start(context, id);
                break;
            }
            case "2": {//扣费记录
                DeductionActivity.start(context, "扣费记录");
                break;
            }
            case "3": {//报修详情
                ReportRepairDetailActivity.start(context, id);
                break;
            }
            case "4": {//装修过程列表
                DecorateMainActivity.start(context);

                break;
            }
        }
    }

    /**
     * Returns the "id" field of the JSON string stored under the intent extra "extraMap". Returns
     * "" when the extra is absent, the JSON is malformed, or the key is missing.
     */
    public static String getId(Activity activity) {
        String extraMap = activity.getIntent().getStringExtra("extraMap");
        if (extraMap != null) {
            try {
                JSONObject jsonObject = new JSONObject(extraMap);
                return jsonObject.optString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";

    }

    /**
     * Opens the URI with ACTION_VIEW and adds no flags, so the context should be an Activity. An
     * unhandled URI makes startActivity throw.
     */
    public static void jumpUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(it);
    }
}
