/*
 * Adapter for IndexableLayout that draws two kinds of rows. Letter titles use item_index_city and
 * show the index text; city rows use item_city and show CityEntity.getName(). The layout creates
 * each kind with its create method and then fills it with the matching bind method. One
 * LayoutInflater is made from the context in the constructor and reused for every row.
 */
package com.ralveno.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralveno.R;
import com.ralveno.city.bean.CityEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityAdapter extends IndexableAdapter<CityEntity> {

    private LayoutInflater mInflater;

    public CityAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_city, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_city, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast holds because title holders always come from onCreateTitleViewHolder, which
        // builds an IndexVH.
        IndexVH indexVH = (IndexVH) holder;
        indexVH.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity entity) {
        // Content holders always come from onCreateContentViewHolder, so this is always a
        // ContentVH.
        ContentVH contentVH = (ContentVH) holder;
        contentVH.tv.setText(entity.getName());
    }

    /**
     * Keeps the index TextView found once at creation, so binding a recycled row only sets text.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Caches the city name TextView of an item_city row.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv;

        public ContentVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_name);
        }
    }
}
