/*
 * Turns the SDK's pay response into EventBus string events for subscribers elsewhere, and ignores
 * responses of any other type.
 */
package com.ralveno.wxapi;

import com.ralveno.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调：成功时发出 "WX_PAY_SUCCEED"
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post("WX_PAY_SUCCEED");
            } else {
                // Cancellation and other errors differ only in the toast text, and both post the
                // same failure event.
                ToastUtil.show(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付取消" : "支付失败");
                EventBus.getDefault().post("pay_failed");
            }
        }
        finish();
    }
}
