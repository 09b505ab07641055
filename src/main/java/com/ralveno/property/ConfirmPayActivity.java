/*
 * Confirms and pays a property fee for the room in App.roomId, either for a number of months or
 * for an amount, as the caller chooses through start. onCreate picks the request from the extras,
 * and both requests store the returned PaymentOrder and show its amounts and room. Tapping tv_pay
 * sends that order's number to Alipay or WeChat according to selectPosition, and both pay paths
 * return early until an order has loaded. Alipay runs on a worker thread, and mHandler turns its
 * result into the success screen, or a toast plus an EventBus "pay_failed" post.
 */
package com.ralveno.property;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.pay.PayBiz;
import com.ralveno.pay.PrePayBean;
import com.ralveno.pay.ZFBPay;
import com.ralveno.property.biz.PropertyBiz;
import com.ralveno.property.entity.PaymentOrder;
import com.ralveno.utils.ToastUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ConfirmPayActivity extends BaseToolBarActivity {

    /**
     * Null until one of the two loads succeeds; it is the source of orderNo for payment and
     * rechargeAmount for the success screen.
     */
    private PaymentOrder paymentOrder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_pay;
    }

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_recharge_price)
    TextView tvRechargePrice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.iv_check1)
    ImageView ivCheck1;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.iv_check2)
    ImageView ivCheck2;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.tv_pay_total)
    TextView tvPayTotal;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either extra may be null when the caller passes only one of them.
        String month = getIntent().getStringExtra("month");
        String price = getIntent().getStringExtra("price");
        // Month takes priority: start(ctx, null, "100") requests an amount order for "100", while
        // start(ctx, "3", "100") requests a three-month order and ignores the price.
        if (TextUtils.isEmpty(month)) {//按金额缴费
            loadDataByPrice(App.roomId, price);
        } else {//按月缴费
            loadDataByMonth(App.roomId, month);
        }
    }

    @Override
    public String getCurrentTitle() {
        return "确认支付";
    }

    /**
     * Pass a month for payment by months, or an empty or null month together with a price for
     * payment by amount.
     */
    static public void start(Context context, String month, String price) {
        Intent intent = new Intent(context, ConfirmPayActivity.class);
        intent.putExtra("month", month);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    private void loadDataByMonth(String roomId, String monthStr) {
        // Shares its result handling with loadDataByPrice; only the PropertyBiz request differs.
        PropertyBiz.paymentOrder(roomId, monthStr).subscribe(new ObserverAdapter<PaymentOrder>() {
            @Override
            public void onNext(PaymentOrder paymentOrder) {
                // A null response leaves any earlier order in place.
                if (paymentOrder == null) return;
                try {
                    // Stored before the views are filled, so a view update that throws and is
                    // swallowed still leaves the order payable.
                    ConfirmPayActivity.this.paymentOrder = paymentOrder;
                    tvRechargePrice.setText("¥" + paymentOrder.orderAmount);
                    tvDiscountPrice.setText("¥" + paymentOrder.discountAmount);
                    tvPayTotal.setText("¥" + paymentOrder.rechargeAmount);
                    tvAddress.setText(paymentOrder.roomInfo);
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    //按金额
    private void loadDataByPrice(String roomId, String amountStr) {
        // Sends the amount as the caller's text, unparsed, together with the current room id.
        PropertyBiz.amountOrder(roomId, amountStr).subscribe(new ObserverAdapter<PaymentOrder>() {
            @Override
            public void onNext(PaymentOrder paymentOrder) {
                if (paymentOrder == null) return;
                try {
                    ConfirmPayActivity.this.paymentOrder = paymentOrder;
                    tvRechargePrice.setText("¥" + paymentOrder.orderAmount);
                    tvDiscountPrice.setText("¥" + paymentOrder.discountAmount);
                    tvPayTotal.setText("¥" + paymentOrder.rechargeAmount);
                    tvAddress.setText(paymentOrder.roomInfo);
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private int PAY_TYPE = 0;

    @OnClick(R.id.ll_wx)
    public void onLlWxClicked() {
        selectPosition = 0;
        ivCheck1.setImageResource(R.drawable.szmm_xz);
        ivCheck2.setImageResource(R.drawable.szmm_mr);
    }

    @OnClick(R.id.ll_zfb)
    public void onLlZfbClicked() {
        selectPosition = 1;
        ivCheck1.setImageResource(R.drawable.szmm_mr);
        ivCheck2.setImageResource(R.drawable.szmm_xz);
    }

    /**
     * 1 selects Alipay and 0 selects WeChat; Alipay is the default until a method row is tapped.
     */
    private int selectPosition = 1;

    @OnClick(R.id.tv_pay)
    public void onTvPayClicked() {
        // Any value other than 1 falls through to WeChat.
        if (selectPosition == 1) {//阿里支付
            aliPay();
        } else {//微信支付
            wxPay();
        }
    }

    private void aliPay() {
        if (paymentOrder == null) return;

        // The prepay response carries the signed order string for the Alipay SDK.
        PayBiz.aliPay(paymentOrder.orderNo).subscribe(new ObserverAdapter<PrePayBean>() {
            @Override
            public void onNext(PrePayBean aliBean) {
                final String orderInfo = aliBean.getLinkStr();

                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, which is why this runs on
                        // payThread.
                        PayTask alipay = new PayTask(ConfirmPayActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        // Hands the result map back to the main thread tagged with SDK_PAY_FLAG.
                        Message msg = mHandler.obtainMessage(SDK_PAY_FLAG, result);
                        mHandler.sendMessage(msg);
                    }
                };

                // 在后台线程中调用支付
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    private void wxPay() {
        if (paymentOrder == null) return;

        PayBiz.wxpayorder(paymentOrder.orderNo);
    }

    /**
     * The message code that marks an Alipay result for mHandler.
     */
    private final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    ZFBPay payResult = new ZFBPay((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // With no loaded order, a success result returns without opening any
                        // screen.
                        if (paymentOrder == null) return;
                        PaySuccessActivity.start(ConfirmPayActivity.this, paymentOrder.rechargeAmount);
                    } else {
                        // Status 6001 shows the cancel toast and other failures the failure toast;
                        // both post the same "pay_failed" event.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.show("支付取消");
                            EventBus.getDefault().post("pay_failed");
                        } else {
                            ToastUtil.show("支付失败");
                            EventBus.getDefault().post("pay_failed");
                        }
                    }
                    break;
                }
            }
        }
    };
}
