// Stand-in for BRVAH 2.x: a section adapter whose non-header items pick their layout by getItemType().
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

import java.util.List;

public abstract class BaseSectionMultiItemQuickAdapter<T extends SectionMultiEntity, K extends BaseViewHolder> extends BaseSectionQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseSectionMultiItemQuickAdapter(int sectionHeadResId, List<T> data) {
        super(0, sectionHeadResId, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item.isHeader ? SECTION_HEADER_VIEW : item.getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // A non-header type never given to addItemType gets layout id 0 from SparseIntArray here,
        // where BRVAH 2.x falls back to -404.
        return viewType == SECTION_HEADER_VIEW ? super.onCreateDefViewHolder(parent, viewType) : createBaseViewHolder(parent, layouts.get(viewType));
    }
}
