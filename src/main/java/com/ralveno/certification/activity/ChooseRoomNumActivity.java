/*
 * Shows the floors of one building as a list and lets the user unfold a floor to see its rooms.
 * start passes the building id as an extra, getDataFromIntent stores it in mBuildingId, and
 * initData sends it to fetch the floors. onCreate must run initView before initData, because the
 * floor callback writes into the adapter that initView creates. Tapping a floor calls
 * refreshRoomList, which loads that floor's rooms from the server the first time and after that
 * only folds or unfolds the row.
 */
package com.ralveno.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.certification.CertificationBiz;
import com.ralveno.certification.adapter.RoomFloorAdapter;
import com.ralveno.certification.entity.Floor;
import com.ralveno.certification.entity.HouseList;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.utils.DensityUtils;
import com.ralveno.utils.Utils;
import com.ralveno.widget.LoadingUtil;
import com.ralveno.widget.SpacesItemLinearDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：请根据房号选择对应房屋进行认证
 */
public class ChooseRoomNumActivity extends BaseToolBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * The adapter is built over this same list, and refreshRoomList looks floors up in it by
     * adapter position, so its order must match the rows on screen.
     */
    private List<Floor.FloorListBean> floorList = new ArrayList<>();
    private RoomFloorAdapter mRoomFloorAdapter;
    private String mBuildingId;

    /**
     * The "buildingId" key must match the key read in getDataFromIntent; a missing extra leaves
     * mBuildingId null.
     */
    public static void start(Context context, String buildingId) {
        Intent intent = new Intent(context, ChooseRoomNumActivity.class);
        intent.putExtra("buildingId", buildingId);
        context.startActivity(intent);
    }

    @Override
    public void getDataFromIntent() {
        mBuildingId = getIntent().getStringExtra("buildingId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_room_num;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData's callback calls mRoomFloorAdapter, so the adapter must exist before the floor
        // request can return.
        initView();

        initData();
    }

    private void initView(){
        tvTitle.setVisibility(View.GONE);
        // Project name and building name are joined with no separator between them.
        tvAddress.setText(App.projectName2 + App.buildName);

        // 设置列表
        mRoomFloorAdapter = new RoomFloorAdapter(floorList);
        // The empty view shows while floorList has no items, which includes the time before the
        // floor request returns.
        mRoomFloorAdapter.setEmptyView(Utils.getEmptyView(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a light-gray divider between rows; the three dp sizes are turned into pixels for
        // the current screen density.
        recyclerView.addItemDecoration(new SpacesItemLinearDecoration(this, 0)
                .setParam(R.color.divider_little_gray,
                        DensityUtils.dp2px(this, 12),
                        DensityUtils.dp2px(this, 20),
                        DensityUtils.dp2px(this, 20)));
        recyclerView.setAdapter(mRoomFloorAdapter);
        // The listener passes the tapped row's position and the id of that floor.
        mRoomFloorAdapter.setRoomFloorListener((position, id) -> refreshRoomList(position, id));
    }

    /**
     * The first tap on a floor fetches its rooms; every later tap only flips isFold. Example: tap
     * floor 3, rooms load and the row flips; tap it again and it flips back with no request.
     */
    private void refreshRoomList(int position, String id){
        recyclerView.smoothScrollToPosition(position);
        Floor.FloorListBean floorListBean = floorList.get(position);
        if (floorListBean.haveRequest){
            floorListBean.isFold = !floorListBean.isFold;
            mRoomFloorAdapter.notifyItemChanged(position);
        } else {
            LoadingUtil.showLoadingDialog(this);
            CertificationBiz.roomList(id)
                    .subscribe(new ObserverAdapter<HouseList>() {
                        @Override
                        public void onNext(HouseList houseList) {
                            LoadingUtil.dismissDialog();
                            // haveRequest is set only after rooms arrive, so a request that never
                            // delivers leaves it false and the next tap sends the request again.
                            floorListBean.haveRequest = true;
                            floorListBean.isFold = !floorListBean.isFold;
                            // Rooms are appended to the floor's own list, and the haveRequest
                            // check keeps a loaded floor from being fetched again.
                            floorListBean.roomList.addAll(houseList.roomList);
                            mRoomFloorAdapter.notifyItemChanged(position);
                        }
                    });
        }
    }

    private void initData(){
        CertificationBiz.floorList(mBuildingId)
                .subscribe(new ObserverAdapter<Floor>() {
                    @Override
                    public void onNext(Floor floor) {
                        floorList.addAll(floor.floorList);
                        // The adapter is refreshed from the same list the floors were just added
                        // to.
                        mRoomFloorAdapter.setNewData(floorList);
                    }
                });
    }
}
