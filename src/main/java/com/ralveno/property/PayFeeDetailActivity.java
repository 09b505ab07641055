/*
 * Shows the details of one payment record. start puts the record id in the "id" extra, onCreate
 * reads it back, and loadData requests the record from PropertyBiz. The text views are filled only
 * when onNext delivers the record. Amount fields are shown with a yen sign in front, and the time
 * row is hidden when the record has no period text. The title and layout come from the two
 * overrides at the end.
 */
package com.ralveno.property;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.property.biz.PropertyBiz;
import com.ralveno.property.entity.RecordDetail;

public class PayFeeDetailActivity extends BaseToolBarActivity {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_order)
    TextView tvPayOrder;
    @BindView(R.id.tv_pay_user)
    TextView tvPayUser;
    @BindView(R.id.tv_pay_room)
    TextView tvPayRoom;
    @BindView(R.id.rl_room)
    RelativeLayout rlRoom;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;

    /**
     * The id is the only input the screen needs; everything else is fetched from it.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PayFeeDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, id is null and is passed to loadData unchanged.
        String id = getIntent().getStringExtra("id");
        loadData(id);
    }

    private void loadData(String id) {
        // On error only the adapter's default handling runs, so the views keep their layout
        // defaults.
        PropertyBiz.recordsDetails(id).subscribe(new ObserverAdapter<RecordDetail>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(RecordDetail recordDetail) {
                // Any exception while filling is swallowed, so a failure partway leaves the later
                // views unset.
                try {
                    tvPayPrice.setText("¥"+recordDetail.handleAmount);

                    tvDiscountPrice.setText("¥"+recordDetail.discountAmount);

                    tvPayType.setText(recordDetail.payTypeName);

                    tvCreateTime.setText(recordDetail.createdTime);


                    tvPayRoom.setText(recordDetail.roomInfo);

                    tvPayOrder.setText(recordDetail.orderNo);

                    // datePeriod feeds both this text and the visibility check below.
                    tvPayTime.setText(recordDetail.datePeriod);

                    tvPayUser.setText(recordDetail.userInfo);

                    tvPrice.setText("¥"+recordDetail.actuallyAmount);

                    // TextUtils.isEmpty treats null and "" alike, so either hides the whole time
                    // row rather than showing a blank value.
                    if (TextUtils.isEmpty(recordDetail.datePeriod)) {
                        rlTime.setVisibility(View.GONE);
                    } else {
                        rlTime.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public String getCurrentTitle() {
        return "缴费详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_fee_detail;
    }
}
