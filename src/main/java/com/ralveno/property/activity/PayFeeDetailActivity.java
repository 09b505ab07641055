/*
 * Shows the details of one payment record. The record id arrives as an Intent extra, onCreate sets
 * the belonging label and requests the record through PropertyBiz, and the subscriber copies each
 * result field into the bound TextViews. The same PropertyAndParkHelper isPark flag decides both
 * the label text and whether parking-space or room info is shown, so label and value stay in step.
 * Extra details stay hidden until tv_look_more is tapped, and tv_complete closes the screen.
 */
package com.ralveno.property.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.property.PropertyAndParkHelper;
import com.ralveno.property.biz.PropertyBiz;
import com.ralveno.property.entity.RecordDetail;

/**
 * 缴费详情
 */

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
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_more_info)
    LinearLayout llMoreInfo;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.tv_belong)
    TextView tvBelong;

    /**
     * The record id, read by getDataFromIntent from the "id" extra that start puts in. It stays
     * null if the activity is launched without that extra, and loadData passes it on unchanged.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.statusbar_blue).statusBarDarkFont(false).navigationBarDarkIcon(false).fitsSystemWindows(true).init();
        // Views are used right after super.onCreate, so they must already be bound by then. The
        // label is picked by the same isPark check that loadData uses for tvPayRoom.
        tvBelong.setText(PropertyAndParkHelper.getInstance().isPark() ? "所属车位" : "所属房间");
        loadData();
    }

    private void loadData() {
        // The result is handled in onNext. onError only defers to ObserverAdapter, so a failed
        // load leaves the views as laid out.
        PropertyBiz.recordsDetails(mId).subscribe(new ObserverAdapter<RecordDetail>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(RecordDetail result) {
                // An exception while filling the views is caught and ignored, so the views after
                // the failing line keep their previous text.
                try {
                    tvPayPrice.setText("¥" + result.handleAmount);
                    tvDiscountPrice.setText("¥" + result.discountAmount);
                    tvPayType.setText(result.payTypeName);
                    tvCreateTime.setText(result.createdTime);
                    tvPayRoom.setText(PropertyAndParkHelper.getInstance().isPark() ? result.parkingSpaceInfo : result.roomInfo);
                    tvPayOrder.setText(result.orderNo);
                    tvPayTime.setText(result.datePeriod);
                    tvPayUser.setText(result.userInfo);
                    tvPrice.setText("¥" + result.actuallyAmount);
                    // TextUtils.isEmpty treats both null and "" as empty, so the time row is shown
                    // only when datePeriod has text.
                    llTime.setVisibility(TextUtils.isEmpty(result.datePeriod) ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Callers pass the record id here, and the "id" key must match the one read back in
     * getDataFromIntent.
     */
    public static void start(Context ctx, String id) {
        Intent intent = new Intent(ctx, PayFeeDetailActivity.class);
        intent.putExtra("id", id);
        ctx.startActivity(intent);
    }

    @Override
    public String getCurrentTitle() {
        return "缴费详情";
    }

    @Override
    public void getDataFromIntent() {
        mId = getIntent().getStringExtra("id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_property_pay_detail;
    }

    @Override
    public int getToolBarColor() {
        return R.color.statusbar_blue;
    }

    /**
     * Expands the extra details one way only: the trigger hides itself, and nothing here collapses
     * the section again.
     */
    @OnClick(R.id.tv_look_more)
    public void lookMore() {
        tvLookMore.setVisibility(View.GONE);
        llMoreInfo.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_complete)
    public void complete() {
        finish();
    }

    @Override
    public boolean isWhiteStyle() {
        return true;
    }
}
