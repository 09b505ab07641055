/*
 * Binds each LifeServicePayRecord to an item_pay_record row showing its name, room and payer,
 * amount and pay time. The row icon is chosen from words in the record name, and tapping a row
 * opens LifeServiceDetailActivity with the record's id and name.
 */
package com.ralveno.lifeservice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.lifeservice.LifeServiceDetailActivity;
import com.ralveno.lifeservice.entity.LifeServicePayRecord;

import java.util.List;

public class LifeServicePayRecordAdapter extends BaseQuickAdapter<LifeServicePayRecord, BaseViewHolder> {
    public Context context;

    public LifeServicePayRecordAdapter(Context context, List<LifeServicePayRecord> data) {
        super(R.layout.item_pay_record, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LifeServicePayRecord item) {
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_address, item.roomInfo + " " + item.userName);
        helper.setText(R.id.tv_price, "¥" + item.amount);
        helper.setText(R.id.tv_date, item.payTime + "");

        // Matching is by substring of item.name, which must be non-null: a name containing 电费
        // (electricity) gets the electricity icon, otherwise one containing 水费 (water) gets the
        // water icon, and any other name leaves setImageResource uncalled.
        if (item.name.contains("电费")) {
            helper.setImageResource(R.id.iv_type, R.drawable.jfjl_df);
        } else if (item.name.contains("水费")) {
            helper.setImageResource(R.id.iv_type, R.drawable.jfjl_sf);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen is opened by id, so a record with a null or empty id does
                // nothing when tapped.
                if (TextUtils.isEmpty(item.id))
                    return;
                LifeServiceDetailActivity.start(helper.itemView.getContext(), item.id, item.name);
            }
        });
    }
}
