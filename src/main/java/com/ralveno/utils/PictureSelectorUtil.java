/*
 * Once camera and storage permissions are granted, shows a two-choice dialog and starts either the
 * album picker or the camera. A headless fragment receives the answer and passes it, with the
 * caller's callback, to PictureSelectUtil's parsers. Denied permissions only show a toast. The
 * fragment exists only between the start and the answer.
 */
package com.ralveno.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralveno.http.CommonBiz;
import com.ralveno.picupload.UploadHelper;
import com.ralveno.widget.BottomSelectDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.Arrays;
import java.util.List;

/**
 * 从相册选择或相机拍摄一张图片，压缩上传后回调。选图结果由内部无界面的 Fragment 接收，调用方不需要
 * onActivityResult。
 */
public class PictureSelectorUtil {
    private final FragmentActivity mActivity;
    /**
     * Order matters: index 0 is the album and any other index is the camera.
     */
    private final List<String> mSelectList = Arrays.asList("从相册选择", "相机拍摄");

    public PictureSelectorUtil(FragmentActivity activity) {
        mActivity = activity;
    }

    public void openPicture(CommonBiz.CallBack callBack) {
        AndPermission.with(mActivity)
                .requestCode(UploadHelper.UPLOAD_PERMISSION_CODE)
                .permission(Permission.CAMERA, Permission.STORAGE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        showSelectDialog(callBack);
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        ToastUtil.show("未授权，功能可能无法正常运行");
                    }
                })
                .rationale((requestCode, rationale) -> AndPermission.rationaleDialog(mActivity, rationale).show())
                .start();
    }

    private void showSelectDialog(CommonBiz.CallBack callBack) {
        new BottomSelectDialog(mActivity, mSelectList, which -> {
            Intent intent;
            int requestCode;
            if (which == 0) {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                requestCode = UploadHelper.GET_BY_COLUMN;
            } else {
                // 拍照地址记在 PictureSelectUtil 中，parseSystemCameraData 从那里读取
                Uri uri = PictureSelectUtil.createImagePathUri(mActivity);
                // If no photo URI can be made, nothing is started and no fragment is added.
                if (uri == null) {
                    ToastUtil.show("打开相机失败");
                    return;
                }
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri);
                requestCode = PictureSelectUtil.GET_BY_CAMERA;
            }
            ResultFragment fragment = new ResultFragment();
            fragment.callBack = callBack;
            // commitNow attaches the fragment before the next line, because a fragment that is not
            // attached cannot start an activity for a result.
            mActivity.getSupportFragmentManager().beginTransaction().add(fragment, "PictureSelectorUtil").commitNow();
            // Starting from the fragment routes the result to its onActivityResult rather than the
            // activity's.
            fragment.startActivityForResult(intent, requestCode);
        }).show();
    }

    /**
     * Public and static so the fragment manager can recreate it; callBack is set only by
     * showSelectDialog, so a recreated instance has none.
     */
    public static class ResultFragment extends Fragment {
        private CommonBiz.CallBack callBack;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (callBack != null) {
                // Album results are parsed without the result code; every other code goes to the
                // camera parser along with it.
                if (requestCode == UploadHelper.GET_BY_COLUMN) {
                    PictureSelectUtil.parsePicData(requireActivity(), data, callBack);
                } else {
                    PictureSelectUtil.parseSystemCameraData(requireActivity(), requestCode, resultCode, callBack);
                }
            }
            // Removed whatever the outcome; allowing state loss avoids an exception if the
            // activity has already saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
