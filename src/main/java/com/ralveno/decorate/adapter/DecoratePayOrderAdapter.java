/*
 * Renders each payment item as its setting name and its receivable amount prefixed with the
 * full-width yen sign ￥.
 */
package com.ralveno.decorate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.decorate.entity.DecoratePayInfo;

import java.util.List;

public class DecoratePayOrderAdapter extends BaseQuickAdapter<DecoratePayInfo.PaymentListBean, BaseViewHolder> {

    public DecoratePayOrderAdapter(List<DecoratePayInfo.PaymentListBean> data) {
        super(R.layout.item_decorate_pay_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DecoratePayInfo.PaymentListBean item) {
        // The amount is shown as its plain string form after ￥, with no number formatting.
        helper.setText(R.id.tv_settingName, item.settingName)
                .setText(R.id.tv_receivableNmount, "￥" + item.receivableNmount);
    }
}
