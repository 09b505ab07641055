/*
 * Shows the user's rooms in a vertical list that ends with an "add house" entry. onCreate hides
 * the next button and builds the adapter over the shared houseList. It seeds that list with one
 * ADD placeholder so the add row shows before any data arrives, then requests the room list and
 * replaces the list contents when the response comes. start launches the screen from a given
 * Context.
 */
package com.ralveno.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.house.adapter.HouseManagerAdapter;
import com.ralveno.house.entity.House;
import com.ralveno.house.entity.HouseRoot;
import com.ralveno.http.adapter.ObserverAdapter;

import java.util.ArrayList;
import java.util.List;

public class HouseManagerActivity extends BaseToolBarActivity {
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter is given this same list object; onNext mutates it in place and hands it back to
     * the adapter.
     */
    private List<House> houseList = new ArrayList<>();
    private HouseManagerAdapter houseManagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_manager;
    }

    @Override
    public String getCurrentTitle() {
        return "房屋管理";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvNext.setVisibility(View.GONE);
        houseManagerAdapter = new HouseManagerAdapter(houseList);

        // Before the response arrives the list holds only this placeholder, so a single add row is
        // shown.
        houseList.add(new House(HouseManagerAdapter.ADD));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(houseManagerAdapter);

        // On a response every entry is replaced by the returned rooms and a fresh ADD placeholder
        // is appended, so the add row stays last; two rooms give three rows.
        HouseBiz.userRoomList()
                .subscribe(new ObserverAdapter<HouseRoot>() {
                    @Override
                    public void onNext(HouseRoot houseRoot) {
                        // Any exception thrown while rebuilding the list is caught and discarded
                        // here rather than reaching the observer.
                        try {
                            houseList.clear();
                            houseList.addAll(houseRoot.userRoomList);
                            houseList.add(new House(HouseManagerAdapter.ADD));
                            houseManagerAdapter.setNewData(houseList);
                        }catch (Exception e){

                        }
                    }
                });
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, HouseManagerActivity.class));
    }
}
