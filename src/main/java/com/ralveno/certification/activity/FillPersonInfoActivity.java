/*
 * Form for verifying the current user against a chosen room, either as a tenant (verify type 1) or
 * as a family member (any other type). start puts the type, room, building and optional owner
 * details into the intent, and getDataFromIntent reads them back. initView picks the layout for
 * the type, fills in the logged-in phone number, and links eight text fields so the submit button
 * is enabled only when the required ones are filled. The picker dialogs set both a label and the
 * index that getAuthParameter sends. Scanning an ID card fills the number through
 * onActivityResult. A successful submit refreshes the login data and opens the success screen.
 */
package com.ralveno.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.certification.CertificationBiz;
import com.ralveno.certification.entity.OwnerInfo;
import com.ralveno.decorate.DecorateBiz;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.utils.ScanIdCardUtil;
import com.ralveno.widget.BottomSelectDialog;
import com.ralveno.widget.CommonDialog;
import com.ralveno.widget.ContactCustomerDialog;
import com.ralveno.widget.LoadingUtil;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：填写个人信息完成认证
 */
public class FillPersonInfoActivity extends BaseToolBarActivity {
    @BindView(R.id.tv_next) TextView tvNext;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.iv_verity_type) ImageView ivVerityType;
    @BindView(R.id.ll_contact_phone) LinearLayout llContactPhone;
    @BindView(R.id.ll_emergency_contact) LinearLayout llEmergencyContact;
    @BindView(R.id.ll_relation) LinearLayout llRelation;
    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.ev_card_num) TextView tvCardNum;
    @BindView(R.id.et_urgentName) EditText etUrgentName;
    @BindView(R.id.et_urgentMobile) EditText etUrgentMobile;
    @BindView(R.id.tv_card) TextView tvCard;
    @BindView(R.id.tv_gender) TextView tvGender;
    @BindView(R.id.tv_relation) TextView tvRelation;
    @BindView(R.id.tv_complete_verify) TextView tvCompleteVerify;
    @BindView(R.id.line_emergency_contact) View lineEmergencyContact;
    @BindView(R.id.line_contact_phone) View lineContactPhone;
    @BindView(R.id.line_card_num) View lineCardNum;
    @BindView(R.id.line_relation) View lineRelation;
    @BindView(R.id.iv_scan) ImageView ivScan;


    // 认证类型 1 租户认证  其他 家属认证
    private int mVerifyType;
    /**
     * Room and building ids come from the launching intent and are sent unchanged in the auth
     * request.
     */
    private String mRoomId;
    private String mBuildId;
    private ScanIdCardUtil mScanIdCardUtil;

    /**
     * Order matters: the server receives an index into these lists, not the label. mCert sends the
     * raw index, while mGender and mRelation send the index plus one.
     */
    private List<String> mCertList = Arrays.asList("身份证", "护照", "港澳通行证", "组织机构代码");
    private List<String> mGenderList = Arrays.asList("男", "女");
    private List<String> mRelationList = Arrays.asList("父母", "子女", "配偶", "配偶父母", "兄弟姐妹", "其他");
    /**
     * Each starts at 0 and stays 0 until its picker is used; the gender and relation pickers never
     * produce 0 themselves.
     */
    private int mCert;
    private int mGender;
    private int mRelation;
    /**
     * mOwnerInfo is null when the four-argument start was used, and then no owner fields are sent.
     */
    private OwnerInfo mOwnerInfo;

    /**
     * @param verifyType 认证类型 1 租户认证  其他 家属认证
     * @param roomId 房屋id
     * @param buildId 楼栋id
     */
    public static void start(Context context, int verifyType, String roomId, String buildId, OwnerInfo ownerInfo){
        Intent intent = new Intent(context, FillPersonInfoActivity.class);
        intent.putExtra("verifyType", verifyType);
        intent.putExtra("roomId", roomId);
        intent.putExtra("buildId", buildId);
        intent.putExtra("ownerInfo", ownerInfo);
        context.startActivity(intent);
    }

    /**
     * Same as the other start but with no owner details.
     */
    public static void start(Context context, int verifyType, String roomId, String buildId){
        Intent intent = new Intent(context, FillPersonInfoActivity.class);
        intent.putExtra("verifyType", verifyType);
        intent.putExtra("roomId", roomId);
        intent.putExtra("buildId", buildId);
        context.startActivity(intent);
    }

    @Override
    public void getDataFromIntent() {
        // A missing type defaults to 0, which this screen treats as family verification.
        mVerifyType = getIntent().getIntExtra("verifyType", 0);
        mRoomId = getIntent().getStringExtra("roomId");
        mBuildId = getIntent().getStringExtra("buildId");
        mOwnerInfo = (OwnerInfo) getIntent().getSerializableExtra("ownerInfo");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        
        initScanIdCard();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_person_info;
    }

    @Override
    public String getCurrentTitle() {
        // Only type 1 gets the tenant title; every other value gets the family title.
        return mVerifyType == 1 ? "租户认证" : "家属认证";
    }

    private void initView(){
        tvNext.setText("联系物业");
        tvNext.setVisibility(View.VISIBLE);
        tvAddress.setText(App.projectName2 + App.buildName + App.roomName);

        // Tenant mode shows the emergency contact and contact phone rows. Family mode shows the
        // relation row and hides the line under the card number.
        if (mVerifyType == 1){
            // 租户认证界面
            ivVerityType.setImageResource(R.drawable.icon_tenant);
            llEmergencyContact.setVisibility(View.VISIBLE);
            lineEmergencyContact.setVisibility(View.VISIBLE);
            llContactPhone.setVisibility(View.VISIBLE);
        } else {
            // 家属认证界面
            ivVerityType.setImageResource(R.drawable.icon_family);
            llRelation.setVisibility(View.VISIBLE);
            lineRelation.setVisibility(View.VISIBLE);
            lineCardNum.setVisibility(View.GONE);
        }

        // Pre-fills the phone before initTextObservable subscribes, so the first value emitted for
        // that field is already the login mobile.
        if (App.getLoginBean() != null){
            etPhone.setText(App.getLoginBean().mobile);
        }

        initTextObservable();
    }
    
    private void initScanIdCard(){
        // The helper is created with this activity and the number 3; scan and onActivityResult
        // both go through this one instance.
        mScanIdCardUtil = new ScanIdCardUtil(this, 3);
    }

    private void initTextObservable(){
        InitialValueObservable<CharSequence> nameO = RxTextView.textChanges(etName);
        InitialValueObservable<CharSequence> phoneO = RxTextView.textChanges(etPhone);
        InitialValueObservable<CharSequence> genderO = RxTextView.textChanges(tvGender);
        InitialValueObservable<CharSequence> certO = RxTextView.textChanges(tvCard);
        InitialValueObservable<CharSequence> certNumO = RxTextView.textChanges(tvCardNum);
        InitialValueObservable<CharSequence> urgentMobileO = RxTextView.textChanges(etUrgentMobile);
        InitialValueObservable<CharSequence> urgentNameO = RxTextView.textChanges(etUrgentName);
        InitialValueObservable<CharSequence> relationO = RxTextView.textChanges(tvRelation);

        // Each textChanges stream emits its current text when subscribed, so the button state is
        // set at once and recomputed on every edit. Tenant mode requires name, gender, cert type
        // and cert number. Family mode also requires the relation. The phone and emergency-contact
        // streams only trigger a recheck. Example: family mode with all fields filled except
        // relation gives false.
        Observable.combineLatest(nameO, phoneO, genderO, certO, certNumO, urgentMobileO, urgentNameO, relationO,
                (CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3,
                 CharSequence charSequence4, CharSequence charSequence5, CharSequence charSequence6,
                 CharSequence charSequence7, CharSequence charSequence8) -> {
                    if (mVerifyType == 1){
                        return !TextUtils.isEmpty(charSequence)
                                && !TextUtils.isEmpty(charSequence3)
                                && !TextUtils.isEmpty(charSequence4)
                                && !TextUtils.isEmpty(charSequence5);
                    } else {
                        return !TextUtils.isEmpty(charSequence)
                                && !TextUtils.isEmpty(charSequence3)
                                && !TextUtils.isEmpty(charSequence4)
                                && !TextUtils.isEmpty(charSequence5)
                                && !TextUtils.isEmpty(charSequence8);
                    }
                })
                .subscribe(new ObserverAdapter<Boolean>() {
                    @Override
                    public void onNext(Boolean agree) {
                        tvCompleteVerify.setEnabled(agree);
                        // The enabled flag and the background change together, so a gray button is
                        // also a button that cannot be clicked.
                        tvCompleteVerify.setBackground(getResources().getDrawable(agree ? R.drawable.shape_dialog_confirm_bg: R.drawable.shape_gray_round4_bg));
                    }
                });
    }

    @OnClick({R.id.ll_card, R.id.ll_gender, R.id.ll_relation})
    public void onViewClicked(View view){
        int id = view.getId();
        // The second argument is the selectType code that showSelectDialog expects: 1 for the cert
        // list, 0 for gender, 2 for relation.
        if (id == R.id.ll_card){
            showSelectDialog(mCertList, 1);
        } else if (id == R.id.ll_gender){
            showSelectDialog(mGenderList, 0);
        } else if (id == R.id.ll_relation){
            showSelectDialog(mRelationList, 2);
        }
    }

    @OnClick(R.id.tv_complete_verify)
    public void completeVerity(){
        LoadingUtil.showLoadingDialog(this);
        CertificationBiz.auth(getAuthParameter())
                .subscribe(new ObserverAdapter<Empty>(){

                    @Override
                    public void onNext(Empty s) {
                        LoadingUtil.dismissDialog();
                        // The login data is refreshed with the newly verified room before the
                        // success screen opens with the name as typed.
                        App.refreshLoginData(App.projectId, mRoomId, App.projectName2);
                        CertificationSuccessActivity.start(FillPersonInfoActivity.this, etName.getText().toString());
                    }
                });
    }

    /**
     * Builds the auth request body. Example: a family member picking "配偶" with no owner info sends
     * the building, project, room, type, cert and personal fields, plus relation 3 and no urgent
     * keys.
     */
    private Map<String, Object> getAuthParameter(){
        Map<String, Object> map = new HashMap<>();
        map.put("buildingId", mBuildId);
        map.put("projectId", App.projectId);
        map.put("roomId", mRoomId);
        map.put("type", mVerifyType);
        // Owner fields are present only when the activity was started with an OwnerInfo.
        if (mOwnerInfo != null){
            map.put("ownerCertType", mOwnerInfo.ownerCertType);
            map.put("ownerCertNo", mOwnerInfo.ownerCertNo);
            map.put("ownerMobile", mOwnerInfo.ownerMobile);
            map.put("ownerName", mOwnerInfo.ownerName);
        }
        // The cert number is read from the text field, whether it was typed or filled in by the
        // scanner.
        map.put("certNo", tvCardNum.getText().toString());
        map.put("certType", mCert);
        map.put("gender", mGender);
        map.put("mobile", etPhone.getText().toString());
        map.put("realName", etName.getText().toString());
        // Tenants send emergency contact fields, and every other type sends relation instead.
        if (mVerifyType == 1){
            map.put("urgentMobile", etUrgentMobile.getText().toString());
            map.put("urgentName", etUrgentName.getText().toString());
        } else {
            map.put("relation", mRelation);
        }

        return map;
    }

    /**
     *
     * @param selectType 0 性别  1 证件类型  2 关系
     */
    private void showSelectDialog(List<String> list, int selectType){
        new BottomSelectDialog(this, list, new BottomSelectDialog.SelectListener() {
            @Override
            public void select(int position) {
                if (selectType == 0){
                    mGender = position + 1;
                    tvGender.setText(list.get(position));
                } else if (selectType == 1){
                    mCert = position;
                    tvCard.setText(list.get(position));
                    // The scan button is shown only for the first cert type in the list. The
                    // number is cleared whenever the type changes, so a number entered for one
                    // type is not sent under another.
                    ivScan.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    tvCardNum.setText("");
                } else {
                    mRelation = position + 1;
                    tvRelation.setText(list.get(position));
                }
            }
        }).show();
    }

    @OnClick(R.id.tv_next)
    public void contactWy(){
        LoadingUtil.showLoadingDialog(this);
        // Asks the server for the service phone of the current project. The contact dialog opens
        // only when the reply has a non-null "phone" value.
        DecorateBiz.getServicePhone(App.projectId)
                .subscribe(new ObserverAdapter<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        LoadingUtil.dismissDialog();
                        JsonElement jsonElement = jsonObject.get("phone");
                        if (jsonElement != null && !jsonElement.isJsonNull()){
                            new ContactCustomerDialog(FillPersonInfoActivity.this, jsonElement.getAsString()).show();
                        }
                    }
                });
    }

    @OnClick(R.id.tv_address)
    public void reselect(){
        // Confirming opens the community chooser without closing this screen. Cancelling does
        // nothing.
        new CommonDialog(this)
                .setCancelText("再想想")
                .setConfirmText("确定")
                .setTitle("确认重新选择房屋验证？")
                .setMsgVisiable(false)
                .setCallback(new CommonDialog.DialogClickCallback() {
                    @Override
                    public void confirm() {
                        ChooseCommunityActivity.start(FillPersonInfoActivity.this);
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .show();
    }

    @OnClick(R.id.iv_scan)
    public void scan(){
        mScanIdCardUtil.scanIdCard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the scan helper, and whatever it returns replaces the
        // cert number text, which also reruns the submit check.
        String result = mScanIdCardUtil.getCardIdResult(requestCode, resultCode, data);
        tvCardNum.setText(result);
    }
}
