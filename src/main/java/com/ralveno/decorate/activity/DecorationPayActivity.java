/*
 * Loads the payment details for one decoration record, lists its payment items and lets the user
 * pay through a dialog that offers two channels. Tag 1 goes through PayBiz.aliPay and the Alipay
 * SDK on a worker thread, whose result comes back through mHandler. Other tags call
 * PayBiz.wxpayorder, and this screen reacts to that channel only when the "WX_PAY_SUCCEED"
 * EventBus string reaches onEvent. Success on either path opens DecorationPaySuccessActivity, and
 * Alipay failures post "pay_failed". pay does nothing until the getPaymentInfo request started in
 * onCreate has delivered.
 */
package com.ralveno.decorate.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.socks.library.KLog;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.decorate.DecorateBiz;
import com.ralveno.decorate.adapter.DecoratePayOrderAdapter;
import com.ralveno.decorate.entity.DecoratePayInfo;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.pay.PayBiz;
import com.ralveno.pay.PrePayBean;
import com.ralveno.pay.ZFBPay;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.DecoratePayDialog;
import com.ralveno.widget.LoadingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DecorationPayActivity extends BaseToolBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_orderAmount)
    TextView tvOrderAmount;

    @BindView(R.id.tv_originalPrice)
    TextView tvOriginalPrice;

    private String mDecorationId;
    private DecoratePayInfo mDecoratePayInfo;
    private List<DecoratePayInfo.PaymentListBean> mOrderList = new ArrayList<>();
    private DecoratePayOrderAdapter mDecoratePayOrderAdapter;
    /**
     * Final with a constant initializer, so it is a compile-time constant and can serve as the
     * case label in mHandler.
     */
    private final int SDK_PAY_FLAG = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_pay;
    }

    @Override
    public String getCurrentTitle() {
        return "装修缴费";
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        try {
            // Acts only on the exact string WX_PAY_SUCCEED. Any other string posted on the bus,
            // including pay_failed, is ignored here.
            if (!TextUtils.isEmpty(event) && TextUtils.equals("WX_PAY_SUCCEED", event)) {
                DecorationPaySuccessActivity.start(this);
            }
        } catch (Exception e) {
            KLog.e();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDecoratePayOrderAdapter = new DecoratePayOrderAdapter(mOrderList);
        recyclerView.setAdapter(mDecoratePayOrderAdapter);
        // The request uses mDecorationId, which only getDataFromIntent assigns. Its results go
        // into the same list the adapter was built with.
        DecorateBiz.getPaymentInfo(mDecorationId).subscribe(new ObserverAdapter<DecoratePayInfo>() {
            @Override
            public void onNext(DecoratePayInfo decoratePayInfo) {
                mDecoratePayInfo = decoratePayInfo;
                // Items are appended rather than replaced, so mOrderList grows by the size of
                // paymentList on each response.
                mOrderList.addAll(decoratePayInfo.paymentList);
                mDecoratePayOrderAdapter.setNewData(mOrderList);
                tvOrderAmount.setText("￥" + decoratePayInfo.orderAmount);
                tvOriginalPrice.setText("￥" + decoratePayInfo.originalPrice);
                // Draws the original price struck through, next to the actual order amount.
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
    }

    @Override
    public void getDataFromIntent() {
        mDecorationId = getIntent().getStringExtra("decorationId");
    }

    public static void start(Context context, String decorationId) {
        Intent intent = new Intent(context, DecorationPayActivity.class);
        intent.putExtra("decorationId", decorationId);
        context.startActivity(intent);
    }

    @OnClick(R.id.pay)
    public void pay() {
        // Until getPaymentInfo has delivered there is no order number or amount, so taps before
        // then are ignored.
        if (mDecoratePayInfo == null) return;
        new DecoratePayDialog(this, String.valueOf(mDecoratePayInfo.orderAmount), new DecoratePayDialog.DecorationPayListener() {
            @Override
            public void pay(int tag) {
                LoadingUtil.showLoadingDialog(DecorationPayActivity.this);
                // Tag 1 selects aliPay and every other tag value falls through to wxPay. The
                // loading dialog is shown before either branch.
                if (tag == 1) {
                    aliPay();
                } else {
                    wxPay();
                }
            }
        }).show();
    }

    private void aliPay() {
        PayBiz.aliPay(mDecoratePayInfo.orderNo).subscribe(new ObserverAdapter<PrePayBean>() {
            @Override
            public void onNext(PrePayBean prePayBean) {
                LoadingUtil.dismissDialog();
                String param = prePayBean.getLinkStr();
                // payV2 blocks until the payment flow ends, so it runs on a new thread. The result
                // map is handed back to mHandler with what set to SDK_PAY_FLAG.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(DecorationPayActivity.this);
                        Map<String, String> result = alipay.payV2(param, true);
                        Message msg = mHandler.obtainMessage(SDK_PAY_FLAG, result);
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(Throwable e) {
                // The base adapter's onError runs first, then the loading dialog is closed so the
                // screen stays usable after a failed request.
                super.onError(e);
                LoadingUtil.dismissDialog();
            }
        });
    }

    private void wxPay() {
        // Only the order number is passed on. This screen learns of this channel's success only
        // through the WX_PAY_SUCCEED string in onEvent.
        PayBiz.wxpayorder(mDecoratePayInfo.orderNo);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    ZFBPay payResult = new ZFBPay((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Only the status string from ZFBPay decides the branch.
                    String resultStatus = payResult.getResultStatus();
                    // 9000 opens the success screen. 6001 shows a cancellation toast. Any other
                    // status shows a failure toast. Both non-success branches post the same
                    // pay_failed string.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        DecorationPaySuccessActivity.start(DecorationPayActivity.this);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.show("支付取消");
                        EventBus.getDefault().post("pay_failed");
                    } else {
                        ToastUtil.show("支付失败");
                        EventBus.getDefault().post("pay_failed");
                    }
                    break;
            }
        }
    };
}
