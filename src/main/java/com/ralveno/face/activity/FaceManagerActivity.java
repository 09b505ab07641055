/*
 * Lets the logged-in user choose a face photo and submit it. Tapping the image area opens the
 * picture selector. Its success callback goes to handResult, which stores the uploaded URL, shows
 * the image and enables the commit button. Commit sends mFaceUrl, and on success opens
 * FaceSuccessActivity and finishes this screen.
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
import com.ralveno.http.CommonBiz;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.entity.UploadLoadResult;
import com.ralveno.utils.PictureSelectorUtil;
import com.ralveno.widget.LoadingUtil;

public class FaceManagerActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * URL of the latest successful upload. It stays null until handResult runs.
     */
    private String mFaceUrl;

    public static void start(Context context) {
        Intent starter = new Intent(context, FaceManagerActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no login, the name view keeps its layout text. The rest of the screen still works.
        if (App.getLoginBean() ==null){
            return;
        }

        tvName.setText(App.getLoginBean().name);
    }

    @OnClick(R.id.rl_img)
    public void onClickImg() {
        // A failed pick or upload does nothing here, so mFaceUrl and the commit button keep their
        // previous state.
        new PictureSelectorUtil(this).openPicture(new CommonBiz.CallBack() {
            @Override
            public void fail(String msg) {

            }

            @Override
            public void success(UploadLoadResult result) {
                handResult(result);
            }
        });
    }

    @OnClick(R.id.tv_commit)
    public void onClickCommit() {
        LoadingUtil.showLoadingDialog(FaceManagerActivity.this);
        // Sends whatever mFaceUrl holds at tap time, which is the URL from the latest upload.
        FaceBiz.editFaceImg(mFaceUrl).subscribe(new ObserverAdapter<Empty>(){
            @Override
            public void onNext(Empty empty) {
                LoadingUtil.dismissDialog();
                FaceSuccessActivity.start(FaceManagerActivity.this);
                finish();
            }
        });
    }

    private void handResult(UploadLoadResult result) {

        mFaceUrl = result.url;
        Glide.with(this).load(result.url).into(ivImg);
        // Enabling and restyling the button shows that a photo is ready to submit.
        tvCommit.setEnabled(true);
        tvCommit.setBackgroundResource(R.drawable.shape_commit_bg);

    }
}
