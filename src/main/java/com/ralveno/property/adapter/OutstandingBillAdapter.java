/*
 * Shows outstanding bills with a check mark, date, formatted arrears amount and user name. Taps
 * are reported by position to a BillSelectListener supplied from outside, and that listener owns
 * the selection logic and the rebinding.
 */
package com.ralveno.property.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.property.entity.Arrears;
import com.ralveno.utils.Utils;

import java.util.ArrayList;

public class OutstandingBillAdapter extends BaseQuickAdapter<Arrears.ArrearsListBean, BaseViewHolder> {
    private BillSelectListener mBillSelectListener;

    public OutstandingBillAdapter(ArrayList<Arrears.ArrearsListBean> list) {
        super(R.layout.item_outstanding_bill, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Arrears.ArrearsListBean item) {
        int position = helper.getAdapterPosition();
        // The check state comes only from isSelect, so the listener must change that flag and
        // refresh the adapter before the mark changes.
        helper.getView(R.id.iv_check).setSelected(item.isSelect);
        // The divider is shown only on the first row.
        helper.setGone(R.id.view_line, position == 0)
                .setText(R.id.tv_date, item.paymentDays)
                .setText(R.id.tv_arrearsAmount, Utils.setAmountTextShow(mContext, item.arrearsAmount, 12, 16))
                .setText(R.id.tv_userName, item.userName);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setBillSelectListener has been called.
                if (mBillSelectListener != null) {
                    mBillSelectListener.select(position);
                }
            }
        });
    }

    public void setBillSelectListener(BillSelectListener billSelectListener) {
        this.mBillSelectListener = billSelectListener;
    }

    public interface BillSelectListener {
        void select(int position);
    }
}
