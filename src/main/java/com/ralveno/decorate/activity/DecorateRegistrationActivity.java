/*
 * Collects a renovation company's registration in an editable form: company type, principal
 * contact, ID number, two ID card photos and a configurable set of construction drawings, then
 * submits it through DecorateBiz.addDcrCompany. Loading runs in a chain: the drawing slots come
 * from the room's draw configuration, and only then are any saved company details fetched and
 * mapped onto those slots. Every change to text, photos or drawings updates one of three readiness
 * flags, and setSaveEnable combines them to enable or grey out the save button. Photos come from
 * the gallery, the system camera or an ID card camera. The request code and the remembered slot
 * position decide which list the uploaded URL lands in.
 */
package com.ralveno.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.wildma.idcardcamera.camera.IDCardCamera;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.decorate.DecorateBiz;
import com.ralveno.decorate.adapter.ConstructionImageAdapter;
import com.ralveno.decorate.adapter.IdCardAdapter;
import com.ralveno.decorate.adapter.UploadImageAdapter;
import com.ralveno.decorate.entity.AddDcrCompany;
import com.ralveno.decorate.entity.CompanyInfo;
import com.ralveno.decorate.entity.ConfigDraw;
import com.ralveno.decorate.entity.DcrCompany;
import com.ralveno.http.CommonBiz;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.UploadLoadResult;
import com.ralveno.image.PreviewImageActivity;
import com.ralveno.utils.InputMethodUtils;
import com.ralveno.utils.PictureSelectUtil;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.AllCapTransformationMethod;
import com.ralveno.widget.BottomSelectDialog;
import com.ralveno.widget.CommitSuccessDialog;
import com.ralveno.widget.OperationAlgorithmView;
import com.ralveno.widget.SpacesItemDecoration;

import io.reactivex.Observable;
import io.reactivex.functions.Function6;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DecorateRegistrationActivity extends BaseToolBarActivity {

    /**
     * Callers pass the review status and the recovery flag; together they decide whether the form
     * is editable and whether the existing company id is sent back on save.
     */
    public static void start(Context context, String dcrCompanyId, String status, boolean hasRecovery) {
        Intent intent = new Intent(context, DecorateRegistrationActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("dcrCompanyId", dcrCompanyId);
        intent.putExtra("hasRecovery", hasRecovery);
        context.startActivity(intent);
    }

    /**
     * The construction and ID card request codes drive both the gallery result routing and the
     * permission callback. SELECT_* goes through onActivityResult, and *_OPEN_CAMERA goes through
     * permissionListener.
     */
    private static final int SELECT_CONSTRUCTION_PICTURE = 104;
    private static final int SELECT_IDCARD_PICTURE = 105;
    private static final int SYSTEM_OPEN_CAMERA = 110;
    private static final int CUSTOM_OPEN_CAMERA = 111;

    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_license)
    EditText etLicense;
    @BindView(R.id.et_principalName)
    EditText etPrincipalName;
    @BindView(R.id.et_principalMobile)
    EditText etPrincipalMobile;
    @BindView(R.id.construction_recyclerView)
    RecyclerView constructionRecyclerView;
    @BindView(R.id.idcard_recyclerview)
    RecyclerView idcardRecyclerview;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.et_idCard)
    EditText etIdCard;
    @BindView(R.id.ll_select_company)
    LinearLayout llSelectCompany;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.operation_algorithm_view)
    OperationAlgorithmView operationAlgorithmView;
    @BindView(R.id.tv_save)
    TextView tvSave;


    /**
     * 0 means no type chosen yet. Otherwise it is companyList index + 1, so 1 is the first entry
     * (shows llNormal with name and license) and 2 is the second (hides it).
     */
    private int mCompanyType = 0;
    private String mStatus, mDcrCompanyId; //施工公司审核状态
    /**
     * Always holds exactly two entries, filled by initIdCard; an empty string marks a slot without
     * a photo so positions stay fixed.
     */
    private List<String> mIdCardInfoList = new ArrayList<>();
    private List<String> companyList = Arrays.asList("装修公司", "非正规装修公司");
    private List<ConfigDraw.DrawListBean> mConstructionInfoList = new ArrayList<>();

    private ConstructionImageAdapter mConstructionImageAdapter;
    private IdCardAdapter mIdCardAdapter;
    /**
     * Remembered when a slot is tapped because the picture result arrives later in a separate
     * callback that carries no position.
     */
    private int currentConstructionPosition; // 当前施工图position
    private int currentCardPosition; // 当前身份证position
    private boolean mHasRecovery;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        
        initData();
        
        initListener();

        initTextChange();
    }

    private void initView() {
        initInputFilter();

        initConstructionDraw();

        initIdCard();

        initEdit();
    }

    private void initInputFilter() {
        InputMethodUtils.filterEdit(etName, false);
        InputMethodUtils.filterEdit(etLicense, true);
        etLicense.setTransformationMethod(new AllCapTransformationMethod());
    }

    /**
     * The draw configuration must arrive before getCompanyInfo runs, since saved construction
     * images are copied into the slots that this list creates.
     */
    private void initData() {
        DecorateBiz.getConfigDraw(App.roomId).subscribe(new ObserverAdapter<ConfigDraw>() {
            @Override
            public void onNext(ConfigDraw configDraw) {
                mConstructionInfoList.addAll(configDraw.drawList);
                mConstructionImageAdapter.setNewData(mConstructionInfoList);

                getCompanyInfo();
            }
        });
    }

    private void initListener() {
        initIdCardListener();

        initConstructionListener();
    }

    //施工图
    private void initConstructionDraw() {
        mConstructionImageAdapter = new ConstructionImageAdapter(mConstructionInfoList);
        constructionRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        constructionRecyclerView.addItemDecoration(new SpacesItemDecoration(3, getResources().getDimensionPixelOffset(R.dimen.qb_px_14), false));
        constructionRecyclerView.setAdapter(mConstructionImageAdapter);
    }

    //业主身份证
    private void initIdCard() {
        // Two placeholder slots are created up front; getCompanyInfo and refreshIdCardUrl
        // overwrite them with set(), which would fail on an empty list.
        for (int i = 0; i < 2; i++) {
            mIdCardInfoList.add("");
        }
        mIdCardAdapter = new IdCardAdapter(mIdCardInfoList);
        idcardRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        idcardRecyclerview.setAdapter(mIdCardAdapter);
    }
    
    //是否可编辑
    private void initEdit() {
        // Runs during initView, so it relies on mStatus and mHasRecovery from getDataFromIntent;
        // when locked, every input and both image adapters are turned read-only.
        if (!isCanEdit()) {
            llSave.setVisibility(View.GONE);
            llSelectCompany.setClickable(false);
            tvCompany.setCompoundDrawables(null, null, null, null);
            operationAlgorithmView.setCanNotEdit();
            etPrincipalName.setEnabled(false);
            etPrincipalMobile.setEnabled(false);
            etName.setEnabled(false);
            etLicense.setEnabled(false);
            etIdCard.setEnabled(false);
            mConstructionImageAdapter.isCanEdit(false);
            mIdCardAdapter.isCanEdit(false);
        }
    }

    private boolean isCanEdit() {
        // The form is editable for a new registration (no status), for status "0", "3" or "19", or
        // whenever the recovery flag is set.
        return mStatus == null || TextUtils.equals("0", mStatus)
                || TextUtils.equals("3", mStatus)
                || TextUtils.equals("19", mStatus) || mHasRecovery;
    }

    private void initIdCardListener() {
        //业主身份证
        mIdCardAdapter.setOnSelectListener(new UploadImageAdapter.SelectListener() {
            @Override
            public void select(int position, int type) {
                currentCardPosition = position;
                // type 0 picks from the gallery; any other type opens the ID card camera after the
                // camera permission is granted.
                if (type == 0) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, SELECT_IDCARD_PICTURE);
                } else {
                    toRegisterCameraPermission(CUSTOM_OPEN_CAMERA);
                }
            }

            @Override
            public void previewImage(int position) {
                PreviewImageActivity.start(DecorateRegistrationActivity.this, (ArrayList<String>) mIdCardInfoList, position);
            }
        });
        
        mIdCardAdapter.setOnDeleteClickListener(new UploadImageAdapter.ImageDeleteListener<String>() {
            @Override
            public void onDeleteClick(String s, int position) {
                // The slot is reset to an empty string instead of removed, keeping the two-slot
                // layout; one empty slot is enough to make the ID card flag false.
                mIdCardInfoList.set(position, "");
                mIdCardAdapter.notifyItemChanged(position);
                isIdCardEnable = false;
                setSaveEnable();
            }
        });
    }

    private void initConstructionListener() {
        mConstructionImageAdapter.setOnSelectListener(new UploadImageAdapter.SelectListener() {
            @Override
            public void select(int position, int type) {
                currentConstructionPosition = position;
                if (type == 0) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, SELECT_CONSTRUCTION_PICTURE);
                } else {
                    // Construction drawings use the system camera, unlike the ID card slots, so
                    // the permission callback can open the right camera from the request code.
                    toRegisterCameraPermission(SYSTEM_OPEN_CAMERA);
                }
            }

            @Override
            public void previewImage(int position) {
                // The preview list drops empty slots, so the tapped position is converted by
                // counting filled slots before it. For example, with URLs [a, "", c] a tap on
                // position 2 gives index 1, which is c in the preview list [a, c].
                int index = 0;
                for (int i = 0; i < position; i++) {
                    if (!TextUtils.isEmpty(mConstructionInfoList.get(i).imagesUrl)) index++;
                }
                PreviewImageActivity.start(DecorateRegistrationActivity.this, (ArrayList<String>) getConstructionImages(), index);
            }
        });

        mConstructionImageAdapter.setOnDeleteClickListener(new UploadImageAdapter.ImageDeleteListener<ConfigDraw.DrawListBean>() {
            @Override
            public void onDeleteClick(ConfigDraw.DrawListBean drawListBean, int position) {
                // Clearing the URL keeps the slot and its isMust setting; the flag is then
                // recomputed because this drawing may have been required.
                drawListBean.imagesUrl = "";
                mConstructionInfoList.set(position, drawListBean);
                mConstructionImageAdapter.notifyItemChanged(position);
                isContractEnable = checkConstructionEnable();
                setSaveEnable();
            }
        });
    }

    private void initTextChange() {
        // For status "19" or recovery, both image flags start true, so only the text check gates
        // saving until images load or change.
        if (TextUtils.equals("19", mStatus) || mHasRecovery) {
            isContractEnable = true;
            isIdCardEnable = true;
        }

        // RxTextView emits each view's current text on subscribe, so combineLatest produces a
        // first result as soon as it is subscribed and again on any of the six changes, including
        // tvCompany changing when a type is picked.
        Observable.combineLatest(RxTextView.textChanges(etPrincipalName), RxTextView.textChanges(etPrincipalMobile), RxTextView.textChanges(etIdCard)
                , RxTextView.textChanges(tvCompany), RxTextView.textChanges(etName), RxTextView.textChanges(etLicense)
                , new Function6<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence1, CharSequence charSequence2, CharSequence charSequence3
                            , CharSequence charSequence4, CharSequence charSequence5, CharSequence charSequence6) throws Exception {
                        boolean result;
                        // Type 1 needs principal name, mobile, ID number, company name and license
                        // (the company text itself is not checked). Type 2 needs only the first
                        // three. With no type, the result is true only if tvCompany no longer
                        // shows the placeholder.
                        if (mCompanyType == 1) {
                            result = !TextUtils.isEmpty(charSequence1) && !TextUtils.isEmpty(charSequence2) &&
                                    !TextUtils.isEmpty(charSequence3) && !TextUtils.isEmpty(charSequence5) &&
                                    !TextUtils.isEmpty(charSequence6);
                        } else if (mCompanyType == 2) {
                            result = !TextUtils.isEmpty(charSequence1) && !TextUtils.isEmpty(charSequence2) && !TextUtils.isEmpty(charSequence3);
                        } else {
                            result = !TextUtils.equals("请选择", tvCompany.getText().toString());
                        }
                        return result;
                    }
                }).subscribe(new ObserverAdapter<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                isTextEnable = aBoolean;
                setSaveEnable();
            }
        });
    }

    /**
     * All three start false, so save stays disabled until each has been set true by its own check.
     */
    private boolean isContractEnable, isIdCardEnable, isTextEnable; 
    private void setSaveEnable() {
        // The button is enabled only when text, ID card and construction requirements all hold;
        // the background resource mirrors that state.
        boolean enable = isContractEnable && isIdCardEnable && isTextEnable;
        tvSave.setEnabled(enable);
        if (enable) {
            tvSave.setBackgroundResource(R.drawable.shape_green_round_bg);
        } else {
            tvSave.setBackgroundResource(R.drawable.shape_gray_round_bg);
        }
    }

    /**
     * Only filled slots are collected, matching the index conversion in previewImage.
     */
    private List<String> getConstructionImages() {
        List<String> list = new ArrayList<>();
        for (ConfigDraw.DrawListBean bean : mConstructionInfoList) {
            if (!TextUtils.isEmpty(bean.imagesUrl)) {
                list.add(bean.imagesUrl);
            }
        }
        return list;
    }
    
    private void getCompanyInfo() {
        // Without a company id there is nothing saved to load, and the form stays blank.
        if (TextUtils.isEmpty(mDcrCompanyId)) return;

        DecorateBiz.getCompanyInfo(mDcrCompanyId).subscribe(new ObserverAdapter<CompanyInfo>() {
            @Override
            public void onNext(CompanyInfo companyInfo) {
                setCompanyBasicInfo(companyInfo);

                // Index 0 takes idCardImg and index 1 takes idCardImgBack, the same order save()
                // reads them back.
                mIdCardInfoList.set(0, companyInfo.idCardImg);
                mIdCardInfoList.set(1, companyInfo.idCardImgBack);
                mIdCardAdapter.notifyDataSetChanged();
                for (int i = 0; i < mConstructionInfoList.size(); i++) {
                    // Saved images are assigned by position and stop at the shorter list; for 5
                    // slots and 3 saved images, slots 0 to 2 are filled and 3 to 4 keep their
                    // URLs.
                    if (i < companyInfo.constructionImages.size()) {
                        mConstructionInfoList.get(i).imagesUrl = companyInfo.constructionImages.get(i).imageUrl;
                        mConstructionImageAdapter.notifyDataSetChanged();
                    } else {
                        break;
                    }
                }

                // Both flags are recomputed from the loaded data, replacing any defaults set in
                // initTextChange.
                isContractEnable = checkConstructionEnable();
                isIdCardEnable = checkIdCardEnable();
                setSaveEnable();
            }
        });

    }
    
    private void setCompanyBasicInfo(CompanyInfo companyInfo) {
        if (companyInfo == null) return;
        
        operationAlgorithmView.setNum(companyInfo.constructionNum);
        etPrincipalName.setText(companyInfo.principalName);
        etPrincipalMobile.setText(companyInfo.principalMobile);
        etIdCard.setText(companyInfo.idCard);

        // An empty type leaves mCompanyType unchanged; a non-numeric value would throw
        // NumberFormatException from parseInt.
        if (!TextUtils.isEmpty(companyInfo.type)) {
            mCompanyType = Integer.parseInt(companyInfo.type);
        }
        
        if (mCompanyType == 1) {
            tvCompany.setText("装修公司");
            etName.setText(companyInfo.name);
            etLicense.setText(companyInfo.license);
            llNormal.setVisibility(View.VISIBLE);
            // A chosen type gets the normal text color; the placeholder branch below uses the
            // lighter color.
            tvCompany.setTextColor(Color.parseColor("#111f2c"));
        } else if (mCompanyType == 2) {
            tvCompany.setText("非正规装修公司");
            llNormal.setVisibility(View.GONE);
            tvCompany.setTextColor(Color.parseColor("#111f2c"));
        } else {
            tvCompany.setText("请选择");
            llNormal.setVisibility(View.GONE);
            tvCompany.setTextColor(Color.parseColor("#dddddd"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_registration;
    }

    @Override
    public String getCurrentTitle() {
        return "装修公司登记";
    }

    @Override
    public void getDataFromIntent() {
        mStatus = getIntent().getStringExtra("status");
        mDcrCompanyId = getIntent().getStringExtra("dcrCompanyId");
        mHasRecovery = getIntent().getBooleanExtra("hasRecovery", false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is routed to parseCameraData, whose result always goes to the current ID
        // card slot.
        switch (requestCode) {
            case 1:
                getCameraPicPath(data);
                break;
            case SELECT_CONSTRUCTION_PICTURE:
            case SELECT_IDCARD_PICTURE:
                getColumnPicPath(requestCode, data);
                break;
            // The system camera result carries no intent data here; requestCode and resultCode are
            // handed to PictureSelectUtil to locate the photo.
            case PictureSelectUtil.GET_BY_CAMERA:
                getSystemCameraPicPath(requestCode, resultCode);
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void toRegisterCameraPermission(int requestCode) {
        // The request code travels through the permission request so onSucceed and onFailed can
        // tell which camera was asked for.
        AndPermission.with(this)
                .requestCode(requestCode)
                .permission(Permission.CAMERA)
                .callback(permissionListener)
                // 再次申请权限前先弹出说明对话框
                .rationale((requestCode1, rationale) -> {
                    AndPermission.rationaleDialog(DecorateRegistrationActivity.this, rationale).show();
                })
                .start();
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // A granted permission only opens the camera; the photo itself comes back through
            // onActivityResult.
            switch (requestCode) {
                case SYSTEM_OPEN_CAMERA:
                    PictureSelectUtil.getByCamera(DecorateRegistrationActivity.this);
                    break;
                    
                case CUSTOM_OPEN_CAMERA:
                    IDCardCamera.create(DecorateRegistrationActivity.this).openCamera();
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Only the two camera request codes show the toast; any other code is ignored.
            if (requestCode == SYSTEM_OPEN_CAMERA || requestCode == CUSTOM_OPEN_CAMERA) {
                ToastUtil.show("需要相机权限");
            }
        }
    };

    //获取相册选取的图片的路劲
    private void getColumnPicPath(int requestCode, Intent data) {
        // The callback runs after the picked image is parsed and uploaded; requestCode, captured
        // from the outer call, decides which list receives the URL.
        PictureSelectUtil.parsePicData(this, data, new CommonBiz.CallBack() {
            @Override
            public void success(UploadLoadResult result) {
                switch (requestCode) {
                    case SELECT_CONSTRUCTION_PICTURE:
                        refreshConstructionUrl(result.url);
                        break;
                    case SELECT_IDCARD_PICTURE:
                        refreshIdCardUrl(result.url);
                        break;
                }
            }

            @Override
            public void fail(String msg) {

            }
        });
    }

    private void getCameraPicPath(Intent data) {
        PictureSelectUtil.parseCameraData(this, data, new CommonBiz.CallBack() {
            @Override
            public void success(UploadLoadResult result) {
                refreshIdCardUrl(result.url);
            }

            @Override
            public void fail(String msg) {

            }
        });
    }

    private void getSystemCameraPicPath(int requestCode, int resultCode) {
        PictureSelectUtil.parseSystemCameraData(this, requestCode, resultCode, new CommonBiz.CallBack() {
            @Override
            public void success(UploadLoadResult result) {
                refreshConstructionUrl(result.url);
            }

            @Override
            public void fail(String msg) {
            }
        });
    }
    
    //刷新身份证url
    private void refreshIdCardUrl(String url) {
        // Uses the position saved when the slot was tapped; if another slot is tapped before the
        // result returns, the URL goes to that later slot.
        mIdCardInfoList.set(currentCardPosition, url);
        mIdCardAdapter.notifyItemChanged(currentCardPosition);
        isIdCardEnable = checkIdCardEnable();
        setSaveEnable();
    }

    //刷新施工图
    private void refreshConstructionUrl(String url) {
        // The bean is changed in place; set() puts the same object back, and notifyItemChanged
        // redraws only that cell.
        ConfigDraw.DrawListBean bean = mConstructionInfoList.get(currentConstructionPosition);
        bean.imagesUrl = url;
        mConstructionInfoList.set(currentConstructionPosition, bean);
        mConstructionImageAdapter.notifyItemChanged(currentConstructionPosition);
        isContractEnable = checkConstructionEnable();
        setSaveEnable();
    }

    private boolean checkIdCardEnable() {
        // True only when both slots hold a URL; a null or empty entry fails.
        for (String url : mIdCardInfoList) {
            if (TextUtils.isEmpty(url)) return false;
        }
        return true;
    }

    private boolean checkConstructionEnable() {
        for (ConfigDraw.DrawListBean bean : mConstructionInfoList) {
            // Slots whose isMust is false never block saving, so an empty optional drawing is
            // fine.
            if (bean.isMust && TextUtils.isEmpty(bean.imagesUrl)) {
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.ll_select_company)
    public void selectCompany() {
        new BottomSelectDialog(this, companyList, new BottomSelectDialog.SelectListener() {
            @Override
            public void select(int position) {
                // Dialog position 0 becomes type 1 and position 1 becomes type 2. The setText call
                // also feeds the combineLatest stream, so the save flag is rechecked for the new
                // type.
                mCompanyType = position + 1;
                llNormal.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                tvCompany.setText(companyList.get(position));
                tvCompany.setTextColor(Color.parseColor("#111f2c"));
            }
        }).show();
    }

    @OnClick(R.id.tv_save)
    public void save() {
        DcrCompany dcrCompany = new DcrCompany();
        // The company id is sent only for a normal edit; for status "19" or recovery it is left
        // unset.
        if (!TextUtils.equals("19", mStatus) && !mHasRecovery) {
            dcrCompany.companyId = this.mDcrCompanyId;
        }
        // The whole slot list is sent, including optional slots whose URL is empty.
        dcrCompany.constructionImages = mConstructionInfoList;
        dcrCompany.constructionNum = operationAlgorithmView.getNum();
        dcrCompany.idCard = etIdCard.getText().toString().trim();
        dcrCompany.idCardImg = mIdCardInfoList.get(0);
        dcrCompany.idCardImgBack = mIdCardInfoList.get(1);
        // Name and license are sent only for type 1; other types send empty strings even if the
        // hidden fields hold text. AllCapTransformationMethod changes only the displayed text, so
        // the license is sent as typed.
        dcrCompany.license = mCompanyType == 1 ? etLicense.getText().toString().trim() : "";
        dcrCompany.name = mCompanyType == 1 ? etName.getText().toString().trim() : "";
        dcrCompany.principalMobile = etPrincipalMobile.getText().toString().trim();
        dcrCompany.principalName = etPrincipalName.getText().toString().trim();
        dcrCompany.type = mCompanyType;
        dcrCompany.roomId = App.roomId;

        DecorateBiz.addDcrCompany(dcrCompany).subscribe(new ObserverAdapter<AddDcrCompany>() {
            @Override
            public void onNext(AddDcrCompany addDcrCompany) {
                // The result is posted on the default EventBus before the success dialog is shown.
                EventBus.getDefault().post(addDcrCompany);
                new CommitSuccessDialog(DecorateRegistrationActivity.this).show();
                // The activity closes 500 ms after success, giving the dialog a brief moment on
                // screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);

            }
        });
    }
}
