/*
 * Downloads a URL with a GET through OkHttpUtils into destFileDir/destFileName. It relays the
 * library's progress, file and error callbacks to a HttpDownloadCallback, and an error reaches the
 * caller only as its message text. Each of the three callbacks first dismisses the shared loading
 * dialog, so a dialog shown before calling downLoad closes at the first progress update.
 */
package com.ralveno.http;

import com.ralveno.widget.LoadingUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class HttpDownload {

    public interface HttpDownloadCallback {
        void onResponse(File response);

        void onError(String message);

        void inProgress(float progress, long total);
    }

    public static void downLoad(String url,String destFileDir,String destFileName,final HttpDownloadCallback callback){
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(destFileDir, destFileName)
                {

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        LoadingUtil.dismissDialog();
                        callback.inProgress(progress,total);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        LoadingUtil.dismissDialog();
                        callback.onResponse(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtil.dismissDialog();
                        // e.getMessage() can be null, and it is passed on unchanged.
                        callback.onError(e.getMessage());
                    }
                });
    }
}
