/*
 * Shows a decoration application screen for the current room: it loads the room details into the
 * header text views. When an application id came in the launching intent, it also loads the stored
 * application and hands it to the info, approval-status and bottom views. The info view reports
 * contract picks and how complete the form is back to this activity, which opens the gallery or
 * asks for camera permission and toggles the bottom view's controls; picked results return through
 * onActivityResult. Leaving by the toolbar back or the back key goes through checkShowEditDialog,
 * which compares the current entries with the loaded record and may offer to save them as a draft
 * before finishing.
 */
package com.ralveno.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.decorate.DecorateBiz;
import com.ralveno.decorate.entity.AddDcrCompany;
import com.ralveno.decorate.entity.AddDecorationInfo;
import com.ralveno.decorate.entity.DcrDetail;
import com.ralveno.decorate.entity.DecorateRoomInfo;
import com.ralveno.decorate.entity.RefreshDecorateEvent;
import com.ralveno.decorate.view.ApplyBottomView;
import com.ralveno.decorate.view.ApplyInfoView;
import com.ralveno.decorate.view.ApprovalStatusView;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.utils.PictureSelectUtil;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.CommitSuccessDialog;
import com.ralveno.widget.CommonDialog;
import com.ralveno.widget.ContactCustomerDialog;
import com.ralveno.widget.LoadingUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DecorateApplyActivity extends BaseToolBarActivity {
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_roomName)
    TextView tvRoomName;
    @BindView(R.id.tv_chargeArea)
    TextView tvChargeArea;
    @BindView(R.id.tv_roomType)
    TextView tvRoomType;
    @BindView(R.id.tv_userOrgName)
    TextView tvUserOrgName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_certNo)
    TextView tvCertNo;
    @BindView(R.id.apply_info_view)
    ApplyInfoView mApplyInfoView;
    @BindView(R.id.approval_status_view)
    ApprovalStatusView mApprovalStatusView;
    @BindView(R.id.apply_bottom_view)
    ApplyBottomView mApplyBottomView;
    @BindView(R.id.ll_gsdj)
    LinearLayout llGsdj;

    /**
     * Request code shared by the AndPermission camera request and the switch in
     * permissionListener, so both must keep the same value.
     */
    private static final int SYSTEM_OPEN_CAMERA = 110;
    /**
     * Request code for the gallery pick; onActivityResult routes results with this code to
     * notifyContract.
     */
    public static final int SELECT_PICTURE = 104;

    /**
     * Set from the "decorationId" intent extra. Empty or null means a new application, which skips
     * loading a stored record and changes how isNeedShowTip decides.
     */
    private String mDecorationId;
    /**
     * Company id sent with every save; filled from the loaded record and replaced whenever an
     * AddDcrCompany event arrives.
     */
    private String mDcrCompanyId;
    /**
     * Stored record as loaded; stays null until getDcrDetail answers, and both the draft save and
     * isNeedShowTip treat null as nothing to compare against.
     */
    private DcrDetail mDcrInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        ivRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setImageResource(R.drawable.icon_call_phone);
        // The info view calls back here: type 0 opens the system gallery and any other type goes
        // through the camera permission request. The three enable callbacks pass the info view's
        // completeness flags straight on to the bottom view.
        mApplyInfoView.setContractSelectListener(new ApplyInfoView.ApplyInfoViewListener() {
            @Override
            public void contractSelect(int type) {
                if (type == 0) {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoPickerIntent, SELECT_PICTURE);
                } else {
                    toRegisterCameraPermission();
                }
            }

            @Override
            public void isContractsEnable(boolean isFinish) {
                mApplyBottomView.setContractsEnable(isFinish);
            }

            @Override
            public void isTextEnable(boolean isFinish) {
                mApplyBottomView.setTextEnable(isFinish);
            }

            @Override
            public void isAgreementEnable(boolean isFinish) {
                mApplyBottomView.setAgreementEnable(isFinish);
            }
        });
        // Switching back to editing makes the info view editable again and hides the approval
        // status before the bottom view changes its own state.
        mApplyBottomView.setChangeListener(new ApplyBottomView.ChangeListener() {
            @Override
            public void change() {
                mApplyInfoView.recoveryEdit();
                mApprovalStatusView.setVisibility(View.GONE);
                mApplyBottomView.change();
            }
        });


    }

    private void initData() {

        // 申请信息
        DecorateBiz.getRoomInfo(App.roomId)
                .subscribe(new ObserverAdapter<DecorateRoomInfo>() {
                    @Override
                    public void onNext(DecorateRoomInfo decorateRoomInfo) {
                        tvRoomName.setText(decorateRoomInfo.roomName);
                        tvChargeArea.setText(decorateRoomInfo.chargeArea + "㎡");
                        tvRoomType.setText(decorateRoomInfo.roomType);
                        tvUserOrgName.setText(decorateRoomInfo.userOrgName);
                        tvMobile.setText(decorateRoomInfo.mobile);
                        tvCertNo.setText(decorateRoomInfo.certNo);
                    }
                });
        // Only an existing application loads its stored record. The request itself is keyed by
        // App.roomId, and mDecorationId only decides whether it is made, so getDataFromIntent must
        // have set mDecorationId before initData runs.
        if (!TextUtils.isEmpty(mDecorationId)) {
            LoadingUtil.showLoadingDialog(this);
            DecorateBiz.getDcrDetail(App.roomId)
                    .subscribe(new ObserverAdapter<DcrDetail>() {
                        @Override
                        public void onNext(DcrDetail dcrDetail) {
                            LoadingUtil.dismissDialog();
                            // Keeping the record lets isNeedShowTip compare edits against it and
                            // lets the draft save read its status.
                            mDcrInfo = dcrDetail;
                            mDcrCompanyId = dcrDetail.dcrCompanyId;
                            mApplyInfoView.setApplyInfo(dcrDetail);
                            mApprovalStatusView.setApplyInfo(dcrDetail);
                            mApplyBottomView.setApplyInfo(dcrDetail);

                        }

                        @Override
                        public void onError(Throwable ex) {
                            super.onError(ex);
                            // The loading dialog is dismissed on failure too; the views keep their
                            // empty state and mDcrInfo stays null.
                            LoadingUtil.dismissDialog();
                        }
                    });
        }
    }

    /**
     * Handles only the SYSTEM_OPEN_CAMERA request: a grant opens the camera through
     * PictureSelectUtil, a denial shows a toast, and any other request code is ignored.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                case SYSTEM_OPEN_CAMERA: {
                    PictureSelectUtil.getByCamera(DecorateApplyActivity.this);
                    return;
                }
                default:
                    return;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case SYSTEM_OPEN_CAMERA: {
                    ToastUtil.show("需要相机权限");
                    return;
                }
                default:
                    return;
            }
        }
    };

    private void toRegisterCameraPermission() {
        // If the system asks for a rationale, AndPermission's rationale dialog is shown; the final
        // grant or denial then lands in permissionListener.
        AndPermission.with(this)
                .requestCode(SYSTEM_OPEN_CAMERA)
                .permission(Permission.CAMERA)
                .callback(permissionListener)
                .rationale((requestCode, rationale) -> AndPermission.rationaleDialog(DecorateApplyActivity.this, rationale).show()).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // GET_BY_CAMERA passes only the request and result codes, with no data intent. The gallery
        // result passes the returned intent. super runs afterwards in every case.
        switch (requestCode) {
            // camera capture result
            case PictureSelectUtil.GET_BY_CAMERA:
                mApplyInfoView.notifySystemContract(this, requestCode, resultCode);
                break;
            case SELECT_PICTURE:
                mApplyInfoView.notifyContract(data);
                break;
            default:
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddDcrCompany dcrCompany) {
        if (dcrCompany != null) {
            mDcrCompanyId = dcrCompany.companyId;
            mApplyInfoView.setCompanyInfo(dcrCompany);
        }
    }

    @Override
    public void getDataFromIntent() {
        mDecorationId = getIntent().getStringExtra("decorationId");
    }

    @Override
    public String getCurrentTitle() {
        return "装修申请";
    }

    /**
     * Launch entry point: pass null or an empty id for a new application, or an existing id to
     * load and edit that record.
     */
    public static void start(Context context, String decorationId) {
        Intent intent = new Intent(context, DecorateApplyActivity.class);
        intent.putExtra("decorationId", decorationId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_apply;
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    public void clickBack() {
        checkShowEditDialog();
    }

    @OnClick(R.id.iv_right_icon)
    public void callPhone() {
        LoadingUtil.showLoadingDialog(this);
        DecorateBiz.getServicePhone(App.projectId)
                .subscribe(new ObserverAdapter<JsonObject>() {
                    @Override
                    public void onNext(JsonObject serviceJson) {
                        LoadingUtil.dismissDialog();
                        JsonElement phone = serviceJson.get("phone");
                        if (phone != null && !phone.isJsonNull()) {
                            new ContactCustomerDialog(DecorateApplyActivity.this,
                                    phone.getAsString()).show();
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        LoadingUtil.dismissDialog();
                    }
                });
    }

    /**
     * Snapshot of what would be submitted: the ids come from fields and App, the dates and
     * contract string from the info view, and the organisation name from its text view. reapply is
     * always false, and isDraft is left for the caller to set.
     */
    public AddDecorationInfo getCurrentInfo() {
        AddDecorationInfo addDecorationInfo = new AddDecorationInfo();
        addDecorationInfo.reapply = false;
        addDecorationInfo.roomId = App.roomId;
        addDecorationInfo.dcrCompanyId = mDcrCompanyId;
        addDecorationInfo.decorationId = mDecorationId;
        addDecorationInfo.dcrEndTime = mApplyInfoView.getEndTime();
        addDecorationInfo.dcrStartTime = mApplyInfoView.getStartTime();
        addDecorationInfo.contractFiles = mApplyInfoView.getContractList();
        addDecorationInfo.userOrgName = tvUserOrgName.getText().toString();
        return addDecorationInfo;
    }

    // 判断是否是编辑保存信息弹出框
    private void checkShowEditDialog() {

        // When nothing changed or there is nothing to compare, the activity leaves at once without
        // asking.
        if (!isNeedShowTip()) {
            finish();
            return;
        }
        new CommonDialog(this)
                .setCancelText("不保留")
                .setConfirmText("保留")
                .setMsg("将此次编辑保留？")
                .setCallback(new CommonDialog.DialogClickCallback() {
                    @Override
                    public void confirm() {
                        AddDecorationInfo addDecorationInfo = getCurrentInfo();
                        // 保留
                        addDecorationInfo.isDraft = true;
                        // For a loaded record with status "19" or "3" the id is cleared, so the
                        // draft is sent without a decorationId instead of against that record.
                        if (mDcrInfo != null) {
                            String status = mDcrInfo.status;
                            if (TextUtils.equals("19", status) || TextUtils.equals("3", status)) {
                                addDecorationInfo.decorationId = null;
                            }
                        }
                        // Only a successful save refreshes listeners and closes the screen; on an
                        // error the activity stays open.
                        DecorateBiz.addDecoration(addDecorationInfo)
                                .subscribe(new ObserverAdapter<Empty>() {
                                    @Override
                                    public void onNext(Empty entity) {
                                        EventBus.getDefault().post(new RefreshDecorateEvent());
                                        // 弹出保存
                                        new CommitSuccessDialog(DecorateApplyActivity.this).show();
                                        // Finishing 500 ms later leaves the success dialog on
                                        // screen briefly before the activity closes.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 500);

                                    }
                                });
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key-down so the system does not finish the activity, and
        // checkShowEditDialog decides instead; every other key falls through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            checkShowEditDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 判断是否是需要编辑保存提示
    private boolean isNeedShowTip() {
        // Starts as true and is cleared only by the no-change cases below.
        boolean isNeedShowTip = true;
        AddDecorationInfo currentInfo = getCurrentInfo();
        if (TextUtils.isEmpty(mDecorationId)) {
            // New application: there is no tip when both dates and the company id are empty and
            // the contract string equals the literal " , , , ".
            if (TextUtils.isEmpty(currentInfo.dcrEndTime)
                    && TextUtils.isEmpty(currentInfo.dcrStartTime)
                    && TextUtils.isEmpty(currentInfo.dcrCompanyId)
                    && TextUtils.equals(" , , , ", currentInfo.contractFiles)) {
                isNeedShowTip = false;
            }
        } else {
            // Existing id, but the record has not loaded (still pending or failed): with nothing
            // to compare, there is no tip.
            if (mDcrInfo == null) {
                isNeedShowTip = false;
            } else {
                // Only statuses "0" and "19" can prompt; any other status, for example "3",
                // finishes directly.
                if (!TextUtils.equals("0", mDcrInfo.status)
                        && !TextUtils.equals("19", mDcrInfo.status)) {
                    isNeedShowTip = false;
                } else {
                    // Null stored dates become empty strings so that they match empty pickers. The
                    // company id and contract files are compared as stored, and
                    // TextUtils.equals(null, "") is false, so null on one side and "" on the other
                    // counts as a change.
                    String originalStartTime = mDcrInfo.dcrStartTime == null ? "" : mDcrInfo.dcrStartTime;
                    String originalEndTime = mDcrInfo.dcrEndTime == null ? "" : mDcrInfo.dcrEndTime;
                    if (TextUtils.equals(originalEndTime, currentInfo.dcrEndTime)
                            && TextUtils.equals(originalStartTime, currentInfo.dcrStartTime)
                            && TextUtils.equals(mDcrInfo.dcrCompanyId, currentInfo.dcrCompanyId)
                            && TextUtils.equals(mDcrInfo.contractFiles, currentInfo.contractFiles)) {
                        isNeedShowTip = false;
                    }
                }
            }

        }
        return isNeedShowTip;
    }
}
