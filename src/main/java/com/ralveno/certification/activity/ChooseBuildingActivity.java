/*
 * Lets the user pick a building of a project from a three-column grid loaded from
 * CertificationBiz.buildingList. getDataFromIntent supplies the project id and mode, initAddress
 * shows the project name, and refreshBuildSelect handles taps from the adapter. Without room
 * selection, a tap posts a LocationEvent and closes the screen. With it, the tapped building
 * becomes the only selected one and ChooseRoomNumActivity opens for it.
 */
package com.ralveno.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.certification.CertificationBiz;
import com.ralveno.certification.adapter.BuildingAdapter;
import com.ralveno.certification.entity.House;
import com.ralveno.certification.entity.HouseList;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.repair.entity.LocationEvent;
import com.ralveno.utils.DensityUtils;
import com.ralveno.utils.Utils;
import com.ralveno.widget.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseBuildingActivity extends BaseToolBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    private BuildingAdapter mBuildingAdapter;
    private String mProjectId;
    /**
     * Boxed flag set in getDataFromIntent. initAddress and refreshBuildSelect unbox it, so it must
     * be set before onCreate's body runs.
     */
    private Boolean isNeedSelectRoom;

    /**
     * Backing list shared with the adapter; the select flags on its items hold the selection
     * state.
     */
    private List<House> houseList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAddress();
        initRv();
        initData();
    }

    private void initAddress() {
        tvTitle.setVisibility(View.GONE);
        // Room mode shows App.projectName2. Otherwise the logged-in user's project name wins when
        // a project id exists, else App.projectName is shown.
        if (isNeedSelectRoom) {
            tvAddress.setText(App.projectName2);
        } else {
            if (App.isLogin() && !TextUtils.isEmpty(App.getProjectId())) {
                tvAddress.setText(App.getLoginBean().projectName);
            } else {
                tvAddress.setText(App.projectName);
            }
        }
    }


    private void initRv() {
        mBuildingAdapter = new BuildingAdapter(houseList, true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBuildingAdapter.setEmptyView(Utils.getEmptyView(this));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dp2px(this, 14), true));
        recyclerView.setAdapter(mBuildingAdapter);

        mBuildingAdapter.setBuildSelectListener(new BuildingAdapter.BuildSelectListener() {
            @Override
            public void select(int position, String item) {
                refreshBuildSelect(position);
            }
        });
    }

    private void initData() {
        CertificationBiz.buildingList(mProjectId).subscribe(new ObserverAdapter<HouseList>() {
            @Override
            public void onNext(HouseList houseList) {
                // Appends rather than replaces, so this relies on initData running once per
                // screen.
                ChooseBuildingActivity.this.houseList.addAll(houseList.buildingList);
                mBuildingAdapter.setNewData(ChooseBuildingActivity.this.houseList);
            }
        });
    }

    private void refreshBuildSelect(int position) {
        House building = houseList.get(position);
        // The tap toggles the flag, so a second tap on a selected building deselects it.
        houseList.get(position).select = !houseList.get(position).select;
        if (!isNeedSelectRoom) {
            mBuildingAdapter.notifyItemChanged(position);
            LocationEvent event = new LocationEvent(building.buildingName, building.buildingId);
            EventBus.getDefault().post(event);
            finish();
        } else {
            if (houseList.get(position).select) {
                // Single selection: only the tapped index keeps select true. For example, tapping
                // index 2 clears indices 0, 1 and 3 onward.
                for (int i = 0; i < houseList.size(); i++) {
                    houseList.get(i).select = position == i;
                }
                ChooseRoomNumActivity.start(this, building.buildingId);
            } else {
                // The toggle has already cleared it; nothing opens and the grid is just redrawn.
                houseList.get(position).select = false;
            }
            // Whole-list refresh, because other items' flags may have changed.
            mBuildingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDataFromIntent() {
        mProjectId = getIntent().getStringExtra("projectId");
        isNeedSelectRoom = getIntent().getBooleanExtra("isNeedSelectRoom", false);
    }

    public static void start(Context context, String projectId, boolean isNeedSelectRoom) {
        Intent intent = new Intent(context, ChooseBuildingActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("isNeedSelectRoom", isNeedSelectRoom);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_building;
    }
}
