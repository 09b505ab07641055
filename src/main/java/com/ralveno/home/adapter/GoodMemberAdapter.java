/*
 * Adapter that inflates R.layout.item_good_member for each GoodMember in the list it is given. Its
 * convert sets no views, so each row keeps the layout as inflated.
 */
package com.ralveno.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.home.entity.GoodMember;

import java.util.List;

public class GoodMemberAdapter extends BaseQuickAdapter<GoodMember, BaseViewHolder> {
    public GoodMemberAdapter(List<GoodMember> data) {
        super(R.layout.item_good_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodMember item) {

    }
}
