/*
 * Shows one house's details and lets the user make it the active house. The house arrives as a
 * serializable intent extra. When it is present, a CurrentHouseFragment for its room is added to
 * the container, and that fragment later calls loadSuccess to reveal the shadow layout. The switch
 * action asks for confirmation and calls the room-switch request behind a loading dialog. It then
 * stores the house's project and room in App and opens MainActivity.
 */
package com.ralveno.house.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lihang.ShadowLayout;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.house.HouseBiz;
import com.ralveno.house.entity.House;
import com.ralveno.house.fragment.CurrentHouseFragment;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.widget.CommonDialog;
import com.ralveno.widget.LoadingUtil;

/**
 * @describe 房屋管理
 */
public class NewHouseManagerActivity extends BaseToolBarActivity implements CurrentHouseFragment.HouseFragmentCallBack {

    @BindView(R.id.tv_switch_house)
    TextView tvSwitchHouse;
    @BindView(R.id.shadow_layout)
    ShadowLayout shadowLayout;
    /**
     * Filled only by getDataFromIntent, from the "house" extra that start puts in.
     */
    private House mHouse;


    @Override
    public String getCurrentTitle() {
        return "房屋管理";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_house_manager;
    }

    @Override
    public void getDataFromIntent() {
        mHouse = (House) getIntent().getSerializableExtra("house");
    }

    /**
     * Called through HouseFragmentCallBack by the fragment added in onCreate.
     */
    @Override
    public void loadSuccess() {
        shadowLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a house there is no room id to load or switch to, so the switch action is hidden
        // and no fragment is added.
        if (mHouse == null) {
            tvSwitchHouse.setVisibility(View.GONE);
            return;
        }

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, CurrentHouseFragment.getInstance(mHouse.roomId))
                .commit();
    }

    public static void start(Context context, House house) {
        Intent intent = new Intent(context, NewHouseManagerActivity.class);
        intent.putExtra("house", house);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_switch_house)
    public void switchHouse() {
        new CommonDialog(this)
                .setCancelText("取消")
                .setConfirmText("确定")
                .setTitle("切换房屋")
                .setMsg("是否确认切换为该房屋")
                .setCallback(new CommonDialog.DialogClickCallback() {
                    @Override
                    public void confirm() {
                        LoadingUtil.showLoadingDialog(NewHouseManagerActivity.this);

                        // mHouse is non-null here because the switch action is hidden whenever it
                        // is null.
                        HouseBiz.switchRoom(mHouse.roomId)
                                .subscribe(new ObserverAdapter<Empty>() {
                                    @Override
                                    public void onNext(Empty empty) {
                                        LoadingUtil.dismissDialog();
                                        // App's login data is updated with this house's project
                                        // id, room id and project name before MainActivity is
                                        // started.
                                        App.refreshLoginData(mHouse.projectId, mHouse.roomId, mHouse.projectName);
                                        MainActivity.start(NewHouseManagerActivity.this);
                                    }
                                });
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .show();
    }
}
