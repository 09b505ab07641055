/*
 * Shows prepayment month options as "N个月" labels. A tap passes the row position and its
 * PropertyMonth to a MonthSelectListener, which decides what gets selected.
 */
package com.ralveno.property.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.home.entity.PropertyMonth;

import java.util.ArrayList;

public class PrepayFeeAdapter extends BaseQuickAdapter<PropertyMonth, BaseViewHolder> {
    private MonthSelectListener mMonthSelectListener;

    public PrepayFeeAdapter(ArrayList<PropertyMonth> list) {
        super(R.layout.item_prepay_fee, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PropertyMonth item) {
        int adapterPosition = helper.getAdapterPosition();
        // The label's selected state comes from isSelected, so the listener has to update that
        // flag and rebind before the highlight changes.
        helper.getView(R.id.tv_month).setSelected(item.isSelected);
        helper.setText(R.id.tv_month, item.month + "个月");

        // adapterPosition is taken at bind time, so the listener receives the position from the
        // last bind.
        helper.itemView.setOnClickListener(view -> {
            if (mMonthSelectListener != null) {
                mMonthSelectListener.monthSelect(adapterPosition, item);
            }
        });
    }

    public void setMonthSelectListener(MonthSelectListener monthSelectListener) {
        this.mMonthSelectListener = monthSelectListener;
    }

    public interface MonthSelectListener {
        void monthSelect(int position, PropertyMonth item);
    }
}
