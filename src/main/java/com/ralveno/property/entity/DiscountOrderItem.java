/*
 * Wraps a DiscountOrder as a sectioned list entry. The header constructor leaves itemType at its
 * default 0, while the item constructor stores the given type, normally DISCOUNT_BILL or
 * DISCOUNT_ORDER.
 */
package com.ralveno.property.entity;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class DiscountOrderItem extends SectionMultiEntity<DiscountOrder> {

    public final static int DISCOUNT_BILL = 1;
    public final static int DISCOUNT_ORDER = 2;
    /**
     * Set only by the header constructor; item rows keep the default false.
     */
    public boolean hasTip;
    private int itemType;

    public DiscountOrderItem(boolean isHeader, String header, boolean hasTip) {
        super(isHeader, header);
        this.hasTip = hasTip;
    }

    public DiscountOrderItem(int type, DiscountOrder item) {
        super(item);
        itemType = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
