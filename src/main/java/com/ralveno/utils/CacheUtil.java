/*
 * Stores three cached objects as Gson JSON strings in the MMKV instance "app" and reads them back.
 * A null value is written as an empty string, and each getter treats an empty or missing string as
 * absent and returns null. The bill cache key comes from PropertyAndParkHelper at call time, so
 * the setter and getter must run while that helper returns the same key. getMainFuncCache reads
 * the key that setFuncDicCache writes.
 */
package com.ralveno.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.ralveno.certification.entity.House;
import com.ralveno.home.entity.FunDict;
import com.ralveno.property.PropertyAndParkHelper;
import com.ralveno.property.entity.ArrearsOutBillCache;

public class CacheUtil {

    /**
     * 缺费账单缓存
     */
    public static void setArrearsOutBillCache(ArrearsOutBillCache data) {
        MMKV mmkv = MMKV.mmkvWithID("app");
        if (data == null) {
            // Writes an empty string instead of removing the key; the getter maps it back to null.
            mmkv.encode(PropertyAndParkHelper.getInstance().getBillCacheString(), "");
        } else {
            mmkv.encode(PropertyAndParkHelper.getInstance().getBillCacheString(), new Gson().toJson(data));
        }
    }

    public static ArrearsOutBillCache getArrearsOutBillCache() {
        MMKV mmkv = MMKV.mmkvWithID("app");
        // The key is looked up again here, so a different key from the helper finds nothing and
        // yields null.
        String json = mmkv.decodeString(PropertyAndParkHelper.getInstance().getBillCacheString());
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        // Malformed JSON makes Gson throw instead of returning null.
        return gson.fromJson(json, ArrearsOutBillCache.class);
    }

    /**
     * 认证房屋缓存
     */
    public static void setAuthHouseCache(House data) {
        MMKV mmkv = MMKV.mmkvWithID("app");
        if (data == null) {
            mmkv.encode("authHouseCache", "");
        } else {
            mmkv.encode("authHouseCache", new Gson().toJson(data));
        }
    }

    public static House getAuthHouseCache() {
        MMKV mmkv = MMKV.mmkvWithID("app");
        String json = mmkv.decodeString("authHouseCache");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, House.class);
    }

    /**
     * 认证筛选功能缓存
     */
    public static void setFuncDicCache(FunDict data) {
        MMKV mmkv = MMKV.mmkvWithID("app");
        if (data == null) {
            mmkv.encode("funDictCache", "");
        } else {
            mmkv.encode("funDictCache", new Gson().toJson(data));
        }
    }

    public static FunDict getMainFuncCache() {
        MMKV mmkv = MMKV.mmkvWithID("app");
        String json = mmkv.decodeString("funDictCache");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, FunDict.class);
    }
}
