/*
 * Builds request parameters for the evaluation API and returns its calls as Observables, each
 * passed through CommonResponseTransformer and then ThreadTransFormer. getAppraisalPage loads a
 * page definition, createRecord submits an EvaluateUploadInfo, and ticketAppraisal sends a record
 * id together with a ticket id. Project fields are read from App each time a method runs, so they
 * must be set before the call.
 */
package com.ralveno.evaluate.biz;

import com.google.gson.JsonObject;
import com.ralveno.App;
import com.ralveno.evaluate.entity.EvaluateModule;
import com.ralveno.evaluate.entity.EvaluateUploadInfo;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.transformer.CommonResponseTransformer;
import com.ralveno.http.transformer.ThreadTransFormer;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 接口实现类
 */
public class EvaluateBiz {
    // 评价页面编码
    public static String REPAIR_PAGE_CODE = "1101";

    /**
     * 获取评价主页面
     * @param businessId 根据实际业务传入该字段的值
     * @param appraisalInfoId 维保为：工单ID
     * @param pageCode 根据每个页面分配到的pageCode给
     */
    public static Observable<EvaluateModule> getAppraisalPage(String businessId, String appraisalInfoId, String pageCode) {
        // A fresh map per call; projectId comes from App, not from the caller.
        Map<String, Object> map = new HashMap<>();
        map.put("businessId", businessId);
        map.put("appraisalInfoId", appraisalInfoId);
        map.put("pageCode", pageCode);
        map.put("projectId", App.projectId);

        return App.api.getAppraisalPage(map)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * 提交评价结果
     * @param info
     */
    public static Observable<JsonObject> createRecord(EvaluateUploadInfo info) {
        // No project fields are added here; info carries its own projectId and projectName.
        return App.api.createRecord(info)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<Empty> ticketAppraisal(String appraisalRecordId, String ticketId, String pageCode) {
        // Unlike getAppraisalPage, this map also carries App.projectName.
        Map<String, Object> map = new HashMap<>();
        map.put("ticketId", ticketId);
        map.put("pageCode", pageCode);
        map.put("projectId", App.projectId);
        map.put("projectName", App.projectName);
        map.put("appraisalRecordId", appraisalRecordId);

        return App.api.ticketAppraisal(map).compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

}
