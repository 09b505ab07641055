/*
 * Lists discount rule texts, one string per item_unpaid_bill_discount row, written directly into
 * tv_discount_rule.
 */
package com.ralveno.property.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;

import java.util.ArrayList;

public class UnpaidBillDiscountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UnpaidBillDiscountAdapter(ArrayList<String> list) {
        super(R.layout.item_unpaid_bill_discount, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_discount_rule, item);
    }


}
