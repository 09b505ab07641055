// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): the OPPO vendor channel, absent here.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
