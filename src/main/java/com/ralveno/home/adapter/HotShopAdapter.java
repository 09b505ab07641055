/*
 * Binds shop records into cards with name, hours, address and cover picture, plus a call button
 * that opens ContactCustomerDialog.
 */
package com.ralveno.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.home.entity.PeripheralServiceResult;
import com.ralveno.utils.TextViewUtil;
import com.ralveno.widget.ContactCustomerDialog;

import java.util.List;

public class HotShopAdapter extends BaseQuickAdapter<PeripheralServiceResult.RecordsBean, BaseViewHolder> {

    public HotShopAdapter(List<PeripheralServiceResult.RecordsBean> data) {
        super(R.layout.item_hot_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeripheralServiceResult.RecordsBean item) {
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_time, item.workStart + "-" + item.workEnd);
        helper.setText(R.id.tv_address, item.address);
        Glide.with(mContext).load(item.coverPicture).into((ImageView) helper.getView(R.id.iv_pic));
        // Applied after setText so the address is limited to two lines.
        TextViewUtil.setMaxEcplise(helper.getView(R.id.tv_address), 2, item.address);
        helper.getView(R.id.tv_call_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the landline only, together with the same start-end hours
                // string shown on the card.
                new ContactCustomerDialog(mContext, item.concatTelephone, "拨打电话", item.workStart + "-" + item.workEnd).show();
            }
        });
    }
}
