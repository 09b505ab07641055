// Stand-in for AppUpdate (com.azhon.appupdate): downloads the APK with OkHttp on a worker thread into the app's
// external cache dir (the cache dir if there is none) as apkName, reporting to the configuration's listener on
// the main thread. It shows no notification and starts no installer.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {
    private static DownloadManager instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private boolean downloading;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * This stand-in shows no notification.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * Does nothing while a download is running.
     */
    public void download() {
        // Unlike AppUpdate, which rejects an empty apkUrl, an apkName not ending in .apk or an
        // unset small icon before starting, this stub checks nothing here. A null apkName throws
        // NullPointerException from new File below, on the caller's thread.
        if (downloading) {
            return;
        }
        downloading = true;
        OnDownloadListener l = configuration.getOnDownloadListener();
        OnDownloadListener listener = l != null ? l : new OnDownloadListenerAdapter();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File apk = new File(dir, apkName);
        String url = apkUrl;
        listener.start();
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                int max = (int) body.contentLength();
                dir.mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int progress = 0;
                    int reported = -1;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        progress += n;
                        int percent = max > 0 ? (int) (100L * progress / max) : -1;
                        if (percent > reported) {
                            reported = percent;
                            int p = progress;
                            handler.post(() -> listener.downloading(max, p));
                        }
                    }
                }
                handler.post(() -> {
                    downloading = false;
                    listener.done(apk);
                });
            } catch (Exception e) {
                apk.delete();
                handler.post(() -> {
                    downloading = false;
                    listener.error(e);
                });
            }
        }).start();
    }
}
