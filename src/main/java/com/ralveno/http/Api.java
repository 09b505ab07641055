/*
 * Declares the Retrofit service contract the app uses to reach its backend: each abstract method
 * binds one HTTP verb, path and parameter encoding to a response type, and Retrofit builds the
 * implementation at runtime. Relative paths resolve against the Retrofit instance's base URL,
 * while two absolute URLs and two slash-prefixed paths resolve differently. Every method except
 * the image upload returns an RxJava Observable of BaseBean<T>, so with Retrofit's RxJava adapter
 * the request goes out on subscription, and T picks the entity the converter builds. Arguments
 * travel as @Query pairs, one @QueryMap, converter-serialized @Body objects, maps or lists, or a
 * single form field.
 */
package com.ralveno.http;

import com.google.gson.JsonObject;
import com.ralveno.certification.entity.Floor;
import com.ralveno.certification.entity.HouseList;
import com.ralveno.certification.entity.ValidUser;
import com.ralveno.city.bean.HotCity;
import com.ralveno.decorate.entity.AddAcceptanceInfo;
import com.ralveno.decorate.entity.AddDcrCompany;
import com.ralveno.decorate.entity.AddDecorationInfo;
import com.ralveno.decorate.entity.CompanyInfo;
import com.ralveno.decorate.entity.ConfigDraw;
import com.ralveno.decorate.entity.CreateAcceptance;
import com.ralveno.decorate.entity.DcrCompany;
import com.ralveno.decorate.entity.DcrDetail;
import com.ralveno.decorate.entity.DcrFile;
import com.ralveno.decorate.entity.DecorateAcceptance;
import com.ralveno.decorate.entity.DecoratePayInfo;
import com.ralveno.decorate.entity.DecoratePeriod;
import com.ralveno.decorate.entity.DecorateRoomInfo;
import com.ralveno.decorate.entity.DecorateStatus;
import com.ralveno.decorate.entity.DecorationFailedReason;
import com.ralveno.decorate.entity.PushMsg;
import com.ralveno.decorate.entity.RefundDetail;
import com.ralveno.decorate.entity.SearchTime;
import com.ralveno.decorate.entity.StatusRecord;
import com.ralveno.decorate.entity.SubScribeTime;
import com.ralveno.evaluate.entity.EvaluateModule;
import com.ralveno.evaluate.entity.EvaluateUploadInfo;
import com.ralveno.face.entity.DoorCode;
import com.ralveno.face.entity.EntranceDevices;
import com.ralveno.face.entity.FaceInfo;
import com.ralveno.face.entity.OpenRecords;
import com.ralveno.face.entity.Resident;
import com.ralveno.home.entity.BroadcastDetail;
import com.ralveno.home.entity.BroadcastList;
import com.ralveno.home.entity.DeductionList;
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
import com.ralveno.home.entity.PropertyMonth;
import com.ralveno.home.entity.RepairResult;
import com.ralveno.home.entity.Steward;
import com.ralveno.home.entity.VersionCheck;
import com.ralveno.home.entity.WxXcxParam;
import com.ralveno.house.entity.HouseRoot;
import com.ralveno.house.entity.RequestDetail;
import com.ralveno.house.entity.TenantsRoot;
import com.ralveno.http.entity.BaseBean;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.entity.UploadLoadResult;
import com.ralveno.lifeservice.entity.LifeService;
import com.ralveno.lifeservice.entity.LifeServiceBillRoot;
import com.ralveno.lifeservice.entity.LifeServiceOrderDetail;
import com.ralveno.lifeservice.entity.LifeServicePayDetail;
import com.ralveno.lifeservice.entity.LifeServicePayRecordRoot;
import com.ralveno.lifeservice.entity.RechargeOrder;
import com.ralveno.lifeservice.entity.TraditionalDetail;
import com.ralveno.login.entity.CommunityRoot;
import com.ralveno.login.entity.User;
import com.ralveno.pay.PrePayBean;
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
import com.ralveno.repair.entity.EvaluationInfo;
import com.ralveno.repair.entity.RepairApply;
import com.ralveno.repair.entity.RepairEcho;
import com.ralveno.repair.entity.RepairPayInfo;
import com.ralveno.repair.entity.ReportRepairDetail;
import com.ralveno.repair.entity.ReportRepairRoot;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * @Description: 网络请求调用方法
 */
public interface Api {

    //----------该App 使用--------------------------------
    @POST("tic/addApply")
    Observable<BaseBean<Empty>> addApply(@Body RepairApply param);

    /**
     * The map becomes the whole request body through the Retrofit converter, so its keys are the
     * field names the server reads. A null map makes Retrofit throw before anything is sent.
     */
    @POST("center/addHolder")
    Observable<BaseBean<Empty>> addHolder(@Body Map<String, Object> map);

    /**
     * Empty as the type argument means no payload is expected inside the BaseBean wrapper, so the
     * caller can only look at the wrapper itself.
     */
    @POST("center/addOpinion")
    Observable<BaseBean<Empty>> addOpinion(@Body Map<String, Object> map);

    /**
     * Both values go into the query string. Because amount is a String, the caller formats the
     * number and nothing here rounds or checks it. A null argument is dropped from the URL rather
     * than sent empty.
     */
    @GET("property/amountOrder")
    Observable<BaseBean<PaymentOrder>> amountOrder(@Query("roomId") String roomId,
                                                   @Query("amount") String amount);

    @GET("index/message/announcementDetail")
    Observable<BaseBean<BroadcastDetail>> announcementDetail(@Query("id") String id);

    /**
     * Paging arguments ride in the body map here, unlike applyList, which puts page and size in
     * the query string.
     */
    @POST("index/message/announcementPage")
    Observable<BaseBean<BroadcastList>> announcementPage(@Body Map<String, Object> map);

    @GET("center/applicationDetails")
    Observable<BaseBean<RequestDetail>> applicationDetails(@Query("id") String id);

    /**
     * Both keys go in the query, so the detail is looked up by ticket id together with the room it
     * belongs to.
     */
    @GET("tic/applyDetails")
    Observable<BaseBean<ReportRepairDetail>> applyDetails(@Query("id") String id,
                                                          @Query("roomId") String roomId);

    @GET("tic/applyEcho")
    Observable<BaseBean<RepairEcho>> applyEcho(@Query("roomId") String roomId);

    /**
     * page, size and status are primitives, so all three always appear in the URL. For example,
     * roomId r1 with page 1, size 10 and status 0 yields roomId=r1&page=1&size=10&status=0.
     */
    @GET("tic/applyList")
    Observable<BaseBean<ReportRepairRoot>> applyList(@Query("roomId") String roomId,
                                                     @Query("page") int page, @Query("size") int size,
                                                     @Query("status") int status);

    @POST("center/approve")
    Observable<BaseBean<Empty>> approve(@Query("id") String id, @Query("status") int status);

    @GET("property/arrearsCheck")
    Observable<BaseBean<ArrearsCheck>> arrearsCheck(@Query("roomId") String roomId);

    /**
     * settingType and parkingSpaceId are Strings and may be null. Retrofit then leaves that key
     * out of the URL, so one method serves both room-level and parking-space-level queries.
     */
    @GET("property/arrearsList")
    Observable<BaseBean<Arrears>> arrearsList(@Query("roomId") String roomId,
                                              @Query("settingType") String settingType,
                                              @Query("parkingSpaceId") String parkingSpaceId);

    @POST("property/arrearsOrder")
    Observable<BaseBean<BillConfirmParent>> arrearsOrder(@Body Map<String, Object> map);

    /**
     * The path reads arrearPaymentsOrder while the Java name is arrearsPaymentsOrder, and the
     * server sees only the path.
     */
    @POST("property/arrearPaymentsOrder")
    Observable<BaseBean<ProperPayBill>> arrearsPaymentsOrder(@Body Map<String, Object> map);

    @POST("auth/authApply")
    Observable<BaseBean<Empty>> authApply(@Body Map<String, Object> map);

    @POST("auth/authIdentity")
    Observable<BaseBean<ValidUser>> authIdentity(@Body Map<String, Object> map);

    /**
     * The single argument is sent under the archivesId query key, whatever its Java name.
     */
    @GET("living/billDetails")
    Observable<BaseBean<LifeServiceBillRoot>> billDetails(@Query("archivesId") String sex);

    /**
     * With floorList and roomList, this narrows a project to buildings, then floors, then rooms,
     * each call taking the id of the level above as its query key.
     */
    @GET("auth/buildingList")
    Observable<BaseBean<HouseList>> buildingList(@Query("projectId") String projectId);

    @GET("center/centerIndex")
    Observable<BaseBean<HomeCenter>> centerIndex(@Query("projectId") String projectId);

    @GET("auth/cityList")
    Observable<BaseBean<HotCity>> cityList(@Query("name") String name);

    /**
     * The payload is a raw Gson JsonObject rather than an entity, so the caller reads its fields
     * by name.
     */
    @GET("auth/servicePhone")
    Observable<BaseBean<JsonObject>> getPropertyPhone(@Query("projectId") String projectId);

    /**
     * An absolute URL in the annotation makes Retrofit ignore the base URL for this call. The
     * EvaluateUploadInfo object is serialized as the body.
     */
    @POST("https://report-app.example/appraisal/createRecord")
    Observable<BaseBean<JsonObject>> createRecord(@Body EvaluateUploadInfo info);

    /**
     * The int parameter named host is sent as the size query key. The date and page keys match
     * those of paymentRecords.
     */
    @GET("property/deductionRecords")
    Observable<BaseBean<DeductionList>> deductionRecords(@Query("roomId") String roomId,
                                                         @Query("date") String date,
                                                         @Query("page") int page, @Query("size") int host,
                                                         @Query("settingType") String settingType,
                                                         @Query("parkingSpaceId") String parkingSpaceId);

    /**
     * A GET request removes the message, and the id travels in the query string.
     */
    @GET("index/message/delete")
    Observable<BaseBean<Empty>> deleteMsg(@Query("id") String id);

    /**
     * The payload is a plain list of strings, with no wrapper entity.
     */
    @GET("property/discountRuleList")
    Observable<BaseBean<List<String>>> discountRuleList(@Query("roomId") String roomId,
                                                       @Query("settingType") String settingType,
                                                       @Query("parkingSpaceId") String parkingSpaceId);

    /**
     * The leading slash makes Retrofit resolve the path against the base URL's host root, dropping
     * any path segment of the base URL. The boolean is written as true or false in the query.
     */
    @GET("/shareContent/like")
    Observable<BaseBean<MomentResult.RecordsBean>> doLike(@Query("id") String id, @Query("like") boolean like);

    /**
     * Returns a Retrofit Call rather than an Observable, so the caller must execute or enqueue it,
     * and a Call runs only once. The MultipartBody supplies the whole body, parts and boundary
     * included, built by the caller.
     */
    @POST("file/uploadFile")
    Call<BaseBean<UploadLoadResult>> doUploadImage(@Body MultipartBody param);

    @POST("center/editFaceImg")
    Observable<BaseBean<Empty>> editFaceImg(@Body Map<String, Object> map);

    @POST("center/editPassword")
    Observable<BaseBean<Empty>> editPassword(@Body Map<String, Object> map);

    @POST("tic/evaluation")
    Observable<BaseBean<Empty>> evaluation(@Body Map<String, Object> map);

    @GET("tic/evaluationDetails")
    Observable<BaseBean<EvaluationInfo>> evaluationDetails(@Query("id") String id);

    /**
     * Unlike the map-based POSTs, the body here is a typed EvaluationBody that the converter
     * serializes field by field.
     */
    @POST("seneschal/evaluationSeneschal")
    Observable<BaseBean<Empty>> evaluationSeneschal(@Body EvaluationBody entity);

    /**
     * The parameter named floorId is sent as buildingId, which is the key this lookup needs.
     */
    @GET("auth/floorList")
    Observable<BaseBean<Floor>> floorList(@Query("buildingId") String floorId);

    /**
     * Like createRecord, this uses an absolute URL, so it bypasses the base URL while the body map
     * is still serialized normally.
     */
    @POST("https://report-app.example/appraisal/getAppraisalPage")
    Observable<BaseBean<EvaluateModule>> getAppraisalPage(@Body Map<String, Object> map);

    @POST("merchant/listPaged")
    Observable<BaseBean<PeripheralServiceResult>> getMerchant(@Body Map<String, Object> map);

    @GET("index/message/getMessage")
    Observable<BaseBean<MessageDetail>> getMessage(@Query("id") String id);

    /**
     * Returns a paged MomentResult, while doLike returns a single MomentResult.RecordsBean, the
     * element type of that result.
     */
    @POST("shareContent/listPaged")
    Observable<BaseBean<MomentResult>> getMomentList(@Body Map<String, Object> map);

    @GET("property/parkingSpaceList")
    Observable<BaseBean<ParkingSpaceList>> getParkingSpaceList(@Query("roomId") String roomId);

    /**
     * month is passed as a caller-formatted String. The same null-dropping of settingType and
     * parkingSpaceId applies as in arrearsList.
     */
    @GET("property/getPaymentList")
    Observable<BaseBean<AdvancePayment>> getPaymentList(@Query("roomId") String roomId,
                                                        @Query("month") String month,
                                                        @Query("settingType") String settingType,
                                                        @Query("parkingSpaceId") String parkingSpaceId);

    @POST("property/getRoomDiscountOrderList")
    Observable<BaseBean<OrderInfo>> getRoomDiscountOrderList(@Body Map<String, Object> map);

    /**
     * Yields the same Bill type as paymentDetails, but takes its criteria from a body map instead
     * of query keys.
     */
    @POST("property/getRoomPropertyAmount")
    Observable<BaseBean<Bill>> getRoomPropertyAmount(@Body Map<String, Object> map);

    /**
     * Each map entry becomes its own query pair, with the value turned into a string. A null key
     * or value makes Retrofit throw instead of skipping the entry.
     */
    @GET("seneschal/mySeneschal")
    Observable<BaseBean<HouseKeeperResult>> getSeneschal(@QueryMap Map<String, Object> map);

    @GET("seneschal/info")
    Observable<BaseBean<Steward>> getSteward(@Query("roomId") String roomId);

    @GET("applet/payment/getParamByProjectId")
    Observable<BaseBean<WxXcxParam>> getWxXcxParam(@Query("projectId") String projectId);

    @GET("index/message/home")
    Observable<BaseBean<Home>> home(@Query("projectId") String projectId);

    @GET("living/livingPayDetails")
    Observable<BaseBean<LifeServicePayDetail>> livingPayDetails(@Query("id") String id);

    @GET("living/livingPayRecords")
    Observable<BaseBean<LifeServicePayRecordRoot>> livingPayRecords(@Query("roomId") String roomId,
                                                                    @Query("date") String date,
                                                                    @Query("page") int page, @Query("size") int size);

    @FormUrlEncoded
    @POST("login/loginByUsername")
    Observable<BaseBean<User>> loginByUsername(@Query("mobile") String mobile,
                                               @Field("password") String password,
                                               @Query("source") int projectId);

    /**
     * All three values, including the verification code, go in the query string. Here source is a
     * String, while loginByUsername sends it as an int.
     */
    @POST("login/loginByVerifyCode")
    Observable<BaseBean<User>> loginByVerifyCode(@Query("mobile") String mobile,
                                                 @Query("source") String projectId,
                                                 @Query("vcode") String vcode);

    @POST("index/message/messagePage")
    Observable<BaseBean<MessageParent>> messagePage(@Body Map<String, Object> map);

    /**
     * Takes the same three keys as arrearsList but in a different parameter order, so callers must
     * match arguments by position.
     */
    @GET("property/paymentDetails")
    Observable<BaseBean<Bill>> paymentDetails(@Query("roomId") String roomId,
                                              @Query("parkingSpaceId") String parkingSpaceId,
                                              @Query("settingType") String settingType);

    @POST("property/paymentDiscount")
    Observable<BaseBean<PaymentDiscount>> paymentDiscount(@Body Map<String, Object> map);

    @GET("property/paymentListCheck")
    Observable<BaseBean<Empty>> paymentListCheck(@Query("roomId") String roomId);

    /**
     * Returns the same PaymentOrder type as amountOrder, but the order is keyed by month instead
     * of by amount.
     */
    @GET("property/paymentOrder")
    Observable<BaseBean<PaymentOrder>> paymentOrder(@Query("roomId") String roomId,
                                                    @Query("month") String month);

    /**
     * Same parameters and result type as deductionRecords, with host again sent as size. Only the
     * path differs.
     */
    @GET("property/paymentRecords")
    Observable<BaseBean<DeductionList>> paymentRecords(@Query("roomId") String roomId,
                                                       @Query("date") String date,
                                                       @Query("page") int page, @Query("size") int host,
                                                       @Query("settingType") String settingType,
                                                       @Query("parkingSpaceId") String parkingSpaceId);

    @GET("auth/projectList")
    Observable<BaseBean<CommunityRoot>> projectList(@Query("cityName") String cityName);

    /**
     * The payload is a bare list of PropertyMonth entries rather than a wrapper object.
     */
    @GET("property/propertyMonthList")
    Observable<BaseBean<List<PropertyMonth>>> propertyMonthList(@Query("roomId") String roomId);

    /**
     * Takes no arguments, so whatever identifies the user is not supplied by this method.
     */
    @GET("index/message/readAllMessage")
    Observable<BaseBean<Empty>> readAllMessage();

    @GET("index/message/readMessage")
    Observable<BaseBean<Empty>> readMessage(@Query("id") String id);

    /**
     * The parameter named id is sent under the roomId key.
     */
    @GET("living/rechargeDetails")
    Observable<BaseBean<LifeServiceOrderDetail>> rechargeDetails(@Query("roomId") String id,
                                                                 @Query("archivesId") String archivesId);

    /**
     * The parameter named id is sent under the archivesId key, next to roomId and a
     * caller-formatted amount.
     */
    @GET("living/rechargeOrder")
    Observable<BaseBean<RechargeOrder>> rechargeOrder(@Query("archivesId") String id,
                                                      @Query("roomId") String roomId,
                                                      @Query("amount") String amount);

    @GET("property/recordsDetails")
    Observable<BaseBean<RecordDetail>> recordsDetails(@Query("id") String id);

    @GET("applet/payment/recoverOrder")
    Observable<BaseBean<Empty>> recoverOrder(@Query("orderNo") String orderNo);

    /**
     * Registration through this path yields no payload, while registerByVerifyCode below returns a
     * User.
     */
    @POST("login/registerByVcode")
    Observable<BaseBean<Empty>> registerByVcode(@Body Map<String, Object> map);

    @POST("login/registerByVerifyCode")
    Observable<BaseBean<User>> registerByVerifyCode(@Body Map<String, Object> map);

    @POST("center/removeRoomUser")
    Observable<BaseBean<Empty>> removeRoomUser(@Body Map<String, Object> map);

    /**
     * The parameter named id is sent as roomId.
     */
    @GET("living/roomAmount")
    Observable<BaseBean<LifeService>> roomAmount(@Query("roomId") String id);

    @GET("center/roomHolderList")
    Observable<BaseBean<TenantsRoot>> roomHolderList(@Query("roomId") String roomId);

    @GET("auth/roomList")
    Observable<BaseBean<HouseList>> roomList(@Query("floorId") String floorId);

    @POST("center/saveUserInfo")
    Observable<BaseBean<Empty>> saveUserInfo(@Body Map<String, Object> map);

    /**
     * This and the two verification-code requests below are POSTs with the mobile number in the
     * query and an empty body. Only their paths differ.
     */
    @POST("login/sendFindVcode")
    Observable<BaseBean<Empty>> sendFindVcode(@Query("mobile") String mobile);

    @POST("login/sendVcode")
    Observable<BaseBean<Empty>> sendVcode(@Query("mobile") String mobile);

    @POST("login/sendVerifyVcode")
    Observable<BaseBean<Empty>> sendVerifyVcode(@Query("mobile") String mobile);

    @POST("login/settingPassword")
    Observable<BaseBean<Empty>> settingPassword(@Body Map<String, Object> map);

    @POST("login/forgotPassword")
    Observable<BaseBean<Empty>> forgotPassword(@Body Map<String, Object> map);

    /**
     * Switching the active room is a GET whose parameter named id is sent as roomId.
     */
    @GET("center/switchRoom")
    Observable<BaseBean<Empty>> switchRoom(@Query("roomId") String id);

    @POST("tic/ticketAppraisal")
    Observable<BaseBean<Empty>> ticketAppraisal(@Body Map<String, Object> map);

    /**
     * Paged repair tickets arrive here from a body map, while applyList asks for them through
     * query keys.
     */
    @POST("tic/applyPageList")
    Observable<BaseBean<RepairResult>> getRepairList(@Body Map<String, Object> map);

    @GET("tic/urge")
    Observable<BaseBean<Empty>> urge(@Query("id") String id);

    @GET("auth/topCity")
    Observable<BaseBean<HotCity>> topCity();

    /**
     * The list is serialized as a JSON array of strings and forms the entire request body.
     */
    @POST("living/traditionalDetails")
    Observable<BaseBean<TraditionalDetail>> traditionalDetails(@Body List<String> list);

    @GET("property/upInfo")
    Observable<BaseBean<Recharge>> upInfo(@Query("roomId") String roomId);

    /**
     * Both this call and userRoomList take no arguments, so the user they describe is not
     * identified by anything this method passes.
     */
    @GET("center/userInfo")
    Observable<BaseBean<User>> userInfo();

    @GET("center/userRoomList")
    Observable<BaseBean<HouseRoot>> userRoomList();

    /**
     * A POST whose only value sits in the URL. The response is left as a raw JsonObject.
     */
    @POST("auth/validateTenant")
    Observable<BaseBean<JsonObject>> validateTenant(@Query("roomId") String roomId);

    @POST("login/verifyMobile")
    Observable<BaseBean<Empty>> verifyMobile(@Body Map<String, Object> map);

    @GET("version/versionCheck")
    Observable<BaseBean<VersionCheck>> versionCheck();

    /**
     * The new version string is passed in the query of a GET.
     */
    @GET("version/versionUpdate")
    Observable<BaseBean<Empty>> versionUpdate(@Query("newVersion") String newVersion);

    /**
     * The calls from here through getPushMessage cover the decoration application. Most of them
     * are keyed by roomId, and the rest by a decorationId.
     */
    @GET("dcr/application/checkOwner")
    Observable<BaseBean<Empty>> checkOwner(@Query("roomId") String roomId);

    @GET("dcr/application/applicationRecord")
    Observable<BaseBean<StatusRecord>> applicationRecord(@Query("decorationId") String decorationId);

    /**
     * Although this is a POST, roomId travels in the query and no body is declared, so the body is
     * empty.
     */
    @POST("dcr/application/getDcrDetail")
    Observable<BaseBean<DcrDetail>> getDcrDetail(@Query("roomId") String roomId);

    @GET("dcr/application/getConfigDraw")
    Observable<BaseBean<ConfigDraw>> getConfigDraw(@Query("roomId") String roomId);

    @GET("dcr/application/getRoomInfo")
    Observable<BaseBean<DecorateRoomInfo>> getRoomInfo(@Query("roomId") String roomId);

    @GET("dcr/application/getServicePhone")
    Observable<BaseBean<JsonObject>> getServicePhone(@Query("projectId") String projectId);

    /**
     * urging, cancelSuspend and suspend share one shape: a GET keyed by decorationId that returns
     * no payload.
     */
    @GET("dcr/application/urging")
    Observable<BaseBean<Empty>> urging(@Query("decorationId") String decorationId);

    @GET("dcr/application/cancelSuspend")
    Observable<BaseBean<Empty>> cancelSuspend(@Query("decorationId") String decorationId);

    @GET("dcr/application/suspend")
    Observable<BaseBean<Empty>> suspend(@Query("decorationId") String decorationId);

    @GET("dcr/application/getPushMessage")
    Observable<BaseBean<PushMsg>> getPushMessage(@Query("roomId") String roomId);

    @POST("dcr/acceptance/searchHours")
    Observable<BaseBean<SubScribeTime>> searchHours(@Body Map<String, Object> map);

    /**
     * endDay is a caller-formatted String that bounds the range of dates returned for the project.
     */
    @GET("dcr/acceptance/searchTime")
    Observable<BaseBean<SearchTime>> searchTime(@Query("projectId") String projectId,
                                                @Query("endDay") String endDay);

    @POST("dcr/acceptance/updateTime")
    Observable<BaseBean<Empty>> updateTime(@Body Map<String, Object> map);

    /**
     * Acceptance detail is looked up by decorationId, whereas recall and getRefundDeatil below use
     * a separate id.
     */
    @GET("dcr/acceptance/detail")
    Observable<BaseBean<DecorateAcceptance>> detail(@Query("decorationId") String decorationId);

    @GET("dcr/acceptance/recall")
    Observable<BaseBean<Empty>> recall(@Query("id") String id);

    @GET("dcr/acceptance/getRefundDeatil")
    Observable<BaseBean<RefundDetail>> getRefundDeatil(@Query("id") String id);

    /**
     * wxpayorder and alipay both POST an orderNo in the query and return a PrePayBean. Which
     * channel is used depends only on which method the caller invokes.
     */
    @POST("app/pay/wxpayorder")
    Observable<BaseBean<PrePayBean>> wxpayorder(@Query("orderNo") String orderNo);

    @POST("dcr/acceptance/getPeriodDays")
    Observable<BaseBean<DecoratePeriod>> getPeriodDays(@Body Map<String, Object> map);

    /**
     * This overload and the one taking CreateAcceptance post to the same path. Java picks between
     * them by the static type of the argument, and the converter serializes that type's fields.
     */
    @POST("dcr/acceptance/create")
    Observable<BaseBean<Empty>> create(@Body AddAcceptanceInfo info);

    /**
     * activeUser and startApp take no arguments and return no payload. registerDevice adds a
     * deviceId query key.
     */
    @GET("version/activeUser")
    Observable<BaseBean<Empty>> activeUser();

    @GET("version/startApp")
    Observable<BaseBean<Empty>> startApp();

    @GET("version/registerDevice")
    Observable<BaseBean<Empty>> registerDevice(@Query("deviceId") String deviceId);

    @POST("auth/auth")
    Observable<BaseBean<Empty>> auth(@Body Map<String, Object> map);

    @POST("authState/checkAuthState")
    Observable<BaseBean<Empty>> checkAuthState(@Body Map<String, Object> map);

    /**
     * Follows the same roomId, settingType and parkingSpaceId pattern as arrearsList, including
     * the dropping of null keys.
     */
    @GET("property/getRoomCostAdjustList")
    Observable<BaseBean<RoomCostAdjust>> getRoomCostAdjustList(@Query("roomId") String roomId,
                                                               @Query("settingType") String settingType,
                                                               @Query("parkingSpaceId") String parkingSpaceId);

    @GET("dcr/application/getPaymentInfo")
    Observable<BaseBean<DecoratePayInfo>> getPaymentInfo(@Query("decorationId") String decorationId);

    /**
     * fileType selects which file of the decoration is wanted. Both keys are query strings.
     */
    @GET("dcr/application/getDcrFileUrl")
    Observable<BaseBean<DcrFile>> getDcrFileUrl(@Query("fileType") String fileType,
                                                @Query("decorationId") String decorationId);


    /**
     * The DcrCompany body is serialized and the reply is an AddDcrCompany, so the two types differ
     * on the request and response sides.
     */
    @POST("dcr/application/addDcrCompany")
    Observable<BaseBean<AddDcrCompany>> addDcrCompany(@Body DcrCompany companyInfo);

    /**
     * The path uses getcompanyInfo with a lowercase c, and that exact spelling is what gets sent.
     */
    @GET("dcr/application/getcompanyInfo")
    Observable<BaseBean<CompanyInfo>> getCompanyInfo(@Query("companyId") String companyId);

    @POST("dcr/application/addDecoration")
    Observable<BaseBean<Empty>> addDecoration(@Body AddDecorationInfo info);

    @GET("dcr/application/getDcrStatusInfo")
    Observable<BaseBean<DecorateStatus>> getDcrStatusInfo(@Query("roomId") String roomId);

    /**
     * This and getApprovalFailReason return the same DecorationFailedReason type from different
     * paths. The acceptance variant is keyed by id, the approval variant by decorationId.
     */
    @GET("dcr/acceptance/getFailReason")
    Observable<BaseBean<DecorationFailedReason>> getAcceptanceFailReason(@Query("id") String id);

    @GET("dcr/application/getFailReason")
    Observable<BaseBean<DecorationFailedReason>> getApprovalFailReason(@Query("decorationId") String decorationId);

    /**
     * Yields the same DecorateRoomInfo type as getRoomInfo, but from the acceptance path.
     */
    @GET("dcr/acceptance/getAccInfo")
    Observable<BaseBean<DecorateRoomInfo>> getAccInfo(@Query("roomId") String roomId);

    @POST("dcr/acceptance/create")
    Observable<BaseBean<Empty>> create(@Body CreateAcceptance info);


    @POST("dcr/acceptance/refund")
    Observable<BaseBean<Empty>> refund(@Body Map<String, Object> map);

    /**
     * Both roomId and decorationId are sent, so a withdrawal names the room and the specific
     * decoration.
     */
    @GET("dcr/application/withdraw")
    Observable<BaseBean<Empty>> withdraw(@Query("roomId") String roomId,
                                         @Query("decorationId") String decorationId);

    /**
     * The pay info for a repair ticket is looked up by ticket id plus room.
     */
    @GET("tic/payInfo")
    Observable<BaseBean<RepairPayInfo>> payInfo(@Query("id") String id,
                                                @Query("roomId") String roomId);

    /**
     * Uses the myHome path, whereas home() above uses the home path for the same projectId key.
     */
    @GET("index/message/myHome")
    Observable<BaseBean<MainResult>> getMainData(@Query("projectId") String projectId);

    /**
     * The leading slash sends this request to the host root, like doLike, and no arguments are
     * passed.
     */
    @GET("/center/FaceEditInfo")
    Observable<BaseBean<FaceInfo>> getFaceInfo();

    /**
     * type is a primitive int, so it is always present in the query next to id.
     */
    @GET("center/roomHolderDetail")
    Observable<BaseBean<Resident>> getHolderDetail(@Query("id") String id,
                                                   @Query("type") int type);

    /**
     * getEvaluateList and getFuncList post the same path with the same type key. Only the declared
     * result type differs, and that alone decides whether the converter builds an EvaluateDict or
     * a FunDict.
     */
    @POST("dict/list")
    Observable<BaseBean<EvaluateDict>> getEvaluateList(@Query("type") String type);

    @POST("dict/list")
    Observable<BaseBean<FunDict>> getFuncList(@Query("type") String type);

    @POST("app/pay/alipay")
    Observable<BaseBean<PrePayBean>> alipay(@Query("orderNo") String orderNo);


    //门禁
    @GET("entrance/entranceList")
    Observable<BaseBean<EntranceDevices>> getEntranceList(@Query("roomId") String roomId);

    /**
     * A door code is fetched per id, which the caller takes from the entrance list.
     */
    @GET("entrance/code")
    Observable<BaseBean<DoorCode>> getDoorCode(@Query("id") String id);

    /**
     * page and size are primitives, so they are always sent. rkeId may be null, in which case it
     * is left out of the URL.
     */
    @GET("entrance/openHistoryList")
    Observable<BaseBean<OpenRecords>> openHistoryList(@Query("page") int page,
                                                      @Query("size") int size,
                                                      @Query("rkeId") String rkeId);

    /**
     * The door-opening request is a GET keyed by id and returns no payload.
     */
    @GET("entrance/openGuard")
    Observable<BaseBean<Empty>> openGuard(@Query("id") String id);

}
