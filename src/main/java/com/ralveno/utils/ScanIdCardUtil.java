/*
 * Works with the caller's onActivityResult. scanIdCard asks for the camera and starts the scanner
 * under the given request code, and getCardIdResult accepts only answers that carry that code.
 */
package com.ralveno.utils;

import android.app.Activity;
import android.content.Intent;

import com.ralveno.scan.ScannerIdCardActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

/**
 * 扫描身份证号：取得相机权限后打开 ScannerIdCardActivity，结果由 getCardIdResult 取出
 */
public class ScanIdCardUtil {
    private final Activity mActivity;
    private final int mRequestCode;

    public ScanIdCardUtil(Activity activity, int requestCode) {
        mActivity = activity;
        mRequestCode = requestCode;
    }

    public void scanIdCard() {
        AndPermission.with(mActivity)
                .requestCode(mRequestCode)
                .permission(Permission.CAMERA)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        // mRequestCode serves for both the permission request and the activity
                        // result.
                        mActivity.startActivityForResult(new Intent(mActivity, ScannerIdCardActivity.class), mRequestCode);
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // Nothing is started on denial, so no result ever reaches getCardIdResult.
                        ToastUtil.show("未授权，功能可能无法正常运行");
                    }
                })
                .start();
    }

    /**
     * 非本次扫描的结果返回 null
     */
    public String getCardIdResult(int requestCode, int resultCode, Intent data) {
        // A cancel, such as pressing back in the scanner, a different request or missing data
        // gives null; an OK answer without the extra also gives null.
        if (requestCode != mRequestCode || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return data.getStringExtra(ScannerIdCardActivity.CARD_NUMBER);
    }
}
