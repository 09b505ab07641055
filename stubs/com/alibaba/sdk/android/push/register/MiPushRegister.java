// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): the Xiaomi vendor channel, absent here.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
