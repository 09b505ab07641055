/*
 * Lists plain strings as one item_service_right row each, with the text put into tv_name; the list
 * given to the constructor is the data shown.
 */
package com.ralveno.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;

import java.util.List;

/**
 * 管家服务内容，每项一个标签
 */
public class ServiceRightAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ServiceRightAdapter(List<String> data) {
        super(R.layout.item_service_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
