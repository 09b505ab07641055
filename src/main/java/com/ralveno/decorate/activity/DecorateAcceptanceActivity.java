/*
 * Shows the decoration acceptance request for the current room, either as a new form or as an
 * existing request loaded from the server. After the base class sets up the views, a reactive
 * check enables the submit button only while neither the end date nor the reservation time shows
 * the placeholder "请选择". The room info request fills the owner and start-day fields, and a detail
 * request runs too when an acceptance id was passed. The detail's status decides what can still be
 * edited. The end date comes from a date picker that also asks the server for the period length.
 * The reservation time arrives from another screen as a SubScribeTimeEvent. Submit and withdraw
 * both end by posting a RefreshDecorateEvent and opening the main decoration screen after a 500 ms
 * delay.
 */
package com.ralveno.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.decorate.DecorateBiz;
import com.ralveno.decorate.adapter.VisitPersonAdapter;
import com.ralveno.decorate.entity.AddAcceptanceInfo;
import com.ralveno.decorate.entity.DecorateAcceptance;
import com.ralveno.decorate.entity.DecoratePeriod;
import com.ralveno.decorate.entity.DecorateRoomInfo;
import com.ralveno.decorate.entity.RefreshDecorateEvent;
import com.ralveno.decorate.entity.SubScribeTimeEvent;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.utils.TimeUtils;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.CommitSuccessDialog;
import com.ralveno.widget.CommonDialog;
import com.ralveno.widget.LoadingUtil;
import com.ralveno.widget.MarqueeTextView;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DecorateAcceptanceActivity extends BaseToolBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    @BindView(R.id.ll_subscribe_time)
    LinearLayout llSubscribeTime;
    @BindView(R.id.tv_subscribe_time)
    TextView tvSubscribeTime;
    @BindView(R.id.tv_roomName)
    TextView tvRoomName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_decorate_period)
    TextView tvDecoratePeriod;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.ll_visit)
    LinearLayout llVisit;
    @BindView(R.id.tv_acceptance_status)
    TextView tvAcceptanceStatus;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.marqueeTextView)
    MarqueeTextView marqueeTextView;
    @BindView(R.id.ll_endTime)
    LinearLayout llEndTime;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private VisitPersonAdapter mVisitPersonAdapter;
    /**
     * Comes from the intent. It is sent with the create request and the period lookup, and it is
     * also the id the detail query is made with.
     */
    private String mDecorationId;
    /**
     * Comes from the intent, and a non-null value is what triggers the detail load. Once that load
     * returns, it holds the server's id, which the withdraw, change-time and failure-reason
     * actions use.
     */
    private String mAcceptanceId;
    /**
     * Date part of the reservation, set either by splitting the loaded detail's reservationTime or
     * by SubScribeTimeEvent. It is sent as-is in the create request and may still be null if
     * neither source ran.
     */
    private String mReservationTime;
    /**
     * Time-slot part that follows the space in the reservation string. It is filled by the same
     * two paths as mReservationTime.
     */
    private String mReservationTimeInterval;


    @Override
    public String getCurrentTitle() {
        return "装修验收申请";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_acceptance;
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    public void getDataFromIntent() {
        mDecorationId = getIntent().getStringExtra("decorationId");
        mAcceptanceId = getIntent().getStringExtra("acceptanceId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }


    /**
     * This same list instance is handed to the adapter, so setVisit appends to it and then gives
     * the adapter the list back.
     */
    private List<DecorateAcceptance.PersonalsBean> mVisitList = new ArrayList<>();

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mVisitPersonAdapter = new VisitPersonAdapter(mVisitList);
        recyclerView.setAdapter(mVisitPersonAdapter);
        // RxTextView.textChanges emits the current text on subscribe, so combineLatest produces a
        // value at once and the button starts in the right state. Later edits to either view
        // re-run the check. For example, with an end date picked but the time still at the
        // placeholder, the check gives false, and the button becomes disabled with the gray
        // background.
        Observable.combineLatest(RxTextView.textChanges(tvEndTime), RxTextView.textChanges(tvSubscribeTime),
                new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence1, CharSequence charSequence2) throws Exception {
                        // The lambda arguments are ignored; both views are read directly, so the
                        // result always reflects their present text.
                        return !TextUtils.equals("请选择", tvEndTime.getText().toString())
                                && !TextUtils.equals("请选择", tvSubscribeTime.getText().toString());
                    }
                })
                .subscribe(new ObserverAdapter<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        tvSubscribe.setEnabled(aBoolean);
                        if (aBoolean) {
                            tvSubscribe.setBackgroundResource(R.drawable.shape_green_round_bg);
                        } else {
                            tvSubscribe.setBackgroundResource(R.drawable.shape_gray_round_bg);
                        }
                    }
                });
    }

    private void initData() {
        // Room info and detail requests run independently with no ordering between them. The start
        // day set here is later used as the picker's lower bound and is also sent in the create
        // request.
        DecorateBiz.getAccInfo(App.roomId)
                .subscribe(new ObserverAdapter<DecorateRoomInfo>() {
                    @Override
                    public void onNext(DecorateRoomInfo decorateRoomInfo) {
                        tvRoomName.setText(decorateRoomInfo.roomName);
                        tvName.setText(decorateRoomInfo.userOrgName);
                        tvPhone.setText(decorateRoomInfo.mobile);
                        tvStartTime.setText(decorateRoomInfo.startDay);
                    }
                });
        if (mAcceptanceId != null) {
            queryDetail();
        }
    }

    private void queryDetail() {
        // The detail fills the date fields, which also re-runs the enable check in initView. The
        // three helpers then set visibility from the same object. Splitting reservationTime last
        // keeps the two reservation fields ready for a resubmit without reopening the time screen.
        DecorateBiz.detail(mDecorationId)
                .subscribe(new ObserverAdapter<DecorateAcceptance>() {
                    @Override
                    public void onNext(DecorateAcceptance acceptance) {
                        DecorateAcceptanceActivity.this.mAcceptanceId = acceptance.id;
                        tvEndTime.setText(acceptance.endTime);
                        tvDecoratePeriod.setText(acceptance.periodDays);
                        tvSubscribeTime.setText(acceptance.reservationTime);
                        tvAcceptanceStatus.setVisibility(View.VISIBLE);
                        tvAcceptanceStatus.setText(acceptance.statusStr);
                        setVisit(acceptance);
                        setFailedReason(acceptance);
                        setEditStatus(acceptance);
                        getReservationTime(acceptance.reservationTime);
                    }
                });
    }

    /**
     * A value of the form "<date> <slot>" sets both fields. Without a space, only the date part is
     * set and the slot keeps its previous value. An empty or null input leaves both unchanged.
     */
    private void getReservationTime(String reservationTime) {
        if (TextUtils.isEmpty(reservationTime)) return;
        String[] times = reservationTime.split(" ");
        if (times.length > 0) mReservationTime = times[0];
        if (times.length > 1) mReservationTimeInterval = times[1];

    }

    /**
     * Status "8" leaves both rows editable and only changes the button label. Every other status
     * locks the rows, then either hides the whole bottom bar for "7" or replaces the submit button
     * with the change-time and withdraw row.
     */
    private void setEditStatus(DecorateAcceptance acceptance) {
        if (acceptance == null) return;
        if (TextUtils.equals("8", acceptance.status)) {//审核不通过,  可重新提交
            tvSubscribe.setText("重新提交验收申请");
        } else {//审核中, 审核成功
            // Clearing clickable after the click listeners were attached stops taps from reaching
            // onViewClicked and subscribeTime.
            llEndTime.setClickable(false);
            llSubscribeTime.setClickable(false);
            tvEndTime.setTextColor(Color.parseColor("#ff111f2c"));
            tvSubscribeTime.setTextColor(Color.parseColor("#ff111f2c"));
            tvEndTime.setCompoundDrawables(null, null, null, null);
            tvSubscribeTime.setCompoundDrawables(null, null, null, null);
            if (TextUtils.equals("7", acceptance.status)) {//审核通过
                llBottom.setVisibility(View.GONE);
            } else {//审核中
                tvSubscribe.setVisibility(View.GONE);
                llOperation.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the visit section for any loaded detail and appends its personals to the list the
     * adapter already shows.
     */
    private void setVisit(DecorateAcceptance acceptance) {
        if (acceptance == null) return;
        llVisit.setVisibility(View.VISIBLE);
        mVisitList.addAll(acceptance.personals);
        mVisitPersonAdapter.setNewData(mVisitList);
    }

    private void setFailedReason(DecorateAcceptance acceptance) {
        if (acceptance == null) return;
        // Only status "8" reveals the failure row. Tapping that row opens the reason screen
        // through noPassMore.
        if (!TextUtils.equals("8", acceptance.status)) return;
        llFail.setVisibility(View.VISIBLE);
        marqueeTextView.setText(acceptance.reasonBrief);
    }


    /**
     * Pass null as acceptanceId to open an empty form; any non-null value makes the screen load
     * and show the existing request.
     */
    public static void start(Context context, String decorationId, String acceptanceId) {
        Intent intent = new Intent(context, DecorateAcceptanceActivity.class);
        intent.putExtra("decorationId", decorationId);
        intent.putExtra("acceptanceId", acceptanceId);
        context.startActivity(intent);
    }

    @OnClick(R.id.ll_fail)
    public void noPassMore() {
        DecorateNoPassReasonActivity.start(this, mAcceptanceId, 1);
    }


    @OnClick(R.id.ll_subscribe_time)
    public void subscribeTime() {
        // The end date must be chosen first because it is handed to the time-selection screen, so
        // the placeholder blocks navigation with a toast.
        String endTime = tvEndTime.getText().toString();
        if (TextUtils.equals("请选择", endTime)) {
            ToastUtil.show("请先选择实际结束时间");
            return;
        }
        DecorationSubScribeTimeActivity.start(this, endTime);


    }

    /**
     * Runs on the main thread so the view updates are allowed. Joining with a single space yields
     * the same format that getReservationTime splits, and setting the text re-runs the enable
     * check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubScribeTimeEvent event) {
        if (event != null) {
            mReservationTime = event.reservationTime;
            mReservationTimeInterval = event.reservationTimeInterval;
            tvSubscribeTime.setText(mReservationTime + " " + mReservationTimeInterval);
            tvSubscribeTime.setTextColor(Color.parseColor("#ff111f2c"));
        }
    }

    @OnClick(R.id.ll_endTime)
    public void onViewClicked() {
        Calendar calendar = Calendar.getInstance();
        String startTime = tvStartTime.getText().toString();
        if (!TextUtils.isEmpty(startTime)) {
            calendar.setTime(TimeUtils.string2Date(tvStartTime.getText().toString(), "yyyy-MM-dd"));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String endDay = TimeUtils.date2String(date, "yyyy-MM-dd");
                tvEndTime.setText(endDay);
                tvEndTime.setTextColor(Color.parseColor("#ff111f2c"));
                // startTime is the value read when the picker was opened, and the returned period
                // text replaces whatever the period view showed before.
                DecorateBiz.getPeriodDays(mDecorationId, startTime, endDay)
                        .subscribe(new ObserverAdapter<DecoratePeriod>() {
                            @Override
                            public void onNext(DecoratePeriod decoratePeriod) {
                                tvDecoratePeriod.setText(decoratePeriod.periodDays);
                            }
                        });
            }
        })
                .setRangDate(calendar, null)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(Color.parseColor("#FF0EDFB5"))
                .setSubmitColor(Color.parseColor("#FF0EDFB5"))
                .setTitleBgColor(Color.WHITE)
                .build();
        timePickerView.show();
    }


    @OnClick(R.id.tv_subscribe)
    public void subScribe() {
        // The loading dialog is dismissed on both the success and error paths, so a failed request
        // does not leave it on screen.
        LoadingUtil.showLoadingDialog(this);
        DecorateBiz.create(getAcceptanceInfo())
                .subscribe(new ObserverAdapter<Empty>() {
                    @Override
                    public void onNext(Empty empty) {
                        LoadingUtil.dismissDialog();
                        CommitSuccessDialog dialog = new CommitSuccessDialog(DecorateAcceptanceActivity.this);
                        dialog.show();
                        // The delay lets the success dialog be seen before the refresh event is
                        // posted and the main decoration screen is opened.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new RefreshDecorateEvent());
                                DecorateMainActivity.start(DecorateAcceptanceActivity.this);
                            }
                        }, 500);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadingUtil.dismissDialog();
                    }
                });

    }

    /**
     * Builds the request mostly from what the views display, so the owner, phone, start day and
     * period are sent exactly as shown. The reservation parts come from the fields rather than the
     * combined text.
     */
    private AddAcceptanceInfo getAcceptanceInfo() {
        AddAcceptanceInfo info = new AddAcceptanceInfo();
        info.decorationId = mDecorationId;
        info.endDay = tvEndTime.getText().toString();
        info.mobile = tvPhone.getText().toString();
        info.proprietorName = tvName.getText().toString();
        info.reservationTime = mReservationTime;
        info.reservationTimeInterval = mReservationTimeInterval;
        info.startDay = tvStartTime.getText().toString();
        info.periodDays = tvDecoratePeriod.getText().toString();
        return info;
    }


    /**
     * Both buttons share this handler, and the clicked view's id picks the branch. Change-time
     * opens the time screen with the current acceptance id and end date. Withdraw asks for
     * confirmation first, and its success path matches submit, including the 500 ms delayed
     * refresh and navigation.
     */
    @OnClick({R.id.tv_change_time, R.id.tv_withdraw})
    public void operation(View view) {
        switch (view.getId()) {
            case R.id.tv_change_time://更改预约时间
                DecorationSubScribeTimeActivity.start(this, true, mAcceptanceId, tvEndTime.getText().toString());
                break;
            case R.id.tv_withdraw://撤回
                CommonDialog commonDialog = new CommonDialog(this)
                        .setCancelText("取消").setConfirmText("撤回").setMsg("是否确认撤回？")
                        .setCallback(new CommonDialog.DialogClickCallback() {
                            @Override
                            public void confirm() {
                                LoadingUtil.showLoadingDialog(DecorateAcceptanceActivity.this);
                                DecorateBiz.recall(mAcceptanceId)
                                        .subscribe(new ObserverAdapter<Empty>() {
                                            @Override
                                            public void onNext(Empty empty) {
                                                LoadingUtil.dismissDialog();
                                                CommitSuccessDialog dialog = new CommitSuccessDialog(DecorateAcceptanceActivity.this);
                                                dialog.show();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EventBus.getDefault().post(new RefreshDecorateEvent());
                                                        DecorateMainActivity.start(DecorateAcceptanceActivity.this);
                                                    }
                                                }, 500);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                LoadingUtil.dismissDialog();
                                            }
                                        });
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                commonDialog.show();
                break;
        }

    }
}
