/*
 * Binds evaluation tags into chips showing the tag text and how many times it was given.
 */
package com.ralveno.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.home.entity.HouseKeeperResult;

import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<HouseKeeperResult.EvaluationTagListBean, BaseViewHolder> {

    public EvaluateAdapter(List<HouseKeeperResult.EvaluationTagListBean> data) {
        super(R.layout.item_evaluation_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseKeeperResult.EvaluationTagListBean item) {
        helper.setText(R.id.tv_desc, item.tagValue);
        helper.setText(R.id.tv_num, item.count);
        // The count label is visible only for a non-empty count other than "1"; e.g. "3" shows,
        // while "1" or an empty count is hidden.
        helper.setGone(R.id.tv_num, !TextUtils.isEmpty(item.count) && !TextUtils.equals("1", item.count));
    }
}
