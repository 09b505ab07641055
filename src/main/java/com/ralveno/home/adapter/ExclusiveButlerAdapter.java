/*
 * Renders a mixed list whose rows are drawn by four item providers, choosing a provider from each
 * entity's type field.
 */
package com.ralveno.home.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.ralveno.home.entity.ExclusiveButlerMultipleEntity;
import com.ralveno.home.provider.EvaluateProvider;
import com.ralveno.home.provider.HouseKeeperTopProvider;
import com.ralveno.home.provider.RemindProvider;
import com.ralveno.home.provider.RepairProvider;

import java.util.List;

public class ExclusiveButlerAdapter extends MultipleItemRvAdapter<ExclusiveButlerMultipleEntity, BaseViewHolder> {

    /**
     * These view-type values must equal the viewType each registered provider reports; otherwise
     * no provider is matched for a row.
     */
    public static final int TYPE_HOUSEKEEPER_TOP = 1;
    public static final int TYPE_REMIND = 2;
    public static final int TYPE_REPAIR = 3;
    public static final int TYPE_EVALUATE = 4;

    public ExclusiveButlerAdapter(List<ExclusiveButlerMultipleEntity> data) {
        super(data);
        // finishInitialize has to run after super(data); it triggers registerItemProvider and sets
        // up the type lookup, and without it no row can be drawn.
        finishInitialize();
    }

    @Override
    protected int getViewType(ExclusiveButlerMultipleEntity entity) {
        switch (entity.type){
            case ExclusiveButlerMultipleEntity.ENTITY_HOUSEKEEPER_TOP:
                return TYPE_HOUSEKEEPER_TOP;
            case ExclusiveButlerMultipleEntity.ENTITY_REMIND:
                return TYPE_REMIND;
            case ExclusiveButlerMultipleEntity.ENTITY_REPAIR:
                return TYPE_REPAIR;
            case ExclusiveButlerMultipleEntity.ENTITY_EVALUATE:
                return TYPE_EVALUATE;
        }
        // Any entity type not listed maps to 0, which none of the constants above uses.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HouseKeeperTopProvider());
        mProviderDelegate.registerProvider(new RemindProvider());
        mProviderDelegate.registerProvider(new RepairProvider());
        mProviderDelegate.registerProvider(new EvaluateProvider());
    }

}
