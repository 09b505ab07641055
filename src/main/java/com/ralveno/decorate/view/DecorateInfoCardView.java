/*
 * Shows one step card of the decoration process: an icon and a mode read from XML attributes, a
 * step name, a time, and either a next-step button, an arrow or a finish mark. Callers first pass
 * data to setDecorateInfo, which only stores it, then call build to apply it to the views.
 * resetCardView returns the views to their starting look for the mode, and the two status checks
 * read whatever status was last stored.
 */
package com.ralveno.decorate.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralveno.R;

public class DecorateInfoCardView extends LinearLayout {
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_step_name)
    TextView tvStepName;

    @BindView(R.id.iv_step)
    ImageView ivStep;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.iv_finish)
    ImageView ivFinish;

    /**
     * Icon taken from the first styleable attribute and applied once in init.
     */
    private Drawable drawable;

    /**
     * Starts as "-1", so build before any setDecorateInfo treats the card as not yet applied for.
     */
    private String status = "-1";
    private String time;
    private String stepName;
    // 1: show the arrow instead of the next-step button
    private int type;

    public DecorateInfoCardView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index 0 and 1, so the order of entries in the
        // DecorateInfoCardView styleable must match; both are read before init, which uses them.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DecorateInfoCardView);
        drawable = ta.getDrawable(0);
        type = ta.getInteger(1, 0);
        // The values are already copied into fields, so the TypedArray can be returned here.
        ta.recycle();
        init();
    }

    public DecorateInfoCardView(Context context)
    {
        this(context, null);
    }

    public DecorateInfoCardView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_decorate_info, this, false);

        addView(view);
        ButterKnife.bind(this, view);
        ivStep.setImageDrawable(drawable);
        if (type == 1) {
            tvNext.setVisibility(GONE);
            ivArrow.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns this so a caller can chain build on the same line.
     */
    public DecorateInfoCardView setDecorateInfo(String status, String time, String stepName) {
        this.status = status;
        this.time = time;
        this.stepName = stepName;
        return this;
    }

    public void build() {
        // A null or empty status becomes "-1", which also keeps the string switch below from
        // throwing on null.
        if (TextUtils.isEmpty(status)) {
            status = "-1";
        }

        tvStepName.setText(stepName);

        // For "-1" the time is INVISIBLE rather than GONE, so it keeps its space and the row does
        // not shift.
        if (TextUtils.equals("-1", status)) {
            tvTime.setVisibility(INVISIBLE);
        } else {
            tvTime.setVisibility(VISIBLE);
            tvTime.setText(time);
        }

        // Cases "-1", "2" and "3" show a labelled button; "4" and "7" show the finish mark and
        // arrow and hide the step name; any other status shows only the arrow.
        switch (status) {
            // 未申请
            case "-1":
                tvNext.setText("去申请");
                tvNext.setVisibility(VISIBLE);
                ivArrow.setVisibility(GONE);
                ivFinish.setVisibility(GONE);
                break;
            // 待缴费
            case "2":
                tvNext.setText("去缴费");
                tvNext.setVisibility(VISIBLE);
                ivArrow.setVisibility(GONE);
                ivFinish.setVisibility(GONE);
                break;
            // 审核不通过
            case "3":
                tvNext.setText("重新提交");
                tvNext.setVisibility(VISIBLE);
                ivArrow.setVisibility(GONE);
                ivFinish.setVisibility(GONE);
                break;
            // 完成
            case "4":
            case "7":
                ivFinish.setVisibility(VISIBLE);
                // No other case in build makes the step name visible again; only resetCardView
                // does.
                tvStepName.setVisibility(GONE);
                tvNext.setVisibility(GONE);
                ivArrow.setVisibility(VISIBLE);
                break;
            // 其他
            default:
                tvNext.setVisibility(GONE);
                ivArrow.setVisibility(VISIBLE);
                ivFinish.setVisibility(GONE);
                break;
        }
    }

    /**
     * Reads the stored status, so it reflects setDecorateInfo even before build runs.
     */
    public boolean isApplyStatus() {
        return TextUtils.equals("4", status);
    }

    public boolean isAcceptanceStatus() {
        return TextUtils.equals("7", status);
    }

    /**
     * Mode 1 restores the arrow and other modes the next button, and each mode gets its own fixed
     * icon instead of the XML drawable.
     */
    public void resetCardView() {
        if (type == 1) {
            tvNext.setVisibility(GONE);
            ivArrow.setVisibility(VISIBLE);
            ivStep.setImageResource(R.drawable.icon_zxgl_sy_drb_zh);
        } else {
            tvNext.setVisibility(VISIBLE);
            ivArrow.setVisibility(GONE);
            ivStep.setImageResource(R.drawable.icon_zxgl_sy_dyb);
        }

        tvTime.setVisibility(VISIBLE);
        ivFinish.setVisibility(GONE);
        tvStepName.setVisibility(VISIBLE);
    }

    public void refreshStepDrawable() {
        // resetCardView later replaces this icon with the mode's own drawable.
        ivStep.setImageResource(R.drawable.icon_zxgl_sy_deb);
    }
}
