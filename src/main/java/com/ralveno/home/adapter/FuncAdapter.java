/*
 * Binds a function grid with two layouts, large and small, chosen by each FuncInfo's itemType.
 */
package com.ralveno.home.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.home.HomeUtils;
import com.ralveno.home.entity.FuncInfo;

import java.util.List;

public class FuncAdapter extends BaseMultiItemQuickAdapter<FuncInfo, BaseViewHolder> {

    public FuncAdapter(List<FuncInfo> data) {
        super(data);
        addItemType(FuncInfo.FUNC_LARGE, R.layout.item_func_large);
        addItemType(FuncInfo.FUNC_SMALL, R.layout.item_func_small);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuncInfo item) {
        int i = helper.getAdapterPosition();

        helper.setText(R.id.tv_func, item.text);

        if (item.itemType == FuncInfo.FUNC_LARGE) {
            helper.setImageResource(R.id.iv_func, HomeUtils.getFuncIcon(item.code, true));
        } else {
            // In the small layout, the row whose adapter position is the last index of mData
            // always shows the "more" icon instead of its own; with 8 items, position 7 does.
            helper.setImageResource(R.id.iv_func, i == mData.size() - 1 ? R.drawable.icon_func_more : HomeUtils.getFuncIcon(item.code, false));
        }
    }
}
