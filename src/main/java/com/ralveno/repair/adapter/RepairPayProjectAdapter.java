/*
 * Lists each charge of a repair bill as one row, with its name in tv_name and its amount, prefixed
 * with the yuan sign, in tv_money.
 */
package com.ralveno.repair.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.repair.entity.RepairChargeInfo;

import java.util.List;

public class RepairPayProjectAdapter extends BaseQuickAdapter<RepairChargeInfo,BaseViewHolder> {
    public Context context;
    public RepairPayProjectAdapter(Context context, List<RepairChargeInfo> data) {
        super(R.layout.item_pay_project,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, RepairChargeInfo item) {
        holder.setText(R.id.tv_name,item.settingName);//设置费用名
        // amount is a string shown as it comes, so "12.50" appears as ￥12.50 with no rounding or
        // formatting.
        holder.setText(R.id.tv_money,"￥"+item.amount);//设置费用金额
    }
}
