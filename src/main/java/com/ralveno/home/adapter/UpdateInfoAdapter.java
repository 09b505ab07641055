/*
 * Shows each string of a list as the remark text in one item_update_info row, with no click
 * handling.
 */
package com.ralveno.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;

import java.util.List;

public class UpdateInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public UpdateInfoAdapter(List<String> data) {
        super(R.layout.item_update_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_remark, item);
    }
}
