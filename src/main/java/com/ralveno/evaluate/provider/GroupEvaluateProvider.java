/*
 * Draws a group section: an optional title above a vertical nested list. The nested list's
 * AppraisalAdapter is built from data.appraisalItemChildren on every bind, and each nested item
 * gets a 20dp white bottom gap added once per RecyclerView.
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

/**
 * Description: 群组评价Provider，即外面一层标题布局，里面是recyclerView，它的adapter为 {@link AppraisalAdapter}
 */
public class GroupEvaluateProvider extends BaseItemProvider<Appraisal, BaseViewHolder> {

    @Override
    public int viewType() {
        return Appraisal.EVALUATE_GROUP;
    }

    @Override
    public int layout() {
        return R.layout.provider_evaluate_style;
    }

    @Override
    public void convert(BaseViewHolder helper, Appraisal data, int position) {
        helper.setText(R.id.tv_name, data.name);
        // Visible only when the name is non-empty and hideTitle is false.
        helper.setGone(R.id.tv_name, !(TextUtils.isEmpty(data.name) || data.hideTitle));
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // The nested list does not take part in nested scrolling, which leaves scroll gestures to
        // the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Bound views are reused, so without this check each rebind would stack another decoration
        // and widen the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new UniversalItemDecoration() {
                @Override
                public Decoration getItemOffsets(int position) {
                    // Computed for each position, but every item gets the same bottom offset,
                    // painted white.
                    int itemSpac = DensityUtils.dp2px(mContext, 20);
                    ColorDecoration decoration = new ColorDecoration();
                    decoration.bottom = itemSpac;
                    decoration.decorationColor = Color.WHITE;
                    return decoration;
                }
            });
        }
        // A new adapter replaces the previous one on each bind.
        AppraisalAdapter adapter = new AppraisalAdapter(data.appraisalItemChildren);
        recyclerView.setAdapter(adapter);
    }

}
