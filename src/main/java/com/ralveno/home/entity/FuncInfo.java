/*
 * Function entry for a multi-type list; itemType, returned by getItemType, selects the FUNC_LARGE
 * or FUNC_SMALL layout, and clone copies every field into a new instance.
 */
package com.ralveno.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FuncInfo implements MultiItemEntity, Cloneable {
    public static final int FUNC_LARGE = 4;
    public static final int FUNC_SMALL = 3;
    public int itemType;
    public boolean isEdit;
    public String text;
    public int code;
    public static final int APPLY_ADD = 1;
    public static final int APPLY_DELETE = 2;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The override is public so that FuncSection.clone can call it on the entry it wraps.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
