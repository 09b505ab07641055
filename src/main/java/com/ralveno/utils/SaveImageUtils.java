/*
 * Saves a bitmap as a JPEG into the shared image collection through MediaStore, shows a toast with
 * the outcome and returns it.
 */
package com.ralveno.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;

public class SaveImageUtils {

    /**
     * 保存图片到相册
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // Named after the current time in milliseconds, so saves made at different times get
        // distinct names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        boolean saved = false;
        if (uri != null) {
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // Stays false if no stream opens, compression fails or any exception is thrown; a
                // null uri skips this block and also stays false.
                saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (Exception e) {
                saved = false;
            }
        }
        ToastUtil.show(saved ? "保存成功" : "保存失败");
        return saved;
    }
}
