// Stand-in for BRVAH 2.x: an adapter that hands each view type to a registered BaseItemProvider.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

@SuppressWarnings("unchecked")
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mProviderDelegate.getItemProviders().get(viewType).layout());
    }

    private BaseItemProvider<T, V> provider(V helper) {
        BaseItemProvider<T, V> provider = mProviderDelegate.getItemProviders().get(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        return provider;
    }

    @Override
    protected void convert(V helper, T item) {
        // Gives the provider the raw layout position; BRVAH subtracts the adapter's header count
        // before calling convert.
        provider(helper).convert(helper, item, helper.getLayoutPosition());
    }

    @Override
    protected void convertPayloads(V helper, T item, List<Object> payloads) {
        provider(helper).convertPayloads(helper, item, helper.getLayoutPosition(), payloads);
    }
}
