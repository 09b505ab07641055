/*
 * Grid cell adapter for hot city names: each cell shows a name from the list, and a tap passes
 * that name to the listener set with setCitySelectListener. Taps do nothing until a listener is
 * set.
 */
package com.ralveno.city.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.city.CitySelectListener;

import java.util.List;

/**
 * 热门城市
 */

public class HotCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private CitySelectListener mCitySelectListener;

    public HotCityAdapter(List<String> data) {
        super(R.layout.item_hot_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.tv_city, item);
        // A new listener is set on each bind and captures this item, so a recycled cell reports
        // the name it shows now.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener has been set, the tap is ignored.
                if (mCitySelectListener != null) {
                    mCitySelectListener.selectCity(item);
                }
            }
        });
    }

    public void setCitySelectListener(CitySelectListener listener) {
        mCitySelectListener = listener;
    }
}
