// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): the push channel of this device.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    String getDeviceId();
}
