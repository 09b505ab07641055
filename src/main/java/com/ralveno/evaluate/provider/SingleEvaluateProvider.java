/*
 * Renders one titled appraisal group: convert sets the group name and shows it only when it is
 * non-empty and hideTitle is false. It then lists the group's appraisalItemChildren vertically
 * through a fresh AppraisalAdapter, with a 20 dp white gap under each child.
 */
package com.ralveno.evaluate.provider;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.ralveno.R;
import com.ralveno.evaluate.adapter.AppraisalAdapter;
import com.ralveno.evaluate.entity.Appraisal;
import com.ralveno.utils.DensityUtils;
import com.ralveno.widget.UniversalItemDecoration;

public class SingleEvaluateProvider extends BaseItemProvider<Appraisal, BaseViewHolder> {


    @Override
    public int viewType() {
        return Appraisal.EVALUATE_SINGLE;
    }

    @Override
    public int layout() {
        return R.layout.provider_evaluate_style;
    }

    @Override
    public void convert(BaseViewHolder helper, Appraisal data, int position) {
        helper.setText(R.id.tv_name, data.name);
        helper.setGone(R.id.tv_name, !TextUtils.isEmpty(data.name)&&!data.hideTitle);
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are recycled and convert runs on every bind, so the decoration is added only once;
        // adding it each time would stack the bottom offsets.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new UniversalItemDecoration() {
                @Override
                public Decoration getItemOffsets(int position) {
                    int bottom = DensityUtils.dp2px(mContext, 20);
                    ColorDecoration decoration = new ColorDecoration();
                    decoration.bottom = bottom;
                    decoration.decorationColor = Color.WHITE;
                    return decoration;
                }
            });
        }
        // A new adapter is set on each bind, so the inner list always shows the current item's
        // children.
        AppraisalAdapter appraisalAdapter = new AppraisalAdapter(data.appraisalItemChildren);
        recyclerView.setAdapter(appraisalAdapter);

    }
}
