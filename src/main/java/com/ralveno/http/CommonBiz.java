/*
 * Uploads one image file as a multipart form through App.api. The file goes out as image/png under
 * form field "file", wrapped in FileRequestBody for progress. A single UploadProgressCallBack,
 * built from the context, the CallBack and the path, serves as both the progress listener and the
 * callback passed to enqueue.
 */
package com.ralveno.http;

import android.content.Context;

import com.ralveno.App;
import com.ralveno.http.entity.UploadLoadResult;
import com.ralveno.http.upload.FileRequestBody;
import com.ralveno.http.upload.UploadProgressCallBack;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommonBiz {


    public static void doUploadImage(final Context mContext, String path, final CallBack callBack){
        File file = new File(path);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);

        UploadProgressCallBack callBacks = new UploadProgressCallBack(mContext,callBack,path);

        FileRequestBody pBody = new FileRequestBody(fileBody, callBacks);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("file", file.getName(), pBody);
        builder.setType(MultipartBody.FORM);
        MultipartBody requestBody = builder.build();
        App.api.doUploadImage(requestBody).enqueue(callBacks);
    }

    public interface CallBack{
        void success(UploadLoadResult data);
        void fail(String msg);
    }
}
