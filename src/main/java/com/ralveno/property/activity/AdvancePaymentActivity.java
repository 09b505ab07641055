/*
 * Lists advance payments for the current room and a month handed in through the launching intent.
 * start puts the month under the "month" key and getDataFromIntent reads it back. onCreate builds
 * the list, then requests the data and fills the adapter when a non-empty result arrives.
 */
package com.ralveno.property.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.property.adapter.AdvancePaymentAdapter;
import com.ralveno.property.biz.PropertyBiz;
import com.ralveno.property.entity.AdvancePayment;
import com.ralveno.utils.DensityUtils;
import com.ralveno.widget.LoadingUtil;
import com.ralveno.widget.SpacesItemLinearDecoration;

import java.util.ArrayList;

/**
 * 预缴账单界面
 */
public class AdvancePaymentActivity extends BaseToolBarActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String mMonth;
    /**
     * Backing list handed to the adapter at construction; results are appended to it.
     */
    private ArrayList<AdvancePayment.PaymentPaidModelListBean> mAdvancePaymentList = new ArrayList<>();
    private AdvancePaymentAdapter mAdvancePaymentAdapter;

    @Override
    public void getDataFromIntent() {
        mMonth = getIntent().getStringExtra("month");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView uses the bound recyclerView and creates the adapter that initData later fills,
        // so the two must run in this order.
        initView();
        initData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemLinearDecoration(this)
                .setParam(R.color.divider_item_list, DensityUtils.dp2px(this, 12))
                .setFooterNoShowDivider(0));

        mAdvancePaymentAdapter = new AdvancePaymentAdapter(mAdvancePaymentList);
        recyclerView.setAdapter(mAdvancePaymentAdapter);

    }


    private void initData() {
        LoadingUtil.showLoadingDialog(this);
        PropertyBiz.getPaymentList(App.roomId, mMonth).subscribe(new ObserverAdapter<AdvancePayment>() {
            @Override
            public void onNext(AdvancePayment advancePayment) {
                LoadingUtil.dismissDialog();
                // A null result or an empty list leaves the list unchanged; the loading dialog is
                // dismissed in both cases.
                if (advancePayment != null && advancePayment.paymentPaidModelList.size() > 0) {
                    mAdvancePaymentList.addAll(advancePayment.paymentPaidModelList);
                    // The adapter is handed back the list it was built with, now holding the new
                    // rows, and redraws.
                    mAdvancePaymentAdapter.setNewData(mAdvancePaymentList);
                }
            }

        });

    }

    public static void start(Context context, String month) {
        Intent intent = new Intent(context, AdvancePaymentActivity.class);
        // The key must match the one getDataFromIntent reads.
        intent.putExtra("month", month);
        context.startActivity(intent);
    }

    @Override
    public String getCurrentTitle() {
        return "查看预缴账单";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_adavance_payment;
    }
}
