// Stand-in for IDCardCamera (com.wildma.idcardcamera): takes the picture with the system camera
// (ACTION_IMAGE_CAPTURE, request code 1) into a new file of the Pictures directory, handed over through the
// app's FileProvider (without one, the camera's thumbnail is saved there); getImagePath gives that file.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.wildma.idcardcamera.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class IDCardCamera {
    public static final int REQUEST_CODE = 1;
    private static String imagePath;
    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    /**
     * There is no card outline, cropping or front/back type here, because the system camera takes
     * the picture. IDCardCamera instead opens its own camera screen with a card frame and a crop
     * step.
     */
    public void openCamera() {
        File file = new File(FileUtils.getExtPicturesPath(), "idcard_" + System.currentTimeMillis() + ".jpg");
        imagePath = file.getPath();
        Uri uri = null;
        try {
            ProviderInfo[] providers = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (int i = 0; providers != null && i < providers.length; i++) {
                if (FileProvider.class.getName().equals(providers[i].name)) {
                    uri = FileProvider.getUriForFile(activity, providers[i].authority.split(";")[0], file);
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (uri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The picture of the last openCamera (given once): the file the camera wrote, or else the thumbnail it
     * returned in the "data" extra, saved to that file. Null if there is neither.
     */
    public static String getImagePath(Intent data) {
        // The path comes from the static field set by openCamera, not from data's extras as
        // IDCardCamera reads it, so only the latest capture can be fetched.
        String path = imagePath;
        if (path == null) {
            return null;
        }
        Bitmap thumbnail = data == null ? null : data.getParcelableExtra("data");
        if (new File(path).length() == 0 && thumbnail != null) {
            try (OutputStream out = new FileOutputStream(path)) {
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                return null;
            }
        }
        if (new File(path).length() == 0) {
            return null;
        }
        imagePath = null;
        return path;
    }
}
