/*
 * Turns an image from the gallery, the ID-card camera or the system camera into a file path,
 * compresses it with Luban and uploads it through CommonBiz.doUploadImage, which calls the
 * callback. In the system camera flow, getByCamera stores the target Uri, and below Q also the
 * File, in static fields. It then launches the capture with request code 18. parseSystemCameraData
 * and onActivityResult later read those statics, so they only work after getByCamera in the same
 * process, and a second getByCamera before the result overwrites them. A missing path or a
 * compression error ends the flow without calling the callback.
 */
package com.ralveno.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.wildma.idcardcamera.camera.IDCardCamera;
import com.wildma.idcardcamera.utils.FileUtils;
import com.wildma.idcardcamera.utils.ImageUtils;
import com.ralveno.http.CommonBiz;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PictureSelectUtil {

    /**
     * The request code for the system camera; onActivityResult only handles results that carry it.
     */
    public static final int GET_BY_CAMERA = 18;
    private static Uri takePictureUri;
    private static File takePictureFile;

    public static void parsePicData(Context context, Intent data, final CommonBiz.CallBack callBack) {
        // No picked Uri means the callback is never called.
        if (data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // DATA holds the file path of the picked image on the device.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        //选择图片路径
        if (uri != null) {
            Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null) {
                String picturePath = null;
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        // getColumnIndex returns -1 when the provider has no such column, and the
                        // path then stays null.
                        if (columnIndex >= 0) {
                            picturePath = cursor.getString(columnIndex);
                        }
                    }
                } finally {
                    // Closed in finally so the cursor is released even if reading throws.
                    cursor.close();
                }
                if (!TextUtils.isEmpty(picturePath)) {
                    compressLuBanIO(context, picturePath, callBack);
                }
            }
        }
    }

    public static void compressLuBanIO(Context context, String picturePath, final CommonBiz.CallBack callBack) {
        Luban.with(context)
            .load(picturePath)
            .ignoreBy(100)
            .setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    String filePath = file.getPath();
                    // Uploads the compressed file; the callback receives the upload result, not
                    // the compression result.
                    CommonBiz.doUploadImage(context, filePath, callBack);
                }

                @Override
                public void onError(Throwable e) {
                }
            })
            .launch();
    }

    public static void parseCameraData(Context context, Intent data, final CommonBiz.CallBack callBack) {
        // The ID-card camera returns the saved image path in the result intent.
        String picturePath = IDCardCamera.getImagePath(data);
        if (!TextUtils.isEmpty(picturePath)) {
            compressLuBanIO(context, picturePath, callBack);
        }
    }


    public static void parseSystemCameraData(Activity context, int requestCode, int resultCode,
                                             final CommonBiz.CallBack callBack) {
        // Returns null unless the result is RESULT_OK with request code 18.
        String picturePath = onActivityResult(context, requestCode, resultCode);
        if (!TextUtils.isEmpty(picturePath)) {
            compressLuBanIO(context, picturePath, callBack);
        }
    }


    public static void getByCamera(Activity activity) {
        // Kept statically because the camera result arrives later in onActivityResult with no Uri
        // of its own.
        takePictureUri = createImagePathUri(activity);
        if (takePictureUri != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePictureUri);
            activity.startActivityForResult(intent, GET_BY_CAMERA);
        } else {
            Toast.makeText(activity, "打开相机失败", Toast.LENGTH_LONG).show();
        }
    }

    public static Uri createImagePathUri(Activity context) {
        // On Q and above, inserts a new MediaStore image row named with the current millisecond
        // time and typed JPEG. It uses the internal content Uri when external storage is not
        // mounted. The insert may return null, which getByCamera reports with a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String status = Environment.getExternalStorageState();
            // 获取时间
            long time = System.currentTimeMillis();
            String imageName = String.valueOf(time);
            // ContentValues对象是ContentResolver用来处理对接数据的工具类，使用此类为MediaStore定义的外部数据设置数据
            ContentValues values = new ContentValues(2);
            // 设置文件名
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imageName);
            // 设置文件类型
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            // 判断SD卡是否存在
            if (status.equals(Environment.MEDIA_MOUNTED)) {
                takePictureUri = context.getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                takePictureUri = context.getContentResolver()
                        .insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
            }
        } else {
            // 指定使用照相机拍照存放照片的地址为外部公共图片存储目录
            //eg:/storage/emulated/0/Pictures/1501560856287.jpg
            StringBuffer fileName = new StringBuffer();
            // Below Q, the camera writes to a file in the public pictures directory named with the
            // current millisecond time plus ".jpg".
            fileName.append(FileUtils.getExtPicturesPath()).append(
                File.separator).append(
                System.currentTimeMillis()).append(".jpg");

            takePictureFile = new File(fileName.toString());
            // 判断7.0android系统,把图片路径从file路径转换为Content路径，否则拍照后获取不到图片
            if (Build.VERSION.SDK_INT >= 24) {
                // From API 24 a file Uri handed to another app throws, so a FileProvider content
                // Uri is used. The authority must match a provider declared in the manifest.
                takePictureUri = FileProvider.getUriForFile(context,
                        "com.dhsgy.ylj.provider", takePictureFile);
            } else {
                takePictureUri = Uri.fromFile(takePictureFile);
            }
        }
        return takePictureUri;
    }

    public static String onActivityResult(Activity activity, int requestCode, int resultCode) {
        String picturePath = null;
        if (resultCode == Activity.RESULT_OK && requestCode == GET_BY_CAMERA) {
            Uri imageUri = takePictureUri;
            // On Q and above the path is resolved from the content Uri. Below Q the stored File is
            // used directly, and it is non-null only if getByCamera ran first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picturePath = ImageUtils.getImagePath(activity, imageUri);
            } else {
                picturePath = takePictureFile.getAbsolutePath();
            }

            // Below Q the photo is a plain file, so a media scan is broadcast for it to appear in
            // the gallery. On Q and above the MediaStore insert already registered it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // 扫描图库
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(takePictureFile);
                mediaScanIntent.setData(contentUri);
                activity.sendBroadcast(mediaScanIntent);
            }
        }
        // Null when the capture was cancelled or the request code differs.
        return picturePath;
    }
}
