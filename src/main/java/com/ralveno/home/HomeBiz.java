/*
 * Static request helpers for home, message, announcement, moment, steward, repair, merchant,
 * evaluation, version and device calls. Each method builds its arguments, either as a HashMap of
 * named keys or as plain parameters or App globals, calls the matching App.api method, and
 * composes CommonResponseTransformer then ThreadTransFormer before returning the Observable.
 * Nothing is stored here; the only shared inputs are App.api, App.projectId and App.roomId. Every
 * paged call puts the page number under the key page and the page size under size.
 */
package com.ralveno.home;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.ralveno.App;
import com.ralveno.home.entity.BroadcastDetail;
import com.ralveno.home.entity.BroadcastList;
import com.ralveno.home.entity.EvaluateDict;
import com.ralveno.home.entity.EvaluationBody;
import com.ralveno.home.entity.FunDict;
import com.ralveno.home.entity.Home;
import com.ralveno.home.entity.HomeCenter;
import com.ralveno.home.entity.HouseKeeperResult;
import com.ralveno.home.entity.MainResult;
import com.ralveno.home.entity.MessageDetail;
import com.ralveno.home.entity.MessageParent;
import com.ralveno.home.entity.MomentResult;
import com.ralveno.home.entity.PeripheralServiceResult;
import com.ralveno.home.entity.RepairResult;
import com.ralveno.home.entity.Steward;
import com.ralveno.home.entity.VersionCheck;
import com.ralveno.home.entity.WxXcxParam;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.transformer.CommonResponseTransformer;
import com.ralveno.http.transformer.ThreadTransFormer;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class HomeBiz {

    /**
     * page and size go in as given; unlike announcementPage, no project id is added to the map.
     */
    public static Observable<MessageParent> messagePage(int page,int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("size",size);
        return App.api.messagePage(map)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<Home> getHomeData(String projectId) {
        return App.api.home(projectId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * The parameter named function is what goes under the size key, so it sets the page size; e.g.
     * ("p1", 2, 20) asks for page 2 with size 20 in project p1.
     */
    public static Observable<BroadcastList> announcementPage(String projectId, int pageNo, int function) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("page", pageNo);
        map.put("size", function);
        return App.api.announcementPage(map)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<HomeCenter> centerIndex(String projectId) {
        return App.api.centerIndex(projectId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<BroadcastDetail> announcementDetail(String id) {
        return App.api.announcementDetail(id)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * readMessage, deleteMsg and getMessage each pass their id straight through with no null or
     * empty check.
     */
    public static Observable<Empty> readMessage(String id) {
        return App.api.readMessage(id)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * Takes no parameter and reads App.projectId at call time, so it sends whatever project is
     * current then, including null.
     */
    public static Observable<WxXcxParam> getWxXcxParam() {
        return App.api.getWxXcxParam(App.projectId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * Needs no id; compare readMessage, which marks a single message.
     */
    public static Observable<Empty> readAllMessage() {
        return App.api.readAllMessage()
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<Empty> deleteMsg(String id) {
        return App.api.deleteMsg(id)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<MessageDetail> getMessage(String messageId) {
        return App.api.getMessage(messageId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<Steward> getSteward(String projectId) {
        return App.api.getSteward(projectId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * getHomeData, centerIndex, getSteward, getMainData and getEvaluateList all take the project
     * id from the caller rather than from App.projectId.
     */
    public static Observable<MainResult> getMainData(String projectId) {
        return App.api.getMainData(projectId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * Yields the same FunDict type that HomeUtils.getFuncDict reads back from CacheUtil and
     * HomeUtils.setFuncDict writes.
     */
    public static Observable<FunDict> getFuncList(String projectId) {
        return App.api.getFuncList(projectId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * As in announcementPage, function is sent as size; this request carries only the two paging
     * keys.
     */
    public static Observable<MomentResult> getMomentList(int pageNo, int function) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("size", function);
        return App.api.getMomentList(map)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * A null or empty App.roomId is sent as an empty string, so the roomId key is always present;
     * App.projectId is put as is, even when null.
     */
    public static Observable<HouseKeeperResult> getSeneschal() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", TextUtils.isEmpty(App.roomId) ? "" : App.roomId);
        map.put("projectId", App.projectId);
        return App.api.getSeneschal(map)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * Unlike getSeneschal, roomId goes into the map unchanged, so a null room is stored as a null
     * value rather than an empty string.
     */
    public static Observable<RepairResult> getRepairList(int pageNo, int function, String roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("size", function);
        map.put("roomId", roomId);
        return App.api.getRepairList(map)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * type is sent as an int next to page and size; no project or room id is added.
     */
    public static Observable<PeripheralServiceResult> getMerchant(int page, int size, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        map.put("type", type);
        return App.api.getMerchant(map)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * isLike is passed through unchanged and the response is typed as a single
     * MomentResult.RecordsBean, not a page.
     */
    public static Observable<MomentResult.RecordsBean> doLike(String momentId, boolean isLike) {
        return App.api.doLike(momentId, isLike)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<EvaluateDict> getEvaluateList(String projectId) {
        return App.api.getEvaluateList(projectId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * The whole EvaluationBody is handed to the API as one object, with no map building.
     */
    public static Observable<Empty> evaluationSeneschal(EvaluationBody evaluation) {
        return App.api.evaluationSeneschal(evaluation)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * Delegates to App.api.getPropertyPhone; HomeUtils.funcJump case 16 passes App.projectId as
     * agencyId and reads the servicePhone key from the returned JsonObject.
     */
    public static Observable<JsonObject> getServicePhone(String agencyId) {
        return App.api.getPropertyPhone(agencyId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * versionCheck takes no argument, while versionUpdate sends a project id; neither result is
     * inspected here.
     */
    public static Observable<VersionCheck> versionCheck() {
        return App.api.versionCheck()
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<Empty> versionUpdate(String projectId) {
        return App.api.versionUpdate(projectId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<Empty> startApp() {
        return App.api.startApp()
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<Empty> activeUser() {
        return App.api.activeUser()
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * clientId is passed through unchanged, with no empty check.
     */
    public static Observable<Empty> registerDevice(String clientId) {
        return App.api.registerDevice(clientId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

}
