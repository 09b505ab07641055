/*
 * Decides whether an update dialog may be shown for an update type, and records that it was shown.
 * Type 0 always shows, type 1 shows once per calendar day, type 2 shows until
 * refreshUpdateDialogShow stores false, and any other type never shows. The preference key is the
 * prefix followed by the type, so prefix "upd" with type 2 gives "upd2"; both methods must build
 * the same key.
 */
package com.ralveno.utils;

import android.content.Context;

public class AppUpdateUtils {

    public static boolean isShowUpdateDialog(Context context, int updateType, String prefKeyPre) {
        String prefKey = prefKeyPre + updateType;
        boolean showUpdateDialog;
        switch (updateType) {
            // Nothing is stored for type 0, so it keeps showing on every check.
            case 0:
                showUpdateDialog = true;
                break;
            case 1:
                // Adds the calendar date from getNowDate(), so each date gets its own flag. The
                // refresh method must build the identical key.
                prefKey = prefKey + TimeUtils.date2String(TimeUtils.getNowDate(), "yyyyMMdd");
                showUpdateDialog = PrefUtils.getBoolean(context, prefKey, true);
                break;
            case 2:
                showUpdateDialog = PrefUtils.getBoolean(context, prefKey, true);
                break;
            default:
                showUpdateDialog = false;
                break;
        }
        return showUpdateDialog;
    }

    /**
     * Marks the dialog as shown by writing false under the same key isShowUpdateDialog reads. For
     * type 1 the date suffix makes the flag expire on the next day. Types 0 and others write
     * nothing.
     */
    public static void refreshUpdateDialogShow(Context context, int updateType, String prefKeyPre) {
        String prefKey = prefKeyPre + updateType;
        switch (updateType) {
            case 1:
                prefKey = prefKey + TimeUtils.date2String(TimeUtils.getNowDate(), "yyyyMMdd");
                PrefUtils.putBoolean(context, prefKey, false);
                break;
            case 2:
                PrefUtils.putBoolean(context, prefKey, false);
                break;
        }
    }
}
