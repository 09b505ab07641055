/*
 * Second step of adding a resident: it receives the Resident built by AddFamilyFirstActivity, lets
 * the user pick and upload a face photo, and submits the resident's fields with the uploaded image
 * URL through FaceBiz.addHolder. The upload result's url is kept in mFaceUrl and previewed in
 * ivImg, and commit refuses to send until it is set. On success the user is taken to
 * MyHouseActivity and this screen closes.
 */
package com.ralveno.face.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.face.entity.FaceBiz;
import com.ralveno.face.entity.Resident;
import com.ralveno.house.activity.MyHouseActivity;
import com.ralveno.http.CommonBiz;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.entity.UploadLoadResult;
import com.ralveno.utils.PictureSelectorUtil;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.LoadingUtil;

import java.util.HashMap;
import java.util.Map;

public class AddFamilySecondActivity extends BaseToolBarActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    private Resident mResident;

    private String mFaceUrl;

    public static void start(Context context, Resident resident) {
        Intent starter = new Intent(context, AddFamilySecondActivity.class);
        // The Resident travels as a Serializable extra and is cast back in getDataFromIntent.
        starter.putExtra("resident", resident);
        context.startActivity(starter);
    }

    @Override
    public void getDataFromIntent() {
        mResident = (Resident) getIntent().getSerializableExtra("resident");
    }

    @Override
    public String getCurrentTitle() {
        return "添加住户";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_family_second;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.rl_img)
    public void onClickImg() {
        // PictureSelectorUtil reports the uploaded picture through CommonBiz.CallBack, and on
        // success the URL and preview are updated.
        new PictureSelectorUtil(this).openPicture(new CommonBiz.CallBack() {
            @Override
            public void success(UploadLoadResult uploadLoadResult) {
                handResult(uploadLoadResult);
            }

            @Override
            public void fail(String errorInfo) {

            }
        });
    }

    @OnClick(R.id.tv_commit)
    public void onClickCommit() {
        // mFaceUrl stays null until an upload succeeds, so committing without a photo only shows a
        // toast.
        if (TextUtils.isEmpty(mFaceUrl)) {
            ToastUtil.show("请上传人脸");
            return;
        }
        LoadingUtil.showLoadingDialog(this);
        // Keys are the request field names, and certType, gender and relation are sent as the
        // integers chosen on the first screen.
        Map<String, Object> params = new HashMap<>();
        params.put("certNo", mResident.certNo);
        params.put("certType", mResident.certType);
        params.put("faceImgUrl", mFaceUrl);
        params.put("gender", mResident.gender);
        params.put("mobile", mResident.mobile);
        params.put("roomId", mResident.roomId);
        params.put("relation", mResident.relation);
        params.put("realName", mResident.realName);
        FaceBiz.addHolder(params).subscribe(new ObserverAdapter<Empty>() {
            @Override
            public void onNext(Empty empty) {
                // On success the loading dialog is closed before moving on, and finish removes
                // this step from the back stack after MyHouseActivity is opened.
                LoadingUtil.dismissDialog();
                ToastUtil.show("提交成功");
                MyHouseActivity.start(AddFamilySecondActivity.this);
                finish();
            }
        });
    }

    private void handResult(UploadLoadResult result) {
        // A later pick replaces the earlier URL, so the last uploaded face is the one submitted.
        mFaceUrl = result.url;
        Glide.with(this).load(result.url).into(ivImg);
    }
}
