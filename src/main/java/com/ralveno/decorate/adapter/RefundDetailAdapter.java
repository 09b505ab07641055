/*
 * Renders refund payment items as the setting name and the receivable amount prefixed by ￥, in the
 * item_refund_detail layout.
 */
package com.ralveno.decorate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.decorate.entity.RefundDetail;

import java.util.List;

public class RefundDetailAdapter extends BaseQuickAdapter<RefundDetail.PayMent, BaseViewHolder> {

    public RefundDetailAdapter(List<RefundDetail.PayMent> data) {
        super(R.layout.item_refund_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundDetail.PayMent item) {
        helper.setText(R.id.tv_settingName, item.settingName)
                .setText(R.id.tv_receivableNmount, "￥" + item.receivableNmount);
    }
}
