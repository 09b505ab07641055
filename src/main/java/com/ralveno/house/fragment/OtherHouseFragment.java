/*
 * Lists the houses bound to the user, taken from the user room list request; each can be swiped to
 * unbind after a confirm dialog. initData and the load-service retry both call requestRoomList,
 * which appends results to mHousesList, the same list the adapter was built on. A confirmed unbind
 * removes the swiped position from that list. Unlike CurrentHouseFragment, it loads through
 * initData rather than on every resume.
 */
package com.ralveno.house.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralveno.R;
import com.ralveno.base.BaseFragment;
import com.ralveno.house.HouseBiz;
import com.ralveno.house.adapter.OtherHouseAdapter;
import com.ralveno.house.entity.House;
import com.ralveno.house.entity.HouseRoot;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.utils.DensityUtils;
import com.ralveno.utils.Utils;
import com.ralveno.widget.CommonDialog;
import com.ralveno.widget.LoadingUtil;
import com.ralveno.widget.SpacesItemLinearDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 「它」的房屋
 */
public class OtherHouseFragment extends BaseFragment{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private OtherHouseAdapter mOtherHouseAdapter;
    /**
     * Shared with mOtherHouseAdapter, which was constructed on it, so every removal here must be
     * matched by an adapter notify call.
     */
    private List<House> mHousesList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragemnt_other_house;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpacesItemLinearDecoration(mContext)
                .setParam(R.color.divider_gray, DensityUtils.dp2px(mContext, 12))
                .setFooterNoShowDivider(0));
        mOtherHouseAdapter = new OtherHouseAdapter(mHousesList);
        mOtherHouseAdapter.setEmptyView(Utils.getEmptyView(mContext));
        recyclerView.setAdapter(mOtherHouseAdapter);
        // The swipe supplies the position and id; both are used as they were at swipe time once
        // the dialog is confirmed.
        mOtherHouseAdapter.setOnSwipeListener((pos, id) -> removeRoomUser(pos, id));
    }

    private void removeRoomUser(int pos, String id) {
        new CommonDialog(mContext).setCancelText("取消").setConfirmText("解绑")
                .setTitle("房屋解绑").setMsg("当前房屋解绑成功后，将无法在悦邻家中再处理当前房屋的相关事宜")
                .setCallback(new CommonDialog.DialogClickCallback() {
                    @Override
                    public void confirm() {
                        LoadingUtil.showLoadingDialog(mContext);
                        Map<String, Object> map = new HashMap<>();
                        // Uses the same payload as the resident removal in CurrentHouseFragment: a
                        // one-element list of ids under the key ids.
                        map.put("ids", Collections.singletonList(id));
                        HouseBiz.removeRoomUser(map).subscribe(new ObserverAdapter<Empty>(){

                            @Override
                            public void onNext(Empty empty) {
                                // The loading dialog is dismissed here, on a successful response.
                                LoadingUtil.dismissDialog();
                                // Removes by the captured index, then notifies only that row so it
                                // animates out.
                                mHousesList.remove(pos);
                                mOtherHouseAdapter.notifyItemRemoved(pos);
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
    }

    @Override
    public void initData() {
        requestRoomList();
    }

    @Override
    public void onNetReload(View v) {
        requestRoomList();
    }

    /**
     * Unlike CurrentHouseFragment, this has no try block, so a null userRoomList makes addAll
     * throw inside onNext.
     */
    private void requestRoomList() {
        HouseBiz.userRoomList().subscribe(new ObserverAdapter<HouseRoot>(mBaseLoadService){
            @Override
            public void onNext(HouseRoot houseRoot) {
                super.onNext(houseRoot);
                // There is no clear before addAll, so the returned houses are appended to whatever
                // mHousesList already holds. The same list instance is then handed back to the
                // adapter.
                mHousesList.addAll(houseRoot.userRoomList);
                mOtherHouseAdapter.setNewData(mHousesList);
            }
        });
    }

    /**
     * Takes no arguments, so getParams has nothing to read.
     */
    public static OtherHouseFragment getInstance() {
        return new OtherHouseFragment();
    }

    @Override
    public void getParams(Bundle bundle) {

    }

    @Override
    public boolean isAlone() {
        return false;
    }

    @Override
    public boolean registerLoadSir() {
        return true;
    }
}
