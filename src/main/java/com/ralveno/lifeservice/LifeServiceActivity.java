/*
 * Shows the electricity and water charges for the current room, and sends each tap to a bill list
 * or a recharge screen according to that meter's type. onCreate turns the toolbar's tv_next into a
 * payment-records link and then calls getRoomAmount. Its onNext fills the labels and stores the
 * response in localLifeService, which both click handlers read. Until a response has been stored,
 * the click handlers return without acting. onNetReload sends the same request again.
 */
package com.ralveno.lifeservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.lifeservice.biz.LifeServiceBiz;
import com.ralveno.lifeservice.entity.LifeService;
import com.ralveno.utils.ToastUtil;

/**
 * Describe:生活缴费
 */
public class LifeServiceActivity extends BaseToolBarActivity {
    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_pay_name)
    TextView tvPayName;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    /**
     * Holds the last room summary that was applied. It is null until onNext stores one, and the
     * click handlers do nothing while it is null.
     */
    private LifeService localLifeService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reuses the toolbar's right-hand text as the "payment records" entry; tapping it runs
        // tv_next().
        tvNext.setText("缴费记录");
        tvNext.setVisibility(View.VISIBLE);

        getRoomAmount();
    }

    private void getRoomAmount() {

        // Requests the summary for the room id from App.getRoomId(). The observer is built with
        // mBaseLoadService.
        LifeServiceBiz.roomAmount(App.getRoomId()).subscribe(new ObserverAdapter<LifeService>(mBaseLoadService) {
            @Override
            public void onNext(LifeService lifeService) {
                try {
                    super.onNext(lifeService);
                    tvAddress.setText(lifeService.roomInfo);
                    tvPayName.setText(lifeService.userName);
                    tvPrice1.setText("¥" + lifeService.electrlcAmount);
                    tvPrice2.setText("¥" + lifeService.waterAmount);

                    // Type 1 shows "Bill:" with "Go pay>", and type 2 shows "Balance:" with "Go
                    // recharge>". Any other value leaves both labels as the layout set them.
                    if (lifeService.electrlcType == 1) { //电费：类型：1：去缴费 2：去充值
                        tvType.setText("去缴费>");
                        tvTitle1.setText("账单：");
                    } else if (lifeService.electrlcType == 2) {
                        tvType.setText("去充值>");
                        tvTitle1.setText("余额：");
                    }

                    // Water uses the same 1/2 coding, applied to the second pair of labels.
                    if (lifeService.waterType == 1) {
                        tvType1.setText("去缴费>");
                        tvTitle2.setText("账单：");
                    } else if (lifeService.waterType == 2) {
                        tvType1.setText("去充值>");
                        tvTitle2.setText("余额：");
                    }
                    // The response is stored only after every view is set. If any earlier step
                    // throws, the catch below leaves the previous summary in place.
                    localLifeService = lifeService;
                } catch (Exception e) {
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_life_service;
    }

    @Override
    public String getCurrentTitle() {
        return "生活缴费";
    }

    @Override
    public boolean registerLoadSir() {
        return true;
    }

    @Override
    public void onNetReload(View v) {
        // Retry path: repeats the same summary request.
        getRoomAmount();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LifeServiceActivity.class));
    }

    @OnClick(R.id.tv_type)
    public void onTvTypeClicked() {
        if (localLifeService == null) {
            return;
        }
        // Type 1 opens the electricity bill list for electrlcId, and type 2 opens the recharge
        // screen with that id. Any other type shows "your room has no electricity meter bound
        // yet".
        if (localLifeService.electrlcType == 1) {
            //电费账单
            LifeServiceBillActivity.start(this, localLifeService.electrlcId, "电费账单");
        } else if (localLifeService.electrlcType == 2) {
            //电费充值
            RechargeElectricActivity.start(this, "电费充值", localLifeService.electrlcId);
        } else {
            ToastUtil.show("您的房间暂未绑定电表");
        }
    }

    @OnClick(R.id.tv_type1)
    public void onTvType1Clicked() {
        if (localLifeService == null) {
            return;
        }
        // Mirrors onTvTypeClicked using waterId. RechargeElectricActivity is reused here, with the
        // title "water recharge".
        if (localLifeService.waterType == 1) {
            //水费账单
            LifeServiceBillActivity.start(this, localLifeService.waterId, "水费账单");
        } else if (localLifeService.waterType == 2) {
            //水费充值
            RechargeElectricActivity.start(this, "水费充值", localLifeService.waterId);
        } else {
            ToastUtil.show("您的房间暂未绑定水表");
        }
    }

    //缴费记录
    @OnClick(R.id.tv_next)
    public void tv_next() {
        LifeServicePayRecordActivity.start(this, "");
    }
}
