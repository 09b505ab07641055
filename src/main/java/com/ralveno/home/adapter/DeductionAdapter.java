/*
 * Binds deduction records into rows with a name, a yuan-prefixed amount and a date, and opens the
 * fee detail screen when a row is tapped.
 */
package com.ralveno.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.home.entity.Deduction;
import com.ralveno.property.activity.PayFeeDetailActivity;

import java.util.List;

public class DeductionAdapter extends BaseQuickAdapter<Deduction, BaseViewHolder> {

    /**
     * Stored from the constructor; the click handler uses the row view's own context instead.
     */
    public Context context;

    public DeductionAdapter(Context context, List<Deduction> data) {
        super(R.layout.item_deduction_child, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Deduction item) {
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_price, "¥" + item.amount);
        // The date column depends on roomInfo: an empty roomInfo shows date, a non-empty one shows
        // createdTime.
        if(TextUtils.isEmpty(item.roomInfo)){
            helper.setText(R.id.tv_date, item.date);
        }else{
            helper.setText(R.id.tv_date, item.createdTime);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows without an id do nothing when tapped, since there is no id to pass to
                // PayFeeDetailActivity.
                if(TextUtils.isEmpty(item.id)){
                    return;
                }
                PayFeeDetailActivity.start(helper.itemView.getContext(), item.id);
            }
        });
    }
}
