/*
 * Exposes the repair-ticket backend calls: list, detail, urge, form echo, submit, evaluation
 * detail, evaluate and payment info. Each method takes the matching App.api Observable and
 * composes CommonResponseTransformer and then ThreadTransFormer onto it, so callers receive the
 * typed result on whatever threads that second step sets. Nothing runs until the caller
 * subscribes.
 */
package com.ralveno.repair;

import com.ralveno.App;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.transformer.CommonResponseTransformer;
import com.ralveno.http.transformer.ThreadTransFormer;
import com.ralveno.repair.entity.EvaluationInfo;
import com.ralveno.repair.entity.RepairApply;
import com.ralveno.repair.entity.RepairEcho;
import com.ralveno.repair.entity.RepairPayInfo;
import com.ralveno.repair.entity.ReportRepairDetail;
import com.ralveno.repair.entity.ReportRepairRoot;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RepairBiz {

    /**
     * Passes page, pageSize and status straight to the API without checking range or defaults.
     */
    public static Observable<ReportRepairRoot> applyList(String userId, int page, int pageSize, int status) {
        return App.api.applyList(userId, page, pageSize, status)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<ReportRepairDetail> applyDetails(String userId, String ticketId) {
        return App.api.applyDetails(userId, ticketId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * Returns Empty, so a subscriber learns only whether the request completed or failed.
     */
    public static Observable<Empty> urge(String ticketId) {
        return App.api.urge(ticketId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<RepairEcho> applyEcho(String userId) {
        return App.api.applyEcho(userId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<Empty> addApply(RepairApply repairApply) {
        return App.api.addApply(repairApply)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<EvaluationInfo> evaluationDetails(String ticketId) {
        return App.api.evaluationDetails(ticketId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * Builds the request body as a map with exactly four keys: images, info, pointLevel and
     * ticketId. Null arguments are stored as null values rather than left out, because HashMap
     * accepts nulls.
     */
    public static Observable<Empty> evaluation(String images, String info, String pointLevel, String ticketId) {
        Map<String, Object> map = new HashMap<>();
        map.put("images", images);
        map.put("info", info);
        map.put("pointLevel", pointLevel);
        map.put("ticketId", ticketId);
        return App.api.evaluation(map)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * Sends both the ticket ID and its current state string, passed through unchanged, to look up
     * payment info.
     */
    public static Observable<RepairPayInfo> payInfo(String ticketId, String ticketState) {
        return App.api.payInfo(ticketId, ticketState)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

}
