/*
 * Lists floors as expandable rows, each holding a three-column grid of its rooms; picking a room
 * sends an owner certification request for that room. A tap on the floor header only reports the
 * position and floor id to the RoomFloorListener. This adapter never writes isFold, so a row
 * expands only when the listener changes the item and rebinds it. On success the cached house is
 * cleared, login data is refreshed with the new room and the success screen opens; one server code
 * sends the user to the fail screen.
 */
package com.ralveno.certification.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.certification.CertificationBiz;
import com.ralveno.certification.activity.CertificationFailActivity;
import com.ralveno.certification.activity.CertificationSuccessActivity;
import com.ralveno.certification.entity.Floor;
import com.ralveno.certification.entity.House;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.utils.CacheUtil;
import com.ralveno.widget.LoadingUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 楼层列表，展开后显示该层房间，点击房间即以业主身份认证
 */
public class RoomFloorAdapter extends BaseQuickAdapter<Floor.FloorListBean, BaseViewHolder> {
    /**
     * Null until setRoomFloorListener is called; header taps are ignored while it is null.
     */
    private RoomFloorListener mRoomFloorListener;

    public RoomFloorAdapter(List<Floor.FloorListBean> data) {
        super(R.layout.item_room_floor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Floor.FloorListBean item) {
        helper.setText(R.id.tv_floor_name, item.floorName);
        // The arrow turns 180 degrees while isFold is true, the same flag that shows the room grid
        // below.
        helper.getView(R.id.iv_arrow).setRotation(item.isFold ? 180 : 0);
        helper.getView(R.id.ll_floor).setOnClickListener(v -> {
            if (mRoomFloorListener != null) {
                // getAdapterPosition is read at click time, so the reported position reflects
                // inserts or moves made after binding.
                mRoomFloorListener.select(helper.getAdapterPosition(), item.floorId);
            }
        });

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setVisibility(item.isFold ? View.VISIBLE : View.GONE);
        // A new layout manager and BuildingAdapter are created on every bind, so a recycled row
        // never keeps the rooms of the floor it held before.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        BuildingAdapter roomAdapter = new BuildingAdapter(item.roomList, false);
        // The callback position indexes item.roomList, the same list given to BuildingAdapter; the
        // name argument is not used.
        roomAdapter.setBuildSelectListener((position, name) -> verifyOwner(item.roomList.get(position)));
        recyclerView.setAdapter(roomAdapter);
    }

    private void verifyOwner(House room) {
        // 认证未通过时 CertificationDialog 用缓存的房屋重新认证，通过后清除
        CacheUtil.setAuthHouseCache(room);
        // The request takes the building and room ids from the room, the project id from
        // App.projectId, and a fixed type of 0.
        Map<String, Object> map = new HashMap<>();
        map.put("buildingId", room.buildingId);
        map.put("projectId", App.projectId);
        map.put("roomId", room.roomId);
        map.put("type", 0);
        LoadingUtil.showLoadingDialog(mContext);
        CertificationBiz.auth(map).subscribe(new ObserverAdapter<Empty>() {
            @Override
            protected boolean isHandServerCode(String code, String msg) {
                // Returning true marks this code as handled here, and the fail screen opens with
                // the room id, the server message and the building id. Any other code returns
                // false and is left to ObserverAdapter.
                if (TextUtils.equals("30002", code)) {
                    CertificationFailActivity.start(mContext, room.roomId, msg, room.buildingId);
                    return true;
                }
                return false;
            }

            @Override
            public void onNext(Empty empty) {
                LoadingUtil.dismissDialog();
                CacheUtil.setAuthHouseCache(null);
                // Login data is refreshed with the new room id, the current App.projectId and
                // App.projectName2 before the success screen opens.
                App.refreshLoginData(App.projectId, room.roomId, App.projectName2);
                CertificationSuccessActivity.start(mContext, "");
            }
        });
    }

    public void setRoomFloorListener(RoomFloorListener listener) {
        mRoomFloorListener = listener;
    }

    public interface RoomFloorListener {
        void select(int position, String floorId);
    }
}
