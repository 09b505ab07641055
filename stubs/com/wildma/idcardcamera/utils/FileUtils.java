// Stand-in for IDCardCamera (com.wildma.idcardcamera): file locations.
package com.wildma.idcardcamera.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    /**
     * The shared Pictures directory, created if missing.
     */
    public static String getExtPicturesPath() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir.getPath();
    }
}
