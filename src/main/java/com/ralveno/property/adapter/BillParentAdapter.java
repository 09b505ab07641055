/*
 * Shows pending bills as checkable rows. Tapping a row flips that bill's select flag, posts a
 * SelectBillEvent so subscribers can recount, and redraws the list. The adapter keeps the same
 * list it hands to the base class, so changes made in select affect the rows shown.
 */
package com.ralveno.property.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.property.entity.Bill;
import com.ralveno.property.entity.SelectBillEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillParentAdapter extends BaseQuickAdapter<Bill.PendingsBean, BaseViewHolder> {

    private List<Bill.PendingsBean> data;

    public BillParentAdapter(List<Bill.PendingsBean> data) {
        super(R.layout.item_prperty_bill, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Bill.PendingsBean item) {
        helper.setText(R.id.tv_title, item.info);
        helper.setText(R.id.tv_price, "¥" + item.payment);

        // The check icon is set from item.select on every bind, so a recycled row never keeps the
        // icon of an earlier bill.
        if (item.select) {
            helper.setImageResource(R.id.iv_check, R.drawable.szmm_xz);
        } else {
            helper.setImageResource(R.id.iv_check, R.drawable.szmm_mr);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.select = !item.select;
                EventBus.getDefault().post(new SelectBillEvent());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Selects contiguous ranges. If the bill at position is selected, it and every later bill are
     * cleared; otherwise it and every earlier bill are set. For example, with four unselected
     * bills, position 2 selects bills 0, 1 and 2.
     */
    private void select(int position) {
        //向上选中
        boolean select = data.get(position).select;
        if (select) {
            for (int i = position; i < data.size(); i++) {
                data.get(i).select = !select;
            }
        } else {
            for (int i = 0; i <= position; i++) {
                data.get(i).select = !select;
            }
        }
        EventBus.getDefault().post(new SelectBillEvent());
        notifyDataSetChanged();
    }
}
