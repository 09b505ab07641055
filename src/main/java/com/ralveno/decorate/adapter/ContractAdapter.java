/*
 * Shows contract page photo slots. An empty or single-space entry counts as not uploaded and gets
 * a placeholder chosen by its position; any other string is loaded as an image with Glide.
 */
package com.ralveno.decorate.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;

import java.util.List;

public class ContractAdapter extends UploadImageAdapter<String> {

    public ContractAdapter(List<String> data) {
        super(R.layout.item_contract_select, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        super.convert(holder, item);
        int position = holder.getAdapterPosition();
        // A string of exactly one space is handled like an empty one, getting the placeholder and
        // a hidden delete button.
        if (TextUtils.isEmpty(item) || TextUtils.equals(" ", item)) {
            holder.setImageResource(R.id.iv_pre, getImageResource(position))
                    .setGone(R.id.iv_delete, false);
        } else {
            Glide.with(mContext).load(item).into((ImageView) holder.getView(R.id.iv_pre));
            holder.setGone(R.id.iv_delete, isCanEdit);
        }
    }
    
    /**
     * Maps positions 0 to 3 to their own placeholder drawables; any other position, including -1
     * for a holder with no adapter position, falls through to 0.
     */
    private int getImageResource(int position) {
        switch (position) {
            case 0:
                return R.drawable.icon_tjym_dyy;
            case 1:
                return R.drawable.icon_tjym_dey;
            case 2:
                return R.drawable.icon_tjym_dsy;
            case 3:
                return R.drawable.icon_tjym_dfy;
        }
        return 0;
    }
}
