/*
 * Binds nearby service records into list rows showing name, opening hours, a contact number, a
 * two-line address and the service content, and tints each row by its position.
 */
package com.ralveno.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.home.entity.PeripheralServiceResult;
import com.ralveno.utils.TextViewUtil;

import java.util.List;

public class AroundServiceAdapter extends BaseQuickAdapter<PeripheralServiceResult.RecordsBean, BaseViewHolder> {
    public AroundServiceAdapter(List<PeripheralServiceResult.RecordsBean> data) {
        super(R.layout.item_around_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeripheralServiceResult.RecordsBean item) {
        int i = helper.getAdapterPosition();
        convertItemBg(i, helper);
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_time, item.workStart + "-" + item.workEnd);
        // Prefers the landline; the mobile number is shown only when concatTelephone is null or
        // empty.
        helper.setText(R.id.tv_phone, TextUtils.isEmpty(item.concatTelephone) ? item.concatMobile: item.concatTelephone);
        TextViewUtil.setMaxEcplise(helper.getView(R.id.tv_address), 2, item.address);
        helper.setText(R.id.tv_content, item.serviceContent);
    }

    /**
     * Positions 0, 1 and 2 get the first, second and third backgrounds; every later row, e.g.
     * position 5, falls through to the fourth one set before the switch. Because it is keyed on
     * adapter position, the tint follows the row's place, not the record.
     */
    private void convertItemBg(int i, BaseViewHolder helper) {
        int background = R.drawable.icon_service_fourth_bg;
        switch (i) {
            case 0:
                background = R.drawable.icon_service_first_bg;
                break;
            case 1:
                background = R.drawable.icon_service_second_bg;
                break;
            case 2:
                background = R.drawable.icon_service_thrid_bg;
                break;
            default:
                break;
        }

        helper.itemView.setBackgroundResource(background);
    }
}
