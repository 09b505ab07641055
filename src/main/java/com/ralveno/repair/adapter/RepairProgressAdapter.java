/*
 * Draws the processing steps of a repair as a timeline. Each step's processTime is parsed and
 * split into a time label and a date label. The last entry of the list is drawn in the primary
 * color with a green dot and no connector lines. Every other entry is drawn in grey with a grey
 * circle and both connectors.
 */
package com.ralveno.repair.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.repair.entity.RepairProgress;
import com.ralveno.utils.TimeUtils;

import java.util.Date;
import java.util.List;

public class RepairProgressAdapter extends BaseQuickAdapter<RepairProgress, BaseViewHolder> {
    public Context context;

    public RepairProgressAdapter(Context context, List<RepairProgress> data) {
        super(R.layout.item_repair_deal_progress, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, RepairProgress item) {
        int currentColor = mContext.getResources().getColor(R.color.colorPrimary);
        // processTime must match this exact pattern, since the same parsed Date feeds both the
        // HH:mm label and the yyyy-MM-dd label.
        Date date = TimeUtils.string2Date(item.processTime, "yyyy-MM-dd HH:mm:ss");
        String time = TimeUtils.date2String(date, "HH:mm");
        String day = TimeUtils.date2String(date, "yyyy-MM-dd");
        holder.setText(R.id.tv_time, time);
        holder.setText(R.id.tv_date, day);
        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_info, item.info);

        // convert gets no position, so indexOf looks the item up in the list; with three steps
        // only the one at index 2 equals size minus one. RepairProgress does not override equals,
        // so the lookup compares by identity.
        if (mData.indexOf(item) == mData.size() - 1) {
            holder.setTextColor(R.id.tv_time, currentColor);
            holder.setTextColor(R.id.tv_date, currentColor);
            holder.setTextColor(R.id.tv_title, currentColor);
            holder.setTextColor(R.id.tv_info, currentColor);

            holder.setImageResource(R.id.iv_dot, R.drawable.bg_green_dot);
            holder.setVisible(R.id.view_top,false);
            holder.setVisible(R.id.view_bottom,false);
        } else {
            // Rows are recycled, so every other entry gets the layout's grey look back.
            int otherColor = Color.parseColor("#999999");
            holder.setTextColor(R.id.tv_time, otherColor);
            holder.setTextColor(R.id.tv_date, otherColor);
            holder.setTextColor(R.id.tv_title, otherColor);
            holder.setTextColor(R.id.tv_info, otherColor);
            holder.setImageResource(R.id.iv_dot, R.drawable.icon_gray_circle);
            holder.setVisible(R.id.view_top,true);
            holder.setVisible(R.id.view_bottom,true);
        }
    }

}
