/*
 * Binds broadcast items into rows with a centre-cropped cover image, title and time, and opens
 * BroadcastDetailActivity with the tapped item's id.
 */
package com.ralveno.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.home.activity.BroadcastDetailActivity;
import com.ralveno.home.entity.Broadcast;

import java.util.List;

public class BroadcastAdapter extends BaseQuickAdapter<Broadcast, BaseViewHolder> {

    public BroadcastAdapter(List<Broadcast> data) {
        super(R.layout.item_broadcast, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Broadcast item) {
        Glide.with(helper.itemView.getContext()).load(item.img).centerCrop().into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_date, item.time);
        // A new listener is set on every bind, so a recycled row always opens the item currently
        // bound to it rather than an earlier one.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BroadcastDetailActivity.start(helper.itemView.getContext(), item.id);
            }
        });

    }
}
