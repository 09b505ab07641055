/*
 * Shows PropertyHouse entries in a vertical list through PropertyHouseAdapter, with an empty-state
 * view when there are no items. The list is created empty here and no code in this class adds to
 * it. start opens the screen, and the base class supplies the title and layout through
 * getCurrentTitle and getLayoutId.
 */
package com.ralveno.property;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.property.adapter.PropertyHouseAdapter;
import com.ralveno.property.entity.PropertyHouse;

import java.util.ArrayList;
import java.util.List;

public class SelectHouseActivity extends BaseToolBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared with the adapter, which displays this list instance.
     */
    private List<PropertyHouse> propertyHouses = new ArrayList<>();
    private PropertyHouseAdapter propertyHouseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        propertyHouseAdapter = new PropertyHouseAdapter(propertyHouses);
        // Because the view is inflated without a parent, the layout's own size params are dropped,
        // so the next line sets match_parent explicitly to make it fill the list.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        propertyHouseAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(propertyHouseAdapter);

        propertyHouseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 200);
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SelectHouseActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getCurrentTitle() {
        return "选择房屋";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_property_house;
    }
}
