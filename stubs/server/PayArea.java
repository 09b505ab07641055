// Stand-in for the app maker's backend: payment orders of every area (app/pay/alipay, app/pay/wxpayorder,
// applet/payment/recoverOrder). Areas create orders with PayArea.order(); they live in the "payOrders" list with
// orderNo, userId, area, subject, amount (to pay, "0.00"), status (unpaid, recovered, paid) and the area's fields.
// The prepay answers only start the Alipay or WeChat SDK; an Alipay order becomes paid when the notice that Alipay
// sends to its notify_url (app/pay/alipay/notify) arrives, which also applies what the order was for.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class PayArea {

    static void register(Handlers h) {
        h.on("app/pay/alipay", q -> {
            JsonObject o = payable(q);
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", State.s(o, "orderNo"));
            biz.addProperty("total_amount", State.s(o, "amount"));
            biz.addProperty("subject", State.s(o, "subject"));
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            // The signature appended to this string is only a SHA-256 hex digest of the unsigned
            // text. A real RSA2 order string carries a base64 SHA256withRSA signature made with
            // the merchant's private key, which Alipay checks against the app's registered public
            // key. So this link only has the shape of a payable one.
            String link = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&notify_url=" + URLEncoder.encode(q.base + "app/pay/alipay/notify", StandardCharsets.UTF_8)
                    + "&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(State.now(), StandardCharsets.UTF_8) + "&version=1.0";
            JsonObject r = new JsonObject();
            r.addProperty("linkStr", link + "&sign=" + sign(link));
            return r;
        });
        h.on("app/pay/alipay/notify", q -> {
            JsonObject o = q.st.find("payOrders", "orderNo", q.need("out_trade_no"));
            if (o == null) throw new Handlers.Biz("10401", "订单不存在");
            if (!"TRADE_SUCCESS".equals(q.str("trade_status")) || "paid".equals(State.s(o, "status"))) return null;
            o.addProperty("status", "paid");
            o.addProperty("payType", "1");
            switch (State.s(o, "area")) {
                case "property": PropertyArea.paid(q.st, o); break;
                case "living": LivingArea.paid(q.st, o); break;
                case "repair": RepairArea.paid(q.st, o); break;
                default: // dcr: DecorateArea moves the application on when it sees the order paid
            }
            return null;
        });
        h.on("app/pay/wxpayorder", q -> {
            JsonObject o = payable(q);
            JsonObject r = new JsonObject();
            r.addProperty("appid", "wx0000000000000000");
            r.addProperty("partnerid", "1600000000");
            // In WeChat Pay's app flow, the prepay id is returned by WeChat's unified-order call.
            // Here it is made from a hash of the order number, so WeChat never issued it.
            r.addProperty("prepayid", "wx" + sign(State.s(o, "orderNo")).substring(0, 30));
            r.addProperty("package", "Sign=WXPay");
            r.addProperty("noncestr", sign(State.now()).substring(0, 32));
            r.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat's app-pay sign is computed over the sorted key=value pairs plus the
            // merchant's API key. Here it is the first 32 characters of a SHA-256 of the JSON
            // text, upper-cased.
            r.addProperty("sign", sign(r.toString()).substring(0, 32).toUpperCase());
            return r;
        });
        h.on("applet/payment/recoverOrder", q -> {
            JsonObject o = mine(q);
            if ("paid".equals(State.s(o, "status"))) throw new Handlers.Biz("10402", "订单已支付");
            o.addProperty("status", "recovered");
            return null;
        });
    }

    /** A new unpaid order of the logged-in user; it withdraws the user's older unpaid orders of the same key. */
    static JsonObject order(Req q, String area, String key, String subject, double amount) {
        String userId = State.s(q.user(), "userId");
        for (JsonElement e : q.st.list("payOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(State.s(o, "userId")) && key.equals(State.s(o, "key")) && "unpaid".equals(State.s(o, "status")))
                o.addProperty("status", "recovered");
        }
        JsonObject o = new JsonObject();
        String time = State.now();
        o.addProperty("orderNo", time.replaceAll("\\D", "") + q.st.newId(""));
        o.addProperty("userId", userId);
        o.addProperty("area", area);
        o.addProperty("key", key);
        o.addProperty("subject", subject);
        o.addProperty("amount", money(amount));
        o.addProperty("status", "unpaid");
        o.addProperty("createdTime", time);
        q.st.list("payOrders").add(o);
        return o;
    }

    /** The paid orders of an area, newest first. */
    static List<JsonObject> paid(State st, String area) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : st.list("payOrders")) {
            JsonObject o = e.getAsJsonObject();
            if ("paid".equals(State.s(o, "status")) && area.equals(State.s(o, "area"))) r.add(o);
        }
        r.sort((a, b) -> State.s(b, "createdTime").compareTo(State.s(a, "createdTime")));
        return r;
    }

    /** The bills of a list (by their id field) that the ids name become paid by the order; returns them. */
    static List<JsonObject> settle(State st, String list, String idField, JsonArray ids, JsonObject o) {
        List<JsonObject> bills = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject b = st.find(list, idField, id.getAsString());
            b.addProperty("status", "paid");
            b.add("orderNo", o.get("orderNo"));
            bills.add(b);
        }
        return bills;
    }

    static String money(double v) {
        return String.format("%.2f", Math.round(v * 100) / 100.0);
    }

    /** A typed amount of money: above 0, at most max, at most two decimals; else 0. */
    static double amount(String s, double max) {
        try {
            BigDecimal v = new BigDecimal(s.trim());
            return v.signum() > 0 && v.stripTrailingZeros().scale() <= 2 && v.doubleValue() <= max ? v.doubleValue() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double num(JsonObject o, String k) {
        String s = State.s(o, k);
        return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    private static JsonObject mine(Req q) {
        JsonObject u = q.user();
        JsonObject o = q.st.find("payOrders", "orderNo", q.need("orderNo"));
        if (o == null || !State.s(u, "userId").equals(State.s(o, "userId"))) throw new Handlers.Biz("10401", "订单不存在");
        return o;
    }

    /** An order that can still be paid; a withdrawn one is opened again. */
    private static JsonObject payable(Req q) {
        JsonObject o = mine(q);
        if ("paid".equals(State.s(o, "status"))) throw new Handlers.Biz("10402", "订单已支付");
        o.addProperty("status", "unpaid");
        return o;
    }

    private static String sign(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
