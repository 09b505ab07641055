/*
 * Shows a single service or shop record passed in the launching intent: name, opening hours,
 * phone, address, description and main picture. start() packs a type flag and the serializable
 * record under "type" and "serviceDetail", and getDataFromIntent() reads them back. The type then
 * selects both the title and the height of the picture area. Tapping the underlined phone number
 * opens a contact dialog that shows the displayed number and opening hours.
 */
package com.ralveno.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.home.entity.PeripheralServiceResult;
import com.ralveno.utils.DensityUtils;
import com.ralveno.widget.ContactCustomerDialog;

import org.raphets.roundimageview.RoundImageView;

/**
 * 生活服务 / 热门商户详情页
 */
public class ServiceDetailActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_pic)
    RoundImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;

    /**
     * Values of the "type" extra; any value other than TYPE_LIFE_SERVICE is treated as a hot shop.
     */
    public static final int TYPE_LIFE_SERVICE = 0;
    public static final int TYPE_HOT_SHOP = 1;
    private int mType;
    private PeripheralServiceResult.RecordsBean mServiceDetail;

    @Override
    public void getDataFromIntent() {
        // A missing extra defaults to 0, which gives the life-service title and picture height.
        mType = getIntent().getIntExtra("type", 0);
        mServiceDetail = (PeripheralServiceResult.RecordsBean) getIntent().getSerializableExtra("serviceDetail");
    }

    @Override
    public String getCurrentTitle() {
        return mType == TYPE_LIFE_SERVICE ? "生活服务" : "热门商户";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_detail;
    }

    public static void start(Context context, int type, PeripheralServiceResult.RecordsBean bean) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("serviceDetail", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCall.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rlImg.getLayoutParams();
        // Life services get a 220dp picture area and shops 600dp. The layout params are cast to
        // ConstraintLayout's, so rlImg must be a direct child of a ConstraintLayout.
        int height = mType == TYPE_LIFE_SERVICE ? 220 : 600;
        params.height = DensityUtils.dp2px(this, height);
        rlImg.setLayoutParams(params);
        initData();
    }

    private void initData() {
        // Without a record, the views keep their layout defaults.
        if (mServiceDetail == null) {
            return;
        }
        tvName.setText(mServiceDetail.name);
        tvTime.setText(mServiceDetail.workStart + "-" + mServiceDetail.workEnd);
        // Shows the landline, falling back to the mobile number when the landline is null or
        // empty.
        tvCall.setText(TextUtils.isEmpty(mServiceDetail.concatTelephone) ? mServiceDetail.concatMobile : mServiceDetail.concatTelephone);
        tvAddress.setText(mServiceDetail.address);
        tvTip.setText(mServiceDetail.serviceContent);
        Glide.with(this).load(mServiceDetail.mainPicture).into(ivPic);
    }

    @OnClick(R.id.tv_call)
    public void callPhone() {
        // The dialog receives the text actually displayed, so it uses the same fallback number
        // chosen in initData().
        ContactCustomerDialog dialog = new ContactCustomerDialog(this, tvCall.getText().toString(),
                "拨打电话", tvTime.getText().toString());
        dialog.show();
    }

}
