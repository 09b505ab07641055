// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): no payment can be made here, so payV2 answers
// "user cancelled" (resultStatus 6001) unless a test has set the next answer with setNextResult. A set answer of
// 9000 (paid) first sends the order's payment notice to the notify_url the order string names, as Alipay's server
// notifies the merchant.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> nextResult;

    /**
     * The activity is ignored here; the SDK's PayTask uses it to show Alipay's payment screen.
     */
    public PayTask(Activity activity) {
    }

    /**
     * For tests: the answer of the next payV2 call (used once).
     */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    /**
     * isShowPayLoading is ignored here, while the SDK shows a loading view when it is true.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
            Map<String, String> result = nextResult;
            nextResult = null;
            if (result != null) {
                if ("9000".equals(result.get("resultStatus"))) notifyPaid(orderInfo);
                return new HashMap<>(result);
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }

    /** Posts the paid notice (out_trade_no, total_amount, trade_status) to the order's notify_url. */
    private static void notifyPaid(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        try {
            for (String kv : orderInfo.split("&")) {
                int i = kv.indexOf('=');
                order.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            JSONObject biz = new JSONObject(order.get("biz_content"));
            String body = "notify_type=trade_status_sync&trade_status=TRADE_SUCCESS&out_trade_no="
                    + URLEncoder.encode(biz.getString("out_trade_no"), "UTF-8")
                    + "&total_amount=" + URLEncoder.encode(biz.getString("total_amount"), "UTF-8");
            HttpURLConnection c = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (Exception e) {
            System.err.println("[alipay stand-in] payment notice not sent: " + e);
        }
    }
}
