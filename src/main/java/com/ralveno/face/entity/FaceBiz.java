/*
 * Static request helpers for face image, resident, entrance, door-opening and door-code calls.
 * Each method calls the matching App.api method with its arguments, then composes
 * CommonResponseTransformer followed by ThreadTransFormer and returns the resulting Observable to
 * the caller. The class keeps no state of its own, and the two compose steps are applied in the
 * same order in every method. Arguments are passed on without checks, so a null id or room reaches
 * the API unchanged.
 */
package com.ralveno.face.entity;

import com.ralveno.App;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.transformer.CommonResponseTransformer;
import com.ralveno.http.transformer.ThreadTransFormer;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class FaceBiz {

    /**
     * Sends the image address as the only entry of a fresh map under the key faceImgUrl.
     */
    public static Observable<Empty> editFaceImg(String faceImgUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("faceImgUrl", faceImgUrl);
        return App.api.editFaceImg(params)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<FaceInfo> getFaceInfo() {
        return App.api.getFaceInfo()
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<Empty> addHolder(Map<String, Object> params) {
        return App.api.addHolder(params)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * holderId and holderCyc go through in that order; the result is the Serializable Resident
     * type.
     */
    public static Observable<Resident> getHolderDetail(String holderId, int holderCyc) {
        return App.api.getHolderDetail(holderId, holderCyc)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<EntranceDevices> getEntranceList(String roomId) {
        return App.api.getEntranceList(roomId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * The argument name matches the rkeId field of EntranceDevices.EntranceDevice.
     */
    public static Observable<Empty> openGuard(String rkeId) {
        return App.api.openGuard(rkeId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<OpenRecords> openHistoryList(String roomId, int pageNo) {
        // The page size is fixed at 10 here, so only pageNo and roomId vary between calls; pageNo
        // is passed through as given.
        return App.api.openHistoryList(pageNo, 10, roomId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<DoorCode> getDoorCode(String roomId) {
        return App.api.getDoorCode(roomId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

}
