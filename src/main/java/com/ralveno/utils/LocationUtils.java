/*
 * Requests location permission with AndPermission using request code 107, then starts an AMap
 * location client and reports the city of the first good fix through the listener. Once a fix is
 * stored, later client callbacks are ignored, so the city is reported at most once per instance. A
 * denied permission is reported as success with a fixed fallback city. destroyLocation releases
 * the client and should be called when the activity is done with it.
 */
package com.ralveno.utils;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.ralveno.App;

import java.util.List;

public class LocationUtils {

    private Activity mActivity;

    public LocationUtils(Activity activity, LocationListener mLocationListener) {
        this.mActivity = activity;
        this.mLocationListener = mLocationListener;
    }

    public void startLocation() {
        AndPermission.with(mActivity)
            .requestCode(107)
            .permission(Permission.LOCATION)
            .callback(permissionListener)
            // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；
            // 这样避免用户勾选不再提示，导致以后无法申请权限。
            .rationale((requestCode, rationale) ->
                // 此对话框可以自定义，调用rationale.resume()就可以继续申请。
                AndPermission.rationaleDialog(mActivity, rationale).show())
            .start();
    }

    // 请求权限监听
    private final PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // Only handles the code used in startLocation.
            if (requestCode == 107) {
                // Uses the application context, so the client does not hold the activity.
                mLocationClient = new AMapLocationClient(App.getInstance());
                //创建定位回调监听
                mLocationClient.setLocationListener(location -> {
                    // Ignores repeated updates after the first successful fix.
                    if (mLocatedLocation != null) {
                        //当前已经定位成功
                        return;
                    }
                    // An error code of 0 marks a good fix; a null location or any other code goes
                    // to locationFailed.
                    if (location != null && location.getErrorCode() == 0) {
                        //定位成功
                        mLocatedLocation = location;
                        mLocationListener.locationSuccess(mLocatedLocation.getCity());
                    } else {
                        mLocationListener.locationFailed(isLocationError(location));
                    }
                });
                mLocationClient.startLocation();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 107) {
                // Denial still reports success with a fixed city, so callers go on without a
                // located position.
                mLocationListener.locationSuccess("长沙");
            }
        }
    };

    //////////////////////定位
    public AMapLocationClient mLocationClient;
    public LocationListener mLocationListener;
    private AMapLocation mLocatedLocation;

    public interface LocationListener {

        void locationSuccess(String cityName);

        void locationFailed(boolean needOpenLocation);
    }

    /**
     * 定位是否禁用
     */
    private boolean isLocationError(AMapLocation aMapLocation) {
        // A null location reports false, so callers are not told to open location settings.
        if (aMapLocation == null) {
            return false;
        }
        return aMapLocation.getErrorCode() == 12;
    }

    public AMapLocation getLocatedLocation() {
        return mLocatedLocation;
    }

    /**
     * Safe to call more than once. mLocatedLocation is kept, so getLocatedLocation still returns
     * the last fix.
     */
    public void destroyLocation() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
