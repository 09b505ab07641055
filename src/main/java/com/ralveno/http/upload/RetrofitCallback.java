/*
 * Sends every HTTP response, error statuses included, to onSuccess. onFailure is left to
 * subclasses, and onLoading is an optional progress hook that FileRequestBody calls.
 */
package com.ralveno.http.upload;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit 回调，另带上传进度
 */
public abstract class RetrofitCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onSuccess(call, response);
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public void onLoading(long total, long current) {
    }
}
