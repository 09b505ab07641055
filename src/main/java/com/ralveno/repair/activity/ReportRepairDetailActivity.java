/*
 * Shows one repair report in detail: it loads the report by id, fills the header, status badge,
 * description, photos, visit window, contact and progress timeline, and turns the bottom button
 * into either an urge action or an evaluation entry. getDataFromIntent sets mId, initView builds
 * the adapters over shared lists, and initData requests the detail and copies the result into the
 * views. The loaded ReportRepairDetail is kept in a field because the customer-service link and
 * the bottom button both read it later. The button's label in onNext and its action in
 * onViewClicked use the same status test, so the two must stay in step.
 */
package com.ralveno.repair.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.evaluate.EvaluateHelper;
import com.ralveno.evaluate.biz.EvaluateBiz;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.push.PushUtil;
import com.ralveno.repair.RepairBiz;
import com.ralveno.repair.adapter.RepairImageAdapter;
import com.ralveno.repair.adapter.RepairProgressAdapter;
import com.ralveno.repair.entity.RepairProgress;
import com.ralveno.repair.entity.ReportRepairDetail;
import com.ralveno.utils.TimeUtils;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.ContactCustomerDialog;
import com.ralveno.widget.HorizontalDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportRepairDetailActivity extends BaseToolBarActivity {

    /**
     * Report id used for both the detail request and the urge call; set in getDataFromIntent and
     * read by initData, so it must be set before initData runs.
     */
    private String mId;

    @BindView(R.id.tv_call)
    TextView mTvCall;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rv_progress)
    RecyclerView rvProgress;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * The adapter is built over mImageList, and handleImages refills that same list in place
     * instead of replacing it.
     */
    private RepairImageAdapter mRepairImageAdapter;
    private List<String> mImageList = new ArrayList<>();
    /**
     * Null until the first detail response arrives; the customer-service span and the bottom
     * button both read it.
     */
    private ReportRepairDetail mReportRepairDetail;

    private RepairProgressAdapter mRepairProgressAdapter;
    /**
     * Shared with mRepairProgressAdapter the same way mImageList is shared with the image adapter.
     */
    private List<RepairProgress> mRepairProgressList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_repair_detail;
    }

    /**
     * Returning true goes with mBaseLoadService, which initData hands to its observer; onNetReload
     * reruns the same request.
     */
    @Override
    protected boolean registerLoadSir() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * The "id" extra key must match the one read in getDataFromIntent.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ReportRepairDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void getDataFromIntent() {
        //取出消息推送留下的id
        mId = TextUtils.isEmpty(PushUtil.getId(this)) ? getIntent().getStringExtra("id") : PushUtil.getId(this);
    }

    private void initView() {
        // The text has 16 characters; the span runs from index 12 to the end, so only its last
        // four characters ("物业客服") are tappable.
        SpannableString spannableString = new SpannableString("对工单有疑问？点这里联系物业客服");
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                new ContactCustomerDialog(ReportRepairDetailActivity.this, mReportRepairDetail.consumerMobile).show();
            }
        }, 12, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        mTvCall.setMovementMethod(LinkMovementMethod.getInstance());
        mTvCall.setText(spannableString);

        rvImage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Item spacing for the horizontal photo strip, taken from two dimension resources.
        HorizontalDecoration horizontalDecoration = new HorizontalDecoration(getResources().getDimensionPixelOffset(R.dimen.qb_px_20), getResources().getDimensionPixelOffset(R.dimen.qb_px_10));
        rvImage.addItemDecoration(horizontalDecoration);
        mRepairImageAdapter = new RepairImageAdapter(this, mImageList);
        rvImage.setAdapter(mRepairImageAdapter);

        rvProgress.setLayoutManager(new LinearLayoutManager(this));
        mRepairProgressAdapter = new RepairProgressAdapter(this, mRepairProgressList);
        rvProgress.setAdapter(mRepairProgressAdapter);
    }

    private void initData() {
        RepairBiz
                .applyDetails(mId, App.getRoomId())
                .subscribe(new ObserverAdapter<ReportRepairDetail>(mBaseLoadService) {
                    @Override
                    public void onNext(ReportRepairDetail reportRepairDetail) {
                        super.onNext(reportRepairDetail);

                        mReportRepairDetail = reportRepairDetail;

                        //头像
                        if (!isDestroyed()) {
                            Glide.with(ReportRepairDetailActivity.this)
                                    .load(reportRepairDetail.headImg)
                                    .placeholder(R.drawable.grzx_mrtx)
                                    .centerCrop()
                                    .into(civAvatar);
                        }
                        //名字
                        tvName.setText(reportRepairDetail.name);
                        //类型
                        tvType.setText(reportRepairDetail.type == 0 ? "业主" : "租户");
                        //地址
                        tvAddress.setText(reportRepairDetail.roomInfo);

                        String status = reportRepairDetail.status;
                        //状态
                        if (getResourceByStatus(status) == 0) {
                            ivStatus.setVisibility(View.GONE);
                        } else {
                            ivStatus.setVisibility(View.VISIBLE);
                            ivStatus.setImageResource(getResourceByStatus(status));
                        }

                        // Statuses "0", "1" and "2" are still open, so the button offers urging;
                        // otherwise serviceStatus "3" offers a new evaluation and "4" shows the
                        // existing one.
                        if (TextUtils.equals("0", status) || TextUtils.equals("1", status) ||
                                TextUtils.equals("2", status)) {
                            btSubmit.setText("催单");
                            btSubmit.setVisibility(View.VISIBLE);
                        } else {
                            if (TextUtils.equals("3", reportRepairDetail.serviceStatus)) {
                                btSubmit.setText("立即评价");
                                btSubmit.setVisibility(View.VISIBLE);
                            } else if (TextUtils.equals("4", reportRepairDetail.serviceStatus)) {
                                btSubmit.setText("查看评价");
                                btSubmit.setVisibility(View.VISIBLE);
                            }
                        }

                        //情况说明
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                                "缩进" + reportRepairDetail.info);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvExplain.setText(spannableStringBuilder);

                        //图片
                        handleImages(reportRepairDetail.images);

                        //区域
                        mTvArea.setText(reportRepairDetail.areaType == 0 ? "室内" : "公共区域");

                        mTvLocation.setText(reportRepairDetail.position);

                        //上门时间
                        String startVisitTime = TimeUtils.date2String(TimeUtils.string2Date(reportRepairDetail.startVisitTime,
                                "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                        String endVisitTime = TimeUtils.date2String(TimeUtils.string2Date(reportRepairDetail.endVisitTime,
                                "yyyy-MM-dd HH:mm"), "HH:mm");
                        mTvDate.setText(startVisitTime + "-" + endVisitTime);

                        //联系方式
                        mTvPhone.setText(reportRepairDetail.contactMobile);
                        mTvContact.setText(reportRepairDetail.contactName);

                        //工单进展
                        handleProgress(reportRepairDetail.records);
                    }

                });
    }

    /**
     * Refills the list the adapter already holds rather than swapping in the response list.
     */
    private void handleProgress(List<RepairProgress> records) {
        mRepairProgressList.clear();
        mRepairProgressList.addAll(records);
        mRepairProgressAdapter.setNewData(mRepairProgressList);
    }

    /**
     * Takes a comma-separated string of image paths; "a.jpg,b.jpg" becomes two items. An empty or
     * null string hides the strip and its divider line and leaves the list untouched.
     */
    private void handleImages(String images) {
        if (TextUtils.isEmpty(images)) {
            rvImage.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            return;
        }
        // Arrays.asList gives a fixed-size view, so its items are copied into the adapter's own
        // list.
        List<String> strings = Arrays.asList(images.split(","));
        mImageList.clear();
        mImageList.addAll(strings);
        mRepairImageAdapter.setNewData(mImageList);
    }

    @Override
    protected void onNetReload(View v) {
        initData();
    }

    @Override
    public String getCurrentTitle() {
        return "申报详情";
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        String status = mReportRepairDetail.status;
        if (TextUtils.equals("0", status) || TextUtils.equals("1", status) ||
                TextUtils.equals("2", status)) {
            //催单
            RepairBiz.urge(mId)
                    .subscribe(new ObserverAdapter<Empty>() {
                        @Override
                        public void onNext(Empty empty) {
                            super.onNext(empty);
                            ToastUtil.show("催办成功");
                        }
                    });
        } else {
            //评价
            EvaluateHelper.getInstance().jumpEvaluate(this, mReportRepairDetail.id, "", EvaluateBiz.REPAIR_PAGE_CODE);
        }

    }

    /**
     * Maps a status code to its badge drawable; any code without a case, such as "3", returns 0,
     * which onNext treats as "no badge".
     */
    private int getResourceByStatus(String status) {
        @DrawableRes int res = 0;
        switch (status) {
            //待受理
            case "0":
                res = R.drawable.icon_dsl;
                break;
            //待分配
            case "1":
                res = R.drawable.icon_dfp;
                break;
            //待处理
            case "2":
                res = R.drawable.icon_dcl;
                break;
            //待支付
            case "4":
                res = R.drawable.icon_dzf;
                break;
            //待评价
            case "5":
                res = R.drawable.icon_dpj;
                break;
            //已关闭
            case "6":
                res = R.drawable.icon_ygb;
                break;
            //已完成
            case "7":
                res = R.drawable.icon_ywc;
                break;
        }

        return res;
    }
}
