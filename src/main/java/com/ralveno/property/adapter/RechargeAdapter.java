/*
 * Shows recharge plans by month, each with its actual price, its original price struck through and
 * its discount, and allows one selected plan at a time. A tap clears the select flag on every plan
 * in the shared list, marks the tapped plan, redraws the list and posts a SelectMonthEvent so
 * subscribers can read the new choice.
 */
package com.ralveno.property.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.property.entity.Recharge;
import com.ralveno.property.entity.SelectMonthEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RechargeAdapter extends BaseQuickAdapter<Recharge.PaysBean, BaseViewHolder> {
    private List<Recharge.PaysBean> paysBeans;
    public RechargeAdapter(List<Recharge.PaysBean>  paysBeans) {
        super(R.layout.item_recharge, paysBeans);
        this.paysBeans = paysBeans;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Recharge.PaysBean item) {
        helper.setText(R.id.tv_month, item.month + "个月");
        helper.setText(R.id.tv_price,"¥"+ item.actuallyAmount);
        helper.setText(R.id.tv_price1,"¥"+ item.handleAmount);
        helper.setText(R.id.tv_discount,item.discount+"折");

        TextView tv_price1 = helper.getView(R.id.tv_price1);
        tv_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置文字中间加横线

        // The container background marks the selected plan, and it is reset on each bind so a
        // recycled row does not keep another plan's frame.
        if (item.select){
            helper.setBackgroundRes(R.id.rl_container,R.drawable.bg_kuang);
        }else {
            helper.setBackgroundRes(R.id.rl_container,R.drawable.dly_bj);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every plan before setting the tapped one leaves exactly one plan
                // selected after any tap.
                for (Recharge.PaysBean paysBean : paysBeans) {
                    paysBean.select = false;
                }
                item.select = true;
                notifyDataSetChanged();
                EventBus.getDefault().post(new SelectMonthEvent());
            }
        });
    }
}
