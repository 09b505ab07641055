/*
 * Sets up cloud push for the app and routes opened notifications to in-app screens.
 * initCloudChannel creates the notification channel and initialises the push service,
 * registerChannel registers the vendor-specific push channels, and registerService registers this
 * device and reports its ID through HomeBiz once a user is logged in. jump reads a notification's
 * extras and starts the screen selected by jumpPath. getId reads an id back out of an Activity's
 * intent, and jumpUrl hands a link to an external viewer.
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
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.ralveno.App;
import com.ralveno.SplashActivity;
import com.ralveno.decorate.activity.DecorateMainActivity;
import com.ralveno.face.activity.DoorLockDialogActivity;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.activity.DeductionActivity;
import com.ralveno.home.activity.MessageDetailActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.repair.activity.ReportRepairDetailActivity;
import com.ralveno.utils.LogUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHandler {

    /**
     * The channel step does something only on API 26 and above, so on older devices this call only
     * initialises the push service.
     */
    public static void initCloudChannel(Application applicationContext) {
        createNotificationChannel(applicationContext);
        PushServiceFactory.init(applicationContext);
    }

    /**
     * 厂商通道初始化
     */
    public static void registerChannel(Application applicationContext) {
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
            // The system stores the channel under this ID, so a different ID would create a second
            // channel instead of changing this one.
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
            // The system applies importance, lights and vibration only when a channel ID is first
            // created, so changing them here does not reach devices that already have channel "1".
            // The pattern above waits 100 ms, then alternates 200 on, 300 off, 400 on, 500 off,
            // 400 on, 300 off, 200 on and 400 off, about 2.8 s in total.
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void registerService() {
        // Registration is asynchronous: the callback runs later, and only the success path uses
        // the device ID.
        PushServiceFactory.getCloudPushService().register(App.getInstance(), new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtils.debugInfo("Init", "init cloudchannel success" + "==deviceId=" + PushServiceFactory.getCloudPushService().getDeviceId());
                String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
                // The ID goes to the backend only when a user is logged in and the ID is
                // non-empty; otherwise the step is skipped and is not retried here.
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
     * Reads "id", "jumpPath" and the JSON string "data" from the notification extras and starts
     * one screen for each known jumpPath. Missing jumpPath returns early, and values with no case,
     * such as "1" or "5", do nothing.
     */
    public static void jump(Context context, Map<String, String> extraMap) {
        String dataStr = extraMap.get("data");
        // This parse runs before jumpPath is checked, so the "data" value must be parseable JSON
        // for any route to be reached. Only the "99" branch reads the result, and it checks it for
        // null first.
        Map<String, String> dataMap = JSON.parseObject(dataStr, new TypeReference<Map<String, String>>() {
        });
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
            case "99": {
                Log.i("test", "activitycount：  " + App.getInstance().getActivityCount());
                String deviceIotId = dataMap == null ? null : dataMap.get("deviceIotId");
                // With an activity count of zero, the whole extras map is serialised to JSON and
                // passed to SplashActivity. Otherwise the door-lock dialog opens directly.
                // Example: data {"deviceIotId":"x"} with two activities open starts
                // DoorLockDialogActivity with "x".
                if (App.getInstance().getActivityCount() == 0) {
                    SplashActivity.start(context, JSON.toJSONString(extraMap));
                } else {
                    DoorLockDialogActivity.start(context, deviceIotId);
                }
                break;
            }
        }
    }

    /**
     * Expects the intent extra "extraMap" to hold a JSON object string. A missing extra or
     * malformed JSON returns "", and optString also gives "" when there is no "id" key.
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
     * No new-task flag is added, so the context should be an Activity. startActivity throws if no
     * installed app can view the URI.
     */
    public static void jumpUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(it);
    }

}
