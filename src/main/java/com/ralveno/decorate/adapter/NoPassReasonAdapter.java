/*
 * Lists failed-review records as either approval or acceptance results, with the field labels and
 * hint text chosen by type. Each row nests a RecyclerView of AcceptanceProjectAdapter for the
 * record's projects inside a collapsible section. Binding resets that section to collapsed and the
 * arrow to 0 degrees. Tapping the toggle row flips the section's visibility, switches the hint
 * between expand and collapse text, and animates the arrow between 0 and 180 degrees.
 */
package com.ralveno.decorate.adapter;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.decorate.entity.DecorationFailedReason;

import java.util.List;

public class NoPassReasonAdapter extends BaseQuickAdapter<DecorationFailedReason.ReasonDetailsBean, BaseViewHolder> {
    /**
     * Only 0 selects the approval labels; every other value gets the acceptance labels, not just
     * 1.
     */
    private int type; //0审批、1验收

    public NoPassReasonAdapter(List<DecorationFailedReason.ReasonDetailsBean> data, int type) {
        super(R.layout.item_nopass_reason, data);
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DecorationFailedReason.ReasonDetailsBean item) {
        helper.setText(R.id.tv_department, item.department)
                .setText(R.id.tv_result, item.result)
                .setText(R.id.tv_time, item.acceptanceTime)
                .setText(R.id.tv_opinion, item.opinion);
        if (type == 0) {
            helper.setText(R.id.tv_department_type, "审批部门：")
                    .setText(R.id.tv_result_type, "审批结果")
                    .setText(R.id.tv_time_type, "审批时间")
                    .setText(R.id.tv_project_type, "审批项目")
                    .setText(R.id.tv_opinion_type, "审批意见")
                    .setText(R.id.tv_expand, "点击查看更多审批详细信息");
        } else {
            helper.setText(R.id.tv_department_type, "验收部门：")
                    .setText(R.id.tv_result_type, "验收结果")
                    .setText(R.id.tv_time_type, "验收时间")
                    .setText(R.id.tv_project_type, "验收项目")
                    .setText(R.id.tv_opinion_type, "验收意见")
                    .setText(R.id.tv_expand, "点击查看更多验收详细信息");
        }
        // A recycled holder may still show another row's expanded state, so start collapsed.
        helper.setGone(R.id.ll_expand_content, false);
        ImageView ivExpand = helper.getView(R.id.iv_expand);
        // Cancelling a running rotation from an earlier binding keeps it from overriding the reset
        // to 0 below.
        ViewCompat.animate(ivExpand).cancel();
        ivExpand.setRotation(0f);
        RecyclerView recyclerView = helper.getView(R.id.project_list);
        // A new layout manager and adapter are made on every bind, so the nested list always shows
        // the current item's acceptanceProjects.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        AcceptanceProjectAdapter recordAdapter = new AcceptanceProjectAdapter(item.acceptanceProjects);
        recyclerView.setAdapter(recordAdapter);
        helper.getView(R.id.ll_expand_operation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Views are looked up through the captured holder at click time, so the tap acts
                // on whatever this holder is showing then.
                LinearLayout expandLayout = helper.getView(R.id.ll_expand_content);
                ImageView imageView = helper.getView(R.id.iv_expand);
                TextView tvExpand = helper.getView(R.id.tv_expand);
                // status is true when the section is hidden, so the tap expands it: GONE gives
                // status true, the section is shown, the hint switches to its collapse text, and
                // the arrow turns to 180.
                boolean status = (expandLayout.getVisibility() == View.GONE);
                helper.setGone(R.id.ll_expand_content, status);
                if (type == 0) {
                    tvExpand.setText(status ? "点击收起本条审批详细信息": "点击查看更多审批详细信息");
                } else {
                    tvExpand.setText(status ? "点击收起本条验收详细信息": "点击查看更多验收详细信息");
                }
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(status ? 180f : 0f)
                        .start();
            }
        });

    }
}
