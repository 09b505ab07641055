// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): there is no push server here, so register()
// always reports onFailed("NO_PUSH_SERVICE", …); the device id is made once and kept in the SharedPreferences
// "aliyun_push" under "deviceId".
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {
    private static Context context;

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void register(Context c, CommonCallback callback) {
            context = c.getApplicationContext();
            callback.onFailed("NO_PUSH_SERVICE", "no push service on this device");
        }

        @Override
        public String getDeviceId() {
            if (context == null) {
                return null;
            }
            SharedPreferences sp = context.getSharedPreferences("aliyun_push", Context.MODE_PRIVATE);
            String id = sp.getString("deviceId", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("deviceId", id).apply();
            }
            return id;
        }
    };

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
