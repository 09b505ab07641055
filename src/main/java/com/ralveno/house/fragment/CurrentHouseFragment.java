/*
 * Shows one room (the roomId argument, or App.roomId when that is empty) with the user's own
 * details in a header and a swipeable list of its residents. onResume and the load-service retry
 * both call requestRoomList, which fills the header views and refills mTenantsList, the list the
 * adapter was built on. A swipe opens a confirm dialog; once the server accepts the removal, the
 * entry at the swiped position is dropped from that shared list. A host context that implements
 * HouseFragmentCallBack is told each time a load succeeds.
 */
package com.ralveno.house.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseFragment;
import com.ralveno.face.activity.AddFamilyFirstActivity;
import com.ralveno.house.HouseBiz;
import com.ralveno.house.HouseUtil;
import com.ralveno.house.adapter.ResidentsAdapter;
import com.ralveno.house.entity.Tenants;
import com.ralveno.house.entity.TenantsRoot;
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
 * 「我」的房屋
 */
public class CurrentHouseFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_userNickName)
    TextView tvUserNickName;
    @BindView(R.id.tv_userType)
    TextView tvUserType;
    @BindView(R.id.tv_house_code)
    TextView tvHouseCode;

    private ResidentsAdapter mResidentsAdapter;
    /**
     * Shared with mResidentsAdapter, which was constructed on it, so every removal here must be
     * paired with an adapter notify call.
     */
    private List<Tenants> mTenantsList = new ArrayList<>();
    /**
     * Room from the roomId argument; when null or empty, App.roomId is used for both loading and
     * adding family.
     */
    private String mRoomId;
    /**
     * Set only in onAttach when the host implements the interface; it stays null otherwise, hence
     * the null check before use.
     */
    private HouseFragmentCallBack mHouseFragmentCallBack;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HouseFragmentCallBack) {
            mHouseFragmentCallBack = (HouseFragmentCallBack) context;
        }
    }

    @Override
    public void onNetReload(View v) {
        requestRoomList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_current_house;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new SpacesItemLinearDecoration(mContext)
                .setParam(R.color.white, DensityUtils.dp2px(mContext, 12)));
        mResidentsAdapter = new ResidentsAdapter(mTenantsList);
        mResidentsAdapter.setEmptyView(Utils.getEmptyView(mContext));
        recyclerView.setAdapter(mResidentsAdapter);
        // The swipe supplies the list position and resident id; the dialog callback captures both,
        // so it uses the position as it was at swipe time.
        mResidentsAdapter.setOnSwipeListener((pos, id) -> removeRoomUser(pos, id));
    }

    private void removeRoomUser(int pos, String id) {
        new CommonDialog(mContext).setCancelText("取消").setConfirmText("确定")
                .setTitle("移除用户").setMsg("是否将此住户从该房屋中移除")
                .setCallback(new CommonDialog.DialogClickCallback() {
                    @Override
                    public void confirm() {
                        LoadingUtil.showLoadingDialog(mContext);
                        Map<String, Object> map = new HashMap<>();
                        // The request takes a list of ids under the key ids; here it always holds
                        // exactly one.
                        map.put("ids", Collections.singletonList(id));
                        HouseBiz.removeRoomUser(map).subscribe(new ObserverAdapter<Empty>(){

                            @Override
                            public void onNext(Empty empty) {
                                LoadingUtil.dismissDialog();
                                // Removes by the captured index, then notifies only that row so
                                // the adapter animates it out instead of rebinding everything.
                                mTenantsList.remove(pos);
                                mResidentsAdapter.notifyItemRemoved(pos);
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

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is refreshed after returning from another screen
        // such as AddFamilyFirstActivity.
        requestRoomList();
    }

    /**
     * Fetches the holders of mRoomId, or of App.roomId when mRoomId is null or empty, and hands
     * mBaseLoadService to ObserverAdapter.
     */
    private void requestRoomList() {
        HouseBiz.roomHolderList(TextUtils.isEmpty(mRoomId) ? App.roomId : mRoomId)
                .subscribe(new ObserverAdapter<TenantsRoot>(mBaseLoadService){
                    @Override
                    public void onNext(TenantsRoot homeBean) {
                        // Any exception while applying the response, such as a null userRoom or
                        // roomUserList, is caught and printed. A failure part-way leaves whatever
                        // header text or list state was already set.
                        try {
                            super.onNext(homeBean);
                            // The host is notified before the data is applied, so it hears of
                            // success even if applying the data then throws.
                            if (mHouseFragmentCallBack != null){
                                mHouseFragmentCallBack.loadSuccess();
                            }
                            setUseRoomInfo(homeBean);
                            // Clearing and refilling keeps the same list instance the adapter
                            // holds, so swipe positions index into the refreshed data.
                            mTenantsList.clear();
                            mTenantsList.addAll(homeBean.roomUserList);
                            // The owner flag from userRoom is passed to the adapter before the
                            // rows are reset with setNewData.
                            mResidentsAdapter.isOwner(homeBean.userRoom.owner);
                            mResidentsAdapter.setNewData(mTenantsList);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fills the header from userRoom. The phone shows only the suffix, e.g. mobileSuffix 1234
     * gives 尾号1234, and houseCode A1 gives NO:A1; a null value prints as the text null.
     */
    private void setUseRoomInfo(TenantsRoot homeBean) {
        // Guards only a null root; a null userRoom still throws below and is caught by the
        // caller's try block.
        if (null == homeBean) return;
        tvName.setText(homeBean.userRoom.name);
        tvPhone.setText(String.format("尾号%s", homeBean.userRoom.mobileSuffix));
        tvProjectName.setText(homeBean.userRoom.projectName);
        tvUserNickName.setText(homeBean.userRoom.userNickName);
        // HouseUtil turns the numeric userType into the text this view shows.
        tvUserType.setText(HouseUtil.getUserType(homeBean.userRoom.userType));
        tvHouseCode.setText(String.format("NO:%s", homeBean.userRoom.houseCode));
    }

    @Override
    public void getParams(Bundle bundle) {
        // A missing key yields null, which the loaders treat like an empty id and replace with
        // App.roomId.
        mRoomId = bundle.getString("roomId");
    }

    /**
     * Stores roomId in the fragment arguments, where getParams reads it back; arguments survive
     * fragment recreation.
     */
    public static CurrentHouseFragment getInstance(String roomId) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        CurrentHouseFragment currentHouseFragment = new CurrentHouseFragment();
        currentHouseFragment.setArguments(bundle);
        return currentHouseFragment;
    }

    @OnClick(R.id.tv_add_family)
    public void clickFace() {
        // Opens the add-family flow for the same room this fragment loads, with the same
        // App.roomId fallback.
        AddFamilyFirstActivity.start(mContext, TextUtils.isEmpty(mRoomId) ? App.roomId : mRoomId);
    }

    @Override
    public boolean isAlone() {
        return true;
    }

    @Override
    public boolean registerLoadSir() {
        return true;
    }

    /**
     * Implemented by the host context to hear of each successful room load; onAttach picks it up.
     */
    public interface HouseFragmentCallBack {
        void loadSuccess();
    }
}
