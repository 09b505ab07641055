// Stand-in for the app maker's backend: property and parking-space fees (property/*). Seeded: "feeRooms" (a room's
// area, unit price, balance, parking spaces), "propertyFees" (prepay months, discount policies) and "propertyBills"
// (monthly bills: unpaid, deducted from the balance, or paid). Amounts are computed from the chosen bills and prepay
// months; orders are made through PayArea; a paid one settles its bills and adds what it prepaid to the room's
// balance; the payment records are the paid orders.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PropertyArea {

    /** One room's fee (property, or one parking space) as a request names it. */
    static class Fee {
        JsonObject[] at;
        JsonObject room, space, policy;
        String type, spaceId = "";

        boolean park() {
            return "1".equals(type);
        }

        String name() {
            return park() ? "车位管理费" : "物业费";
        }

        double monthly() {
            return park() ? PayArea.num(space, "fee") : PayArea.num(room, "protocolArea") * PayArea.num(room, "unitPrice");
        }

        boolean is(JsonObject o) {
            return State.s(at[3], "roomId").equals(State.s(o, "roomId")) && type.equals(type(State.s(o, "settingType")))
                    && spaceId.equals(Objects.toString(State.s(o, "parkingSpaceId"), ""));
        }
    }

    static void register(Handlers h) {
        h.on("property/paymentDetails", q -> {
            Fee f = fee(q, q.need("roomId"));
            List<JsonObject> unpaid = bills(q.st, f, "unpaid");
            JsonObject r = amounts(q.st, f, unpaid, 0);
            r.add("type", State.entry(q.user(), State.s(f.at[3], "roomId")).get("type"));
            r.addProperty("roomId", State.s(f.at[3], "roomId"));
            r.addProperty("roomInfo", State.roomInfo(f.at));
            r.addProperty("name", State.s(q.user(), "name"));
            r.add("headImg", q.user().get("headImg"));
            r.add("protocolArea", f.room.get("protocolArea"));
            r.addProperty("balance", PayArea.num(f.room, "balance"));
            JsonArray pendings = new JsonArray();
            List<String> days = new ArrayList<>();
            for (JsonObject b : unpaid) {
                JsonObject p = new JsonObject();
                p.add("paymentId", b.get("id"));
                p.addProperty("payment", PayArea.num(b, "amount"));
                p.addProperty("info", info(f, b));
                p.addProperty("select", false);
                pendings.add(p);
                days.add(State.s(b, "paymentDays"));
            }
            r.add("pendings", pendings);
            r.addProperty("pendDate", periods(days));
            boolean eligible = eligible(q.st, f);
            r.addProperty("isDiscount", f.policy == null || eligible ? 1 : 0);
            r.addProperty("nopayDiscount", f.policy == null ? 0 : 1);
            r.addProperty("arrearsDiscount", 0);
            r.addProperty("mustPayArrears", f.policy == null ? 0 : f.policy.get("mustPayArrears").getAsInt());
            r.addProperty("mustCleanArrears", f.policy == null ? 0 : f.policy.get("mustCleanArrears").getAsInt());
            if (f.policy != null) {
                r.add("discountId", f.policy.get("discountId"));
                r.add("discountRules", f.policy.get("rules"));
            }
            JsonArray months = new JsonArray();
            YearMonth from = prepayFrom(q.st, f);
            for (JsonElement m : fees(q.st).getAsJsonArray("months")) {
                int n = m.getAsInt();
                double amount = f.monthly() * n, off = eligible ? discount(f, n, amount) : 0;
                JsonObject pm = new JsonObject();
                pm.addProperty("month", String.valueOf(n));
                pm.addProperty("amount", PayArea.money(amount));
                pm.addProperty("discountAmount", PayArea.money(off));
                pm.addProperty("total", PayArea.money(amount - off));
                pm.addProperty("advanceDate", slash(from) + "-" + slash(from.plusMonths(n - 1)));
                pm.addProperty("isSelected", false);
                months.add(pm);
            }
            r.add("monthAmounts", months);
            if (f.park()) {
                JsonArray spaces = new JsonArray();
                for (JsonElement e : f.room.getAsJsonArray("spaces")) {
                    JsonObject s = new JsonObject();
                    s.add("roomId", e.getAsJsonObject().get("parkingSpaceId"));
                    s.add("roomInfo", e.getAsJsonObject().get("parkingSpaceName"));
                    spaces.add(s);
                }
                r.add("parkingSpaces", spaces);
            }
            return r;
        });
        h.on("property/getRoomPropertyAmount", q -> {
            Fee f = fee(q, q.need("roomId"));
            return amounts(q.st, f, chosen(q, f), q.num("month", 0));
        });
        h.on("property/paymentDiscount", q -> {
            Fee f = fee(q, q.need("roomId"));
            JsonObject a = amounts(q.st, f, chosen(q, f), 0);
            a.add("discountPayment", a.get("totalPayment"));
            a.addProperty("couponAmount", "0.00");
            return a;
        });
        h.on("property/arrearsList", q -> {
            Fee f = fee(q, q.need("roomId"));
            JsonArray list = new JsonArray();
            for (JsonObject b : bills(q.st, f, "unpaid")) {
                JsonObject a = new JsonObject();
                a.add("id", b.get("id"));
                a.add("arrearsAmount", b.get("amount"));
                a.addProperty("userName", State.s(f.at[3], "ownerName"));
                a.add("paymentDays", b.get("paymentDays"));
                a.addProperty("isSelect", true);
                list.add(a);
            }
            JsonObject r = new JsonObject();
            r.add("arrearsList", list);
            return r;
        });
        h.on("property/getPaymentList", q -> {
            Fee f = fee(q, q.need("roomId"));
            int n = q.num("month", 0);
            double off = eligible(q.st, f) ? discount(f, n, f.monthly() * n) / Math.max(1, n) : 0;
            JsonArray list = new JsonArray();
            YearMonth from = prepayFrom(q.st, f);
            for (int i = 0; i < n; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("userName", State.s(f.at[3], "ownerName"));
                p.addProperty("payDate", from.plusMonths(i).toString());
                p.addProperty("amount", PayArea.money(f.monthly()));
                p.addProperty("preferAmount", PayArea.money(f.monthly() - off));
                p.addProperty("roomId", State.s(f.at[3], "roomId"));
                list.add(p);
            }
            JsonObject r = new JsonObject();
            r.add("paymentPaidModelList", list);
            return r;
        });
        h.on("property/getRoomDiscountOrderList", q -> {
            Fee f = fee(q, q.need("roomId"));
            JsonArray arrears = new JsonArray(), adjust = new JsonArray(), orders = new JsonArray();
            for (JsonObject b : chosen(q, f)) {
                JsonObject d = record(f, b);
                d.addProperty("status", 0);
                d.add("orderAmount", b.get("amount"));
                d.add("actuallyAmount", b.get("amount"));
                arrears.add(d);
            }
            for (JsonObject b : bills(q.st, f, null)) {
                if (!b.has("amountBefore")) continue;
                JsonObject d = record(f, b);
                d.add("amountBefore", b.get("amountBefore"));
                d.add("amountAfter", b.get("amount"));
                adjust.add(d);
            }
            for (JsonObject o : taken(q.st, f)) {
                JsonObject d = new JsonObject();
                for (String k : new String[]{"orderNo", "paymentDays", "orderAmount"}) d.add(k, o.get(k));
                d.add("orderTime", o.get("createdTime"));
                d.add("couponAmount", o.get("discountAmount"));
                d.add("actuallyAmount", o.get("amount"));
                orders.add(d);
            }
            JsonObject r = new JsonObject();
            r.add("arrearsRecords", arrears);
            r.add("adjustRecords", adjust);
            r.add("orderRecords", orders);
            return r;
        });
        h.on("property/arrearPaymentsOrder", q -> {
            Fee f = fee(q, q.need("roomId"));
            List<JsonObject> chosen = chosen(q, f);
            int month = q.num("month", 0);
            if (month > 0 && f.policy != null && f.policy.get("mustPayArrears").getAsInt() == 1
                    && chosen.size() < bills(q.st, f, "unpaid").size()) throw new Handlers.Biz("10305", "需全选欠缴账单后，再选择预缴");
            JsonObject o = order(q, f, chosen, month);
            JsonObject r = new JsonObject();
            r.add("orderNo", o.get("orderNo"));
            r.add("roomInfo", o.get("roomInfo"));
            r.add("orderAmount", o.get("orderAmount"));
            r.add("discountAmount", o.get("discountAmount"));
            r.add("rechargeAmount", o.get("amount"));
            return r;
        });
        h.on("property/arrearsOrder", q -> {
            JsonArray ids = q.p.has("paymentIds") && q.p.get("paymentIds").isJsonArray() ? q.p.getAsJsonArray("paymentIds") : new JsonArray();
            JsonObject first = ids.size() == 0 ? null : q.st.find("propertyBills", "id", ids.get(0).getAsString());
            if (first == null) throw new Handlers.Biz("10302", "请选择要缴纳的账单");
            Fee f = fee(q, State.s(first, "roomId"));
            return confirm(order(q, f, chosen(q, f), 0));
        });
        h.on("property/parkingSpaceList", q -> {
            Fee f = fee(q, q.need("roomId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : f.room.getAsJsonArray("spaces")) {
                JsonObject s = new JsonObject();
                for (String k : new String[]{"parkingSpaceId", "parkingSpaceName"}) s.add(k, e.getAsJsonObject().get(k));
                list.add(s);
            }
            JsonObject r = new JsonObject();
            r.add("records", list);
            return r;
        });
        h.on("property/paymentListCheck", q -> {
            if (!bills(q.st, fee(q, q.need("roomId")), "unpaid").isEmpty())
                throw new Handlers.Biz("10303", "您还有未缴清的物业费，请先缴清欠费后再预存");
            return null;
        });
        h.on("property/arrearsCheck", q -> {
            JsonObject r = new JsonObject();
            r.addProperty("isArrears", !bills(q.st, fee(q, q.need("roomId")), "unpaid").isEmpty());
            return r;
        });
        h.on("property/upInfo", q -> {
            Fee f = fee(q, q.need("roomId"));
            boolean eligible = eligible(q.st, f);
            JsonArray pays = new JsonArray();
            for (JsonElement m : fees(q.st).getAsJsonArray("months")) {
                int n = m.getAsInt();
                double amount = f.monthly() * n, off = eligible ? discount(f, n, amount) : 0;
                JsonObject p = new JsonObject();
                p.addProperty("month", n);
                p.addProperty("handleAmount", Double.parseDouble(PayArea.money(amount)));
                p.addProperty("discount", off > 0 ? f.policy.get("rate").getAsDouble() * 10 : 10);
                p.addProperty("actuallyAmount", Double.parseDouble(PayArea.money(amount - off)));
                p.addProperty("select", false);
                pays.add(p);
            }
            JsonObject r = new JsonObject();
            r.addProperty("roomId", State.s(f.at[3], "roomId"));
            r.addProperty("roomInfo", State.roomInfo(f.at));
            r.addProperty("balance", PayArea.num(f.room, "balance"));
            r.add("pays", pays);
            return r;
        });
        h.on("property/paymentOrder", q -> {
            Fee f = fee(q, q.need("roomId"));
            int month = q.num("month", 0);
            if (!fees(q.st).getAsJsonArray("months").contains(new JsonPrimitive(month)))
                throw new Handlers.Biz("10306", "请选择预存月数");
            if (!bills(q.st, f, "unpaid").isEmpty()) throw new Handlers.Biz("10303", "您还有未缴清的物业费，请先缴清欠费后再预存");
            return confirm(order(q, f, new ArrayList<>(), month));
        });
        h.on("property/amountOrder", q -> {
            Fee f = fee(q, q.need("roomId"));
            double amount = PayArea.amount(q.need("amount"), 100000);
            if (amount <= 0) throw new Handlers.Biz("10307", "请输入正确的预存金额");
            if (!bills(q.st, f, "unpaid").isEmpty()) throw new Handlers.Biz("10303", "您还有未缴清的物业费，请先缴清欠费后再预存");
            JsonObject o = PayArea.order(q, "property", key(f), "物业费预存", amount);
            fill(o, f, PayArea.money(amount), "0.00", "");
            return confirm(o);
        });
        h.on("property/paymentRecords", q -> {
            Fee f = fee(q, q.need("roomId"));
            List<JsonObject> list = new ArrayList<>();
            double total = 0;
            for (JsonObject o : PayArea.paid(q.st, "property")) {
                if (!f.is(o) || !String.valueOf(State.s(o, "createdTime")).startsWith(year(q))) continue;
                JsonObject d = new JsonObject();
                d.add("id", o.get("orderNo"));
                d.add("name", o.get("subject"));
                d.addProperty("amount", PayArea.num(o, "amount"));
                d.add("roomInfo", o.get("roomInfo"));
                d.add("createdTime", o.get("createdTime"));
                list.add(d);
                total += PayArea.num(o, "amount");
            }
            JsonObject r = new JsonObject();
            r.add("iPage", q.page(list));
            r.addProperty("totalAmount", PayArea.money(total));
            return r;
        });
        h.on("property/recordsDetails", q -> {
            JsonObject o = q.st.find("payOrders", "orderNo", q.need("id"));
            if (o == null || !"property".equals(State.s(o, "area")) || !"paid".equals(State.s(o, "status")))
                throw new Handlers.Biz("10308", "缴费记录不存在");
            Fee f = fee(q, State.s(o, "roomId"));
            JsonObject r = new JsonObject();
            r.addProperty("orderNo", State.s(o, "orderNo"));
            r.addProperty("userInfo", State.s(o, "userName"));
            r.addProperty("roomInfo", State.roomInfo(f.at));
            r.addProperty("parkingSpaceInfo", State.s(o, "spaceName"));
            r.addProperty("handleAmount", PayArea.num(o, "orderAmount"));
            r.addProperty("discountAmount", PayArea.num(o, "discountAmount"));
            r.addProperty("actuallyAmount", PayArea.num(o, "amount"));
            r.add("payType", o.get("payType"));
            r.addProperty("payTypeName", "1".equals(State.s(o, "payType")) ? "支付宝" : "微信");
            r.add("createdTime", o.get("createdTime"));
            r.add("datePeriod", o.get("paymentDays"));
            return r;
        });
        h.on("property/deductionRecords", q -> {
            Fee f = fee(q, q.need("roomId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : bills(q.st, f, "deducted")) {
                if (!State.s(b, "time").startsWith(year(q))) continue;
                JsonObject d = new JsonObject();
                d.addProperty("name", info(f, b));
                d.addProperty("amount", PayArea.num(b, "amount"));
                d.addProperty("date", State.s(b, "time").substring(0, 10));
                list.add(0, d);
            }
            return q.page(list);
        });
    }

    /** A paid order: its bills become paid, and what it holds beyond them (months, a sum) goes to the balance. */
    static void paid(State st, JsonObject o) {
        double prepaid = PayArea.num(o, "orderAmount");
        if (o.has("paymentIds"))
            for (JsonObject b : PayArea.settle(st, "propertyBills", "id", o.getAsJsonArray("paymentIds"), o)) prepaid -= PayArea.num(b, "amount");
        JsonObject room = st.find("feeRooms", "roomId", State.s(o, "roomId"));
        room.addProperty("balance", PayArea.money(PayArea.num(room, "balance") + prepaid));
    }

    static JsonObject fees(State st) {
        return st.db.getAsJsonObject("propertyFees");
    }

    /** {community, building, floor, room} of one of the logged-in user's rooms. */
    static JsonObject[] myRoom(Req q, String roomId) {
        return q.myRoom(roomId, "10300", "您不是该房间的住户");
    }

    /** The room's fee that settingType and parkingSpaceId name (property when settingType is not "1"). */
    private static Fee fee(Req q, String roomId) {
        Fee f = new Fee();
        f.at = myRoom(q, roomId);
        f.room = q.st.find("feeRooms", "roomId", roomId);
        if (f.room == null) throw new Handlers.Biz("10309", "该房间暂未开通线上缴费");
        f.type = type(q.str("settingType"));
        if (f.park()) {
            for (JsonElement e : f.room.getAsJsonArray("spaces"))
                if (e.getAsJsonObject().get("parkingSpaceId").getAsString().equals(q.str("parkingSpaceId"))) f.space = e.getAsJsonObject();
            if (f.space == null) throw new Handlers.Biz("10310", "车位不存在");
            f.spaceId = State.s(f.space, "parkingSpaceId");
        }
        for (JsonElement e : fees(q.st).getAsJsonArray("policies")) {
            JsonObject p = e.getAsJsonObject();
            if (State.s(p, "projectId").equals(State.s(f.at[0], "projectId")) && f.type.equals(State.s(p, "settingType"))) f.policy = p;
        }
        return f;
    }

    private static String type(String settingType) {
        return "1".equals(settingType) ? "1" : "0";
    }

    /** The fee's bills with the status (any when null), oldest first. */
    private static List<JsonObject> bills(State st, Fee f, String status) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : st.list("propertyBills")) {
            JsonObject b = e.getAsJsonObject();
            if (f.is(b) && (status == null || status.equals(State.s(b, "status")))) r.add(b);
        }
        r.sort((a, b) -> State.s(a, "paymentDays").compareTo(State.s(b, "paymentDays")));
        return r;
    }

    /** The unpaid bills of the fee that the request's paymentIds name. */
    private static List<JsonObject> chosen(Req q, Fee f) {
        List<JsonObject> r = new ArrayList<>();
        JsonElement ids = q.p.get("paymentIds");
        if (ids == null || !ids.isJsonArray()) return r;
        for (JsonObject b : bills(q.st, f, "unpaid")) if (ids.getAsJsonArray().contains(b.get("id"))) r.add(b);
        if (r.size() != ids.getAsJsonArray().size()) throw new Handlers.Biz("10304", "账单不存在或已缴纳");
        return r;
    }

    /** Bill: the arrears of the chosen bills plus the prepay months, less the prepay discount where it applies. */
    private static JsonObject amounts(State st, Fee f, List<JsonObject> chosen, int month) {
        double arrears = 0, prepay = f.monthly() * month;
        for (JsonObject b : chosen) arrears += PayArea.num(b, "amount");
        boolean cleared = chosen.size() == bills(st, f, "unpaid").size();
        double off = eligible(st, f) && (cleared || f.policy.get("mustCleanArrears").getAsInt() == 0) ? discount(f, month, prepay) : 0;
        JsonObject r = new JsonObject();
        r.addProperty("totalPayment", PayArea.money(arrears));
        r.addProperty("discountPayment", PayArea.money(arrears + prepay - off));
        r.addProperty("couponAmount", PayArea.money(off));
        return r;
    }

    private static double discount(Fee f, int month, double prepay) {
        return f.policy != null && month >= f.policy.get("minMonths").getAsInt() ? prepay * (1 - f.policy.get("rate").getAsDouble()) : 0;
    }

    /** The policy applies unless the fee has adjusted bills or has had a discounted order already. */
    private static boolean eligible(State st, Fee f) {
        if (f.policy == null || !taken(st, f).isEmpty()) return false;
        for (JsonObject b : bills(st, f, null)) if (b.has("amountBefore")) return false;
        return true;
    }

    private static List<JsonObject> taken(State st, Fee f) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : PayArea.paid(st, "property")) if (f.is(o) && PayArea.num(o, "discountAmount") > 0) r.add(o);
        return r;
    }

    private static JsonObject order(Req q, Fee f, List<JsonObject> chosen, int month) {
        if (chosen.isEmpty() && month <= 0) throw new Handlers.Biz("10302", "请选择要缴纳的账单");
        JsonObject a = amounts(q.st, f, chosen, month);
        double orderAmount = PayArea.num(a, "totalPayment") + f.monthly() * month;
        JsonObject o = PayArea.order(q, "property", key(f), f.name(), PayArea.num(a, "discountPayment"));
        List<String> days = new ArrayList<>();
        JsonArray ids = new JsonArray();
        for (JsonObject b : chosen) {
            days.add(State.s(b, "paymentDays"));
            ids.add(b.get("id"));
        }
        YearMonth from = prepayFrom(q.st, f);
        for (int i = 0; i < month; i++) days.add(from.plusMonths(i).toString());
        o.add("paymentIds", ids);
        o.addProperty("month", month);
        fill(o, f, PayArea.money(orderAmount), State.s(a, "couponAmount"), periods(days));
        if (PayArea.num(a, "couponAmount") > 0) o.add("discountId", f.policy.get("discountId"));
        return o;
    }

    private static void fill(JsonObject o, Fee f, String orderAmount, String discount, String days) {
        o.addProperty("roomId", State.s(f.at[3], "roomId"));
        o.addProperty("roomInfo", State.roomInfo(f.at));
        o.addProperty("settingType", f.type);
        o.addProperty("parkingSpaceId", f.spaceId);
        o.addProperty("spaceName", f.space == null ? "" : State.s(f.space, "parkingSpaceName"));
        o.addProperty("userName", State.s(f.at[3], "ownerName"));
        o.addProperty("orderAmount", orderAmount);
        o.addProperty("discountAmount", discount);
        o.addProperty("paymentDays", days);
    }

    /** BillConfirmParent / PaymentOrder of the older screens. */
    private static JsonObject confirm(JsonObject o) {
        JsonObject r = new JsonObject();
        r.add("orderNo", o.get("orderNo"));
        r.add("roomInfo", o.get("roomInfo"));
        r.add("orderAmount", o.get("orderAmount"));
        r.addProperty("discountAmount", PayArea.num(o, "discountAmount"));
        r.addProperty("rechargeAmount", PayArea.num(o, "amount"));
        return r;
    }

    private static String key(Fee f) {
        return "property:" + State.s(f.at[3], "roomId") + ":" + f.type + ":" + f.spaceId;
    }

    private static JsonObject record(Fee f, JsonObject b) {
        JsonObject d = new JsonObject();
        d.addProperty("userName", State.s(f.at[3], "ownerName"));
        d.add("paymentDays", b.get("paymentDays"));
        return d;
    }

    /** Prepaid months start after the fee's last billed month (this month when it has no bills). */
    private static YearMonth prepayFrom(State st, Fee f) {
        List<JsonObject> all = bills(st, f, null);
        return all.isEmpty() ? YearMonth.now() : YearMonth.parse(State.s(all.get(all.size() - 1), "paymentDays")).plusMonths(1);
    }

    private static String info(Fee f, JsonObject b) {
        YearMonth m = YearMonth.parse(State.s(b, "paymentDays"));
        return String.format("%d年%02d月%s", m.getYear(), m.getMonthValue(), f.name());
    }

    private static String year(Req q) {
        String date = q.str("date");
        return date == null || date.isEmpty() ? String.valueOf(YearMonth.now().getYear()) : date;
    }

    private static String slash(YearMonth m) {
        return m.toString().replace('-', '/');
    }

    /** "yyyy-MM" months, oldest first, as the app shows them: runs of months as "2024/01-2024/03", others joined by "、". */
    static String periods(List<String> months) {
        StringBuilder b = new StringBuilder();
        for (int i = 0, j; i < months.size(); i = j + 1) {
            for (j = i; j + 1 < months.size() && YearMonth.parse(months.get(j)).plusMonths(1).equals(YearMonth.parse(months.get(j + 1))); ) j++;
            b.append(b.length() > 0 ? "、" : "").append(months.get(i).replace('-', '/'));
            if (j > i) b.append("-").append(months.get(j).replace('-', '/'));
        }
        return b.toString();
    }
}
