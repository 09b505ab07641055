/*
 * Single-choice list of houses that shows building names in mode 0 and room names in any other
 * mode. A tap selects only the tapped item, stores its name in App.buildName or App.roomName, and
 * redraws the whole list.
 */
package com.ralveno.certification.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.certification.entity.House;

import java.util.List;

/**
 * 单选楼栋(mode 0)或房屋(mode 1)
 */
public class SelectHouseAdapter extends BaseQuickAdapter<House, BaseViewHolder> {
    private final int mode;

    public SelectHouseAdapter(List<House> data, int mode) {
        super(R.layout.item_select_house, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, House item) {
        helper.setText(R.id.tv_name, mode == 0 ? item.buildingName : item.roomName)
                .setImageResource(R.id.iv_select, item.select ? R.drawable.szmm_xz : R.drawable.szmm_mr);
        helper.itemView.setOnClickListener(v -> {
            // The comparison is by reference, so exactly one element of mData stays selected even
            // when two houses share a name.
            for (House house : mData) {
                house.select = house == item;
            }
            if (mode == 0) {
                App.buildName = item.buildingName;
            } else {
                App.roomName = item.roomName;
            }
            // A full refresh is needed because the row that was selected before also has to redraw
            // its icon.
            notifyDataSetChanged();
        });
    }
}
