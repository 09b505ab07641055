/*
 * Lists bookable dates or hour slots, chosen by isTime, and tracks one selected position. In date
 * mode each row shows the weekday and the date; in hour mode full slots are grayed. Tapping an
 * available item stores its position, rebinds every row so only that row shows as selected, and
 * reports item.hour to the listener. Tapping a full item only shows a dialog.
 */
package com.ralveno.decorate.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.decorate.entity.SubScribeTime;
import com.ralveno.utils.TimeUtils;
import com.ralveno.widget.DecorateApplyDialog;

import java.util.List;

public class SubScribeTimeAdapter extends BaseQuickAdapter<SubScribeTime.ListBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first item shows as selected before any tap.
     */
    private int mCurrentSelectPosition;
    private SelectTimeListener mSelectTimeListener;
    private boolean isTime;

    public interface SelectTimeListener {
        void select(String time);
    }

    public SubScribeTimeAdapter(List<SubScribeTime.ListBean> data, boolean isTime) {
        super(R.layout.item_subscribe_time, data);
        this.isTime = isTime;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SubScribeTime.ListBean item) {
        String time = item.hour;
        if (isTime) {
            // Here item.hour is parsed as a yyyy-MM-dd date and reformatted with a time part for
            // getChineseWeek, then the weekday is put in front with a space.
            time = TimeUtils.getChineseWeek(TimeUtils.date2String(TimeUtils.string2Date(time, "yyyy-MM-dd"), "yyyy-MM-dd HH:mm:ss")) + " " + time;
        } else {
            helper.setTextColor(R.id.tv_time, Color.parseColor(item.choose ? "#ff2c313c" : "#FFC7CBD2"));
            helper.getView(R.id.tv_time).setClickable(item.choose);
        }
        helper.setText(R.id.tv_time, time);
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setSelected(mCurrentSelectPosition == helper.getAdapterPosition());
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check runs in date mode too, where the text is never grayed.
                if (!item.choose) {
                    new DecorateApplyDialog(mContext, "此时间段已预约完毕，请重新选择").show();
                    return;
                }
                // notifyDataSetChanged rebinds all rows, and each bind sets its selected state
                // from this position, which overrides the toggle just below.
                mCurrentSelectPosition = helper.getAdapterPosition();
                tvTime.setSelected(!tvTime.isSelected());
                notifyDataSetChanged();
                if (null != mSelectTimeListener) {
                    mSelectTimeListener.select(item.hour);
                }
            }
        });
    }

    public void setSelectTimeListener(SelectTimeListener listener) {
        this.mSelectTimeListener = listener;
    }
}
