/*
 * Shows layout_loading. Returning true from onReloadEvent consumes taps, so tapping the loading
 * page never starts a reload.
 */
package com.ralveno.pageState;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.ralveno.R;

/**
 * 加载中
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
