/*
 * Shows ID card photo slots: an empty entry shows a placeholder chosen by position, and any other
 * string is loaded with Glide.
 */
package com.ralveno.decorate.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;

import java.util.List;

public class IdCardAdapter extends UploadImageAdapter<String> {

    public IdCardAdapter(List<String> data) {
        super(R.layout.item_idcard_select, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        super.convert(holder, item);
        int position = holder.getAdapterPosition();
        if (TextUtils.isEmpty(item)) {
            // Position 0 gets the first placeholder, and every other position, including -1, gets
            // the second.
            holder.setImageResource(R.id.iv_pre, position == 0? R.drawable.icon_zxgsdj_sfzzm: R.drawable.icon_zxgsdj_sfzfm)
                    .setGone(R.id.iv_delete, false);
        } else {
            Glide.with(mContext).load(item).into((ImageView) holder.getView(R.id.iv_pre));
            holder.setGone(R.id.iv_delete, isCanEdit);
        }
    }
}
