/*
 * Cancelable prompt for owner certification. Confirm dismisses it, then opens community selection
 * when no house is cached, or sends an auth request for the cached house. The request shows a
 * loading dialog and posts buildingId, projectId, roomId and a fixed type of 0. On success it
 * refreshes login data and opens the success screen. Server error codes go through
 * isHandServerCode.
 */
package com.ralveno.widget;

import android.content.Context;
import android.text.TextUtils;

import butterknife.OnClick;

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.certification.CertificationBiz;
import com.ralveno.certification.activity.CertificationFailActivity;
import com.ralveno.certification.activity.CertificationSuccessActivity;
import com.ralveno.certification.activity.ChooseCommunityActivity;
import com.ralveno.certification.entity.House;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.utils.CacheUtil;
import com.ralveno.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class CertificationDialog extends BaseDialog {

    @Override
    public boolean cancelAble() {
        return true;
    }

    public CertificationDialog(Context context) {
        super(context, R.layout.dialog_certifition);
    }

    @OnClick(R.id.tv_ok)
    public void onTvOkClicked() {
        dismiss();
        // A cached house decides the path: null means the user still has to choose a community.
        House authHouseCache = CacheUtil.getAuthHouseCache();
        if (authHouseCache == null){
            ChooseCommunityActivity.start(context);
        }else{
            verifyOwner(authHouseCache);
        }
    }

    @OnClick(R.id.tv_close)
    public void close() {
        dismiss();
    }

    private void verifyOwner(House houseCache) {
        LoadingUtil.showLoadingDialog(context);
        CertificationBiz.auth(getAuthParameter(houseCache)).subscribe(new ObserverAdapter<Empty>() {

            @Override
            protected boolean isHandServerCode(String code, String msg) {
                // Code "30002" opens the failure screen with the room, server message and
                // building. Any other code only shows the message as a toast.
                if (TextUtils.equals("30002", code)) {
                    CertificationFailActivity.start(context, houseCache.roomId, msg, houseCache.buildingId);
                } else {
                    ToastUtil.show(context, msg);
                }
                // Returning true reports every server code as handled here.
                return true;
            }

            @Override
            public void onNext(Empty empty) {
                LoadingUtil.dismissDialog();
                // Login data is refreshed with the current project and the room that was just
                // certified.
                App.refreshLoginData(App.projectId, houseCache.roomId, App.projectName2);
                CertificationSuccessActivity.start(context, "");
            }
        });
    }

    private Map<String, Object> getAuthParameter(House house) {
        Map<String, Object> map = new HashMap<>();
        map.put("buildingId", house.buildingId);
        map.put("projectId", App.projectId);
        map.put("roomId", house.roomId);
        map.put("type", 0);
        return map;
    }

}
