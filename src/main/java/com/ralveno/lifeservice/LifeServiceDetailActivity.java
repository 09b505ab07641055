/*
 * Shows one payment record: amount, room, payer, duration, time and order number, with an icon
 * chosen from the "type" extra. onCreate sets the icon, then fetches livingPayDetails for the "id"
 * extra and fills the views in onNext. A null or empty type ends onCreate before the request, so
 * the views keep their layout contents.
 */
package com.ralveno.lifeservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.lifeservice.biz.LifeServiceBiz;
import com.ralveno.lifeservice.entity.LifeServicePayDetail;

public class LifeServiceDetailActivity extends BaseToolBarActivity {
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.rl_duration)
    RelativeLayout rlDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String type = getIntent().getStringExtra("type");
        // Returns before the network call, so nothing is loaded without a type.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Matches by substring, so text such as "电费账单" picks the electricity icon and "水费账单" picks
        // the water icon. Any other text keeps the layout's image.
        if (type.contains("电费")) {
            ivType.setImageResource(R.drawable.dfjf_df);
        } else if (type.contains("水费")) {
            ivType.setImageResource(R.drawable.sfjf_sf);
        }
        LifeServiceBiz.livingPayDetails(getIntent().getStringExtra("id")).subscribe(new ObserverAdapter<LifeServicePayDetail>() {
            @Override
            public void onNext(LifeServicePayDetail lifeServicePayDetail) {
                try {
                    tvHouse.setText(lifeServicePayDetail.roomInfo);
                    tvName.setText(lifeServicePayDetail.userName);
                    tvDuration.setText(lifeServicePayDetail.paymentDays);
                    // The duration row is hidden when paymentDays is null or empty, and shown
                    // again otherwise.
                    if(TextUtils.isEmpty(lifeServicePayDetail.paymentDays)){
                        rlDuration.setVisibility(View.GONE);
                    }else{
                        rlDuration.setVisibility(View.VISIBLE);
                    }
                    tvTime.setText(lifeServicePayDetail.payTime);
                    tvOrder.setText(lifeServicePayDetail.orderNo);
                    // Adds the yuan sign; for example, an amount of 30 shows as "¥30".
                    tvPrice.setText("¥" + lifeServicePayDetail.amount);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_life_service_detail;
    }

    @Override
    public String getCurrentTitle() {
        return "缴费详情";
    }

    /**
     * id selects the record to fetch. type must name electricity or water, or no details load.
     */
    public static void start(Context context, String id, String type) {
        Intent intent = new Intent(context, LifeServiceDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
