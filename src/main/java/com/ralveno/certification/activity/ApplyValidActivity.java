/*
 * Form for an application to have a room verified, reached from the room chooser with buildId,
 * roomId and type extras. The address and the logged-in user's mobile number are shown on start.
 * Each of the two ID-card images goes through the same path: a gallery pick with request 104, then
 * a MediaStore lookup of the file path, then Luban compression, then upload through CommonBiz, and
 * the returned URL is stored in front or back. clickPosition is the shared state that routes the
 * result to the right slot. Submitting checks the fields, sends a map to
 * CertificationBiz.authApply, and on success opens SubmitActivity and finishes.
 */
package com.ralveno.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.socks.library.KLog;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.certification.CertificationBiz;
import com.ralveno.http.CommonBiz;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.entity.UploadLoadResult;
import com.ralveno.utils.InputMethodUtils;
import com.ralveno.utils.ToastUtil;
import com.ralveno.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @ClassName: ApplyValidActivity.java
 * @Description: 验证申请
 */
public class ApplyValidActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    TextView tvPhone;
    @BindView(R.id.iv_id_card1)
    ImageView ivIdCard1;
    @BindView(R.id.iv_id_card2)
    ImageView ivIdCard2;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;

    /**
     * 0 for the front image and 1 for the back. It is read when compression succeeds, not when the
     * pick returns, so it reflects whichever image was clicked last.
     */
    private int clickPosition;
    /**
     * Uploaded front and back URLs. They stay empty until an upload succeeds, and onBtOkClicked
     * refuses to submit while either is empty.
     */
    private String front = "";
    private String back = "";
    /**
     * Index into the four-entry document-type list built in rl_type, sent as certType. If the
     * picker is never used it stays 0, the first entry.
     */
    private int selectPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_valid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The three App values are joined with no separator.
        tvAddress.setText(App.projectName2 + App.buildName + App.roomName);


        // With no login bean the phone field stays empty, and onBtOkClicked then returns without a
        // message.
        if(App.getLoginBean()!=null){
            tvPhone.setText(App.getLoginBean().mobile);
        }


    }

    /**
     * buildId, roomId and type are read back from the intent only at submit time. type is also
     * passed on to SubmitActivity.
     */
    public static void start(Context context, String buildId, String roomId, int type) {
        Intent intent = new Intent(context, ApplyValidActivity.class);
        intent.putExtra("buildId", buildId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_id_card1)
    public void onIvIdCard1Clicked() {
        clickPosition=0;
        Intent intent=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 104);
    }

    @OnClick(R.id.iv_id_card2)
    public void onIvIdCard2Clicked() {
        clickPosition=1;
        Intent intent=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 104);
    }

    /**
     * resultCode is not checked. A cancelled pick normally comes back with null data and is
     * skipped by the null check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 104:
                if (data != null && data.getData() != null) {
                    //获得图片的uri,定义一个数组
                    Uri uri = data.getData();
                    // Projection asking only for the file-path column, so the picked content URI
                    // can be turned into a path that Luban can load.
                    String[] pros={MediaStore.Images.Media.DATA};
                    //通过Uri和pros这两个参数查询获得系统中图片的cursor对象
                    if (uri != null) {
                        Cursor cursor=getContentResolver().query(uri, pros, null, null, null);
                        String path=null;
                        if (cursor != null) {
                            try {
                                // getColumnIndex returns -1 when the column is missing. The index
                                // >= 0 test avoids reading it in that case, and the finally block
                                // closes the cursor on every path.
                                int index=cursor.getColumnIndex(pros[0]);
                                if (index >= 0 && cursor.moveToFirst()) {
                                    path=cursor.getString(index);
                                }
                            } finally {
                                cursor.close();
                            }
                        }
                        // If no path was found, nothing happens and the slot keeps its previous
                        // image and URL.
                        if (!TextUtils.isEmpty(path)) {
                            KLog.e(path);
                            initLuBanIO(path);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 鲁班压缩--IO流方式
     */
    private void initLuBanIO(String path) {
        // ignoreBy(100) tells Luban to leave files under 100 KB uncompressed. onSuccess then
        // receives the file to upload.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.d("ImageCompress", "使用鲁班IO模式压缩,开始压缩");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.d("ImageCompress", "使用鲁班IO模式压缩,压缩成功");
                        String path = file.getPath();
                        if(clickPosition == 0){
                            progressBar.setVisibility(View.VISIBLE);
                            CommonBiz.doUploadImage(ApplyValidActivity.this, path, new CommonBiz.CallBack() {
                                @Override
                                public void success(UploadLoadResult result) {
                                    // front is assigned before Glide runs, so the URL is kept even
                                    // if loading the preview or hiding the spinner throws. Such
                                    // exceptions are swallowed.
                                    try {
                                        front = result.url;
                                        Glide.with(ApplyValidActivity.this).load(front).centerCrop().into(ivIdCard1);
                                        progressBar.setVisibility(View.GONE);
                                    } catch (Exception ignored) {

                                    }
                                }

                                @Override
                                public void fail(String msg) {
                                    // The view field may be null by the time the callback arrives,
                                    // so the spinner is hidden only when it still exists.
                                    if(progressBar == null) {
                                        return;
                                    }
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                        }else {
                            progressBar1.setVisibility(View.VISIBLE);
                            CommonBiz.doUploadImage(ApplyValidActivity.this, path, new CommonBiz.CallBack() {
                                @Override
                                public void success(UploadLoadResult result) {
                                    try {
                                        back = result.url;
                                        Glide.with(ApplyValidActivity.this).load(back).centerCrop().into(ivIdCard2);
                                        progressBar1.setVisibility(View.GONE);

                                    } catch (Exception ignored) {

                                    }
                                }

                                @Override
                                public void fail(String msg) {
                                    if(progressBar1 == null) {
                                        return;
                                    }
                                    progressBar1.setVisibility(View.GONE);
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure is only logged: nothing is uploaded and the
                        // spinner was never shown for this attempt.
                        Log.e("ImageCompress", "使用鲁班IO模式压缩,压缩过程出现问题"+e.getMessage());
                    }
                }).launch();
    }

    @OnClick(R.id.bt_ok)
    public void onBtOkClicked() {
        String phone = tvPhone.getText().toString();
        String name = etName.getText().toString();
        String content = etExplain.getText().toString();
        String cardNumber = etNumber.getText().toString();

        // An empty name or phone ends the submit silently, with no toast.
        if (TextUtils.isEmpty(name)) {
            return;
        } else if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (!Utils.checkPhone(phone)) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        // Checks run in this order: front image, back image, ID number. The first one missing
        // produces the message. The explanation text is optional and may be empty.
        if (TextUtils.isEmpty(front)) {

            ToastUtil.show("请上传证件照正面");
            return;

        } else if (TextUtils.isEmpty(back)) {

            ToastUtil.show("请上传证件照反面");
            return;
        } else if (TextUtils.isEmpty(cardNumber)) {
            ToastUtil.show("请输入证件号");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("buildingId", getIntent().getStringExtra("buildId"));
        map.put("certNo", cardNumber);
        // Sends the picker index, for example 1 when the second entry, 护照, was chosen.
        map.put("certType", selectPosition);
        map.put("content", content);
        map.put("idcardBack", back);
        map.put("idcardFront", front);
        map.put("mobile",phone );
        map.put("projectId", App.projectId);
        map.put("realName", name);
        map.put("roomId", getIntent().getStringExtra("roomId"));
        // Falls back to 0 when the starter passed no type.
        map.put("type", getIntent().getIntExtra("type", 0));

        CertificationBiz.authApply(map).subscribe(new ObserverAdapter<Empty>() {
            @Override
            public void onNext(Empty s) {
                // The same type extra is forwarded to the result screen before this form closes.
                SubmitActivity.start(ApplyValidActivity.this, getIntent().getIntExtra("type", 0));
                finish();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);

            }
        });
    }

    @OnClick(R.id.tv_type)
    public void rl_type() {
        InputMethodUtils.hideSoftInput(this);

        OptionsPickerView pvOptions = null;
        List<String> dataList = new ArrayList<>();
        dataList.add("身份证");
        dataList.add("护照");
        dataList.add("港澳台居住证");
        dataList.add("组织机构代码");
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String typeName = dataList.get(options1);
                selectPosition = options1;
                tvType.setText(typeName);
            }
        }).build();

        pvOptions.setPicker(dataList);
        pvOptions.show();
    }
}
