/*
 * Creates an item_property_house row for each PropertyHouse. convert binds no data, so each row
 * shows only what its layout contains.
 */
package com.ralveno.property.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.property.entity.PropertyHouse;

import java.util.List;

public class PropertyHouseAdapter extends BaseQuickAdapter<PropertyHouse, BaseViewHolder> {
    public PropertyHouseAdapter(List<PropertyHouse> list) {
        super(R.layout.item_property_house, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyHouse item) {
    }
}
