/*
 * First step of adding a resident to a room: start passes the room id, the form collects name,
 * phone and certificate number, and three bottom-sheet pickers set gender, certificate type and
 * relation. Picker choices are kept as indexes in mGender, mCert and mRelation. next copies these
 * together with the text fields into a Resident, checks it with isNoValid and then hands it to
 * AddFamilySecondActivity. For the first certificate type, an ID-card scan can fill the number
 * through onActivityResult.
 */
package com.ralveno.face.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.face.entity.Resident;
import com.ralveno.utils.ScanIdCardUtil;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.BottomSelectDialog;

import java.util.Arrays;
import java.util.List;

public class AddFamilyFirstActivity extends BaseToolBarActivity {


    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_cert_type)
    TextView tvCertType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * mCert is a 0-based index into mCertList and starts at the first type. mGender and mRelation
     * are 1-based positions where -1 means nothing has been picked yet; for example, picking the
     * second gender stores 2.
     */
    private int mCert = 0;
    private int mRelation = -1;
    private int mGender = -1;

    private final List<String> mCertList = Arrays.asList("身份证", "护照", "港澳通行证", "组织机构代码");
    private final List<String> mGenderList = Arrays.asList("男", "女");
    private final List<String> mRelationList = Arrays.asList("父母", "子女", "配偶", "配偶父母", "兄弟姐妹", "其他");

    private String mRoomId;
    private ScanIdCardUtil mScanIdCardUtil;

    public static void start(Context context, String roomId) {
        Intent starter = new Intent(context, AddFamilyFirstActivity.class);
        starter.putExtra("roomId", roomId);
        context.startActivity(starter);
    }

    @Override
    public void getDataFromIntent() {
        // mRoomId is null when the activity was not started through start.
        mRoomId = getIntent().getStringExtra("roomId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scan helper must exist before any scan click or activity result arrives, since both
        // use it.
        initScanIdCard();
        etCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With the first certificate type, a lowercase x is turned into X. setText fires
                // this callback again, but the new text holds no x, so the recursion stops after
                // one pass. The replacement keeps the length the same, so the cursor is placed at
                // the end.
                if (mCert == 0 && !TextUtils.isEmpty(s.toString()) && s.toString().contains("x")) {
                    etCardNum.setText(s.toString().replace("x", "X"));
                    etCardNum.setSelection(s.toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initScanIdCard() {
        mScanIdCardUtil = new ScanIdCardUtil(this, 1);
    }

    @Override
    public String getCurrentTitle() {
        return "添加住户";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_family_first;
    }

    @OnClick({R.id.ll_certificate, R.id.ll_gender, R.id.ll_relation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_relation:
                showSelectDialog(mRelationList, 2);
                break;
            case R.id.ll_gender:
                showSelectDialog(mGenderList, 0);
                break;
            case R.id.ll_certificate:
                showSelectDialog(mCertList, 1);
                break;
        }
    }

    private void showSelectDialog(List<String> list, int selectType) {
        new BottomSelectDialog(this, list, new BottomSelectDialog.SelectListener() {
            @Override
            public void select(int position) {
                // selectType 0 means gender, 1 means certificate type and any other value means
                // relation, matching the calls in onViewClicked.
                if (selectType == 0) {
                    mGender = position + 1;
                    tvGender.setText(list.get(position));
                } else if (selectType == 1) {
                    mCert = position;
                    tvCertType.setText(list.get(position));
                    // Changing the certificate type shows the scan button only for the first type
                    // and clears the number field, so a number typed under the old type is not
                    // submitted with the new one.
                    ivScan.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    etCardNum.setText("");
                } else {
                    mRelation = position + 1;
                    tvRelation.setText(list.get(position));
                }
            }
        }).show();
    }

    @OnClick(R.id.iv_scan)
    public void scan() {
        mScanIdCardUtil.scanIdCard();
    }

    @OnClick(R.id.tv_next_step)
    public void next() {
        Resident resident = new Resident();
        resident.realName = etName.getText().toString();
        resident.mobile = etPhone.getText().toString();
        resident.relation = mRelation;
        resident.gender = mGender;
        resident.certType = mCert;
        resident.roomId = mRoomId;
        resident.certNo = etCardNum.getText().toString();
        // isNoValid decides completeness; on failure a toast asks for the missing details and the
        // user stays on this screen.
        if (resident.isNoValid()) {
            ToastUtil.show("请完善相关信息");
            return;
        }
        AddFamilySecondActivity.start(this, resident);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the scan helper, and its return value replaces the
        // card number text.
        String cardIdResult = mScanIdCardUtil.getCardIdResult(requestCode, resultCode, data);
        etCardNum.setText(cardIdResult);
    }
}
