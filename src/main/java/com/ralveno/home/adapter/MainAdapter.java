/*
 * Feeds a RecyclerView list of MainMultipleEntity items through BRVAH's multi-provider mechanism.
 * Each item's type field picks one of three view types, and one provider per type renders the row.
 * The load-state service and refresh layout are kept as public fields, and the adapter itself is
 * passed to two of the providers.
 */
package com.ralveno.home.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralveno.home.entity.MainMultipleEntity;
import com.ralveno.home.provider.LifeProvider;
import com.ralveno.home.provider.MainTopProvider;
import com.ralveno.home.provider.MomentProvider;

import java.util.List;

public class MainAdapter extends MultipleItemRvAdapter<MainMultipleEntity, BaseViewHolder> {
    public final static int TYPE_MAIN_TOP = 0;
    public final static int TYPE_LIFE = 1;
    public final static int TYPE_MOMENT = 2;
    public LoadService<Integer> mLoadService;
    public SmartRefreshLayout mRefreshLayout;

    public MainAdapter(List<MainMultipleEntity> datas, LoadService<Integer> loadService, SmartRefreshLayout refreshLayout) {
        super(datas);
        mLoadService = loadService;
        mRefreshLayout = refreshLayout;
        // The fields are assigned first because finishInitialize runs registerItemProvider, which
        // hands this adapter to the providers.
        finishInitialize();
    }

    @Override
    protected int getViewType(MainMultipleEntity bean) {
        if (bean.type == TYPE_LIFE) {
            return TYPE_LIFE;
        } else if (bean.type == TYPE_MOMENT) {
            return TYPE_MOMENT;
        } else if (bean.type == TYPE_MAIN_TOP) {
            return TYPE_MAIN_TOP;
        }
        // Any type outside 0–2, for example 7, falls back to TYPE_MAIN_TOP.
        return TYPE_MAIN_TOP;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new MainTopProvider(this));
        mProviderDelegate.registerProvider(new LifeProvider());
        mProviderDelegate.registerProvider(new MomentProvider(this));
    }
}
