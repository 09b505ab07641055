/*
 * Shows the user's rooms and, for the chosen room, its entrance devices in a swipeable banner,
 * where the user can open a door, view its open records or fetch a door code. onCreate calls
 * getRoomList, which shows the first room's name and calls getEntranceList; getEntranceList fills
 * mDevices and the banner. Choosing another room in the bottom dialog runs getEntranceList again
 * for that room. The page listener keeps mCurrentPosition on the visible page, and the record and
 * code actions read mDevices at that index. A successful open starts a countdown that sets the
 * device's isOpening flag, so openLock ignores that device until the countdown finishes.
 */
package com.ralveno.face.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.stx.xhb.androidx.XBanner;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.face.OpenLockLoadingUtil;
import com.ralveno.face.entity.DoorCode;
import com.ralveno.face.entity.EntranceDevices;
import com.ralveno.face.entity.FaceBiz;
import com.ralveno.house.HouseBiz;
import com.ralveno.house.entity.House;
import com.ralveno.house.entity.HouseRoot;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.utils.ToastUtil;
import com.ralveno.utils.Utils;
import com.ralveno.widget.BottomSelectDialog;
import com.ralveno.widget.DoorLockCodeDialog;
import com.ralveno.widget.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

public class DoorLockActivity extends BaseToolBarActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, DoorLockActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.banner_layout)
    XBanner bannerLayout;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    public static final int GENERATE_CODE = 1;

    /**
     * Devices of the room now shown in the banner. Null while the room shown has returned no
     * devices.
     */
    private List<EntranceDevices.EntranceDevice> mDevices;
    /**
     * Rooms from the latest room list response. The room dialog lists names in this same order, so
     * a position chosen in the dialog indexes this list directly.
     */
    private List<House> mRoomList;

    /**
     * Index of the banner page now shown. onPageSelected sets it, and getEntranceList resets it to
     * 0 each time it loads new device data.
     */
    private int mCurrentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_lock;
    }

    @Override
    protected String getCurrentTitle() {
        return "门禁开锁";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getRoomList();
    }

    private void initView() {
        // Binds one banner page. Status 1 counts as online and shows the open button and tip. Any
        // other status shows the offline label and hides the button. The countdown label is hidden
        // each time a page is bound.
        bannerLayout.loadImage((banner, model, view, position) -> {
            EntranceDevices.EntranceDevice item = (EntranceDevices.EntranceDevice) model;

            TextView entranceName = view.findViewById(R.id.tv_entranceName);
            TextView offLineStatus = view.findViewById(R.id.tv_offline);
            TextView tip = view.findViewById(R.id.tv_tip);
            TextView openLayout = view.findViewById(R.id.tv_opened);
            ImageView ivOpen = view.findViewById(R.id.iv_open_lock);

            openLayout.setVisibility(View.GONE);
            offLineStatus.setVisibility(item.status == 1? View.GONE:View.VISIBLE);
            ivOpen.setVisibility(item.status == 1? View.VISIBLE:View.GONE);
            tip.setText(item.status == 1 ?"点击按钮开门":"门禁设备已离线");
            entranceName.setText(item.entranceName);

        });
        // The tapped page's own view is passed on, so openLock updates that page's tip, button and
        // countdown label.
        bannerLayout.setOnItemClickListener(((banner, model, view, position) ->
                openLock((EntranceDevices.EntranceDevice)model, view)));

        bannerLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void openLock(EntranceDevices.EntranceDevice item, View view) {

        // Offline devices, and devices still in their countdown after an open, return here before
        // any loading view or request.
        if (item.status != 1) {
            return;
        }
        if (item.isOpening){
            return;
        }

        OpenLockLoadingUtil.showLoading(this);
        FaceBiz.openGuard(item.id).subscribe(new ObserverAdapter<Empty>(){

            @Override
            public void onNext(Empty obj) {
                OpenLockLoadingUtil.dismissLoading();

                // The views are looked up again inside the callback from the page view captured at
                // tap time.
                TextView tip = view.findViewById(R.id.tv_tip);
                TextView openLayout = view.findViewById(R.id.tv_opened);
                ImageView ivOpen = view.findViewById(R.id.iv_open_lock);
                tip.setText("开门成功请5秒后再操作");
                ivOpen.setVisibility(View.GONE);
                openLayout.setVisibility(View.VISIBLE);

                // Block further opening on this device until the countdown ends
                CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Remaining milliseconds are truncated to whole seconds, so 4300 ms left
                        // shows "4s".
                        int i = (int) (millisUntilFinished / 1000);
                        openLayout.setText(i + "s");

                        // isOpening is set on each tick, so the guard in openLock stays on from
                        // the first tick until onFinish clears it.
                        item.isOpening = true;

                    }

                    @Override
                    public void onFinish() {
                        // Restores the button and tip and clears isOpening, so the device can be
                        // opened again.
                        openLayout.setVisibility(View.GONE);
                        ivOpen.setVisibility(View.VISIBLE);
                        tip.setText("点击按钮开门");
                        item.isOpening = false;
                    }
                };
                countDownTimer.start();



            }

            @Override
            public void onError(Throwable e) {
                // On failure only the loading view is closed. The page keeps its open button and
                // isOpening stays false, so the user can tap again to retry.
                super.onError(e);
                OpenLockLoadingUtil.dismissLoading();

            }
        });
    }

    private void getRoomList() {
        HouseBiz.userRoomList().subscribe(new ObserverAdapter<HouseRoot>() {
            @Override
            public void onNext(HouseRoot obj) {
                // A null or empty room list returns early and leaves mRoomList, the address text
                // and the banner as they were.
                if (obj == null || obj.userRoomList == null || obj.userRoomList.size() == 0) {
                    return;
                }
                mRoomList = obj.userRoomList;
                // The first room in the response is shown by default.
                House house = obj.userRoomList.get(0);
                tvAddress.setText(house.name);
                getEntranceList(house.roomId);
            }
        });
    }


    private void getEntranceList(String roomId) {
        // The loading dialog is dismissed in onNext, before either branch runs.
        LoadingUtil.showLoadingDialog(DoorLockActivity.this);
        FaceBiz.getEntranceList(roomId).subscribe(new ObserverAdapter<EntranceDevices>(){
            @Override
            public void onNext(EntranceDevices obj) {
                LoadingUtil.dismissDialog();
                // An empty list clears mDevices and the banner, so no previous room's device stays.
                if (obj.list == null || obj.list.size() == 0) {
                    mDevices = null;
                    mCurrentPosition = 0;
                    bannerLayout.setBannerData(R.layout.item_door_lock, new ArrayList<EntranceDevices.EntranceDevice>());
                    return;
                }
                // Both branches reset mCurrentPosition to 0 because new banner data starts at its
                // first page, and an old index could be past the end of the new list.
                mDevices = obj.list;
                mCurrentPosition = 0;
                bannerLayout.setBannerData(R.layout.item_door_lock,obj.list);
            }
        });
    }

    @OnClick(R.id.tv_contact_property)
    public void onClickContactProperty() {
        Utils.getServicePhone(this);
    }

    @OnClick(R.id.tv_open_record)
    public void onClickOpenRecord() {

        // mDevices is null when the current room returned no devices. The toast then shows and no
        // record screen opens.
        if (mDevices == null){
            ToastUtil.show("当前无设备，无法查看开门记录");
            return;
        }
        // The record screen gets the device's rkeId. Opening and the door code use its id.
        String deviceId = mDevices.get(mCurrentPosition).rkeId;
        OpenLockRecordActivity.start(this, deviceId);
    }

    @OnClick(R.id.tv_open_code)
    public void onClickOpenCode() {
        if (mDevices == null){
            ToastUtil.show("当前无设备，无法查看二维码");
            return;
        }
        // Reads the device on the visible page. If no page change has fired since the last load,
        // this is the first device.
        String id = mDevices.get(mCurrentPosition).id;

        LoadingUtil.showLoadingDialog(this);
        FaceBiz.getDoorCode(id).subscribe(new ObserverAdapter<DoorCode>(){
            @Override
            public void onNext(DoorCode obj) {
                LoadingUtil.dismissDialog();

                // The address text shown now, which is the current room's name, is passed to the
                // dialog together with the code.
                new DoorLockCodeDialog(DoorLockActivity.this,tvAddress.getText().toString(),obj).show();
            }
        });


    }

    @OnClick(R.id.ll_select_room)
    public void onClickSelectRoom() {

        if (mRoomList == null || mRoomList.size() == 0) {
            return;
        }

        // Names are collected in mRoomList order, so the dialog's position picks the matching
        // room.
        List<String> objects = new ArrayList<>();

        for (House house : mRoomList) {
            objects.add(house.name);
        }

        new BottomSelectDialog(this, objects, position -> {
            tvAddress.setText(objects.get(position));
            // The address updates at once. The banner changes only when the device request for the
            // new room returns.
            getEntranceList(mRoomList.get(position).roomId);
        }).show();
    }


}
