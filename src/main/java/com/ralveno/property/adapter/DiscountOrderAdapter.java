/*
 * Renders a sectioned discount list. Header entries go through convertHead with
 * item_discount_order_head, and the other entries use item_discount_bill or item_discount_order
 * according to their item type. Both body layouts read the DiscountOrder held in item.t.
 */
package com.ralveno.property.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.property.entity.DiscountOrder;
import com.ralveno.property.entity.DiscountOrderItem;
import com.ralveno.utils.ToastUtil;

import java.util.List;

public class DiscountOrderAdapter extends BaseSectionMultiItemQuickAdapter<DiscountOrderItem, BaseViewHolder> {

    public DiscountOrderAdapter(List<DiscountOrderItem> data) {
        super(R.layout.item_discount_order_head, data);
        // Each item type has to be registered with its layout here, before any binding, so that
        // the base adapter can inflate it.
        addItemType(DiscountOrderItem.DISCOUNT_BILL, R.layout.item_discount_bill);
        addItemType(DiscountOrderItem.DISCOUNT_ORDER, R.layout.item_discount_order);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DiscountOrderItem item) {
        // The tip icon is visible only when hasTip is true; tapping it shows a toast telling the
        // user to select all outstanding bills.
        helper.setText(R.id.tv_title, item.header)
                .setGone(R.id.iv_tip, item.hasTip);
        helper.getView(R.id.iv_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show("选中全部欠缴账单即可！");
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountOrderItem item) {
        DiscountOrder bill = item.t;
        switch (helper.getItemViewType()) {
            case DiscountOrderItem.DISCOUNT_BILL:
                // Status 0 shows the arrears icon, and any other status shows the prepay icon.
                // Type 0 shows amountAfter as the discounted amount over amountBefore; any other
                // type shows actuallyAmount over orderAmount.
                helper.setImageResource(R.id.iv_status, bill.status == 0 ? R.drawable.icon_arrears : R.drawable.icon_prepay)
                        .setText(R.id.tv_date, bill.paymentDays)
                        .setText(R.id.tv_name, bill.userName)
                        .setText(R.id.tv_discount_amount, bill.type == 0 ? bill.amountAfter : bill.actuallyAmount)
                        .setText(R.id.tv_pre_amount, bill.type == 0 ? bill.amountBefore : bill.orderAmount);
                TextView tv_pre_amount = helper.getView(R.id.tv_pre_amount);
                tv_pre_amount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置文字中间加横线
                break;
            case DiscountOrderItem.DISCOUNT_ORDER:
                // Order rows show the order number, order time, payment period, total, coupon
                // amount and the amount actually paid.
                helper.setText(R.id.tv_num, bill.orderNo)
                        .setText(R.id.tv_date, bill.orderTime)
                        .setText(R.id.tv_payment_day, bill.paymentDays)
                        .setText(R.id.tv_total, bill.orderAmount)
                        .setText(R.id.tv_discount, bill.couponAmount)
                        .setText(R.id.tv_real_pay, bill.actuallyAmount);
        }
    }
}
