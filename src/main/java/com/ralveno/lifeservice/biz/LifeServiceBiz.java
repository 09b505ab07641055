/*
 * Wraps the life-service network requests as static factories that return RxJava Observables of
 * typed entities. Each method passes its arguments unchanged to the matching App.api request. It
 * then composes CommonResponseTransformer, which turns the common response into the entity type,
 * and after that ThreadTransFormer on the typed stream. Callers subscribe to the returned
 * Observable and get the entity in onNext.
 */
package com.ralveno.lifeservice.biz;

import com.ralveno.App;
import com.ralveno.http.transformer.CommonResponseTransformer;
import com.ralveno.http.transformer.ThreadTransFormer;
import com.ralveno.lifeservice.entity.LifeService;
import com.ralveno.lifeservice.entity.LifeServiceBillRoot;
import com.ralveno.lifeservice.entity.LifeServiceOrderDetail;
import com.ralveno.lifeservice.entity.LifeServicePayDetail;
import com.ralveno.lifeservice.entity.LifeServicePayRecordRoot;
import com.ralveno.lifeservice.entity.RechargeOrder;
import com.ralveno.lifeservice.entity.TraditionalDetail;

import io.reactivex.Observable;

import java.util.List;

public class LifeServiceBiz {
    /**
     * Gives one room's electricity and water account data as a single LifeService.
     */
    public static Observable<LifeService> roomAmount(String roomId) {
        return App.api.roomAmount(roomId)
                .compose(new CommonResponseTransformer<LifeService>())
                .compose(new ThreadTransFormer<LifeService>());
    }

    /**
     * current and pageSize select one page of the given type's records. The
     * LifeServicePayRecordRoot answer carries the paging counters and records inside iPage, plus
     * an overall totalAmount.
     */
    public static Observable<LifeServicePayRecordRoot> livingPayRecords(String type, String roomId, int current, int pageSize) {
        return App.api.livingPayRecords(type, roomId, current, pageSize)
                .compose(new CommonResponseTransformer<LifeServicePayRecordRoot>())
                .compose(new ThreadTransFormer<LifeServicePayRecordRoot>());
    }

    /**
     * Gives the bill list for a type as one LifeServiceBillRoot, whose billInfos feed
     * LifeServiceBillAdapter.
     */
    public static Observable<LifeServiceBillRoot> billDetails(String type) {
        return App.api.billDetails(type)
                .compose(new CommonResponseTransformer<LifeServiceBillRoot>())
                .compose(new ThreadTransFormer<LifeServiceBillRoot>());
    }

    public static Observable<LifeServiceOrderDetail> rechargeDetails(String archivesCode, String orderNo) {
        return App.api.rechargeDetails(archivesCode, orderNo)
                .compose(new CommonResponseTransformer<LifeServiceOrderDetail>())
                .compose(new ThreadTransFormer<LifeServiceOrderDetail>());
    }

    public static Observable<LifeServicePayDetail> livingPayDetails(String orderNo) {
        return App.api.livingPayDetails(orderNo)
                .compose(new CommonResponseTransformer<LifeServicePayDetail>())
                .compose(new ThreadTransFormer<LifeServicePayDetail>());
    }

    /**
     * amount is sent as the caller's string, not parsed here; the answer is a RechargeOrder with
     * order number and amounts.
     */
    public static Observable<RechargeOrder> rechargeOrder(String archivesCode, String amount, String type) {
        return App.api.rechargeOrder(archivesCode, amount, type)
                .compose(new CommonResponseTransformer<RechargeOrder>())
                .compose(new ThreadTransFormer<RechargeOrder>());
    }

    /**
     * The whole list of bill ids goes in one request and gets back one combined TraditionalDetail.
     */
    public static Observable<TraditionalDetail> traditionalDetails(List<String> billId) {
        return App.api.traditionalDetails(billId)
                .compose(new CommonResponseTransformer<TraditionalDetail>())
                .compose(new ThreadTransFormer<TraditionalDetail>());
    }
}
