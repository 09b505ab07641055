/*
 * Receives callbacks from the WeChat open SDK through App.wxApi. A successful SendAuth response
 * stores its code in App.CODE and posts the "is_auth_login" event, and the activity finishes after
 * any response.
 */
package com.ralveno.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralveno.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录授权回调：授权成功时保存 code 并发出 "is_auth_login"
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent() returns the newest callback.
        setIntent(intent);
        App.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            App.CODE = ((SendAuth.Resp) resp).code;
            EventBus.getDefault().post("is_auth_login");
        }
        // Finishes for every response, including failed or cancelled authorization, so this
        // activity never stays open.
        finish();
    }
}
