/*
 * Confirmation and payment screen for life-service bills. start() passes a LifeServiceBillRoot.
 * onCreate turns its bill infos into rows for a collapsible list and requests the combined order
 * detail for their ids; that detail fills the totals and is kept as localTraditionalDetail. Paying
 * depends on that detail. Alipay runs PayTask on a worker thread and reports back through
 * mHandler, while WeChat success arrives as an EventBus string event. Both success paths open
 * PaySuccessActivity with the total amount.
 */
package com.ralveno.lifeservice;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.socks.library.KLog;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.lifeservice.biz.LifeServiceBiz;
import com.ralveno.lifeservice.entity.LifeServiceBill;
import com.ralveno.lifeservice.entity.LifeServiceBillRoot;
import com.ralveno.lifeservice.entity.TraditionalDetail;
import com.ralveno.pay.PayBiz;
import com.ralveno.pay.PrePayBean;
import com.ralveno.pay.ZFBPay;
import com.ralveno.property.activity.PaySuccessActivity;
import com.ralveno.property.adapter.BillConfirmAdapter;
import com.ralveno.property.entity.Bill;
import com.ralveno.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillConfirmActivity extends BaseToolBarActivity {
    boolean expand = false;
    @BindView(R.id.tv_bill_detail)
    TextView tvBillDetail;
    @BindView(R.id.rl_expand)
    RelativeLayout rlExpand;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.tv_pay_name)
    TextView tvPayName;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    private ArrayList<Bill.PendingsBean> billConfirmList = new ArrayList<>();
    private BillConfirmAdapter billConfirmAdapter;

    /**
     * This stays null until loadData's onNext runs. aliPay, wxPay, onEvent and the Alipay result
     * handler all return early while it is null, so tapping pay before the detail loads does
     * nothing.
     */
    private TraditionalDetail localTraditionalDetail;

    @Override
    public String getCurrentTitle() {
        return "确认账单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        billConfirmList.clear();
        LifeServiceBillRoot lifeServiceBillRoot = (LifeServiceBillRoot) getIntent().getSerializableExtra("lifeServiceBillRoot");
        // Without this extra the activity stays open with empty views and never loads the detail.
        if (lifeServiceBillRoot == null) return;
        // Each bill info maps to one row: cycle becomes the text, amount the payment, and billId
        // the id later sent to loadData.
        for (LifeServiceBill billInfo : lifeServiceBillRoot.billInfos) {
            Bill.PendingsBean pendingsBean = new Bill.PendingsBean();
            pendingsBean.info = billInfo.cycle;
            pendingsBean.payment = billInfo.amount;
            pendingsBean.paymentId = billInfo.billId;
            billConfirmList.add(pendingsBean);
        }

        billConfirmAdapter = new BillConfirmAdapter(billConfirmList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(billConfirmAdapter);
        // The list starts collapsed, matching expand being false.
        recyclerView.setVisibility(View.GONE);
        // The local row count is shown until loadData replaces it with the server's billCount; for
        // example, three bills show "共计3张，查看详情".
        tvBillDetail.setText(String.format("共计%d张，查看详情", billConfirmList.size()));

        List<String> billIds = new ArrayList<>();
        for (Bill.PendingsBean bill : billConfirmList) {
            billIds.add(bill.paymentId);
        }
        loadData(billIds);
    }

    public static void start(Context context, LifeServiceBillRoot lifeServiceBillRoot) {
        Intent intent = new Intent(context, BillConfirmActivity.class);
        intent.putExtra("lifeServiceBillRoot", lifeServiceBillRoot);
        context.startActivity(intent);
    }

    @OnClick(R.id.rl_expand)
    public void onRlExpandClicked() {
        // This toggles the list and swaps the arrow drawable on the detail text. expand is flipped
        // only at the end, so each branch reads the state from before the click.
        if (expand) {
            recyclerView.setVisibility(View.GONE);
            Drawable ckxq = getResources().getDrawable(R.drawable.qrzd_ckxq);
            tvBillDetail.setCompoundDrawablesWithIntrinsicBounds(null, null, ckxq, null);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            Drawable ckxq = getResources().getDrawable(R.drawable.qrzd_zk2);
            tvBillDetail.setCompoundDrawablesWithIntrinsicBounds(null, null, ckxq, null);
        }

        expand = !expand;
    }

    /**
     * 1 means Alipay and 0 means WeChat. The default is 1, so paying without tapping either option
     * uses Alipay.
     */
    private int selectPosition = 1;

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

    @OnClick(R.id.rl_bottom)
    public void onRlBottomClicked() {
        if (selectPosition == 1) {
            aliPay();
        } else {
            wxPay();
        }
    }

    private void loadData(List<String> billIds) {
        LifeServiceBiz.traditionalDetails(billIds).subscribe(new ObserverAdapter<TraditionalDetail>() {
            @Override
            public void onNext(TraditionalDetail traditionalDetail) {
                try {
                    localTraditionalDetail = traditionalDetail;
                    // The total and the discount price fields both show totalAmount.
                    tvPayTotal.setText("¥" + traditionalDetail.totalAmount);
                    tvHouseName.setText(traditionalDetail.roomInfo);
                    tvPayName.setText(traditionalDetail.userName);
                    tvDiscountPrice.setText("¥" + traditionalDetail.totalAmount);
                    tvBillDetail.setText(String.format("共计%d张，查看详情", traditionalDetail.billCount));
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * This is the Message.what tag for Alipay results, which handleMessage switches on.
     */
    private final int SDK_PAY_FLAG = 1;

    /**
     * Runs on the main thread for any String posted on the default EventBus. Only "WX_PAY_SUCCEED"
     * has an effect, and only once the detail has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        try {
            if (!TextUtils.isEmpty(event) && TextUtils.equals("WX_PAY_SUCCEED", event)) {
                if (localTraditionalDetail == null) return;
                PaySuccessActivity.start(this, localTraditionalDetail.totalAmount);
            }
        } catch (Exception e) {
            KLog.e();
        }
    }

    private void aliPay() {
        if (localTraditionalDetail == null) return;
        // The PrePayBean returned for this order number supplies the order string that PayTask
        // consumes.
        PayBiz.aliPay(localTraditionalDetail.orderNo).subscribe(new ObserverAdapter<PrePayBean>() {
            @Override
            public void onNext(PrePayBean prePayBean) {
                final String orderInfo = prePayBean.getLinkStr();

                // payV2 returns only after the Alipay flow ends, so it runs on a new thread and
                // passes its result map to mHandler instead of touching views.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(BillConfirmActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = mHandler.obtainMessage(SDK_PAY_FLAG, result);
                    mHandler.sendMessage(msg);
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    private void wxPay() {
        if (localTraditionalDetail == null) return;
        // Nothing here observes this call's outcome; WeChat success reaches this screen only as
        // the "WX_PAY_SUCCEED" event in onEvent.
        PayBiz.wxpayorder(localTraditionalDetail.orderNo);
    }

    /**
     * Created during field initialization on the main thread, so this no-argument Handler delivers
     * messages on the main looper, where views may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    ZFBPay payInfo = new ZFBPay((Map<String, String>) msg.obj);
                    payInfo.getResult();
                    String resultStatus = payInfo.getResultStatus();
                    // "9000" opens the success screen. "6001" shows a cancel toast and any other
                    // status shows a failure toast; both of those also post "pay_failed" on
                    // EventBus.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (localTraditionalDetail == null) return;
                        PaySuccessActivity.start(BillConfirmActivity.this, localTraditionalDetail.totalAmount);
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_life_service_bill_confirm;
    }

    @Override
    public boolean openEventBus() {
        return true;
    }
}
