/*
 * Shows the approval state of a decoration application held in a DcrDetail. setApplyInfo picks
 * which inflated section is visible and what text it shows, and onViewClicked handles the three
 * clickable children. The decoration id saved by setApplyInfo is what every click passes to
 * DecorateBiz or to DecorateNoPassReasonActivity, so setApplyInfo must run before any click can do
 * useful work. Record and urge requests are subscribed with ObserverAdapter, and only their onNext
 * callbacks are overridden here to update the screen.
 */
package com.ralveno.decorate.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.decorate.DecorateBiz;
import com.ralveno.decorate.activity.DecorateApplyActivity;
import com.ralveno.decorate.activity.DecorateNoPassReasonActivity;
import com.ralveno.decorate.entity.DcrDetail;
import com.ralveno.decorate.entity.StatusRecord;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.widget.CommitSuccessDialog;
import com.ralveno.widget.DecorateApplyRecordDialog;
import com.ralveno.widget.MarqueeTextView;

import java.util.Collections;

public class ApprovalStatusView extends LinearLayout {

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.tv_urge)
    TextView tvUrge;

    @BindView(R.id.ll_approve)
    LinearLayout llApprove;

    @BindView(R.id.ll_fail)
    LinearLayout llFail;

    @BindView(R.id.marqueeTextView)
    MarqueeTextView marqueeTextView;

    /**
     * Saved by setApplyInfo and sent unchanged by each click handler; it stays null until a
     * non-null detail has been set.
     */
    private String mDecorationId;
    private DcrDetail mInfo;

    public ApprovalStatusView(Context context)
    {
        // Every constructor chains into the three-argument one, so init runs once per instance.
        this(context, null);
    }

    public ApprovalStatusView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ApprovalStatusView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes one
        // child of this LinearLayout; binding against that child resolves the ids inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_approval_status, this, false);
        addView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * A null detail is ignored and leaves the view as it was. Status "3" shows the fail section
     * with the reason in the marquee; any status except "0" and "19" shows the approve section
     * with statusStr; only "1" and "2" add the tip, and only "1" adds the urge button.
     */
    public void setApplyInfo(DcrDetail info)
    {
        if (info == null) {
            return;
        }

        mInfo = info;
        mDecorationId = info.decorationId;
        String status = info.status;

        // Statuses "0" and "19" have nothing to show
        if (TextUtils.equals("0", status) || TextUtils.equals("19", status)) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // The fail case returns early, so the approve section, tip and urge button keep whatever
        // visibility the layout gives them.
        if (TextUtils.equals("3", status)) {
            llFail.setVisibility(VISIBLE);
            marqueeTextView.setText(info.failReason);
            return;
        }

        llApprove.setVisibility(VISIBLE);
        tvStatus.setText(info.statusStr);

        // Example: status "5" shows statusStr in the approve section but no tip and no urge
        // button.
        if (!TextUtils.equals("1", status) && !TextUtils.equals("2", status)) {
            return;
        }

        tvTip.setVisibility(VISIBLE);

        if (TextUtils.equals("1", status)) {
            tvUrge.setVisibility(VISIBLE);
            // When urging is no longer allowed, the button still shows but takes the same disabled
            // look that a successful urge sets in onViewClicked.
            if (!info.canUrging) {
                tvUrge.setClickable(false);
                tvUrge.setText("已催办");
                tvUrge.setBackgroundResource(R.drawable.shape_urge_gray_bg);
            }

            tvTip.setText("工作人员将按申请的先后顺序尽快完成审核");
        } else {
            tvTip.setText("请尽快完成缴费");
        }
    }

    @OnClick({R.id.tv_status, R.id.tv_urge, R.id.tv_fail_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_status:
                DecorateBiz.applicationRecord(mDecorationId)
                        .subscribe(new ObserverAdapter<StatusRecord>() {
                            @Override
                            public void onNext(StatusRecord record) {
                                // The list is reversed in place before the dialog gets it, so the
                                // dialog shows the records in the opposite order from the
                                // response.
                                Collections.reverse(record.records);
                                new DecorateApplyRecordDialog(getContext(), record.records).show();
                            }
                        });
                break;
            case R.id.tv_urge:
                DecorateBiz.urging(mDecorationId)
                        .subscribe(new ObserverAdapter<Empty>() {
                            @Override
                            public void onNext(Empty empty) {
                                // The button is disabled only after the request succeeds, so a
                                // failed request leaves it clickable for another try.
                                tvUrge.setClickable(false);
                                tvUrge.setText("已催办");
                                tvUrge.setBackgroundResource(R.drawable.shape_urge_gray_bg);
                                // The context is cast to DecorateApplyActivity, so this view must
                                // sit in that activity for the success dialog to open.
                                new CommitSuccessDialog((DecorateApplyActivity) getContext(), "催办成功")
                                        .showWithSeconds();
                            }
                        });
                break;
            case R.id.tv_fail_detail:
                DecorateNoPassReasonActivity.start(getContext(), mDecorationId, 0);
                break;
        }
    }
}
