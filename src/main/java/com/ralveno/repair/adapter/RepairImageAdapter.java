/*
 * Shows each image URL of the list as a rounded, center-cropped thumbnail and opens a full preview
 * when one is tapped. Each bind loads the URL with Glide into iv_pic and sets a click listener
 * that hands the adapter's whole list and the tapped position to PreviewImageActivity, so the
 * preview can page across all images.
 */
package com.ralveno.repair.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.image.PreviewImageActivity;
import com.ralveno.widget.RoundTransform;

import java.util.ArrayList;
import java.util.List;

public class RepairImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;

    public RepairImageAdapter(Context context, List<String> data) {
        super(R.layout.item_repair_image, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new RoundTransform(mContext, 5));
        Glide.with(context.getApplicationContext())
                .load(item)
                .apply(options)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_pic));
        // The listener reads the position at click time through getAdapterPosition, so it stays
        // correct after rows move.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> images = (ArrayList<String>) getData();
                PreviewImageActivity.start(helper.itemView.getContext(), images,
                        helper.getAdapterPosition());
            }
        });
    }

}
