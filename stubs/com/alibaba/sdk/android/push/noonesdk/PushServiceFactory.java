// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): there is no push server here, so register()
// always reports onFailed("NO_PUSH_SERVICE", …) and no device id is ever given.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void register(Context c, CommonCallback callback) {
            callback.onFailed("NO_PUSH_SERVICE", "no push service on this device");
        }

        @Override
        public String getDeviceId() {
            return null;
        }
    };

    /**
     * Empty here; the SDK's init sets up its push service with the context.
     */
    public static void init(Context c) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
