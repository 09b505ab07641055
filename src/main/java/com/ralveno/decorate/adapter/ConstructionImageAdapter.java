/*
 * Shows construction drawing tiles: a tile with no URL gets the upload placeholder, and a tile
 * with a URL is loaded with Glide. Pick, preview and delete handling comes from
 * UploadImageAdapter.
 */
package com.ralveno.decorate.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.decorate.entity.ConfigDraw;

import java.util.List;

public class ConstructionImageAdapter extends UploadImageAdapter<ConfigDraw.DrawListBean> {

    public ConstructionImageAdapter(List<ConfigDraw.DrawListBean> data) {
        super(R.layout.item_construction_select, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConfigDraw.DrawListBean item) {
        super.convert(holder, item);
        // Required drawings get a leading asterisk, e.g. a drawing named A with isMust true is
        // shown as *A.
        holder.setText(R.id.tv_construction_name, item.isMust? "*" + item.imageName: item.imageName);
        // A null or empty URL counts as not uploaded and hides the delete button; once uploaded,
        // delete shows only while editing is allowed.
        if (TextUtils.isEmpty(item.imagesUrl)) {
            holder.setImageResource(R.id.iv_pre, R.drawable.icon_upload)
                    .setGone(R.id.iv_delete, false);
        } else {
            Glide.with(mContext).load(item.imagesUrl).into((ImageView) holder.getView(R.id.iv_pre));
            holder.setGone(R.id.iv_delete, isCanEdit);
        }
    }
}
