/*
 * Static entry points for the property billing requests: each method gathers its arguments, calls
 * the matching method on the shared App.api client, and returns that Observable after passing it
 * through CommonResponseTransformer and then ThreadTransFormer. Parking context comes from the
 * PropertyAndParkHelper singleton in two styles. Calls with positional arguments always send the
 * space id and setting type. Calls that build a map body add them only when isPark() is true. The
 * helper is read when a method is called, not when its result is subscribed, so the selected space
 * and type must be set before the call. The class holds no state of its own.
 */
package com.ralveno.property.biz;

import com.ralveno.App;
import com.ralveno.home.entity.DeductionList;
import com.ralveno.home.entity.PropertyMonth;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.transformer.CommonResponseTransformer;
import com.ralveno.http.transformer.ThreadTransFormer;
import com.ralveno.property.PropertyAndParkHelper;
import com.ralveno.property.entity.AdvancePayment;
import com.ralveno.property.entity.Arrears;
import com.ralveno.property.entity.ArrearsCheck;
import com.ralveno.property.entity.Bill;
import com.ralveno.property.entity.BillConfirmParent;
import com.ralveno.property.entity.OrderInfo;
import com.ralveno.property.entity.ParkingSpaceList;
import com.ralveno.property.entity.PaymentDiscount;
import com.ralveno.property.entity.PaymentOrder;
import com.ralveno.property.entity.ProperPayBill;
import com.ralveno.property.entity.Recharge;
import com.ralveno.property.entity.RecordDetail;
import com.ralveno.property.entity.RoomCostAdjust;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物业相关接口请求
 */
public class PropertyBiz {

    /**
     * 获取政策减免账单详情
     *
     * @param roomId 房间id
     */
    public static Observable<Bill> paymentDetails(String roomId) {
        // Both values are read now from the helper singleton and are sent whether or not isPark()
        // is true, unlike the map-based requests below, which leave them out outside park mode.
        String parkingSpaceId = PropertyAndParkHelper.getInstance().getSpaceId();
        String settingType = PropertyAndParkHelper.getInstance().getType();
        // Here the space id comes before the setting type, while paymentRecords, discountRuleList
        // and the other positional calls pass the type first, so copying an argument list between
        // methods needs care. Every method keeps the same two compose steps in the same order.
        return App.api.paymentDetails(roomId, parkingSpaceId, settingType)
                .compose(new CommonResponseTransformer<Bill>())
                .compose(new ThreadTransFormer<Bill>());
    }

    /**
     * 拖欠账单非预缴订单生成
     *
     * @param paymentIds 账单id集合
     */
    public static Observable<BillConfirmParent> arrearsOrder(List<String> paymentIds) {
        // A map body lets the parking keys be left out entirely; paymentIds is put unchanged, and
        // a null or empty list is not checked here but passed on as given.
        Map<String, Object> params = new HashMap<>();
        params.put("paymentIds", paymentIds);
        // Parking keys are added only in park mode; otherwise the body has no parkingSpaceId or
        // settingType key at all, rather than keys with null values.
        if (PropertyAndParkHelper.getInstance().isPark()) {
            params.put("parkingSpaceId", PropertyAndParkHelper.getInstance().getSpaceId());
            params.put("settingType", PropertyAndParkHelper.getInstance().getType());
        }
        return App.api.arrearsOrder(params)
                .compose(new CommonResponseTransformer<BillConfirmParent>())
                .compose(new ThreadTransFormer<BillConfirmParent>());
    }

    /**
     * 获取充值信息
     *
     * @param roomId 房间id
     */
    public static Observable<Recharge> upInfo(String roomId) {
        // Only the room id is sent; this request carries no parking-space context.
        return App.api.upInfo(roomId)
                .compose(new CommonResponseTransformer<Recharge>())
                .compose(new ThreadTransFormer<Recharge>());
    }

    /**
     * 预存账单订单生成
     *
     * @param roomId    房间id
     * @param paymentId 账单id
     */
    public static Observable<PaymentOrder> paymentOrder(String roomId, String paymentId) {
        // The room id and bill id are passed straight through, with no parking context added.
        return App.api.paymentOrder(roomId, paymentId)
                .compose(new CommonResponseTransformer<PaymentOrder>())
                .compose(new ThreadTransFormer<PaymentOrder>());
    }

    /**
     * 预存金额订单生成
     *
     * @param roomId 房间id
     * @param money  预存金额
     */
    public static Observable<PaymentOrder> amountOrder(String roomId, String money) {
        // money is sent as a string exactly as the caller gives it; nothing here parses or
        // validates the amount.
        return App.api.amountOrder(roomId, money)
                .compose(new CommonResponseTransformer<PaymentOrder>())
                .compose(new ThreadTransFormer<PaymentOrder>());
    }

    /**
     * 拖欠账单检测
     *
     * @param roomId 房间id
     */
    public static Observable<ArrearsCheck> arrearsCheck(String roomId) {
        return App.api.arrearsCheck(roomId)
                .compose(new CommonResponseTransformer<ArrearsCheck>())
                .compose(new ThreadTransFormer<ArrearsCheck>());
    }

    /**
     * 缴费流水
     *
     * @param roomId    房间id
     * @param queryDate 查询时间
     * @param pageSize  请求数量
     * @param page      页码
     */
    public static Observable<DeductionList> paymentRecords(String roomId, String queryDate, int pageSize, int page) {
        // settingType precedes parkingSpaceId in this call, the reverse of paymentDetails.
        // pageSize comes before page, and both are ints, so swapping them still compiles but
        // requests a different page.
        String parkingSpaceId = PropertyAndParkHelper.getInstance().getSpaceId();
        String settingType = PropertyAndParkHelper.getInstance().getType();
        return App.api.paymentRecords(roomId, queryDate, pageSize, page, settingType, parkingSpaceId)
                .compose(new CommonResponseTransformer<DeductionList>())
                .compose(new ThreadTransFormer<DeductionList>());
    }

    /**
     * 抵扣流水
     *
     * @param roomId    房间id
     * @param queryDate 查询时间
     * @param pageSize  请求数量
     * @param page      页码
     */
    public static Observable<DeductionList> deductionRecords(String roomId, String queryDate, int pageSize, int page) {
        // Same argument layout as paymentRecords; the two methods differ only in the endpoint
        // called.
        String parkingSpaceId = PropertyAndParkHelper.getInstance().getSpaceId();
        String settingType = PropertyAndParkHelper.getInstance().getType();
        return App.api.deductionRecords(roomId, queryDate, pageSize, page, settingType, parkingSpaceId)
                .compose(new CommonResponseTransformer<DeductionList>())
                .compose(new ThreadTransFormer<DeductionList>());
    }

    /**
     * 个人流水明细
     *
     * @param orderNo 订单号
     */
    public static Observable<RecordDetail> recordsDetails(String orderNo) {
        // Looks up by order number alone, with no room or parking context.
        return App.api.recordsDetails(orderNo)
                .compose(new CommonResponseTransformer<RecordDetail>())
                .compose(new ThreadTransFormer<RecordDetail>());
    }

    /**
     * 是否有拖欠账单
     *
     * @param roomId 房间id
     */
    public static Observable<Empty> paymentListCheck(String roomId) {
        // Only the room id is sent, and the result is typed as Empty, as in recoverOrder.
        return App.api.paymentListCheck(roomId)
                .compose(new CommonResponseTransformer<Empty>())
                .compose(new ThreadTransFormer<Empty>());
    }

    /**
     * 房间是否有折扣类型，可以用来判断房间有没有享受物业减免政策
     *
     * @param roomId 房间id
     */
    public static Observable<List<String>> discountRuleList(String roomId) {
        // Parking context is sent positionally with the type first; the result is a plain list of
        // strings.
        String parkingSpaceId = PropertyAndParkHelper.getInstance().getSpaceId();
        String settingType = PropertyAndParkHelper.getInstance().getType();
        return App.api.discountRuleList(roomId, settingType, parkingSpaceId)
                .compose(new CommonResponseTransformer<List<String>>())
                .compose(new ThreadTransFormer<List<String>>());
    }


    /**
     * 获取余额定额赠送列表
     *
     * @param roomId 房间id
     */
    public static Observable<List<PropertyMonth>> propertyMonthList(String roomId) {
        // Only the room id is sent; no parking context is added.
        return App.api.propertyMonthList(roomId)
                .compose(new CommonResponseTransformer<List<PropertyMonth>>())
                .compose(new ThreadTransFormer<List<PropertyMonth>>());
    }

    /**
     * 获取拖欠账单列表可多选
     *
     * @param roomId 房间id
     */
    public static Observable<Arrears> arrearsList(String roomId) {
        // Same positional parking arguments as discountRuleList, type before space id.
        String parkingSpaceId = PropertyAndParkHelper.getInstance().getSpaceId();
        String settingType = PropertyAndParkHelper.getInstance().getType();
        return App.api.arrearsList(roomId, settingType, parkingSpaceId)
                .compose(new CommonResponseTransformer<Arrears>())
                .compose(new ThreadTransFormer<Arrears>());
    }

    /**
     * 拖欠账单多选订单生成
     *
     * @param paymentIds 账单id集合
     */
    public static Observable<ProperPayBill> arrearsPaymentsOrder(String roomId, List<String> paymentIds,
                                                                 String month) {
        // roomId and month are always put, even when null, since HashMap accepts null values; the
        // key is then present with a null value.
        Map<String, Object> params = new HashMap<>();
        params.put("paymentIds", paymentIds);
        params.put("roomId", roomId);
        params.put("month", month);
        // Same park-mode gating as arrearsOrder: the parking keys exist only when isPark() is
        // true.
        if (PropertyAndParkHelper.getInstance().isPark()) {
            params.put("parkingSpaceId", PropertyAndParkHelper.getInstance().getSpaceId());
            params.put("settingType", PropertyAndParkHelper.getInstance().getType());
        }
        return App.api.arrearsPaymentsOrder(params)
                .compose(new CommonResponseTransformer<ProperPayBill>())
                .compose(new ThreadTransFormer<ProperPayBill>());
    }

    /**
     * 物业账单政策计算 paymentIds：账单id集合 roomId： 房间id
     */
    public static Observable<PaymentDiscount> paymentDiscount(String roomId, List<String> paymentIds) {
        // Same keys as arrearsPaymentsOrder apart from month, with the same park-mode gating.
        Map<String, Object> params = new HashMap<>();
        params.put("paymentIds", paymentIds);
        params.put("roomId", roomId);
        if (PropertyAndParkHelper.getInstance().isPark()) {
            params.put("parkingSpaceId", PropertyAndParkHelper.getInstance().getSpaceId());
            params.put("settingType", PropertyAndParkHelper.getInstance().getType());
        }
        return App.api.paymentDiscount(params)
                .compose(new CommonResponseTransformer<PaymentDiscount>())
                .compose(new ThreadTransFormer<PaymentDiscount>());
    }

    /**
     * 获取调整费用流水
     *
     * @param roomId 房间id
     */
    public static Observable<RoomCostAdjust> getRoomCostAdjustList(String roomId) {
        // Parking context is always sent positionally here, type before space id.
        String parkingSpaceId = PropertyAndParkHelper.getInstance().getSpaceId();
        String settingType = PropertyAndParkHelper.getInstance().getType();
        return App.api.getRoomCostAdjustList(roomId, settingType, parkingSpaceId)
                .compose(new CommonResponseTransformer<RoomCostAdjust>())
                .compose(new ThreadTransFormer<RoomCostAdjust>());
    }

    /**
     * 获取预存账单列表
     *
     * @param roomId 房间id
     */
    public static Observable<AdvancePayment> getPaymentList(String roomId, String month) {
        // month sits between roomId and the parking arguments in this call.
        String parkingSpaceId = PropertyAndParkHelper.getInstance().getSpaceId();
        String settingType = PropertyAndParkHelper.getInstance().getType();
        return App.api.getPaymentList(roomId, month, settingType, parkingSpaceId)
                .compose(new CommonResponseTransformer<AdvancePayment>())
                .compose(new ThreadTransFormer<AdvancePayment>());
    }

    /**
     * 物业自定义赠送下 获取赠送余额和实际扣费
     *
     * @param month  :选择的预缴月份
     * @param roomId :房间id
     */
    public static Observable<Bill> getRoomPropertyAmount(String month, String roomId, List<String> paymentIds) {
        // month, roomId and paymentIds are always present in the body; parking keys follow only in
        // park mode.
        Map<String, Object> params = new HashMap<>();
        params.put("month", month);
        params.put("roomId", roomId);
        params.put("paymentIds", paymentIds);
        if (PropertyAndParkHelper.getInstance().isPark()) {
            params.put("parkingSpaceId", PropertyAndParkHelper.getInstance().getSpaceId());
            params.put("settingType", PropertyAndParkHelper.getInstance().getType());
        }
        return App.api.getRoomPropertyAmount(params)
                .compose(new CommonResponseTransformer<Bill>())
                .compose(new ThreadTransFormer<Bill>());
    }

    /**
     * 物业划拨页面选择完成点击 获取预生成订单
     */
    public static Observable<OrderInfo> getRoomDiscountOrderList(String discountId, String roomId,
                                                                 List<String> paymentIds) {
        // discountId is always put, even when null; the parking keys are added only when isPark()
        // is true.
        Map<String, Object> params = new HashMap<>();
        params.put("discountId", discountId);
        params.put("roomId", roomId);
        params.put("paymentIds", paymentIds);
        if (PropertyAndParkHelper.getInstance().isPark()) {
            params.put("parkingSpaceId", PropertyAndParkHelper.getInstance().getSpaceId());
            params.put("settingType", PropertyAndParkHelper.getInstance().getType());
        }
        return App.api.getRoomDiscountOrderList(params)
                .compose(new CommonResponseTransformer<OrderInfo>())
                .compose(new ThreadTransFormer<OrderInfo>());
    }

    /**
     * 获取车位列表
     */
    public static Observable<ParkingSpaceList> getParkingSpaceList(String roomId) {
        // Only the room id is sent, with no parking context.
        return App.api.getParkingSpaceList(roomId)
                .compose(new CommonResponseTransformer<ParkingSpaceList>())
                .compose(new ThreadTransFormer<ParkingSpaceList>());
    }

    /**
     * 撤回订单
     */
    public static Observable<Empty> recoverOrder(String orderNo) {
        // Looks up by order number alone; the result is typed as Empty.
        return App.api.recoverOrder(orderNo)
                .compose(new CommonResponseTransformer<Empty>())
                .compose(new ThreadTransFormer<Empty>());
    }
}
