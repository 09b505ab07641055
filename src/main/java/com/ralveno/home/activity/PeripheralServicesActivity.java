/*
 * Shows two lists filled by the same merchant request with different type codes: a horizontal card
 * list and a vertical list with an empty view. onCreate builds each adapter over its own field
 * list and then starts both loads. Each answer replaces only its own list, and a tap opens
 * ServiceDetailActivity with the item at that position.
 */
package com.ralveno.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.adapter.AroundServiceAdapter;
import com.ralveno.home.adapter.HotShopAdapter;
import com.ralveno.home.entity.PeripheralServiceResult;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边服务：生活服务（横向卡片）与热门商户，点击进入详情
 */
public class PeripheralServicesActivity extends BaseToolBarActivity {

    @BindView(R.id.service_recyclerView)
    RecyclerView serviceRecyclerView;
    @BindView(R.id.hotShop_recyclerView)
    RecyclerView hotShopRecyclerView;

    private List<PeripheralServiceResult.RecordsBean> mServiceList = new ArrayList<>();
    private List<PeripheralServiceResult.RecordsBean> mHotShopList = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, PeripheralServicesActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peripheral_services;
    }

    @Override
    protected String getCurrentTitle() {
        return "周边服务";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AroundServiceAdapter serviceAdapter = new AroundServiceAdapter(mServiceList);
        serviceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        serviceRecyclerView.setAdapter(serviceAdapter);
        // Position indexes mServiceList because the adapter was built over that same list, so the
        // tapped row and the item passed on match.
        serviceAdapter.setOnItemClickListener((adapter, view, position) -> ServiceDetailActivity.start(this,
                ServiceDetailActivity.TYPE_LIFE_SERVICE, mServiceList.get(position)));

        HotShopAdapter hotShopAdapter = new HotShopAdapter(mHotShopList);
        // Only the hot-shop list has an empty view; an empty service list simply shows nothing.
        hotShopAdapter.setEmptyView(Utils.getEmptyView(this));
        hotShopRecyclerView.setNestedScrollingEnabled(false);
        hotShopRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        hotShopRecyclerView.setAdapter(hotShopAdapter);
        hotShopAdapter.setOnItemClickListener((adapter, view, position) -> ServiceDetailActivity.start(this,
                ServiceDetailActivity.TYPE_HOT_SHOP, mHotShopList.get(position)));

        // Both requests run at once and may answer in either order, since neither depends on the
        // other.
        loadData(ServiceDetailActivity.TYPE_LIFE_SERVICE, mServiceList, serviceAdapter);
        loadData(ServiceDetailActivity.TYPE_HOT_SHOP, mHotShopList, hotShopAdapter);
    }

    /**
     * type 与详情页一致：0 生活服务，1 热门商户
     */
    private void loadData(int type, List<PeripheralServiceResult.RecordsBean> list,
                          BaseQuickAdapter<PeripheralServiceResult.RecordsBean, BaseViewHolder> adapter) {
        HomeBiz.getMerchant(index, size, type).subscribe(new ObserverAdapter<PeripheralServiceResult>() {
            @Override
            public void onNext(PeripheralServiceResult result) {
                // Clearing first makes each answer replace the rows rather than add to them. A
                // null records field leaves the list empty, so the hot-shop list shows its empty
                // view.
                list.clear();
                if (result.records != null) {
                    list.addAll(result.records);
                }
                // setNewData receives the same list the adapter already holds, so here it only
                // redraws after the in-place change.
                adapter.setNewData(list);
            }
        });
    }
}
