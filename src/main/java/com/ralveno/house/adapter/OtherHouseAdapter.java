/*
 * Lists houses as swipeable rows. A tap on the content opens NewHouseManagerActivity for that
 * house, and the revealed unbind button reports the row to the registered onSwipeListener. The row
 * whose roomId matches App.roomId cannot be swiped.
 */
package com.ralveno.house.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.house.activity.NewHouseManagerActivity;
import com.ralveno.house.entity.House;
import com.ralveno.utils.DensityUtils;
import com.ralveno.widget.SwipeMenuLayout;

import java.util.List;

/**
 * @describe 其他房屋
 */
public class OtherHouseAdapter extends BaseQuickAdapter<House, BaseViewHolder> {
    public OtherHouseAdapter(List<House> data) {
        super(R.layout.item_other_house, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, House item) {

        int position = helper.getAdapterPosition();

        // Only the first row gets 20dp of top padding; the others are reset to 0, which matters
        // because holders are reused.
        helper.itemView.setPadding(0, position == 0 ? DensityUtils.dp2px(mContext, 20) : 0, 0, 0);

        // Strips the leading projectName from the full name: with projectName "Park" and name
        // "Park 3-101", the row shows " 3-101".
        helper.setText(R.id.tv_house, item.name.substring(item.projectName.length()));
        helper.setText(R.id.tv_address, item.projectName);

        SwipeMenuLayout swipeMenu = helper.getView(R.id.swipe_menu);

        // TextUtils.equals also treats two null room ids as equal, so such a row is locked too.
        boolean use = TextUtils.equals(item.roomId, App.roomId);
        swipeMenu.setSwipeEnable(!use);

        helper.getView(R.id.tv_unbind).setOnClickListener(view -> {
            if (mOnSwipeListener != null) {
                // The position is read at click time, so it stays correct after earlier rows have
                // been removed.
                mOnSwipeListener.onDel(helper.getAdapterPosition(), item.id);
            }
        });

        helper.getView(R.id.ll_content).setOnClickListener(view -> NewHouseManagerActivity.start(mContext, item));
    }

    private onSwipeListener mOnSwipeListener;

    public void setOnSwipeListener(onSwipeListener onSwipeListener) {
        mOnSwipeListener = onSwipeListener;
    }

    public interface onSwipeListener {
        /**
         * @param pos 位置
         * @param id  id
         */
        void onDel(int pos, String id);
    }

}
