// Stand-in for the app maker's backend: repairs (tic/*) and their evaluation (appraisal/*, which the app names by an
// absolute report-app URL that its client maps onto this server). A new repair waits for the property desk; an urge
// makes the desk dispatch the community's seeded repairman. Bills become orders of PayArea, and a paid one makes the
// repair wait for its evaluation; evaluating closes a repair.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RepairArea {
    /** Ticket statuses "0"–"7" as the app names them. */
    private static final String[] STATUS = {"待受理", "待分配", "待处理", "处理中", "待支付", "待评价", "已关闭", "已完成"};
    /** The list tab of each status: 0 未开始, 1 进行中, 2 待评价, 3 已评价. */
    private static final int[] TAB = {0, 0, 1, 1, 1, 2, 3, 3};
    /** Rating icons (1×1 PNG placeholders): chosen and not chosen. */
    private static final String[][] ICONS = {
            {"star_on.png", "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4H88AAAO/AV8NvwtlAAAAAElFTkSuQmCC"},
            {"star_off.png", "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGO4e/cuAAUyApjDDfqPAAAAAElFTkSuQmCC"}};

    static void register(Handlers h) {
        h.on("tic/applyEcho", q -> {
            JsonObject u = q.user();
            String roomId = q.need("roomId");
            JsonObject r = resident(q, u, roomId);
            r.addProperty("mobile", State.s(u, "mobile"));
            r.add("projectId", q.st.room(roomId)[0].get("projectId"));
            return r;
        });
        h.on("tic/addApply", q -> {
            JsonObject u = q.user();
            String roomId = q.need("roomId");
            JsonObject[] at = room(q, roomId);
            int area = q.num("areaType", 0);
            JsonObject t = new JsonObject();
            t.addProperty("id", "BX" + now("yyyyMMdd") + String.format(Locale.ROOT, "%04d", q.st.list("repairs").size() + 1));
            t.addProperty("roomId", roomId);
            t.add("userId", u.get("userId"));
            t.add("projectId", at[0].get("projectId"));
            t.addProperty("areaType", area);
            if (area == 1) {
                String b = q.need("buildingId");
                boolean known = false;
                for (JsonElement e : at[0].getAsJsonArray("buildings")) known |= b.equals(State.s(e.getAsJsonObject(), "buildingId"));
                if (!known) throw new Handlers.Biz("10207", "请选择公共区域位置");
                t.addProperty("buildingId", b);
            }
            for (String k : new String[]{"position", "title", "info", "contactName", "contactMobile", "startVisitTime", "endVisitTime"})
                t.addProperty(k, q.need(k));
            t.addProperty("images", q.str("images") == null ? "" : q.str("images"));
            t.addProperty("status", "0");
            t.addProperty("createdTime", now(null));
            t.add("records", new JsonArray());
            t.add("charges", new JsonArray());
            step(t, "提交报修", "您的报修已提交，等待物业受理");
            q.st.list("repairs").add(t);
            return null;
        });
        h.on("tic/applyList", q -> {
            String roomId = q.need("roomId");
            room(q, roomId);
            int tab = q.num("status", 0);
            int[] counts = new int[4];
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : tickets(q.st, roomId)) {
                counts[TAB[status(t)]]++;
                if (TAB[status(t)] == tab) rows.add(row(t));
            }
            JsonObject r = new JsonObject();
            r.addProperty("notStartedCount", counts[0]);
            r.addProperty("processingCount", counts[1]);
            r.addProperty("commentCount", counts[2]);
            r.addProperty("completedCount", counts[3]);
            r.add("applyList", q.page(rows));
            return r;
        });
        h.on("tic/applyPageList", q -> {
            String roomId = q.need("roomId");
            room(q, roomId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : tickets(q.st, roomId)) rows.add(row(t));
            return q.page(rows);
        });
        h.on("tic/applyDetails", q -> {
            JsonObject t = ticket(q, q.need("id"));
            JsonObject r = row(t);
            for (String k : new String[]{"position", "contactName", "contactMobile", "startVisitTime", "endVisitTime", "images", "records"})
                r.add(k, t.get(k));
            JsonObject by = q.st.find("users", "userId", State.s(t, "userId"));
            for (Map.Entry<String, JsonElement> e : resident(q, by, State.s(t, "roomId")).entrySet()) r.add(e.getKey(), e.getValue());
            r.add("consumerMobile", q.st.room(State.s(t, "roomId"))[0].get("servicePhone"));
            return r;
        });
        h.on("tic/urge", q -> {
            JsonObject t = ticket(q, q.need("id"));
            int s = status(t);
            if (s > 2) throw new Handlers.Biz("10203", "当前工单状态无需催办");
            step(t, "业主催办", "业主已催办，物业将尽快处理");
            JsonObject man = s < 2 ? q.st.find("repairmen", "projectId", State.s(t, "projectId")) : null;
            if (man != null) {
                t.addProperty("status", "2");
                step(t, "已派单", "维修师傅" + State.s(man, "name") + "（" + State.s(man, "mobile") + "）将按预约时间上门");
            }
            return null;
        });
        h.on("tic/payInfo", q -> {
            JsonObject t = ticket(q, q.need("id"));
            if (status(t) != 4) throw new Handlers.Biz("10204", "该工单没有待支付的账单");
            JsonObject r = resident(q, q.st.find("users", "userId", State.s(t, "userId")), State.s(t, "roomId"));
            double total = 0;
            for (JsonElement c : t.getAsJsonArray("charges")) total += c.getAsJsonObject().get("amount").getAsDouble();
            r.add("orderNo", PayArea.order(q, "repair", State.s(t, "id"), "维修费用" + State.s(t, "id"), total).get("orderNo"));
            r.addProperty("totalAmount", total);
            r.add("chargeInfos", t.get("charges"));
            return r;
        });
        h.on("tic/evaluation", q -> {
            JsonObject t = ticket(q, q.need("ticketId"));
            if (status(t) != 5) throw new Handlers.Biz("10206", "该工单当前不可评价");
            JsonObject ev = new JsonObject();
            ev.addProperty("pointLevel", q.need("pointLevel"));
            ev.addProperty("info", q.str("info") == null ? "" : q.str("info"));
            ev.addProperty("images", q.str("images") == null ? "" : q.str("images"));
            t.add("evaluation", ev);
            close(t);
            return null;
        });
        h.on("tic/evaluationDetails", q -> {
            JsonObject t = ticket(q, q.need("id"));
            if (!t.has("evaluation")) throw new Handlers.Biz("10205", "该工单暂无评价");
            return t.get("evaluation");
        });
        h.on("tic/ticketAppraisal", q -> {
            JsonObject t = ticket(q, q.need("ticketId"));
            JsonObject rec = q.st.find("appraisalRecords", "id", q.need("appraisalRecordId"));
            if (rec == null || !State.s(t, "id").equals(State.s(rec, "businessId"))) throw new Handlers.Biz("10208", "评价记录不存在");
            if (status(t) != 5) throw new Handlers.Biz("10206", "该工单当前不可评价");
            t.add("appraisalRecordId", rec.get("id"));
            close(t);
            return null;
        });
        h.on("appraisal/getAppraisalPage", q -> {
            q.user();
            JsonObject page = template(q.st, q.str("appraisalInfoId"), q.need("pageCode")).deepCopy();
            JsonObject rec = record(q.st, q.need("businessId"), State.s(page, "id"));
            page.addProperty("hasResult", rec != null);
            Map<String, JsonObject> results = new HashMap<>();
            double sum = 0;
            int n = 0;
            if (rec != null) {
                for (JsonElement c : rec.getAsJsonArray("appraisalRecordChildren"))
                    for (JsonElement i : c.getAsJsonObject().getAsJsonArray("appraisalRecordChildItems")) {
                        JsonObject item = i.getAsJsonObject();
                        results.put(State.s(item, "appraisalItemChildId"), item);
                        if (State.s(item, "star") != null) {
                            sum += item.get("star").getAsDouble();
                            n++;
                        }
                    }
            }
            for (JsonElement a : page.getAsJsonArray("appraisalItemList")) {
                for (JsonElement c : a.getAsJsonObject().getAsJsonArray("appraisalItemChildren")) {
                    JsonObject child = c.getAsJsonObject();
                    if (child.has("appraisalStyleItems"))
                        for (JsonElement s : child.getAsJsonArray("appraisalStyleItems")) {
                            JsonObject style = s.getAsJsonObject();
                            style.addProperty("defaultImg", icon(q.st, 1));
                            style.addProperty("checkImg", icon(q.st, 0));
                        }
                    JsonObject result = results.get(State.s(child, "id"));
                    if (a.getAsJsonObject().get("type").getAsInt() == 2 && n > 0) {
                        result = new JsonObject();
                        result.addProperty("score", String.format(Locale.ROOT, "%.1f", sum / n));
                        result.addProperty("star", String.valueOf(Math.round(sum / n)));
                    }
                    if (result != null) child.add("appraisalRecordChildItem", result);
                }
            }
            return page;
        });
        h.on("appraisal/createRecord", q -> {
            JsonObject u = q.user();
            String businessId = q.need("businessId");
            JsonObject tpl = template(q.st, q.need("appraisalInfoId"), null);
            if (record(q.st, businessId, State.s(tpl, "id")) != null) throw new Handlers.Biz("10301", "您已评价过");
            JsonArray children = q.p.getAsJsonArray("appraisalRecordChildren");
            if (children == null || children.size() == 0) throw new Handlers.Biz("10302", "请完善评价信息");
            for (JsonElement c : children)
                for (JsonElement i : c.getAsJsonObject().getAsJsonArray("appraisalRecordChildItems")) {
                    int type = c.getAsJsonObject().get("type").getAsInt();
                    String star = State.s(i.getAsJsonObject(), "star");
                    if (type < 2 && (star == null || !star.matches("[1-5]"))) throw new Handlers.Biz("10302", "请完善评价信息");
                }
            JsonObject rec = q.p.deepCopy();
            rec.addProperty("id", q.st.newId("ar"));
            rec.add("assessorBy", u.get("userId"));
            rec.addProperty("createdTime", now(null));
            q.st.list("appraisalRecords").add(rec);
            JsonObject r = new JsonObject();
            r.add("id", rec.get("id"));
            return r;
        });
    }

    /** A paid bill: the repair waits for its evaluation. */
    static void paid(State st, JsonObject o) {
        JsonObject t = st.find("repairs", "id", State.s(o, "key"));
        t.addProperty("status", "5");
        step(t, "支付完成", "维修费用¥" + State.s(o, "amount") + "已支付，请对本次服务进行评价");
    }

    /** Status "7" with the closing step. */
    private static void close(JsonObject t) {
        t.addProperty("status", "7");
        step(t, "评价完成", "感谢您的评价，本次报修已完成");
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern == null ? "yyyy-MM-dd HH:mm:ss" : pattern, Locale.ROOT).format(new Date());
    }

    private static void step(JsonObject t, String title, String info) {
        JsonObject s = new JsonObject();
        s.addProperty("processTime", now(null));
        s.addProperty("title", title);
        s.addProperty("info", info);
        t.getAsJsonArray("records").add(s);
    }

    private static int status(JsonObject t) {
        return Integer.parseInt(State.s(t, "status"));
    }

    /** The room, which the logged-in user must live in. */
    private static JsonObject[] room(Req q, String roomId) {
        return q.myRoom(roomId, "10201", "您不是该房屋的住户");
    }

    /** The user's type at the room (0 owner), or -1 when the user has no such room. */
    private static int type(JsonObject u, String roomId) {
        JsonObject r = State.entry(u, roomId);
        return r == null ? -1 : r.has("type") ? r.get("type").getAsInt() : 0;
    }

    /** A ticket of a room the logged-in user lives in. */
    private static JsonObject ticket(Req q, String id) {
        JsonObject t = q.st.find("repairs", "id", id);
        if (t == null) throw new Handlers.Biz("10202", "工单不存在");
        room(q, State.s(t, "roomId"));
        return t;
    }

    /** The room's tickets, newest first. */
    private static List<JsonObject> tickets(State st, String roomId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.list("repairs"))
            if (roomId.equals(State.s(e.getAsJsonObject(), "roomId"))) list.add(0, e.getAsJsonObject());
        list.sort((a, b) -> State.s(b, "createdTime").compareTo(State.s(a, "createdTime")));
        return list;
    }

    /** A list row, read as repair.entity.ReportRepairRecord and home.entity.RepairResult.RecordsBean. */
    private static JsonObject row(JsonObject t) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "title", "info", "areaType", "status", "createdTime"}) r.add(k, t.get(k));
        int s = status(t);
        r.addProperty("statusName", STATUS[s]);
        r.addProperty("serviceStatus", s == 4 ? "1" : s == 5 ? "3" : s == 7 ? "4" : "");
        r.addProperty("area", t.get("areaType").getAsInt() == 0 ? "室内" : "公共区域");
        JsonArray steps = t.getAsJsonArray("records");
        r.add("processTime", steps.get(steps.size() - 1).getAsJsonObject().get("processTime"));
        return r;
    }

    /** The resident (by) at the room: name, head image, room text and type. */
    private static JsonObject resident(Req q, JsonObject by, String roomId) {
        JsonObject[] at = room(q, roomId);
        JsonObject r = new JsonObject();
        String name = State.s(by, "name");
        r.addProperty("name", name == null || name.isEmpty() ? State.s(by, "nickName") : name);
        r.add("headImg", by.get("headImg"));
        r.addProperty("roomInfo", State.roomInfo(at));
        r.addProperty("type", Math.max(type(by, roomId), 0));
        return r;
    }

    /** The template with the id, or else the one of the page. */
    private static JsonObject template(State st, String id, String pageCode) {
        JsonObject t = id == null || id.isEmpty() ? null : st.find("appraisalTemplates", "id", id);
        if (t == null) t = st.find("appraisalTemplates", "pageCode", pageCode);
        if (t == null) throw new Handlers.Biz("10303", "评价模板不存在");
        return t;
    }

    private static JsonObject record(State st, String businessId, String templateId) {
        for (JsonElement e : st.list("appraisalRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (businessId.equals(State.s(r, "businessId")) && templateId.equals(State.s(r, "appraisalInfoId"))) return r;
        }
        return null;
    }

    /** The URL of a rating icon, kept like an upload on first use. */
    private static String icon(State st, int which) {
        String id = ICONS[which][0];
        if (st.files.putIfAbsent(id, Base64.getDecoder().decode(ICONS[which][1])) == null) st.fileTypes.put(id, "image/png");
        return st.fileUrl(id);
    }
}
