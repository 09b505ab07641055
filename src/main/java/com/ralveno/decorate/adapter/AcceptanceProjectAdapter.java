/*
 * Shows each acceptance project as one row with its audit content and a 是/否 label for whether that
 * audit is required, using the item_acceptance_project layout.
 */
package com.ralveno.decorate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.decorate.entity.DecorationFailedReason;

import java.util.List;

public class AcceptanceProjectAdapter extends BaseQuickAdapter<DecorationFailedReason.ReasonDetailsBean.AcceptanceProjectsBean, BaseViewHolder> {

    public AcceptanceProjectAdapter(List<DecorationFailedReason.ReasonDetailsBean.AcceptanceProjectsBean> data) {
        super(R.layout.item_acceptance_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DecorationFailedReason.ReasonDetailsBean.AcceptanceProjectsBean item) {
        // auditMust is a boolean, so true maps to 是 and false to 否; auditContent is shown as it
        // is.
        helper.setText(R.id.tv_auditContent, item.auditContent)
                .setText(R.id.tv_auditMust, item.auditMust ? "是" : "否");
    }
}
