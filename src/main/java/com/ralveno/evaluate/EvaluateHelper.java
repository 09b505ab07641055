/*
 * Process-wide holder of the evaluation mode and builder of the upload payload. hasResult is
 * shared state: jumpEvaluate and EvaluateActivity set it from the fetched module, the adapters
 * read it to lock input, and the activity resets it when destroyed. jumpEvaluate loads the page
 * and opens the activity. getUploadInfo walks the module's items and returns either a complete
 * EvaluateUploadInfo or null when a required answer is missing.
 */
package com.ralveno.evaluate;

import android.content.Context;
import android.text.TextUtils;

import com.ralveno.App;
import com.ralveno.evaluate.biz.EvaluateBiz;
import com.ralveno.evaluate.entity.Appraisal;
import com.ralveno.evaluate.entity.AppraisalChildren;
import com.ralveno.evaluate.entity.EvaluateModule;
import com.ralveno.evaluate.entity.EvaluateUploadInfo;
import com.ralveno.evaluate.entity.EvaluateUploadInfo.AppraisalRecordChild;
import com.ralveno.evaluate.entity.EvaluateUploadInfo.AppraisalRecordChild.AppraisalRecordChildItem;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.widget.LoadingUtil;

public class EvaluateHelper {

    /**
     * volatile is needed for the double-checked lock in getInstance, so no thread sees a partly
     * constructed instance.
     */
    private volatile static EvaluateHelper mEvaluateHelper;

    private EvaluateHelper() {

    }

    //单例模式获取评价管理类
    public static EvaluateHelper getInstance() {
        // The outer check skips locking once the instance exists; the inner one, under the lock,
        // stops two threads that both saw null from each creating an instance.
        if (mEvaluateHelper == null) {
            synchronized (EvaluateHelper.class) {
                if (mEvaluateHelper == null) {
                    mEvaluateHelper = new EvaluateHelper();
                }
            }
        }

        return mEvaluateHelper;
    }

    //是否已经有评价结果
    private boolean hasResult;

    public boolean isHasResult() {
        return hasResult;
    }

    public void setHasResult(boolean hasResult) {
        this.hasResult = hasResult;
    }

    //获取评价详情
    public void jumpEvaluate(Context context, String id, String subId, String pageCode) {
        // onNext dismisses the dialog and sets the flag before starting the screen; subId is used
        // only for the page request and is not passed to the activity.
        LoadingUtil.showLoadingDialog(context);
        EvaluateBiz.getAppraisalPage(id,
                subId, pageCode).subscribe(new ObserverAdapter<EvaluateModule>() {
            @Override
            public void onNext(EvaluateModule evaluateModule) {
                LoadingUtil.dismissDialog();
                setHasResult(evaluateModule.hasResult);
                EvaluateActivity.start(context, evaluateModule, id, pageCode);
            }
        });
    }

    //获取上传评价信息
    public EvaluateUploadInfo getUploadInfo(String businessId, EvaluateModule evaluateModule) {
        // Header fields come from the module and from the login data held by App; assessorIdentity
        // is always 1 here.
        EvaluateUploadInfo evaluateUploadInfo = new EvaluateUploadInfo();
        evaluateUploadInfo.businessId = businessId;
        evaluateUploadInfo.appraisalInfoId = evaluateModule.id;
        evaluateUploadInfo.assessorIdentity = 1;
        evaluateUploadInfo.appraisalInfoName = evaluateModule.title;
        evaluateUploadInfo.assessorName = App.getLoginBean().name;
        evaluateUploadInfo.assessorPhoneNumber = App.getLoginBean().mobile;
        // With an empty project id, App's global project name is used; otherwise the login's
        // project name is used.
        evaluateUploadInfo.projectName = TextUtils.isEmpty(App.getProjectId()) ? App.projectName : App.getLoginBean().projectName;
        evaluateUploadInfo.projectId = App.projectId;
        evaluateUploadInfo.homeId = App.roomId;

        // Overall items carry no record and are skipped. Each other item becomes one child with
        // one entry per sub-item.
        for (Appraisal appraisal : evaluateModule.appraisalItemList) {
            if (appraisal.type == Appraisal.EVALUATE_OVERALL) {
                continue;
            }
            AppraisalRecordChild appraisalRecordChild = new AppraisalRecordChild();

            appraisalRecordChild.alias = appraisal.alias;
            appraisalRecordChild.appraisalItemId = appraisal.id;
            appraisalRecordChild.appraisalItemName = appraisal.name;
            appraisalRecordChild.type = appraisal.type;

            for (int i = 0; i < appraisal.appraisalItemChildren.size(); i++) {

                AppraisalChildren appraisalChildren = appraisal.appraisalItemChildren.get(i);
                AppraisalRecordChildItem appraisalRecordChildItem = new AppraisalRecordChildItem();
                appraisalRecordChildItem.alias = appraisalChildren.alias;
                appraisalRecordChildItem.appraisalItemChildId = appraisalChildren.id;
                appraisalRecordChildItem.appraisalItemChildName = appraisalChildren.name;

                // Any single or group sub-item without a star makes the whole build return null,
                // even if every other item is complete. Example: three single items with the
                // second unrated give null, and nothing is sent.
                if (appraisal.type == Appraisal.EVALUATE_SINGLE || appraisal.type == Appraisal.EVALUATE_GROUP) {
                    if (TextUtils.isEmpty(appraisalChildren.star)) {
                        return null;
                    }
                    appraisalRecordChildItem.star = appraisalChildren.star;
                    appraisalRecordChildItem.textInfos = appraisalChildren.textInfos;
                }

                // Opinion and annex values live on the parent item, so every sub-item entry of
                // that item copies the same text or file string. An item with no sub-items adds a
                // child with no entries and skips these checks.
                if (appraisal.type == Appraisal.EVALUATE_OPINION) {
                    if (TextUtils.isEmpty(appraisal.opinion)) {
                        return null;
                    }
                    appraisalRecordChildItem.opinion = appraisal.opinion;
                }

                if (appraisal.type == Appraisal.EVALUATE_ANNEX) {
                    if (TextUtils.isEmpty(appraisal.files)) {
                        return null;
                    }
                    appraisalRecordChildItem.files = appraisal.files;
                }

                appraisalRecordChild.appraisalRecordChildItems.add(appraisalRecordChildItem);
            }

            evaluateUploadInfo.appraisalRecordChildren.add(appraisalRecordChild);
        }

        return evaluateUploadInfo;
    }
}
