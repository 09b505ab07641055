/*
 * Grid of House items showing either buildings or rooms, chosen once by isBuilding. Each bind
 * draws the item from its select flag and sets a click handler. That handler records the tapped
 * name in App and reports the position to the listener.
 */
package com.ralveno.certification.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.certification.entity.House;

import java.util.List;

/**
 * 楼栋/房间网格，isBuilding 为 true 显示楼栋名，否则显示房间名
 */
public class BuildingAdapter extends BaseQuickAdapter<House, BaseViewHolder> {
    private final boolean isBuilding;
    private BuildSelectListener mBuildSelectListener;

    public BuildingAdapter(List<House> data, boolean isBuilding) {
        super(R.layout.item_building, data);
        this.isBuilding = isBuilding;
    }

    @Override
    protected void convert(BaseViewHolder helper, House item) {
        // The same field choice feeds both the label and the listener.
        String name = isBuilding ? item.buildingName : item.roomName;
        helper.setText(R.id.tv_name, name)
                .setTextColor(R.id.tv_name, item.select ? Color.WHITE : Color.parseColor("#333333"))
                .setBackgroundRes(R.id.tv_name, item.select ? R.drawable.shape_commit_bg : R.drawable.shape_gray_round4_bg);
        // Set again on every bind, so the lambda captures the item now shown even when the holder
        // is recycled.
        helper.itemView.setOnClickListener(v -> {
            // 后续页面显示所选的楼栋/房间名
            if (isBuilding) {
                App.buildName = item.buildingName;
            } else {
                App.roomName = item.roomName;
            }
            if (mBuildSelectListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an item is
                // being removed. This adapter never changes select itself, so the listener decides
                // what gets highlighted.
                mBuildSelectListener.select(helper.getAdapterPosition(), name);
            }
        });
    }

    public void setBuildSelectListener(BuildSelectListener listener) {
        mBuildSelectListener = listener;
    }

    public interface BuildSelectListener {
        void select(int position, String item);
    }
}
