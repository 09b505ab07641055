/*
 * Shows the deposit refund screen from a RefundDetail passed in the launching intent: the amounts,
 * a refund status and a list of outstanding payments. Tapping apply either moves on to
 * DecorateFillRefundInfoActivity when the detail's isTransfer flag is set, or submits the refund
 * directly. After a direct refund succeeds, a success dialog shows, then a refresh event is
 * broadcast and DecorateMainActivity opens.
 */
package com.ralveno.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.decorate.DecorateBiz;
import com.ralveno.decorate.adapter.RefundDetailAdapter;
import com.ralveno.decorate.entity.RefreshDecorateEvent;
import com.ralveno.decorate.entity.RefundDetail;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.widget.CommitSuccessDialog;
import com.ralveno.widget.LoadingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DecorateApplyRefundActivity extends BaseToolBarActivity {
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_bondAmount)
    TextView tvBondAmount;
    @BindView(R.id.tv_actualReceipt)
    TextView tvActualReceipt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_apply_refund)
    TextView tvApplyRefund;
    @BindView(R.id.tv_refundable_amount)
    TextView tvRefundableAmount;
    @BindView(R.id.ll_subscribe)
    RelativeLayout rlSubscribe;
    @BindView(R.id.ll_outstanding)
    LinearLayout llOutstanding;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    private RefundDetailAdapter mRefundDetailAdapter;
    /**
     * Backing list owned by this activity and given to the adapter when it is created;
     * setRefundDetail fills it.
     */
    private List<RefundDetail.PayMent> mRefundDetailList = new ArrayList<>();
    private RefundDetail mRefundDetail;
    /**
     * Copied from mRefundDetail so applyRefund works from these values; with no detail passed they
     * stay false and 0.
     */
    private boolean mIsTransfer;
    private double mActualReceipt;
    /**
     * Record id from the "id" extra, sent with a direct refund and passed on to the fill-in
     * screen.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter must exist before setRefundDetail runs, because that method adds rows
        // through it.
        mRefundDetailAdapter = new RefundDetailAdapter(mRefundDetailList);

        recyclerView.setAdapter(mRefundDetailAdapter);

        setRefundDetail();
    }

    private void setRefundDetail() {
        // With no detail in the intent the views keep their layout state, so apply would submit
        // actualReceipt 0 with the id.
        if (mRefundDetail == null) {
            return;
        }
        mIsTransfer = mRefundDetail.isTransfer;
        mActualReceipt = mRefundDetail.actualReceipt;
        // The bond amount fills both the bond and refundable fields, and the actual receipt fills
        // both the receipt and total fields.
        tvBondAmount.setText("￥" + mRefundDetail.bondAmount);
        tvRefundableAmount.setText("￥" + mRefundDetail.bondAmount);
        tvActualReceipt.setText("￥" + mRefundDetail.actualReceipt);
        tvTotalMoney.setText("￥" + mRefundDetail.actualReceipt);

        setRefundStatus(mRefundDetail);

        // The outstanding-payments section becomes visible only when there is at least one
        // payment.
        if (mRefundDetail.paymentList.size() > 0) {
            mRefundDetailList.addAll(mRefundDetail.paymentList);
            mRefundDetailAdapter.setNewData(mRefundDetailList);
            llOutstanding.setVisibility(View.VISIBLE);
        }
    }

    private void setRefundStatus(RefundDetail refundDetail) {
        if (refundDetail == null) {
            return;
        }
        // Status text shows only for a non-empty status other than "-1"; the subscribe row is then
        // shown for "2" and hidden for any other value. For an empty status or "-1", neither view
        // is touched.
        if (!TextUtils.isEmpty(refundDetail.refundStaus) && !TextUtils.equals("-1", refundDetail.refundStaus)) {
            tvStatus.setText(refundDetail.refundStausStr);
            tvStatus.setVisibility(View.VISIBLE);
            rlSubscribe.setVisibility(TextUtils.equals("2", refundDetail.refundStaus) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getDataFromIntent() {
        mId = getIntent().getStringExtra("id");
        mRefundDetail = (RefundDetail) getIntent().getSerializableExtra("refundDetail");
    }

    @Override
    public String getCurrentTitle() {
        return "申请保证金退款";
    }

    public static void start(Context context, String id, RefundDetail refundDetail) {
        Intent intent = new Intent(context, DecorateApplyRefundActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("refundDetail", refundDetail);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @OnClick(R.id.tv_apply_refund)
    public void applyRefund() {
        // Transfer case: no request is made here, and the id and amount go to the form screen.
        if (mIsTransfer) {
            DecorateFillRefundInfoActivity.start(this, mId, mActualReceipt);
        } else {
            // Direct refund request body, holding actualReceipt and id.
            Map<String, Object> info = new HashMap<>();
            info.put("actualReceipt", mActualReceipt);
            info.put("id", mId);
            LoadingUtil.showLoadingDialog(this);
            DecorateBiz.refund(info)
                    .subscribe(new ObserverAdapter<Empty>() {
                        @Override
                        public void onNext(Empty empty) {
                            LoadingUtil.dismissDialog();
                            showDialog();
                        }

                        @Override
                        public void onError(Throwable ex) {
                            super.onError(ex);
                            LoadingUtil.dismissDialog();
                        }
                    });
        }
    }

    private void showDialog() {
        new CommitSuccessDialog(this).show();

        // After 500 ms listeners are told to refresh and the main decoration screen opens; this
        // activity does not finish itself here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new RefreshDecorateEvent());
                DecorateMainActivity.start(DecorateApplyRefundActivity.this);
            }
        }, 500);
    }
}
