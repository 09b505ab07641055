/*
 * Glue for the home screen's function grid: funcJump maps a numeric function id to a screen or a
 * request, gating most ids behind checkCertificate, which requires login and a non-empty project
 * id, and getFuncIcon maps the same ids to drawables. The function dictionary comes from
 * CacheUtil, falling back to the bundled funDict.json asset, and setFuncDict replaces the cached
 * copy. The other helpers build the empty-list view, switch edit mode across a sectioned function
 * list, turn timestamps into relative text, and report whether the user is logged in with a room.
 * All state read here lives in App and CacheUtil.
 */
package com.ralveno.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.about.SuggestActivity;
import com.ralveno.decorate.DecorateBiz;
import com.ralveno.decorate.activity.DecorateMainActivity;
import com.ralveno.face.activity.DoorLockActivity;
import com.ralveno.home.activity.PeripheralServicesActivity;
import com.ralveno.home.entity.FunDict;
import com.ralveno.home.entity.FuncInfo;
import com.ralveno.home.entity.FuncSection;
import com.ralveno.house.activity.MyHouseActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.lifeservice.LifeServiceActivity;
import com.ralveno.property.PropertyAndParkHelper;
import com.ralveno.property.biz.PropertyBiz;
import com.ralveno.property.entity.ParkingSpace;
import com.ralveno.property.entity.ParkingSpaceList;
import com.ralveno.repair.activity.ReportRepairMainActivity;
import com.ralveno.utils.CacheUtil;
import com.ralveno.utils.DensityUtils;
import com.ralveno.utils.PickerUtil;
import com.ralveno.utils.TimeUtils;
import com.ralveno.utils.ToastUtil;
import com.ralveno.utils.Utils;
import com.ralveno.widget.CertificationDialog;
import com.ralveno.widget.ContactCustomerDialog;
import com.ralveno.widget.LoadingUtil;

import java.util.Date;
import java.util.List;

public class HomeUtils {

    /**
     * Kinds accepted by getItemEmptyView; any value other than EMPTY_REMIND gets the repair text.
     */
    public static final int EMPTY_REMIND = 110;
    public static final int EMPTY_REPAIR = 111;

    public static final String NOTIFY_APPLY = "notify_apply";
    public static final String NOTIFY_HOUSEKEEPER = "notify_housekeeper";
    public static final String NOTIFY_MOMENT = "notify_moment";

    /**
     * Ids without a case, meaning anything outside 11 to 18 and 51 to 53, do nothing. Ids 16 and
     * 52 skip checkCertificate entirely, and 53 only requires login, so these three also work
     * without a project id.
     */
    public static void funcJump(final Context context, int funcId) {
        switch (funcId) {
            case 11:
                if (checkCertificate(context)) {
                    LifeServiceActivity.start(context);
                }
                break;
            case 12: {
                if (checkCertificate(context)) {
                    // 12 and 51 both open property payment with TYPE_PROPERTY; 18 uses TYPE_PARK for parking.
                    PropertyAndParkHelper.getInstance().goToProperty(context, PropertyAndParkHelper.TYPE_PROPERTY);
                }
            }
            break;
            case 13:
                if (checkCertificate(context)) {
                    ReportRepairMainActivity.start(context);
                }
                break;
            case 14:
                if (checkCertificate(context)) {
                    // Shows a loading dialog, asks DecorateBiz.checkOwner about the current
                    // App.roomId, and opens the decoration screen only once that call emits a
                    // value; the dialog is dismissed in that same onNext.
                    LoadingUtil.showLoadingDialog(context);
                    DecorateBiz.checkOwner(App.roomId)
                            .subscribe(new ObserverAdapter<Empty>() {
                                @Override
                                public void onNext(Empty result) {
                                    LoadingUtil.dismissDialog();
                                    DecorateMainActivity.start(context);
                                }
                            });
                }
                break;
            case 15: {
                if (checkCertificate(context)) {
                    MyHouseActivity.start(context);
                }
            }
            break;
            case 16: {
                // App.projectId is passed as the agencyId argument of HomeBiz.getServicePhone.
                LoadingUtil.showLoadingDialog(context);
                HomeBiz.getServicePhone(App.projectId)
                        .subscribe(new ObserverAdapter<JsonObject>() {
                            @Override
                            public void onNext(JsonObject result) {
                                LoadingUtil.dismissDialog();
                                JsonElement jsonElement = result.get("servicePhone");
                                // A missing servicePhone key and an explicit JSON null both show
                                // the toast; any other value is read with getAsString, so a
                                // numeric 12345 becomes "12345".
                                if (jsonElement == null || jsonElement.isJsonNull()) {
                                    ToastUtil.show("当前项目没有客服电话！");
                                } else {
                                    new ContactCustomerDialog(context, jsonElement.getAsString()).show();
                                }
                            }
                        });
            }
            break;
            case 17: {
                if (checkCertificate(context)) {
                    DoorLockActivity.start(context);
                }
            }
            break;
            case 18: {
                if (checkCertificate(context)) {
                    LoadingUtil.showLoadingDialog(context);
                    // Fetches the spaces for App.roomId and only proceeds once the list arrives;
                    // the loading dialog is dismissed in onNext before anything is shown.
                    PropertyBiz.getParkingSpaceList(App.roomId)
                            .subscribe(new ObserverAdapter<ParkingSpaceList>() {
                                @Override
                                public void onNext(ParkingSpaceList result) {
                                    LoadingUtil.dismissDialog();
                                    // A null result, null records and an empty list are treated
                                    // alike and all end in the no-parking-fee toast.
                                    if (result != null && result.records != null && !result.records.isEmpty()) {
                                        // let the user pick one of the parking spaces before paying
                                        PickerUtil.showBeanPick((Activity) context, result.records,
                                                (position, bean) -> PropertyAndParkHelper.getInstance()
                                                        .goToPark(context, PropertyAndParkHelper.TYPE_PARK, (ParkingSpace) bean));
                                    } else {
                                        ToastUtil.show("您暂无车位管理费，如有问题请联系物业");
                                    }
                                }
                            });
                }
            }
            break;
            case 51: {
                if (checkCertificate(context)) {
                    PropertyAndParkHelper.getInstance().goToProperty(context, PropertyAndParkHelper.TYPE_PROPERTY);
                }
            }
            break;
            case 52: {
                PeripheralServicesActivity.start(context);
            }
            break;
            case 53: {
                // Any logged-in user reaches the feedback screen with argument 1, even without a
                // project id.
                if (App.isLogin()) {
                    SuggestActivity.start(context, 1);
                } else {
                    Utils.showLoginGuideDialog(context);
                }
            }
            break;
            default:
                break;
        }

    }

    /**
     * Returns true only when the user is logged in and App.getProjectId() is non-empty. Not logged
     * in shows the login guide; logged in without a project shows CertificationDialog. Both of
     * these return false, so callers just skip their action and the dialog is the only feedback.
     */
    private static boolean checkCertificate(Context context) {
        boolean isCertificate;
        if (App.isLogin()) {
            if (TextUtils.isEmpty(App.getProjectId())) {
                isCertificate = false;
                new CertificationDialog(context).show();
            } else {
                isCertificate = true;
            }
        } else {
            Utils.showLoginGuideDialog(context);
            isCertificate = false;
        }
        return isCertificate;
    }

    /**
     * Replaces the cached dictionary as a whole; a null list stores a FunDict whose dictList is
     * null.
     */
    public static void setFuncDict(List<FuncInfo> dictList) {
        FunDict funcDict = new FunDict();
        funcDict.dictList = dictList;
        CacheUtil.setFuncDicCache(funcDict);
    }

    /**
     * Returns the cached dictionary when CacheUtil has one; otherwise parses the funDict.json
     * asset with fastjson on every call, without writing the parsed result back to the cache.
     */
    public static FunDict getFuncDict(Context context) {
        FunDict funcDict = CacheUtil.getMainFuncCache();
        if (funcDict == null) {
            String json = Utils.getJson("funDict.json", context);
            funcDict = JSON.parseObject(json, FunDict.class);
        }
        return funcDict;
    }

    /**
     * Inflates with a null parent, so the caller attaches the view. The cast assumes tv_empty sits
     * inside a LinearLayout in home_item_empty. Only EMPTY_REPAIR gets 8dp side margins and a 6dp
     * top margin; the remind text is used for EMPTY_REMIND and the repair text for every other
     * value.
     */
    public static View getItemEmptyView(Context context, int emptyType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_item_empty, null);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvEmpty.getLayoutParams();
        if (emptyType == EMPTY_REPAIR) {
            int x = DensityUtils.dp2px(context, 8);
            int y = DensityUtils.dp2px(context, 6);
            layoutParams.setMargins(x, y, x, 0);
            tvEmpty.setLayoutParams(layoutParams);
        }
        tvEmpty.setText(emptyType == EMPTY_REMIND ? "暂无提醒" : "暂无提报工单");
        return view;
    }

    /**
     * Counts headers while walking the list in order. Items under the first header get
     * APPLY_DELETE, items under the second or any later header get APPLY_ADD, and items before any
     * header also get APPLY_DELETE. E.g. [header, a, b, header, c] gives a and b APPLY_DELETE and
     * c APPLY_ADD. Every item gets the same isEdit, and each non-header section must have a
     * non-null t.
     */
    public static void setFuncEdit(boolean isEdit, List<FuncSection> sectionDataList) {
        int i = 0;
        for (FuncSection section : sectionDataList) {
            if (section.isHeader) {
                i++;
            } else {
                section.t.isEdit = isEdit;
                section.t.itemType = i > 1 ? FuncInfo.APPLY_ADD : FuncInfo.APPLY_DELETE;
            }
        }
    }

    /**
     * Spans are taken in hours (3600000 ms) and days (86400000 ms) and made absolute, so future
     * times format like past ones. A span of up to 1 hour shows 刚刚, 2 to 24 hours shows the hour
     * count, e.g. 5 gives 5小时前, and 25 to 72 hours shows the day span with 天前. Past 72 hours, the
     * input string is returned unchanged; an empty or null input returns "".
     */
    public static String getFormatTime(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) return "";
        Date date = TimeUtils.string2Date(timeStr);
        long timeSpanByNowHour = Math.abs(TimeUtils.getTimeSpanByNow(date, 3600000));
        long timeSpanByNowDay = Math.abs(TimeUtils.getTimeSpanByNow(date, 86400000));
        if (timeSpanByNowHour <= 1) {
            timeStr = "刚刚";
        } else if (timeSpanByNowHour <= 24) {
            timeStr = String.format("%s小时前", timeSpanByNowHour);
        } else if (timeSpanByNowHour <= 72) {
            timeStr = String.format("%s天前", timeSpanByNowDay);
        }
        return timeStr;
    }

    /**
     * True for any logged-in user whose App.roomId is non-empty; no role or relation is checked.
     */
    public static boolean isOwner() {
        return App.isLogin() && !TextUtils.isEmpty(App.roomId);
    }


    /**
     * Covers the same ids as funcJump. Any other id returns 0, which Android never assigns as a
     * resource id, so 0 means there is no icon.
     */
    public static int getFuncIcon(int funcId, boolean isLarge) {
        int resId = 0;
        switch (funcId) {
            case 11: {
                resId = isLarge ? R.drawable.icon_func_shjf_large : R.drawable.icon_func_shjf_small;
                break;
            }
            case 12: {
                resId = isLarge ? R.drawable.icon_func_wyjf_large : R.drawable.icon_func_wyjf_small;
                break;
            }
            case 13: {
                resId = isLarge ? R.drawable.icon_func_bsbx_large : R.drawable.icon_func_bsbx_small;
                break;
            }
            case 14: {
                resId = isLarge ? R.drawable.icon_func_zxsq_large : R.drawable.icon_func_zxsq_small;
                break;
            }
            case 15: {
                resId = isLarge ? R.drawable.icon_func_fwgl_large : R.drawable.icon_func_fwgl_small;
                break;
            }
            case 16: {
                resId = isLarge ? R.drawable.icon_func_lxwy_large : R.drawable.icon_func_lxwy_small;
                break;
            }
            case 17: {
                resId = isLarge ? R.drawable.icon_func_mj_large : R.drawable.icon_func_mj_small;
                break;
            }
            case 18: {
                resId = isLarge ? R.drawable.icon_func_cwgl_large : R.drawable.icon_func_cwgl_small;
                break;
            }
            case 51: {
                resId = isLarge ? R.drawable.icon_func_wyzd_large : R.drawable.icon_func_wyzd_small;
                break;
            }
            case 52: {
                resId = isLarge ? R.drawable.icon_func_zbfw_large : R.drawable.icon_func_zbfw_small;
                break;
            }
            case 53: {
                resId = isLarge ? R.drawable.icon_func_tsjy_large : R.drawable.icon_func_tsjy_small;
                break;
            }
        }
        return resId;
    }

}
