/*
 * Retrofit upload callback that shows an UploadDialog as soon as it is constructed and updates the
 * dialog's percentage while bytes are sent. When the upload ends it dismisses the dialog, then
 * either hands the UploadLoadResult to the CommonBiz callback or shows an upload-failed toast.
 */
package com.ralveno.http.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralveno.http.CommonBiz;
import com.ralveno.http.entity.BaseBean;
import com.ralveno.http.entity.UploadLoadResult;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.UploadDialog;

import retrofit2.Call;
import retrofit2.Response;

public class UploadProgressCallBack extends RetrofitCallback<BaseBean<UploadLoadResult>> {

    private final UploadDialog mDialog;
    private CommonBiz.CallBack mCallBack;
    private String mFilePath;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadProgressCallBack(Context context, CommonBiz.CallBack callBack, String filePath) {
        mCallBack = callBack;
        mFilePath = filePath;
        mDialog = new UploadDialog(context);
        mDialog.show();
    }

    @Override
    public void onSuccess(Call<BaseBean<UploadLoadResult>> call, Response<BaseBean<UploadLoadResult>> response) {
        mDialog.dismiss();
        BaseBean<UploadLoadResult> body = response.body();
        // A null body or any code other than "0" counts as failure, and mCallBack is invoked only
        // on success.
        if (body != null && TextUtils.equals("0", body.code)) {
            UploadLoadResult uploadLoadResult = body.data;
            mCallBack.success(uploadLoadResult);
        } else {
            ToastUtil.show("上传失败");
        }
    }

    @Override
    public void onFailure(Call<BaseBean<UploadLoadResult>> call, Throwable t) {
        mDialog.dismiss();
        ToastUtil.show("上传失败");
    }

    @Override
    public void onLoading(long total, long current) {
        super.onLoading(total, current);
        // Progress is posted to the main looper, so the dialog is updated there whatever thread
        // reports it. Multiplying before dividing keeps precision: 500 of 2000 gives 50000 / 2000
        // = 25, while 500 / 2000 first would give 0.
        mainHandler.post(() -> {
            mDialog.setProgress((int) (current * 100 / total));
        });
    }
}
