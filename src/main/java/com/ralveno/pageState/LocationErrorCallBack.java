/*
 * Shows layout_location_error; a tap opens the system location settings instead of reloading.
 */
package com.ralveno.pageState;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.ralveno.R;

/**
 * 定位失败（定位服务未开启），点击去系统设置开启定位
 */
public class LocationErrorCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_location_error;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets the start work from a context that is not an Activity. Returning true
        // keeps LoadSir from running the reload listener for this tap.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
