// Stand-in for AppUpdate (com.azhon.appupdate): download settings.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;

public class UpdateConfiguration {
    private OnDownloadListener onDownloadListener;

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener listener) {
        onDownloadListener = listener;
        return this;
    }

    public OnDownloadListener getOnDownloadListener() {
        return onDownloadListener;
    }

    /**
     * This stand-in shows no toast.
     */
    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        return this;
    }
}
