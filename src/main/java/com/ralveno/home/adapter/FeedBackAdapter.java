/*
 * Binds feedback option chips whose look depends on whether they are selected and on the feedback
 * type given at construction.
 */
package com.ralveno.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.home.entity.EvaluateDict;

import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<EvaluateDict.Dict, BaseViewHolder> {

    /**
     * A value of 1 selects the blue selected style; any other value selects the red style.
     */
    private int mFeedbackType;

    public FeedBackAdapter(List<EvaluateDict.Dict> data, int feedbackType) {
        super(R.layout.item_evaluation_child, data);
        mFeedbackType = feedbackType;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateDict.Dict item) {
        helper.setText(R.id.tv_desc, item.text);
        // Unselected chips look the same in both branches, with grey text on the plain background;
        // only selected chips differ.
        if (mFeedbackType == 1) {
            helper.itemView.setBackgroundResource(item.isSelect ? R.drawable.shape_evaluation_select_bg : R.drawable.shape_evaluation_bg);
            helper.setTextColor(R.id.tv_desc, Color.parseColor(item.isSelect ? "#FF408FFF" : "#FF75829B"));
        } else {
            helper.itemView.setBackgroundResource(item.isSelect ? R.drawable.shape_evaluation_select_bad_bg : R.drawable.shape_evaluation_bg);
            helper.setTextColor(R.id.tv_desc, Color.parseColor(item.isSelect ? "#FFE15454" : "#FF75829B"));
        }
    }
}
