/*
 * Header for the indexed city list that shows hot cities as a three-column grid inside one header
 * row. The activity first builds it with one placeholder item and later hands it the hot-city
 * names through setHotCityData. The bind step builds the inner grid and its HotCityAdapter only
 * once, when no adapter is attached yet and names have arrived. Taps in the grid go to the
 * listener given to the constructor.
 */
package com.ralveno.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveno.R;
import com.ralveno.city.CitySelectListener;
import com.ralveno.utils.DensityUtils;
import com.ralveno.widget.GridSpaceItemDecoration;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

/**
 * 热门城市header
 */

public class HotCityHeadAdapter extends IndexableHeaderAdapter<String> {
    /**
     * View type reported to IndexableLayout for this header's row.
     */
    private static final int TYPE = 1;

    private CitySelectListener listener;
    private List<String> mHotCityList;

    public HotCityHeadAdapter(String index, String indexTitle, List<String> datas, CitySelectListener listener) {
        // The number of items in datas sets how many header rows appear; the activity passes one
        // placeholder, so there is a single row.
        super(index, indexTitle, datas);
        this.listener = listener;
    }

    public void setHotCityData(List<String> hotCityList) {
        // Keeps a reference to the caller's list, then asks for a rebind so the grid is built now
        // that names exist.
        mHotCityList = hotCityList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_city_head, parent, false);
        return new HotViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, String s) {
        HotViewHolder hotHolder = (HotViewHolder) holder;
        Context context = hotHolder.recyclerView.getContext();
        // A bind before the names arrive leaves the grid empty; the rebind from setHotCityData
        // then builds it. Once an adapter is attached, later binds skip this block.
        if (hotHolder.recyclerView.getAdapter() == null && mHotCityList != null) {
            hotHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            // The spacing is added only if there is none yet, so it does not stack up on the inner
            // RecyclerView.
            if (hotHolder.recyclerView.getItemDecorationCount() == 0) {
                hotHolder.recyclerView.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dp2px(context, 10.0F), false));
            }
            HotCityAdapter adapter = new HotCityAdapter(mHotCityList);
            hotHolder.recyclerView.setAdapter(adapter);
            // The listener is attached after setAdapter, but cells only read it when tapped, so it
            // is set before any tap.
            adapter.setCitySelectListener(listener);
        }
    }

    @Override
    public int getItemViewType() {
        return TYPE;
    }

    /**
     * Holds the inner RecyclerView of item_hot_city_head, which shows the grid.
     */
    private static class HotViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public HotViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
