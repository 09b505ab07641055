/*
 * Process-wide holder for whether the payment screen handles property fees or parking-space fees,
 * and for which parking space is chosen. goToProperty and goToPark set the mode, then open
 * NewPropertyPayActivity. The title, prepay label and cache-key getters all switch on isPark.
 * Values live on the single lazily created instance until release drops it.
 */
package com.ralveno.property;

import android.content.Context;
import android.text.TextUtils;

import com.ralveno.property.activity.NewPropertyPayActivity;
import com.ralveno.property.entity.ParkingSpace;

public class PropertyAndParkHelper {
    private static volatile PropertyAndParkHelper mPropertyHelper;

    private String mSettingType; //物业，车位
    public static final String TYPE_PROPERTY = "0";
    public static final String TYPE_PARK = "1";
    private String mSpaceId;
    private String mSpaceName;

    public static PropertyAndParkHelper getInstance() {
        if (mPropertyHelper == null) {
            synchronized (PropertyAndParkHelper.class) {
                // Double-checked locking relies on the field being volatile.
                if (mPropertyHelper == null) {
                    mPropertyHelper = new PropertyAndParkHelper();
                }
            }
        }
        return mPropertyHelper;
    }


    /**
     * Only the mode changes here; a space id and name left by an earlier goToPark stay in place.
     */
    public void goToProperty(Context context, String type) {
        mSettingType = type;
        NewPropertyPayActivity.start(context);
    }

    public void setSpaceId(String spaceId) {
        mSpaceId = spaceId;
    }

    public void setSpaceName(String name) {
        mSpaceName = name;
    }

    public String getSpaceId() {
        return !TextUtils.isEmpty(mSpaceId) ? mSpaceId : "";
    }

    public String getSpaceName() {
        return mSpaceName;
    }

    public String getType() {
        return mSettingType;
    }

    public void goToPark(Context context, String type, ParkingSpace item) {
        mSettingType = type;
        mSpaceId = item.parkingSpaceId;
        mSpaceName = item.parkingSpaceName;
        NewPropertyPayActivity.start(context);
    }


    public boolean isPark() {

        // TextUtils.equals is null-safe, so before any mode is set this returns false and the
        // getters give the property texts.
        return TextUtils.equals(TYPE_PARK, mSettingType);
    }

    public String getBillCacheString() {
        String parkBillCache = "arrearsOutBillCache";
        if (isPark()) {
            parkBillCache = "parkBillCache";
        }
        return parkBillCache;
    }

    public String getPrepayTitle() {
        String prepayTitle = "预缴物业费(元)";
        if (isPark()) {
            prepayTitle = "预缴车位管理费(元)";
        }
        return prepayTitle;
    }

    public String getPageTitle() {
        String title = "物业缴费";
        if (isPark()) {
            title = "车位管理";
        }
        return title;
    }

    private PropertyAndParkHelper() {

    }

    /**
     * Clears only the static reference. The next getInstance builds a new helper with empty
     * fields, while callers still holding the old one keep its state.
     */
    public void release() {
        mPropertyHelper = null;
    }
}
