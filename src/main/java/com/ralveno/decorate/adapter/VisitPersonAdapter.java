/*
 * Lists visiting staff with department, name and mobile number, and opens a contact dialog with
 * that number when the call button is tapped.
 */
package com.ralveno.decorate.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.decorate.entity.DecorateAcceptance;
import com.ralveno.widget.ContactCustomerDialog;

import java.util.List;

public class VisitPersonAdapter extends BaseQuickAdapter<DecorateAcceptance.PersonalsBean, BaseViewHolder> {

    public VisitPersonAdapter(List<DecorateAcceptance.PersonalsBean> data) {
        super(R.layout.item_visit_person, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DecorateAcceptance.PersonalsBean item) {
        helper.setText(R.id.tv_deptment, item.deptment)
                .setText(R.id.tv_name, "上门人员：" + item.name)
                .setText(R.id.tv_mobile, item.mobile);
        // A mobile equal to the dash string makes the call button INVISIBLE and shows the text in
        // gray; any other value, even an empty one, keeps the button and uses the other colour.
        helper.setVisible(R.id.tv_call, !TextUtils.equals("———", item.mobile))
                .setTextColor(R.id.tv_mobile, Color.parseColor(TextUtils.equals("———", item.mobile) ? "#ff666d7e" : "#ff0edfb5"));

        // The listener is set on every row, but an invisible button cannot be tapped, so only rows
        // with a real value can open the dialog.
        helper.getView(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ContactCustomerDialog(mContext, item.mobile,
                        "联系上门验收人员").show();
            }
        });
    }
}
