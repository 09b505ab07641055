/*
 * Confirms a batch of pending bills passed in through start, asks PropertyBiz for one combined
 * order built from their payment ids, and pays that order by Alipay or WeChat. onCreate fills the
 * shared bill list, sets up the collapsible detail list and calls loadData; billConfirmParent
 * stays null until that request answers, and both pay paths return early while it is null. Alipay
 * runs on a worker thread and hands its result map to mHandler on the main thread. mHandler then
 * opens the success screen, or shows a toast and posts "pay_failed" on EventBus.
 */
package com.ralveno.property;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.pay.PayBiz;
import com.ralveno.pay.PrePayBean;
import com.ralveno.pay.ZFBPay;
import com.ralveno.property.adapter.BillConfirmAdapter;
import com.ralveno.property.biz.PropertyBiz;
import com.ralveno.property.entity.Bill;
import com.ralveno.property.entity.BillConfirmParent;
import com.ralveno.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
 * 支付
 * */
public class BillConfirmActivity extends BaseToolBarActivity {
    /**
     * Built once in onCreate over billConfirmList, so it renders exactly the bills passed to
     * start.
     */
    private BillConfirmAdapter billConfirmAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_confirm;
    }

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_bill_detail)
    TextView tvBillDetail;
    @BindView(R.id.rl_expand)
    RelativeLayout rlExpand;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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

    /**
     * True while the detail list is visible; starts false to match the GONE state set in onCreate.
     */
    boolean expand = false;
    /**
     * Backing list shared with the adapter; onCreate clears and refills this same instance rather
     * than replacing it.
     */
    private ArrayList<Bill.PendingsBean> billConfirmList = new ArrayList<>();

    /**
     * The list goes in as a Serializable extra under "pendingsBeans", the key onCreate reads back.
     */
    static public void start(Context context, ArrayList<Bill.PendingsBean> pendingsBeans) {
        Intent intent = new Intent(context, BillConfirmActivity.class);
        intent.putExtra("pendingsBeans", pendingsBeans);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        billConfirmList.clear();
        // Precondition: the activity must be opened through start, because a missing extra leaves
        // arrayList null and addAll then throws NullPointerException.
        ArrayList<Bill.PendingsBean> arrayList = (ArrayList<Bill.PendingsBean>) getIntent().getSerializableExtra("pendingsBeans");
        billConfirmList.addAll(arrayList);

        billConfirmAdapter = new BillConfirmAdapter(billConfirmList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(billConfirmAdapter);
        // Hidden until the user taps rl_expand; onRlExpandClicked flips this together with the
        // arrow drawable.
        recyclerView.setVisibility(View.GONE);
        // The count is the number of bills received, so three bills read "共计3张，查看详情".
        tvBillDetail.setText(String.format("共计%d张，查看详情", billConfirmList.size()));

        // Collects each bill's paymentId in list order; these ids are all loadData sends to build
        // the order.
        List<String> list = new ArrayList<>();
        for (Bill.PendingsBean bean : billConfirmList) {
            list.add(bean.paymentId);
        }

        loadData(list);
    }

    @Override
    public String getCurrentTitle() {
        return "确认账单";
    }

    @OnClick(R.id.rl_expand)
    public void onRlExpandClicked() {
        // Each tap toggles list visibility and swaps the arrow icon, then flips expand, so the two
        // always move together.
        if (expand) {
            recyclerView.setVisibility(View.GONE);
            tvBillDetail.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.qrzd_ckxq), null);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvBillDetail.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.qrzd_zk2), null);
        }
        expand = !expand;
    }

    /**
     * 1 selects Alipay and 0 selects WeChat; Alipay is the default until a method row is tapped.
     */
    private int selectPosition = 1;

    @OnClick(R.id.ll_wx)
    public void onLlWxClicked() {
        selectPosition = 0;
        // szmm_xz marks the chosen row and szmm_mr the other one, so only one check icon is ever
        // selected.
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
        // Any value other than 1 falls through to WeChat.
        if (selectPosition == 1) {//阿里支付
            aliPay();
        } else {//微信支付
            wxPay();
        }

    }

    /**
     * The order returned by loadData; its orderNo is what both payment methods send, and its
     * rechargeAmount is shown on success.
     */
    private BillConfirmParent billConfirmParent;

    private void loadData(List<String> list) {
        PropertyBiz.arrearsOrder(list).subscribe(new ObserverAdapter<BillConfirmParent>() {
            @Override
            public void onNext(BillConfirmParent billConfirmParent) {
                // A null response leaves the field and the views as they were.
                if (billConfirmParent == null) return;
                try {
                    // Stored before the views are filled, so the order stays payable even if a
                    // view update below throws and the exception is swallowed.
                    BillConfirmActivity.this.billConfirmParent = billConfirmParent;
                    tvAddress.setText(billConfirmParent.roomInfo);
                    // Amounts are joined as text after "¥", so an amount of 120.5 shows as
                    // "¥120.5" and a null one as "¥null".
                    tvRechargePrice.setText("¥" + billConfirmParent.orderAmount);
                    tvDiscountPrice.setText("¥" + billConfirmParent.discountAmount);
                    tvPayTotal.setText("¥" + billConfirmParent.rechargeAmount);
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void aliPay() {
        if (billConfirmParent == null) return;

        // The prepay response carries the signed order string that the Alipay SDK needs.
        PayBiz.aliPay(billConfirmParent.orderNo).subscribe(new ObserverAdapter<PrePayBean>() {
            @Override
            public void onNext(PrePayBean aliBean) {
                final String orderInfo = aliBean.getLinkStr();

                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow finishes, which is why this runs on
                        // payThread and not on the main thread.
                        PayTask alipay = new PayTask(BillConfirmActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        // The result map rides in msg.obj with what set to SDK_PAY_FLAG, so
                        // handleMessage can tell it apart and read it on mHandler's thread.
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
        if (billConfirmParent == null) return;

        // Only the order number is passed on; this screen handles no WeChat result itself.
        PayBiz.wxpayorder(billConfirmParent.orderNo);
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
                        // Passes the same rechargeAmount that tvPayTotal shows as the total to
                        // pay.
                        PaySuccessActivity.start(BillConfirmActivity.this, billConfirmParent.rechargeAmount);
                    } else {
                        // Status 6001 shows the cancel toast and any other non-9000 status the
                        // failure toast; both post the same "pay_failed" event.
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
