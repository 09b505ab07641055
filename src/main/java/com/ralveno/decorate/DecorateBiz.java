/*
 * Static entry points for the decoration workflow, each calling exactly one App.api endpoint and
 * returning its Observable. Before the call, some methods adjust an argument or pack their
 * arguments into a keyed map. Every returned Observable has CommonResponseTransformer composed
 * first and ThreadTransFormer second. The class keeps no state, so methods can be called in any
 * order, and each caller subscribes to the Observable it gets.
 */
package com.ralveno.decorate;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.ralveno.App;
import com.ralveno.decorate.entity.AddAcceptanceInfo;
import com.ralveno.decorate.entity.AddDcrCompany;
import com.ralveno.decorate.entity.AddDecorationInfo;
import com.ralveno.decorate.entity.CompanyInfo;
import com.ralveno.decorate.entity.ConfigDraw;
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
import com.ralveno.http.entity.Empty;
import com.ralveno.http.transformer.CommonResponseTransformer;
import com.ralveno.http.transformer.ThreadTransFormer;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class DecorateBiz {

    /**
     * 查询装修流程状态信息
     * @param projectId 项目ID
     */
    public static Observable<DecorateStatus> getDcrStatusInfo(String projectId){
        // The project id goes through unchanged, and like every method here the response
        // transformer is composed before the thread transformer.
        return App.api.getDcrStatusInfo(projectId)
                .compose(new CommonResponseTransformer<>())
                .compose(new ThreadTransFormer<>());
    }

    /**
     *  获取住户公约、施工接收清单、管理制度、放样点位图 等文件链接
     * @param type [1:住户公约，2：施工执法 ,3：管理制度，5：放样点位图]
     * @param id 装修申请ID   (type 为 5 时不传)
     */
    public static Observable<DcrFile> getDcrFileUrl(String type, String id){
        // Only type "5" replaces the id with an empty string, so ("5", "12") sends ("5", ""). Any
        // other type, including null, which TextUtils.equals treats as unequal, sends the id as
        // given.
        id = TextUtils.equals("5",type) ? "" :id;
        return App.api.getDcrFileUrl(type, id).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }
    /**
     * 查询房屋信息.
     * @param projectId 项目ID
     */
    public static Observable<DecorateRoomInfo> getRoomInfo(String projectId){
        // Same project-id lookup shape as getAccInfo, which returns the same DecorateRoomInfo type
        // from a different endpoint.
        return App.api.getRoomInfo(projectId).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }
    /**
     * 新增装修申请
     * @param info 装修申请信息
     */
    public static Observable<Empty> addDecoration(AddDecorationInfo info){
      // The whole AddDecorationInfo object is handed to the api with no field checked here, and
      // the Observable emits Empty, so callers act on completion or error.
      return App.api.addDecoration(info).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }

    /**
     * 新增设计公司
     */
    public static Observable<AddDcrCompany> addDcrCompany(DcrCompany company){
        // Unlike addDecoration, this emits an AddDcrCompany result rather than Empty.
        return App.api.addDcrCompany(company).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());

    }

    /**
     * 查询装修申请详情
     * @param id 装修申请ID
     */
    public static Observable<DcrDetail> getDcrDetail(String id){
        // Keyed by the application id, not the project id that getDcrStatusInfo takes.
        return App.api.getDcrDetail(id).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }

    /**
     * 获取装修申请配置抽签信息
     * @param id 项目ID
     */
    public static Observable<ConfigDraw> getConfigDraw(String id){
        // The id is sent as given, with no null or empty check before the call.
        return App.api.getConfigDraw(id).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }

    /**
     * 撤回装修申请
     * @param id 项目ID
     */
    public static Observable<Empty> withdraw(String id, String withdrawReason){
        // Both the id and the reason reach the api unchanged, and the reason is not checked for
        // emptiness here.
        return App.api.withdraw(id, withdrawReason).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }


    /**
     * 催办
     * @param id 装修申请id
     */
    public static Observable<Empty> urging(String id){
        // Takes only the application id and emits Empty.
        return App.api.urging(id).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }


    /**
     * 查询申请记录
     * @param id 房屋id
     */
    public static Observable<StatusRecord> applicationRecord(String id){
        // Looks records up by house id, unlike the application-id lookups around it.
        return App.api.applicationRecord(id).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }


    /**
     * 查询预约时间
     * @param dcrId 装修id
     * @param days 起始时间-结束时间 格式[yyyyMMdd-yyyyMMdd]
     */
    public static Observable<SearchTime> searchTime(String dcrId, String days){
        // The range goes as one string and is neither split nor checked against its format here.
        return App.api.searchTime(dcrId, days).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }


    /**
     * 查询钟点时间
     * @param dcrId 装修id
     * @param day 日期 格式[yyyyMMdd]
     */
    public static Observable<SubScribeTime> searchHours(String dcrId, String projectId, String day){
        // Unlike searchTime, the arguments go as a map, with dcrId under the key "id" and day
        // under "time". A null argument is stored as a null value, which HashMap allows.
        Map<String, Object> params = new HashMap<>();
        params.put("id", dcrId);
        params.put("projectId", projectId);
        params.put("time", day);
        return App.api.searchHours(params).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }

    /**
     * 填写完工预约申请时触发接口,查询该装修项目是否已有生效中的完工预约[退单，已作废的不算]
     * @param dcrId 装修id
     */
    public static Observable<DecorateAcceptance> detail(String dcrId){
        // Takes only the decoration id and emits a DecorateAcceptance.
        return App.api.detail(dcrId).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }

    /**
     * Sends the decoration id and both ends of the range under the keys decorationId, startDay and
     * endDay. The dates are forwarded as given, with no format or order check.
     */
    public static Observable<DecoratePeriod> getPeriodDays(String dcrId, String startDate, String endDate){
        Map<String, Object> params=new HashMap<>();
        params.put("decorationId",dcrId);
        params.put("startDay",startDate);
        params.put("endDay",endDate);

        return App.api.getPeriodDays(params).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }

    /**
     * 查询业主房屋信息
     * @param projectId 项目ID
     */
    public static Observable<DecorateRoomInfo> getAccInfo(String projectId){
        // Project-id lookup returning DecorateRoomInfo, the same type as getRoomInfo but from its
        // own endpoint.
        return App.api.getAccInfo(projectId).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }

    /**
     * 提交完工预约申请
     * @param addAcceptanceInfo 完工预约申请信息
     */
    public static Observable<Empty> create(AddAcceptanceInfo addAcceptanceInfo){
        // The filled AddAcceptanceInfo is sent whole, and the call emits Empty.
        return App.api.create(addAcceptanceInfo).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }

    /**
     * 撤回完工预约接口
     */
    public static Observable<Empty> recall(String dcrId){
        // Keyed by decoration id like detail, and emits Empty.
        return App.api.recall(dcrId).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }

    /**
     * 修改装修预约时间
     */
    public static Observable<Empty> updateTime(String dcrId, String reservationTime, String reservationTimeInterval){
        // dcrId goes under the key "id", while the time and the interval keep their own names as
        // keys and are sent unparsed.
        Map<String, Object> params=new HashMap<>();
        params.put("id",dcrId);
        params.put("reservationTime",reservationTime);
        params.put("reservationTimeInterval",reservationTimeInterval);

        return App.api.updateTime(params).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }

    /**
     * 查询申请失败原因
     * @param id 装修申请ID
     */
    public static Observable<DecorationFailedReason> getFailReason(String id, int type){
        // Only 0 selects the approval-failure endpoint, and any other value, such as 1 or -1,
        // selects the acceptance-failure endpoint. Both branches emit DecorationFailedReason.
        if(type == 0){
            return App.api.getApprovalFailReason(id).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
        }else{
            return App.api.getAcceptanceFailReason(id).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
        }

    }

    /**
     * 查看施工公司信息
     * @param dcrId 装修id
     */
    public static Observable<CompanyInfo> getCompanyInfo(String dcrId){
        // Keyed by decoration id and emits CompanyInfo.
        return App.api.getCompanyInfo(dcrId).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }

    /**
     * 查看装修缴费信息
     * @param dcrId 装修申请ID
     */
    public static Observable<DecoratePayInfo> getPaymentInfo(String dcrId){
        // Keyed by the application id and emits DecoratePayInfo.
        return App.api.getPaymentInfo(dcrId).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }

    /**
     * 中止装修
     * @param decorationId 装修ID
     */
    public static Observable<Empty> suspend(String decorationId){
        // Takes the same decoration id as cancelSuspend, and both emit Empty.
        return App.api.suspend(decorationId).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }

    /**
     * 取消中止装修
     * @param decorationId 装修ID
     */
    public static Observable<Empty> cancelSuspend(String decorationId){
        return App.api.cancelSuspend(decorationId).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }


    /**
     * 验证返款业主号码
     * @param ownerPhone 业主手机号
     */
    public static Observable<Empty> checkOwner(String ownerPhone){
        // The phone number is sent as given, with no format check here.
        return App.api.checkOwner(ownerPhone).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }

    /**
     * 查看退款信息
     * @param decorationId 装修ID
     */
    public static Observable<RefundDetail> getRefundDeatil(String decorationId){
        // Keyed by decoration id and emits RefundDetail.
        return App.api.getRefundDeatil(decorationId).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }

    /**
     * 房产证号和身份证传送到服务器
     * @param params 房产信息
     */
    public static Observable<Empty> refund(Map<String, Object> params){
        // The caller builds the whole parameter map, and its keys and values reach the api
        // unchanged.
        return App.api.refund(params).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }


    /**
     * 获取客服热线
     * @param projectId 项目ID
     */
    public static Observable<JsonObject> getServicePhone(String projectId){
        // Emits a raw Gson JsonObject rather than a typed entity, so the caller reads fields by
        // key.
        return App.api.getServicePhone(projectId).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }


    /**
     * 获取消息推送
     * @param projectId 项目ID
     */
    public static Observable<PushMsg> getPushMessage(String projectId){
        // Keyed by project id like getServicePhone, but emits a typed PushMsg.
        return App.api.getPushMessage(projectId).compose(new CommonResponseTransformer<>()).compose(new ThreadTransFormer<>());
    }
}
