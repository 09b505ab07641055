/*
 * Binds each Tenants entry to a selectable row showing the nickname, the user type with the phone
 * suffix, an avatar and a checkbox image. Tapping a row flips that item's select flag and rebinds
 * the list, so the checkbox image follows the flag.
 */
package com.ralveno.house.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.house.HouseUtil;
import com.ralveno.R;
import com.ralveno.house.entity.Tenants;

import java.util.List;

/**
 * @describe 删除家人
 */
public class DeleteTenantsAdapter extends BaseQuickAdapter<Tenants, BaseViewHolder> {

    private List<Tenants> data;

    public DeleteTenantsAdapter(List<Tenants> data) {
        super(R.layout.item_tenants, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tenants item) {
        helper.setText(R.id.tv_name, item.userNickName);
        helper.setText(R.id.tv_phone, HouseUtil.getUserType(item.userType) + "(手机尾号" + item.mobileSuffix + ")");
        // Glide shows the placeholder while loading and the same drawable if the avatar fails to
        // load.
        Glide.with(helper.itemView.getContext())
                .load(item.headImg)
                .placeholder(R.drawable.grzx_mrtx)
                .error(R.drawable.grzx_mrtx)
                .into((ImageView) helper.getView(R.id.civ_avatar));

        if (item.select) {
            helper.setImageResource(R.id.checkbox, R.drawable.szmm_xz);
        } else {
            helper.setImageResource(R.id.checkbox, R.drawable.szmm_mr);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.select = !item.select;
                // The whole list is rebound because only convert maps select to the checkbox
                // image.
                notifyDataSetChanged();
            }
        });
    }
}
