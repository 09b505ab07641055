/*
 * Lists fee adjustment records, one row each, showing the payment period and the amounts before
 * and after the adjustment.
 */
package com.ralveno.property.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.property.entity.RoomCostAdjust;
import com.ralveno.utils.DensityUtils;

import java.util.List;

public class DerateAdapter extends BaseQuickAdapter<RoomCostAdjust.RecordsBean, BaseViewHolder> {
    public DerateAdapter(List<RoomCostAdjust.RecordsBean> list) {
        super(R.layout.item_derate, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomCostAdjust.RecordsBean item) {
        int position = helper.getAdapterPosition();
        // Only the first row gets 10dp of top padding, and every other row is reset to 0, since
        // holders are reused across positions.
        helper.itemView.setPadding(0, position == 0 ? DensityUtils.dp2px(mContext, 10) : 0, 0, 0);
        helper.setText(R.id.tv_date, item.paymentDays)
                .setText(R.id.tv_original_amount, item.amountBefore)
                .setText(R.id.tv_actual_amount, item.amountAfter);
    }
}
