// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): the vivo vendor channel, absent here.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
