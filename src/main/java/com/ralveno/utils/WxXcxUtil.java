/*
 * Opens a WeChat mini program through the shared App.wxApi. It shows a toast and stops when WeChat
 * is not installed.
 */
package com.ralveno.utils;

import android.content.Context;

import com.ralveno.App;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

/**
 * 通过微信 SDK 打开小程序
 */
public class WxXcxUtil {

    /**
     * @param originalId 小程序原始 id（gh_ 开头）
     * @param path       小程序内页面路径，可带参数
     */
    public static void jumpXcx(Context context, String originalId, String path) {
        // Without this check sendReq would have no app to send to, so the user gets a toast
        // instead.
        if (!App.wxApi.isWXAppInstalled()) {
            ToastUtil.show(context, "请先安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originalId;
        req.path = path;
        // Always targets the released mini program, never a development or preview build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        App.wxApi.sendReq(req);
    }
}
