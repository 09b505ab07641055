/*
 * Shows an evaluation form, or a finished result, from an EvaluateModule passed in the intent, and
 * submits a filled-in form. start packs the module, business id and page code as extras, and
 * getDataFromIntent reads them back. getDataFromIntent also copies the module's hasResult into the
 * EvaluateHelper singleton, which the list decoration, the commit bar and the row adapters read to
 * choose between read-only and editable mode. Camera and album results reach the list adapter as
 * an attachment URL. Submitting builds the payload through EvaluateHelper and creates the record;
 * when a page code was given, it then links the new record id to the ticket before closing.
 */
package com.ralveno.evaluate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.evaluate.adapter.EvaluateComponentAdapter;
import com.ralveno.evaluate.biz.EvaluateBiz;
import com.ralveno.evaluate.entity.Appraisal;
import com.ralveno.evaluate.entity.EvaluateModule;
import com.ralveno.evaluate.entity.EvaluateUploadInfo;
import com.ralveno.http.CommonBiz;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.entity.UploadLoadResult;
import com.ralveno.picupload.UploadHelper;
import com.ralveno.utils.DensityUtils;
import com.ralveno.utils.PictureSelectUtil;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.LoadingUtil;
import com.ralveno.widget.UniversalItemDecoration;

/**
 * 评价
 */
public class EvaluateActivity extends BaseToolBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    private EvaluateModule mEvaluateModule;
    private EvaluateComponentAdapter mEvaluateComponentAdapter;
    /**
     * Business id, sent as businessId in the payload and as the second argument of
     * ticketAppraisal.
     */
    private String mId;
    /**
     * Null or empty means the screen was not opened from a ticket, so submission closes right
     * after the record is created.
     */
    private String mPageCode;

    /**
     * The three extra keys must match the ones read in getDataFromIntent; the module travels as a
     * Serializable extra and is cast back there.
     */
    public static void start(Context context, EvaluateModule evaluateModule, String id, String pageCode) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra("evaluateModule", evaluateModule);
        intent.putExtra("id", id);
        intent.putExtra("pageCode", pageCode);
        context.startActivity(intent);
    }

    @Override
    protected void getDataFromIntent() {
        mId = getIntent().getStringExtra("id");
        mPageCode = getIntent().getStringExtra("pageCode");
        // If this extra is missing, the module is null and the title and list setup, which
        // dereference it, fail.
        mEvaluateModule = (EvaluateModule) getIntent().getSerializableExtra("evaluateModule");
        // onDestroy clears the result flag, also when the screen is recreated, so it is set again here.
        EvaluateHelper.getInstance().setHasResult(mEvaluateModule.hasResult);
    }

    @Override
    protected String getCurrentTitle() {
        return mEvaluateModule.title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE shrinks the window above the keyboard so text fields in the list stay
        // reachable; STATE_HIDDEN keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView();
    }

    private void initView() {
        mEvaluateComponentAdapter = new EvaluateComponentAdapter(mEvaluateModule.appraisalItemList);
        // The cache size equals the item count, so rows scrolled off screen are kept in the cache
        // and reused without being bound again.
        recyclerView.setItemViewCacheSize(mEvaluateModule.appraisalItemList.size());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                Appraisal appraisal = mEvaluateModule.appraisalItemList.get(position);
                ColorDecoration colorDecoration = new ColorDecoration();
                // The line under the overall row is 0 px only while the form is editable; in
                // result mode every row gets a 0.5 dp line. Example: overall row with hasResult
                // false gives bottom 0.
                boolean isHideDivider = !EvaluateHelper.getInstance().isHasResult() && appraisal.type == Appraisal.EVALUATE_OVERALL;
                colorDecoration.bottom = DensityUtils.dp2px(EvaluateActivity.this, isHideDivider ? 0 : 0.5f);
                colorDecoration.decorationColor = Color.parseColor("#EEEEEE");
                return colorDecoration;
            }
        });
        recyclerView.setAdapter(mEvaluateComponentAdapter);
        // In result mode nothing can be submitted, so the commit bar is removed.
        if (EvaluateHelper.getInstance().isHasResult()) {
            llCommit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // GET_BY_CAMERA is the camera request and GET_BY_COLUMN is the album request. Both end in
        // notifyAnnexSelection.
        if (requestCode == PictureSelectUtil.GET_BY_CAMERA) {
            getCameraResult(requestCode, resultCode, data);
        } else if (requestCode == UploadHelper.GET_BY_COLUMN) {
            getColumnResult(data);
        }
        // Super is called for every request code, including the two handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取摄像头返回路径
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    private void getCameraResult(int requestCode, int resultCode, Intent data) {
        // The fail callback is empty, so a failure leaves the attachment row unchanged with no
        // message.
        PictureSelectUtil.parseSystemCameraData(EvaluateActivity.this, requestCode, resultCode,
                new CommonBiz.CallBack() {
                    @Override
                    public void success(UploadLoadResult result) {
                        mEvaluateComponentAdapter.notifyAnnexSelection(result.url);
                    }

                    @Override
                    public void fail(String msg) {
                    }
                });
    }

    /**
     * 获取相册返回路径
     *
     * @param data
     */
    private void getColumnResult(Intent data) {
        PictureSelectUtil.parsePicData(EvaluateActivity.this, data,
                new CommonBiz.CallBack() {
                    @Override
                    public void success(UploadLoadResult result) {
                        mEvaluateComponentAdapter.notifyAnnexSelection(result.url);
                    }

                    @Override
                    public void fail(String msg) {
                    }
                });
    }

    @OnClick(R.id.ll_commit)
    public void onViewClicked() {
        // getUploadInfo returns null when any required star, opinion or file is missing, which
        // stops here before the loading dialog appears.
        EvaluateUploadInfo uploadInfo = EvaluateHelper.getInstance().getUploadInfo(mId, mEvaluateModule);
        if (uploadInfo == null) {
            ToastUtil.show("请完善评价信息");
            return;
        }
        LoadingUtil.showLoadingDialog(this);
        EvaluateBiz.createRecord(uploadInfo).subscribe(new ObserverAdapter<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                LoadingUtil.dismissDialog();
                // 判断是否来源于工单跳转
                if (TextUtils.isEmpty(mPageCode)) {
                    ToastUtil.show("评价成功");
                    finish();
                    return;
                }
                // The response's id is the new record id, which the ticket link below needs.
                JsonElement idElement = jsonObject.get("id");
                // With no usable id, the method returns after the dialog was dismissed, with the
                // screen still open and no toast.
                if (idElement == null || idElement.isJsonNull()) return;
                // Arguments are the record id, the business id and the page code; the screen
                // closes only after this second call succeeds.
                EvaluateBiz.ticketAppraisal(idElement.getAsString(), mId, mPageCode)
                        .subscribe(new ObserverAdapter<Empty>() {
                            @Override
                            public void onNext(Empty empty) {
                                ToastUtil.show("评价成功");
                                finish();
                            }
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The singleton outlives this screen, so the result flag is cleared here. The next page
        // sets it again from its module.
        EvaluateHelper.getInstance().setHasResult(false);
    }
}
