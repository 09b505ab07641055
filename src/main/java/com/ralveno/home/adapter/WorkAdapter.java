/*
 * Adapter that inflates R.layout.item_wu_ye for each Work in the list it is given. Its convert
 * sets no views, so each row keeps the layout as inflated.
 */
package com.ralveno.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.home.entity.Work;

import java.util.List;

public class WorkAdapter extends BaseQuickAdapter<Work, BaseViewHolder> {
    public WorkAdapter(List<Work> data) {
        super(R.layout.item_wu_ye, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Work item) {

    }
}
