/*
 * Binds tenants to rows with the name, the user type with the phone suffix, an avatar and a
 * request button that opens ReviewRequestActivity with the tenant's id. The button shows only for
 * tenants whose userStatus is not 0.
 */
package com.ralveno.house.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.house.HouseUtil;
import com.ralveno.R;
import com.ralveno.house.ReviewRequestActivity;
import com.ralveno.house.entity.Tenants;

import java.util.List;

/**
 * @describe 租客
 */
public class TenantsAdapter extends BaseQuickAdapter<Tenants, BaseViewHolder> {

    public TenantsAdapter(List<Tenants> data) {
        super(R.layout.item_zu_hu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tenants item) {
        helper.setText(R.id.tv_name, item.userNickName);
        helper.setText(R.id.tv_phone, HouseUtil.getUserType(item.userType) + "(手机尾号" + item.mobileSuffix + ")");
        // The listener is set on every bind because a recycled holder may now display another
        // tenant.
        helper.getView(R.id.tv_request).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReviewRequestActivity.start(helper.itemView.getContext(), item.id);
            }
        });
        Glide.with(helper.itemView.getContext())
                .load(item.headImg)
                .placeholder(R.drawable.grzx_mrtx)
                .error(R.drawable.grzx_mrtx)
                .into((ImageView) helper.getView(R.id.civ_avatar));

        // setGone's second argument is visibility, so false hides the button and true shows it:
        // userStatus 0 leaves the row without a request button, and 1 shows it.
        if (item.userStatus == 0) {
            helper.setGone(R.id.tv_request, false);
        } else {
            helper.setGone(R.id.tv_request, true);
        }
    }
}
