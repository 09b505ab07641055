/*
 * House-certification calls on App.api, each passed through CommonResponseTransformer and then
 * ThreadTransFormer, in that order. The lookups form a chain: buildingList takes a project id,
 * floorList takes a building id from that result, and roomList takes a floor id. auth and
 * authApply send the caller's map unchanged. Retrofit's Observables are cold, so no request is
 * made until a caller subscribes.
 */
package com.ralveno.certification;

import com.ralveno.App;
import com.ralveno.certification.entity.Floor;
import com.ralveno.certification.entity.HouseList;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.transformer.CommonResponseTransformer;
import com.ralveno.http.transformer.ThreadTransFormer;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 房屋认证
 */
public class CertificationBiz {

    public static Observable<HouseList> buildingList(String projectId) {
        // App.api must already exist, so these methods work only after App.onCreate.
        return App.api.buildingList(projectId)
                .compose(new CommonResponseTransformer<HouseList>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<Floor> floorList(String buildingId) {
        return App.api.floorList(buildingId)
                .compose(new CommonResponseTransformer<Floor>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<HouseList> roomList(String floorId) {
        return App.api.roomList(floorId)
                .compose(new CommonResponseTransformer<HouseList>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * 业主/租户/家属认证
     */
    public static Observable<Empty> auth(Map<String, Object> map) {
        return App.api.auth(map)
                .compose(new CommonResponseTransformer<Empty>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * 人工审核认证申请
     */
    public static Observable<Empty> authApply(Map<String, Object> map) {
        return App.api.authApply(map)
                .compose(new CommonResponseTransformer<Empty>())
                .compose(new ThreadTransFormer<>());
    }
}
