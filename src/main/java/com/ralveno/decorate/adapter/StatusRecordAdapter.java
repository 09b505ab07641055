/*
 * Draws a vertical status timeline where the record at position 0 is highlighted with a blue dot
 * and dark text and all later records are grayed.
 */
package com.ralveno.decorate.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.decorate.entity.StatusRecord;

import java.util.List;

public class StatusRecordAdapter extends BaseQuickAdapter<StatusRecord.Record, BaseViewHolder> {

    public StatusRecordAdapter(List<StatusRecord.Record> data) {
        super(R.layout.item_status_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatusRecord.Record item) {
        int position = helper.getAdapterPosition();
        // Both branches set the dot and both text colours, so a recycled holder never keeps
        // another row's styling.
        if (position == 0) {
            helper.setImageResource(R.id.iv_dot, R.drawable.icon_blue_circle)
                    .setTextColor(R.id.tv_name, Color.parseColor("#ff2c313c"))
                    .setTextColor(R.id.tv_date, Color.parseColor("#ff2c313c"));
        } else {
            helper.setImageResource(R.id.iv_dot, R.drawable.icon_gray_circle)
                    .setTextColor(R.id.tv_name, Color.parseColor("#FFBFBFBF"))
                    .setTextColor(R.id.tv_date, Color.parseColor("#FFBFBFBF"));
        }
        // The connector line is hidden on the last row, e.g. with 3 records only position 2 has no
        // line; setVisible uses INVISIBLE, so the row keeps its height.
        helper.setVisible(R.id.view_line, position != getData().size() - 1)
                .setText(R.id.tv_name, item.recordName)
                .setText(R.id.tv_date, item.date);
    }
}
