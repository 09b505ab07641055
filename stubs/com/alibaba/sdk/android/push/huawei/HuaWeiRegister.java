// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): the Huawei vendor channel, absent here.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
