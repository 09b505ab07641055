/*
 * Shows the logged-in user's name and current face photo and lets the user replace the photo.
 * onCreate fills the name from App's login bean and fetches the face image URL through FaceBiz.
 * Tapping the change button opens PictureSelectorUtil; its success callback hands the upload
 * result to handResult, which submits the new URL with FaceBiz.editFaceImg. On success that
 * dismisses the loading dialog, opens FaceSuccessActivity and closes this screen.
 */
package com.ralveno.face.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.face.entity.FaceBiz;
import com.ralveno.face.entity.FaceInfo;
import com.ralveno.http.CommonBiz;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.entity.UploadLoadResult;
import com.ralveno.utils.PictureSelectorUtil;
import com.ralveno.widget.LoadingUtil;

public class MyFaceActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyFaceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_face;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // The login bean can be null, in which case the name view keeps its layout text.
        if (App.getLoginBean() != null) {
            tvName.setText(App.getLoginBean().name);
        }
        FaceBiz.getFaceInfo().subscribe(new ObserverAdapter<FaceInfo>() {
            @Override
            public void onNext(FaceInfo faceInfo) {
                Glide.with(MyFaceActivity.this).load(faceInfo.faceImgUrl).into(ivImg);
            }
        });
    }

    @OnClick(R.id.tv_change_face)
    public void onClickChange() {
        new PictureSelectorUtil(this).openPicture(new CommonBiz.CallBack() {
            @Override
            public void success(UploadLoadResult result) {
                handResult(result);
            }

            @Override
            public void fail(String msg) {

            }
        });
    }

    private void handResult(UploadLoadResult result) {
        // The URL returned by the upload becomes the new face image sent to the server.
        FaceBiz.editFaceImg(result.url).subscribe(new ObserverAdapter<Empty>() {
            @Override
            public void onNext(Empty empty) {
                // The dialog is dismissed before navigating so it does not outlive the request.
                LoadingUtil.dismissDialog();
                FaceSuccessActivity.start(MyFaceActivity.this);
                // Finishing here means going back from the success screen skips this one.
                finish();
            }
        });
    }
}
