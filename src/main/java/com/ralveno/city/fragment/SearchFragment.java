/*
 * Shows a searchable list of cities or communities and reports a tap by posting a SelectCityEvent
 * to the default EventBus with the tapped row's name, id and the bound type. A caller first
 * supplies data with bindDatas or bindCommunityDatas, which set the source list and build a fresh
 * SearchAdapter over a copy of it. Typed text then arrives through bindQueryText, and text that
 * arrives before any data is held and applied once the adapter exists. Filtering matches names
 * against the local list, but in city mode the rows shown come from a server lookup of the query
 * instead. notifyResult swaps the adapter's rows and shows or hides the no-result label.
 */
package com.ralveno.city.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralveno.R;
import com.ralveno.city.bean.CityEntity;
import com.ralveno.city.bean.HotCity;
import com.ralveno.city.bean.SelectCityEvent;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.login.biz.LoginBiz;
import com.ralveno.login.entity.Community;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchFragment extends Fragment {
    /**
     * Replaced by each bind, and notifyResult refreshes whichever instance is current.
     */
    private SearchAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * 数据未加载时暂存的查询文本
     */
    private String mQueryText;

    /**
     * 数据源
     */
    private List<CityEntity> mDatas;

    /**
     * 显示无结果
     */
    private TextView mTvNoResult;

    /**
     * Set with the data. TYPE_SELECT_CITY switches publishResults to a server lookup, and the
     * value is copied into each posted SelectCityEvent.
     */
    private int type;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views found here are used by bindAdapter and notifyResult, so the bind methods must
        // run after this has returned.
        View view = inflater.inflate(R.layout.fragment_search_city, container, false);
        mTvNoResult = view.findViewById(R.id.tv_no_result);
        mRecyclerView = view.findViewById(R.id.recy);
        return view;
    }


    /**
     * The given list becomes the filter source as is, and the adapter copies it for display.
     */
    public void bindDatas(List<CityEntity> datas, int type) {
        this.mDatas = datas;
        this.type = type;
        bindAdapter();
    }

    /**
     * Maps each Community to a CityEntity that uses projectName as its name and projectId as
     * cityId, so one adapter and one event serve both modes. For example, a community with
     * projectName "A" and projectId "7" becomes a row showing "A" whose tap posts cityId "7".
     */
    public void bindCommunityDatas(List<Community> dataList, int type) {
        List<CityEntity> datas = new ArrayList<>();
        CityEntity entity;
        for (Community item : dataList) {
            entity = new CityEntity();
            entity.setName(item.projectName);
            entity.cityId = item.projectId;
            datas.add(entity);
        }
        this.mDatas = datas;
        this.type = type;
        bindAdapter();
    }

    /**
     * Drops any earlier adapter and its filtered rows. Text stored before data arrived is applied
     * to the new adapter straight away.
     */
    private void bindAdapter() {
        mAdapter = new SearchAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        if (mQueryText != null) {
            mAdapter.getFilter().filter(mQueryText);
        }
    }

    /**
     * Before data is bound the lowercased text is only stored. Afterwards a non-empty query is
     * filtered, and empty text leaves the current rows unchanged.
     */
    public void bindQueryText(String trim) {
        if (mDatas == null) {
            mQueryText = trim.toLowerCase();
            return;
        }

        if (!TextUtils.isEmpty(trim)) {
            mAdapter.getFilter().filter(trim.toLowerCase());
        }
    }

    /**
     * Keeps its own items list, filled from mDatas when it is built and replaced by notifyResult.
     * Both row binding and click handling read items, so a tap posts the row that is currently
     * shown.
     */
    private class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.VH> implements Filterable {
        private List<CityEntity> items;

        public SearchAdapter() {
            this.items = new ArrayList<>();
            items.clear();
            // mDatas must be non-null here, which both bind methods ensure by setting it before
            // bindAdapter.
            items.addAll(mDatas);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            final VH holder = new VH(LayoutInflater.from(getActivity()).inflate(R.layout.item_city, parent, false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not when the holder is created,
                    // because holders are reused for other rows. It is NO_POSITION when the holder
                    // no longer maps to a row, such as right after notifyDataSetChanged.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    EventBus.getDefault().post(new SelectCityEvent(items.get(position).getName(), items.get(position).cityId, type));
                }
            });
            return holder;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            holder.tvName.setText(items.get(position).getName());
        }

        @Override
        public Filter getFilter() {
            // Each call makes a new Filter. Android runs performFiltering on a worker thread and
            // publishResults on the main thread.
            return new Filter() {
                @SuppressLint("CheckResult")
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    ArrayList<CityEntity> list = new ArrayList<>();
                    // Each query scans the full mDatas rather than the previous results, so a
                    // shorter query can bring rows back.
                    for (CityEntity data : mDatas) {
                        // Substring match on the name, so the query "an" keeps both "Lanzhou" and
                        // "Xian".
                        if (data.getName().contains(constraint)) {
                            list.add(data);
                        }
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.count = list.size();
                    filterResults.values = list;
                    return filterResults;
                }

                @SuppressLint("CheckResult")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // In city mode the local matches are ignored and the list shows whatever
                    // getCityList returns for the query. Other modes show the local matches.
                    if (type == SelectCityEvent.TYPE_SELECT_CITY) {
                        LoginBiz.getCityList(constraint.toString()).subscribe(new ObserverAdapter<HotCity>() {
                            @Override
                            public void onNext(HotCity data) {
                                // A null response leaves the current rows in place.
                                if (data == null) return;
                                ArrayList<CityEntity> list = (ArrayList<CityEntity>) data.cityList;
                                // The row count for the no-result check comes from the returned
                                // list's size.
                                notifyResult(list, items, list.size());
                            }
                        });
                    } else {
                        notifyResult((ArrayList<CityEntity>) results.values, items, results.count);
                    }
                }
            };
        }

        class VH extends RecyclerView.ViewHolder {
            private TextView tvName;

            public VH(View view) {
                super(view);
                tvName = view.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * Replaces items with list and shows the no-result label when size is 0. Otherwise it hides
     * the label with INVISIBLE, which keeps its layout space. notifyDataSetChanged then redraws
     * every row.
     */
    private void notifyResult(ArrayList<CityEntity> list, List<CityEntity> items, int size) {
        if (items == null) return;
        items.clear();
        items.addAll(list);
        if (size == 0) {
            mTvNoResult.setVisibility(View.VISIBLE);
        } else {
            mTvNoResult.setVisibility(View.INVISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }


}
