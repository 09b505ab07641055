/*
 * Filled from the prepay response by Gson, matching field names.
 */
package com.ralveno.pay;

import com.google.gson.annotations.SerializedName;

/**
 * 预支付信息：支付宝为签名后的订单串，微信为调起支付的参数
 */
public class PrePayBean {
    public String linkStr;
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * "package" is a Java keyword, so the JSON key is mapped onto packageValue.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String getLinkStr() {
        return linkStr;
    }
}
