// Stand-in for the app maker's backend: water and electricity (living/*). Seeded "meters" (type 1: billed,
// type 2: prepaid with a balance) and "livingBills" (a billed meter's monthly use); a bill's amount is its use
// times the meter's price. Bills and top-ups become PayArea orders; a paid one settles its bills or adds the top-up
// to the meter's balance; the records are paid orders.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Rooms are checked through PropertyArea.myRoom, whose at[3] gives roomId and ownerName, and meter
 * demands both the meter type and one of the caller's rooms. A bill's amount is price × dosage
 * rounded by PayArea.money; for example, price 0.5 and dosage 31 give 15.5. A total adds the
 * rounded amounts and rounds again. traditionalDetails needs a JSON array body of unpaid bill ids,
 * all on one meter, and it records them as billIds on a new living order. When such an order is
 * paid, paid settles those bills through PayArea.settle; a top-up order carries no billIds, so its
 * amount goes to the meter's balance instead. The records list the room's paid living orders whose
 * createdTime starts with the asked year, which defaults to the first four characters of
 * State.now.
 */
public class LivingArea {

    static void register(Handlers h) {
        h.on("living/roomAmount", q -> {
            JsonObject[] at = PropertyArea.myRoom(q, q.need("roomId"));
            JsonObject r = head(at);
            r.addProperty("roomId", State.s(at[3], "roomId"));
            for (JsonElement e : q.st.list("meters")) {
                JsonObject m = e.getAsJsonObject();
                if (!State.s(at[3], "roomId").equals(State.s(m, "roomId"))) continue;
                String k = "电费".equals(State.s(m, "kind")) ? "electrlc" : "water";
                r.add(k + "Type", m.get("type"));
                r.add(k + "Id", m.get("archivesId"));
                r.addProperty(k + "Amount", m.get("type").getAsInt() == 2 ? PayArea.num(m, "balance") : total(m, unpaid(q.st, m)));
            }
            return r;
        });
        h.on("living/billDetails", q -> {
            JsonObject m = meter(q, q.need("archivesId"), 1);
            JsonObject r = head(q.st.room(State.s(m, "roomId")));
            List<JsonObject> bills = unpaid(q.st, m);
            JsonArray infos = new JsonArray();
            for (JsonObject b : bills) {
                JsonObject i = new JsonObject();
                i.add("billId", b.get("billId"));
                i.add("cycle", b.get("cycle"));
                i.addProperty("price", PayArea.num(m, "price"));
                i.addProperty("dosage", PayArea.num(b, "dosage"));
                i.addProperty("amount", amount(m, b));
                i.add("archivesCode", m.get("archivesCode"));
                infos.add(i);
            }
            r.add("archivesId", m.get("archivesId"));
            r.addProperty("totalAmount", total(m, bills));
            r.add("billInfos", infos);
            return r;
        });
        h.on("living/traditionalDetails", q -> {
            List<JsonObject> bills = new ArrayList<>();
            JsonObject m = null;
            JsonArray ids = q.body != null && q.body.isJsonArray() ? q.body.getAsJsonArray() : new JsonArray();
            for (JsonElement id : ids) {
                JsonObject b = q.st.find("livingBills", "billId", id.getAsString());
                if (b == null || !"unpaid".equals(State.s(b, "status")) || m != null && !State.s(m, "archivesId").equals(State.s(b, "archivesId")))
                    throw new Handlers.Biz("10503", "账单不存在或已缴纳");
                m = meter(q, State.s(b, "archivesId"), 1);
                bills.add(b);
            }
            if (m == null) throw new Handlers.Biz("10504", "请选择要缴纳的账单");
            bills.sort((a, b) -> State.s(a, "cycle").compareTo(State.s(b, "cycle")));
            JsonArray details = new JsonArray();
            List<String> days = new ArrayList<>();
            for (JsonObject b : bills) {
                JsonObject d = new JsonObject();
                d.add("paymentDays", b.get("cycle"));
                d.addProperty("amount", amount(m, b));
                details.add(d);
                days.add(State.s(b, "cycle"));
            }
            JsonObject o = order(q, m, State.s(m, "kind"), total(m, bills), PropertyArea.periods(days));
            o.add("billIds", ids);
            JsonObject r = head(q.st.room(State.s(m, "roomId")));
            r.add("orderNo", o.get("orderNo"));
            r.addProperty("totalAmount", PayArea.num(o, "amount"));
            r.addProperty("billCount", bills.size());
            r.add("details", details);
            return r;
        });
        h.on("living/rechargeDetails", q -> {
            JsonObject m = meter(q, q.need("archivesId"), 2);
            if (!State.s(m, "roomId").equals(q.str("roomId"))) throw new Handlers.Biz("10501", "表具不存在");
            JsonObject r = head(q.st.room(State.s(m, "roomId")));
            for (String k : new String[]{"archivesId", "archivesCode", "type"}) r.add(k, m.get(k));
            r.addProperty("price", PayArea.num(m, "price"));
            r.addProperty("balance", PayArea.num(m, "balance"));
            return r;
        });
        h.on("living/rechargeOrder", q -> {
            JsonObject m = meter(q, q.need("archivesId"), 2);
            if (!State.s(m, "roomId").equals(q.str("roomId"))) throw new Handlers.Biz("10501", "表具不存在");
            double amount = PayArea.amount(q.need("amount"), 5000);
            if (amount <= 0) throw new Handlers.Biz("10502", "充值金额需在0.01至5000元之间");
            JsonObject o = order(q, m, State.s(m, "kind") + "充值", amount, "");
            JsonObject r = new JsonObject();
            r.add("orderNo", o.get("orderNo"));
            r.addProperty("rechargeAmount", amount);
            r.addProperty("roomInfo", State.roomInfo(q.st.room(State.s(m, "roomId"))));
            r.addProperty("discountAmount", 0);
            return r;
        });
        h.on("living/livingPayRecords", q -> {
            JsonObject[] at = PropertyArea.myRoom(q, q.need("roomId"));
            String year = q.str("date") == null || q.str("date").isEmpty() ? State.now().substring(0, 4) : q.str("date");
            List<JsonObject> list = new ArrayList<>();
            double total = 0;
            for (JsonObject o : PayArea.paid(q.st, "living")) {
                if (!State.s(at[3], "roomId").equals(State.s(o, "roomId")) || !State.s(o, "createdTime").startsWith(year)) continue;
                JsonObject r = head(at);
                r.add("id", o.get("orderNo"));
                r.add("name", o.get("subject"));
                r.add("amount", o.get("amount"));
                r.add("payTime", o.get("createdTime"));
                list.add(r);
                total += PayArea.num(o, "amount");
            }
            JsonObject r = new JsonObject();
            r.addProperty("totalAmount", Double.parseDouble(PayArea.money(total)));
            r.add("iPage", q.page(list));
            return r;
        });
        h.on("living/livingPayDetails", q -> {
            JsonObject o = q.st.find("payOrders", "orderNo", q.need("id"));
            if (o == null || !"living".equals(State.s(o, "area")) || !"paid".equals(State.s(o, "status")))
                throw new Handlers.Biz("10505", "缴费记录不存在");
            JsonObject r = head(PropertyArea.myRoom(q, State.s(o, "roomId")));
            for (String k : new String[]{"orderNo", "paymentDays", "amount"}) r.add(k, o.get(k));
            r.add("payTime", o.get("createdTime"));
            return r;
        });
    }

    /** A paid order: its bills become paid, or its top-up goes to the meter's balance. */
    static void paid(State st, JsonObject o) {
        if (o.has("billIds")) {
            PayArea.settle(st, "livingBills", "billId", o.getAsJsonArray("billIds"), o);
        } else {
            JsonObject m = st.find("meters", "archivesId", State.s(o, "archivesId"));
            m.addProperty("balance", PayArea.money(PayArea.num(m, "balance") + PayArea.num(o, "amount")));
        }
    }

    /** roomInfo and userName (the room's owner) of a room. */
    private static JsonObject head(JsonObject[] at) {
        JsonObject r = new JsonObject();
        r.addProperty("roomInfo", State.roomInfo(at));
        r.add("userName", at[3].get("ownerName"));
        return r;
    }

    /** A meter of the given type in one of the logged-in user's rooms. */
    private static JsonObject meter(Req q, String archivesId, int type) {
        JsonObject m = q.st.find("meters", "archivesId", archivesId);
        if (m == null || m.get("type").getAsInt() != type) throw new Handlers.Biz("10501", "表具不存在");
        PropertyArea.myRoom(q, State.s(m, "roomId"));
        return m;
    }

    private static List<JsonObject> unpaid(State st, JsonObject m) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : st.list("livingBills")) {
            JsonObject b = e.getAsJsonObject();
            if (State.s(m, "archivesId").equals(State.s(b, "archivesId")) && "unpaid".equals(State.s(b, "status"))) r.add(b);
        }
        return r;
    }

    private static double amount(JsonObject m, JsonObject b) {
        return Double.parseDouble(PayArea.money(PayArea.num(m, "price") * PayArea.num(b, "dosage")));
    }

    private static double total(JsonObject m, List<JsonObject> bills) {
        double t = 0;
        for (JsonObject b : bills) t += amount(m, b);
        return Double.parseDouble(PayArea.money(t));
    }

    private static JsonObject order(Req q, JsonObject m, String subject, double amount, String days) {
        JsonObject o = PayArea.order(q, "living", "living:" + State.s(m, "archivesId"), subject, amount);
        o.add("roomId", m.get("roomId"));
        o.add("archivesId", m.get("archivesId"));
        o.addProperty("paymentDays", days);
        return o;
    }
}
