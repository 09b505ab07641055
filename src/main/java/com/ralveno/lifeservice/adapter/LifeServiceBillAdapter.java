/*
 * Binds each LifeServiceBill to a row of item_life_service_bill, showing its cycle, archive code,
 * usage and amount. The from string given at construction picks whether the labels and unit price
 * read as electricity or water.
 */
package com.ralveno.lifeservice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.lifeservice.entity.LifeServiceBill;

import java.util.List;

public class LifeServiceBillAdapter extends BaseQuickAdapter<LifeServiceBill, BaseViewHolder> {
    private String from;

    public LifeServiceBillAdapter(List<LifeServiceBill> data, String from) {
        super(R.layout.item_life_service_bill, data);
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder holder, LifeServiceBill bean) {
        holder.setText(R.id.tv_duration, bean.cycle);
        holder.setText(R.id.tv_number, bean.archivesCode);
        // Appending "" turns the double into text, so a usage of 12 shows as "12.0".
        holder.setText(R.id.tv_yong_liang, bean.dosage + "");
        holder.setText(R.id.tv_price, "¥" + bean.amount);

        // Exact text match with the constant first, so a null from is allowed: only the
        // electricity-bill title gives electricity labels per kWh (度), and anything else gets
        // water labels per ton (吨).
        if ("电费账单".equals(from)) {
            holder.setText(R.id.tv_type1, "电费用量：");
            holder.setText(R.id.tv_type2, "电费单价：");
            holder.setText(R.id.tv_price_one, "¥" + bean.price + "元/度");
        } else {
            holder.setText(R.id.tv_type1, "水费用量：");
            holder.setText(R.id.tv_type2, "水费单价：");
            holder.setText(R.id.tv_price_one, "¥" + bean.price + "元/吨");
        }
    }
}
