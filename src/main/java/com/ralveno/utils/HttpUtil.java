/*
 * Runs a GET on a new thread with a new OkHttpClient and reports the body text, or the exception,
 * to the listener on that same thread.
 */
package com.ralveno.utils;

import com.ralveno.http.HttpCallBackListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 子线程发起 GET 请求，结果在子线程回调
 */
public class HttpUtil {

    public static void sendHttpRequest(final String url, final HttpCallBackListener listener) {
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // A missing body is reported as an empty string; an exception thrown by onFinish
                // also ends up in onError.
                listener.onFinish(response.body() == null ? "" : response.body().string());
            } catch (Exception e) {
                listener.onError(e);
            }
        }).start();
    }
}
