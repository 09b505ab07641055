/*
 * Binds advance-payment records into item_advance_payment rows for a RecyclerView, showing the pay
 * date, the payer name, the preferential amount as formatted text and, when it differs, the
 * original amount struck through. The base adapter calls convert once for each row it binds.
 */
package com.ralveno.property.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.property.entity.AdvancePayment;
import com.ralveno.utils.DensityUtils;
import com.ralveno.utils.Utils;

import java.util.ArrayList;

public class AdvancePaymentAdapter extends BaseQuickAdapter<AdvancePayment.PaymentPaidModelListBean, BaseViewHolder> {
    public AdvancePaymentAdapter(ArrayList<AdvancePayment.PaymentPaidModelListBean> list) {
        super(R.layout.item_advance_payment, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvancePayment.PaymentPaidModelListBean item) {
        int position = helper.getAdapterPosition();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Only the first row gets a 12dp top margin, and every other row is set back to 0, because
        // a recycled holder keeps whatever margin it had from its last bind.
        layoutParams.setMargins(0, position == 0 ? DensityUtils.dp2px(mContext, 12) : 0, 0, 0);
        helper.itemView.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_date, item.payDate)
                .setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_payment, Utils.setAmountTextShow(mContext, item.preferAmount, 12, 16))
                .setGone(R.id.tv_discount, Utils.checkParseDouble(item.amount) != 0 && !TextUtils.equals(item.preferAmount, item.amount))
                .setText(R.id.tv_discount, item.amount);
        TextView tv_discount = helper.getView(R.id.tv_discount);
        tv_discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置文字中间加横线
    }
}
