/*
 * Starts payments for an order. aliPay returns the prepay data for the caller to use, while
 * wxpayorder fetches the WeChat prepay parameters and hands them straight to the WeChat SDK. Both
 * pass the response through CommonResponseTransformer before ThreadTransFormer, so callbacks
 * arrive on the main thread.
 */
package com.ralveno.pay;

import com.ralveno.App;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.transformer.CommonResponseTransformer;
import com.ralveno.http.transformer.ThreadTransFormer;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.Observable;

public class PayBiz {

    /**
     * 支付宝下单
     * @param orderNo 订单号
     */
    public static Observable<PrePayBean> aliPay(String orderNo) {
        // Nothing is requested until the caller subscribes.
        return App.api.alipay(orderNo).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }

    /**
     * 微信下单并调起微信支付，结果由 WXPayEntryActivity 发出
     * @param orderNo 订单号
     */
    public static void wxpayorder(String orderNo) {
        // Subscribes here, so the request starts at once and the caller gets no result or error
        // back from this method.
        App.api.wxpayorder(orderNo).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>())
                .subscribe(new ObserverAdapter<PrePayBean>() {
                    @Override
                    public void onNext(PrePayBean prePayBean) {
                        super.onNext(prePayBean);
                        PayReq req = new PayReq();
                        req.appId = prePayBean.appid;
                        req.partnerId = prePayBean.partnerid;
                        req.prepayId = prePayBean.prepayid;
                        req.packageValue = prePayBean.packageValue;
                        req.nonceStr = prePayBean.noncestr;
                        req.timeStamp = prePayBean.timestamp;
                        req.sign = prePayBean.sign;
                        App.wxApi.sendReq(req);
                    }
                });
    }
}
