/*
 * Binds text choices as bordered chips, coloured and bordered as selected or unselected. In result
 * mode every chip is drawn selected; otherwise a chip is selected when mSelectList contains it.
 */
package com.ralveno.evaluate.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.evaluate.EvaluateHelper;
import com.ralveno.evaluate.entity.AppraisalText;

import java.util.List;

public class TextAdapter extends BaseQuickAdapter<AppraisalText, BaseViewHolder> {
    /**
     * Public and only read here, so after it changes the adapter must be notified for chips to
     * repaint.
     */
    public List<AppraisalText> mSelectList;

    public TextAdapter(List<AppraisalText> data, List<AppraisalText> selectList) {
        super(R.layout.item_explain, data);
        mSelectList = selectList;
    }

    /**
     * Leaves mSelectList null, so this constructor suits only result mode, where convert never
     * reads the list.
     */
    public TextAdapter(List<AppraisalText> data) {
        super(R.layout.item_explain, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppraisalText item) {
        helper.setText(R.id.tv_name, item.textInfo);
        boolean isSelect = false;
        if (EvaluateHelper.getInstance().isHasResult()) {
            isSelect = true;
        } else {
            // AppraisalText does not override equals, so contains matches by identity: the list
            // must hold the same instances as the adapter data.
            isSelect = mSelectList.contains(item);
        }
        String color = isSelect ? "#FF5F00" : "#666666";
        helper.setTextColor(R.id.tv_name, Color.parseColor(color));
        helper.itemView.setBackgroundResource(isSelect ? R.drawable.shape_yellow_border_selected : R.drawable.shape_gray_border_unselected);
    }
}
