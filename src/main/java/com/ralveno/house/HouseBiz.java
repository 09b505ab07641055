/*
 * Wraps the room and resident requests of App.api as Observables for the screens. Every method
 * composes the same two transformers in the same order, CommonResponseTransformer and then
 * ThreadTransFormer, so each caller gets a typed result it can subscribe to directly, as the
 * activities here do with ObserverAdapter.
 */
package com.ralveno.house;

import com.ralveno.App;
import com.ralveno.house.entity.HouseRoot;
import com.ralveno.house.entity.RequestDetail;
import com.ralveno.house.entity.TenantsRoot;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.transformer.CommonResponseTransformer;
import com.ralveno.http.transformer.ThreadTransFormer;

import io.reactivex.Observable;

import java.util.Map;

public class HouseBiz {

    /**
     * No arguments; the request is formed entirely by App.api.userRoomList.
     */
    public static Observable<HouseRoot> userRoomList(){
        return App.api.userRoomList()
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * roomId is passed through unchanged; TenantsManagerActivity takes it from its intent extra.
     */
    public static Observable<TenantsRoot> roomHolderList(String roomId){
        return App.api.roomHolderList(roomId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * The parameter map is forwarded as-is; its keys are not built or checked here.
     */
    public static Observable<Empty> removeRoomUser(Map<String, Object> p){
        return App.api.removeRoomUser(p)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * id is the same request id ReviewRequestActivity receives through its extra.
     */
    public static Observable<RequestDetail> applicationDetails(String id){
        return App.api.applicationDetails(id)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     * isSuccess is passed as an int straight to the API with no range check here.
     */
    public static Observable<Empty> approve(String id,int isSuccess){
        return App.api.approve(id,isSuccess)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    public static Observable<Empty> switchRoom(String id){
        return App.api.switchRoom(id)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

}
