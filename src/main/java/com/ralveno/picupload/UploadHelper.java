/*
 * Asks for camera and storage permissions, then offers a bottom sheet with two choices: pick an
 * image from the gallery or take one with the camera. showDialog is the entry point. The
 * permission callback opens the sheet only when the permissions are granted. The gallery choice
 * returns its result to the hosting activity under GET_BY_COLUMN. The context must be an Activity,
 * because both choices cast it to one.
 */
package com.ralveno.picupload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.ralveno.utils.PictureSelectUtil;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.BottomSelectDialog;

import java.util.Arrays;
import java.util.List;

public class UploadHelper {

    /**
     * Request code attached to the permission request; both callbacks ignore results carrying any
     * other code.
     */
    public static int UPLOAD_PERMISSION_CODE = 111;
    /**
     * The gallery pick result reaches the activity's onActivityResult under this code.
     */
    public static int GET_BY_COLUMN = 112;
    private final Context mContext;

    private final List<String> mSelectList = Arrays.asList("从相册选择", "相机拍摄");

    public UploadHelper(Context context) {
        mContext = context;
    }

    public void showDialog() {
        AndPermission.with(mContext)
                .requestCode(UPLOAD_PERMISSION_CODE)
                .permission(Permission.CAMERA, Permission.STORAGE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        if (requestCode != UPLOAD_PERMISSION_CODE) {
                            return;
                        }
                        showBottomSelectDialog();
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        if (requestCode == UPLOAD_PERMISSION_CODE) {
                            ToastUtil.show("未授权，功能可能无法正常运行");
                        }
                    }
                })
                .rationale((requestCode, rationale) -> {
                    AndPermission.rationaleDialog(mContext, rationale).show();
                })
                .start();

    }

    private void showBottomSelectDialog() {
        new BottomSelectDialog(mContext, mSelectList, which -> {
            // Index 0 is the first entry of mSelectList and opens the gallery; every other index
            // goes to the camera.
            if (which == 0) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((Activity) mContext).startActivityForResult(intent, GET_BY_COLUMN);
            } else {
                PictureSelectUtil.getByCamera(((Activity) mContext));
            }
        }).show();
    }
}
