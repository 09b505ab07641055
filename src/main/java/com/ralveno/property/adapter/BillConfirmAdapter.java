/*
 * Lists pending bills for confirmation, one item_bill_confirm row per bill showing its info text
 * and its payment after a yuan sign.
 */
package com.ralveno.property.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.property.entity.Bill;

import java.util.ArrayList;

public class BillConfirmAdapter extends BaseQuickAdapter<Bill.PendingsBean, BaseViewHolder> {
    public BillConfirmAdapter(ArrayList<Bill.PendingsBean> list) {
        super(R.layout.item_bill_confirm, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bill.PendingsBean item) {
        helper.setText(R.id.tv_bill_date, item.info)
                .setText(R.id.tv_bill_price, "¥" + item.payment);
    }
}
