/*
 * Shows layout_network_error; taps go to LoadSir's reload listener because onReloadEvent is not
 * overridden.
 */
package com.ralveno.pageState;

import com.kingja.loadsir.callback.Callback;
import com.ralveno.R;

/**
 * 网络异常，点击重新加载
 */
public class NetWorkErrorCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_network_error;
    }
}
