/*
 * Binds residents to swipeable rows showing the name, a masked phone and a colored user-type badge
 * from HouseUtil. Swiping is allowed only when isOwner has been set to true. The revealed delete
 * button passes the current position and the resident id to onSwipeListener, and tapping the
 * number calls Utils.callPhone.
 */
package com.ralveno.house.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.house.HouseUtil;
import com.ralveno.house.entity.Tenants;
import com.ralveno.utils.Utils;
import com.ralveno.widget.SwipeMenuLayout;

import java.util.List;

/**
 * @describe 居民
 */
public class ResidentsAdapter extends BaseQuickAdapter<Tenants, BaseViewHolder> {

    private boolean isOwner;

    public ResidentsAdapter(List<Tenants> data) {
        super(R.layout.item_residents, data);
    }

    /**
     * Takes effect only for rows bound afterwards, so it should be set before the data is shown or
     * followed by a refresh.
     */
    public void isOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tenants item) {

        SwipeMenuLayout swipeMenu = helper.getView(R.id.swipe_menu);
        swipeMenu.setSwipeEnable(isOwner);

        helper.setText(R.id.tv_residents_name, item.userNickName);
        helper.setText(R.id.tv_residents_phone, Utils.hidePhoneNo(item.mobileSuffix));
        helper.setText(R.id.tv_residents_type, HouseUtil.getUserType(item.userType));
        helper.setTextColor(R.id.tv_residents_type, HouseUtil.getUserTypeTextColor(item.userType));
        helper.setBackgroundRes(R.id.tv_residents_type, HouseUtil.getUserTypeDrawable(item.userType));

        TextView mobile = helper.getView(R.id.tv_residents_phone);
        // setFlags replaces the paint's flags with the underline flag alone.
        mobile.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        helper.getView(R.id.tv_residents_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.callPhone(item.mobileSuffix, mContext);
            }
        });

        helper.getView(R.id.tv_delete).setOnClickListener(view -> {
            if (mOnSwipeListener != null) {
                // getAdapterPosition is taken at click time, so it reflects removals that happened
                // after this row was bound.
                mOnSwipeListener.onDel(helper.getAdapterPosition(), item.id);
            }
        });
    }

    private onSwipeListener mOnSwipeListener;

    public void setOnSwipeListener(onSwipeListener onSwipeListener) {
        mOnSwipeListener = onSwipeListener;
    }

    public interface onSwipeListener {
        void onDel(int pos, String id);
    }

}
