/*
 * Profile editing screen. Each onResume fetches the user from LoginBiz.userInfo and refills
 * nickname, email, gender marks, avatar and face status. The fetched User is kept in mUserInfo and
 * read again when saving, when changing the avatar and when choosing a face page. Gender taps
 * update position, and a gallery pick replaces mUserInfo.headImg once the upload returns a URL.
 * Save sends email, gender, headImg and nickname together. The other rows open the password flow,
 * a dialog offering a phone call for account cancellation, or a face page.
 */
package com.ralveno.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.face.activity.FaceManagerActivity;
import com.ralveno.face.activity.MyFaceActivity;
import com.ralveno.http.CommonBiz;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.entity.UploadLoadResult;
import com.ralveno.login.biz.LoginBiz;
import com.ralveno.login.entity.User;
import com.ralveno.utils.PictureSelectUtil;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.CommonDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/***
 * describe: UserInfoActivity   修改个人信息
 */
public class UserInfoActivity extends BaseToolBarActivity {
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    EditText etName;
    @BindView(R.id.iv_check1)
    ImageView ivCheck1;
    @BindView(R.id.iv_check2)
    ImageView ivCheck2;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.rl_update_pwd)
    RelativeLayout rlUpdatePwd;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.tv_face_status)
    TextView tvFaceStatus;

    /**
     * Null until the first fetch returns; save and face taps do nothing before then.
     */
    private User mUserInfo;

    /**
     * Gender sent on save: 1 for the first mark and 2 for the second; replaced by the fetched
     * gender on each load.
     */
    private int position = 1;

    public static void start(Context context) {
        Intent i = new Intent(context, UserInfoActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches every time the screen comes back, so values typed but not saved are replaced
        // by the server's values.
        getUserInfo();
    }

    private void getUserInfo() {
        LoginBiz.userInfo().subscribe(new ObserverAdapter<User>() {
            @Override
            public void onNext(User o) {
                mUserInfo = o;
                position = o.gender;
                etEmail.setHint("未填写");
                // A null or empty email becomes an empty field, so the "未填写" hint shows instead.
                etEmail.setText(TextUtils.isEmpty(o.email) ? "" : o.email);

                // Moves the cursor to the end of the loaded text.
                etEmail.setSelection(etEmail.getText().toString().length());

                etName.setText(o.nickName);
                etName.setSelection(etName.getText().toString().length());

                // Gender 1 marks the first option; any other value, including 2, marks the second.
                if (o.gender == 1) {
                    ivCheck1.setImageResource(R.drawable.szmm_xz);
                    ivCheck2.setImageResource(R.drawable.szmm_mr);
                } else {
                    ivCheck2.setImageResource(R.drawable.szmm_xz);
                    ivCheck1.setImageResource(R.drawable.szmm_mr);
                }

                Glide.with(UserInfoActivity.this)
                        .load(o.headImg)
                        .placeholder(R.drawable.icon_default_portrait)
                        .error(R.drawable.icon_default_portrait)
                        .into(civAvatar);

                tvFaceStatus.setText(o.faceStatus == 0 ? "未上传" : "已上传");
                // faceStatus 0 shows "未上传" in grey; any other value shows "已上传" in blue.
                tvFaceStatus.setTextColor(Color.parseColor(o.faceStatus == 0 ? "#ffabb4c2" : "#417EF7"));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public String getCurrentTitle() {
        return "个人资料";
    }

    @OnClick(R.id.iv_check1)
    public void onIvCheck1Clicked() {
        position = 1;
        ivCheck1.setImageResource(R.drawable.szmm_xz);
        ivCheck2.setImageResource(R.drawable.szmm_mr);
    }

    @OnClick(R.id.iv_check2)
    public void onIvCheck2Clicked() {
        position = 2;
        ivCheck1.setImageResource(R.drawable.szmm_mr);
        ivCheck2.setImageResource(R.drawable.szmm_xz);
    }

    @OnClick(R.id.rl_update_pwd)
    public void onRlUpdatePwdClicked() {
        IdentityCertificationActivity.start(this);
    }

    @OnClick(R.id.bt_save)
    public void onBtSaveClicked() {
        if (mUserInfo == null) {
            return;
        }

        // headImg comes from mUserInfo, so a newly picked avatar reaches the profile only when
        // this save runs.
        Map<String, Object> map = new HashMap<>();
        map.put("email", etEmail.getText().toString());
        map.put("gender", position);
        map.put("headImg", mUserInfo.headImg);
        map.put("nickName", etName.getText().toString());
        LoginBiz.saveUserInfo(map).subscribe(new ObserverAdapter<Empty>() {
            @Override
            public void onNext(Empty result) {
                ToastUtil.show("修改成功");
            }
        });

    }

    @OnClick(R.id.civ_avatar)
    public void onCivAvatarClicked() {

    }

    /**
     * Both this method and onCivAvatarClicked are bound to the avatar; the binding calls
     * onCivAvatarClicked first and then this method.
     */
    @OnClick(R.id.civ_avatar)
    public void onViewClicked() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 104 is matched in onActivityResult.
        startActivityForResult(intent, 104);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 104: //选择图库
                // Hands the returned data to PictureSelectUtil, whose callback delivers the
                // uploaded image's URL.
                PictureSelectUtil.parsePicData(this, data, new CommonBiz.CallBack() {
                    @Override
                    public void success(UploadLoadResult result) {

                        if (mUserInfo != null) {
                            // Only the local copy changes here; bt_save sends the new value to the
                            // server.
                            mUserInfo.headImg = result.url;
                            Glide.with(UserInfoActivity.this)
                                    .load(mUserInfo.headImg)
                                    .centerCrop()
                                    .into(civAvatar);
                        }
                    }

                    @Override
                    public void fail(String s) {

                    }
                });
        }
    }

    @OnClick(R.id.rl_cancel)
    public void clickCancel() {
        // Confirming opens the dialer with the number filled in; ACTION_DIAL does not place the
        // call by itself.
        new CommonDialog(this).setTitle("账号注销").setMsg("账号注销需通过人工核查，客服热线：010-55501234")
                .setCallback(new CommonDialog.DialogClickCallback() {
                    @Override
                    public void confirm() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:010-55501234");
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
    }

    @OnClick(R.id.rl_face)
    public void clickFace() {

        if (mUserInfo == null) {
            return;
        }


        // faceStatus 0 opens FaceManagerActivity and any other value opens MyFaceActivity,
        // matching the status text set on load.
        if (mUserInfo.faceStatus == 0) {
            FaceManagerActivity.start(this);
        } else {
            MyFaceActivity.start(this);
        }
    }
}
