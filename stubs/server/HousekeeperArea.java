// Stand-in for the app maker's backend: the housekeeper (seneschal/*), the user's messages (index/message/* of one user),
// the mini-program of a community (applet/payment/getParamByProjectId), the service desk (auth/servicePhone), nearby
// merchants (merchant/listPaged), feedback (center/addOpinion) and the "me" page (center/centerIndex).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Every handler reads the shared State through its Req, and keeper takes the first housekeeper of
 * a project, which is the caller's room's project when the caller lives there. In mySeneschal,
 * call is true while the server's local time is at or after workStart and before workEnd. The
 * score is 5 × good ÷ all to one decimal, for example 3 good of 4 gives 3.75, printed as 3.8; with
 * no evaluations it is 5.0. Tags are counted per dictionary code, leaving out codes no one chose.
 * An evaluation needs type 1 or 2 and at least one tag from that type's dictionary. Messages are
 * only those whose userId is the caller's, and message throws for any other id. This means reading
 * or deleting a comma list stops at the first unknown id, after the earlier ones have already
 * changed. HomeArea also uses messages(State, u). Merchants must match the type and have status
 * "1", and they come sorted by ascending orderNum.
 */
public class HousekeeperArea {
    private static final String[] IDENTITY = {"业主", "租户", "家属"};
    private static final String[] KEEPER = {"employeeId", "name", "gender", "mobile", "headImg", "area", "workStart",
            "workEnd", "serviceContent"};
    private static final String[] MESSAGE = {"id", "time", "title", "content", "status", "type", "typeId", "read",
            "androidUrl", "coverPicture"};

    static void register(Handlers h) {
        h.on("seneschal/mySeneschal", q -> {
            JsonObject u = q.userOrNull();
            String roomId = q.str("roomId");
            Integer type = u == null ? null : roomType(u, roomId);
            JsonObject[] at = type == null ? null : q.st.room(roomId);
            JsonObject k = keeper(q, at == null ? q.str("projectId") : State.s(at[0], "projectId"));
            JsonObject r = new JsonObject();
            for (String f : KEEPER) r.add(f, k.get(f));
            LocalTime now = LocalTime.now();
            r.addProperty("call", !now.isBefore(LocalTime.parse(State.s(k, "workStart")))
                    && now.isBefore(LocalTime.parse(State.s(k, "workEnd"))));
            r.addProperty("roomNum", at == null ? "" : State.roomName(at));
            r.addProperty("identityTypeName", type == null ? "访客" : IDENTITY[type]);
            int good = 0, all = 0;
            List<String> tags = new ArrayList<>();
            for (JsonElement e : q.st.list("seneschalEvaluations")) {
                JsonObject v = e.getAsJsonObject();
                if (!State.s(v, "employeeId").equals(State.s(k, "employeeId"))) continue;
                all++;
                if (v.get("evaluationType").getAsInt() == 1) good++;
                for (JsonElement t : v.getAsJsonArray("tags")) tags.add(t.getAsString());
            }
            r.addProperty("score", all == 0 ? "5.0" : String.format("%.1f", 5.0 * good / all));
            JsonArray list = new JsonArray();
            for (String dict : new String[]{"seneschal_praise", "seneschal_criticism"}) {
                for (JsonElement d : q.st.db.getAsJsonObject("dicts").getAsJsonArray(dict)) {
                    String code = State.s(d.getAsJsonObject(), "code");
                    long n = tags.stream().filter(code::equals).count();
                    if (n == 0) continue;
                    JsonObject t = new JsonObject();
                    t.addProperty("tag", code);
                    t.addProperty("tagValue", State.s(d.getAsJsonObject(), "text"));
                    t.addProperty("count", String.valueOf(n));
                    list.add(t);
                }
            }
            r.add("evaluationTagList", list);
            return r;
        });
        h.on("seneschal/evaluationSeneschal", q -> {
            JsonObject u = q.user();
            String id = q.need("employeeId");
            if (q.st.find("housekeepers", "employeeId", id) == null) throw new Handlers.Biz("10702", "管家不存在");
            int type = q.num("evaluationType", 0);
            if (type != 1 && type != 2) throw new Handlers.Biz("10703", "评价类型错误");
            JsonArray dict = q.st.db.getAsJsonObject("dicts").getAsJsonArray(type == 1 ? "seneschal_praise" : "seneschal_criticism");
            JsonArray tags = new JsonArray();
            JsonElement sent = q.p.get("evaluationTagList");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement t : sent.getAsJsonArray()) {
                    String code = State.s(t.getAsJsonObject(), "code");
                    boolean known = false;
                    for (JsonElement d : dict) known |= State.s(d.getAsJsonObject(), "code").equals(code);
                    if (!known) throw new Handlers.Biz("10704", "评价标签无效");
                    tags.add(code);
                }
            }
            if (tags.size() == 0) throw new Handlers.Biz("10704", "请选择评价标签");
            JsonObject v = new JsonObject();
            v.addProperty("employeeId", id);
            v.addProperty("userId", State.s(u, "userId"));
            v.addProperty("roomId", q.str("roomId"));
            v.addProperty("evaluationType", type);
            v.add("tags", tags);
            v.addProperty("content", q.str("content"));
            v.addProperty("time", State.now());
            q.st.list("seneschalEvaluations").add(v);
            return null;
        });
        // The app sends the project id under the name roomId; a room id is taken too.
        h.on("seneschal/info", q -> {
            String id = q.need("roomId");
            JsonObject[] at = q.st.room(id);
            JsonObject k = keeper(q, at == null ? id : State.s(at[0], "projectId"));
            JsonObject r = new JsonObject();
            r.add("seneschalId", k.get("employeeId"));
            r.add("seneschalName", k.get("name"));
            r.add("seneschalPhone", k.get("mobile"));
            r.add("seneschalHeadImg", k.get("headImg"));
            r.add("address", k.get("area"));
            return r;
        });

        h.on("index/message/messagePage", q -> {
            List<JsonObject> mine = messages(q);
            mine.sort((a, b) -> State.s(b, "time").compareTo(State.s(a, "time")));
            JsonArray shown = new JsonArray();
            for (JsonObject message : mine) {
                JsonObject m = new JsonObject();
                for (String f : MESSAGE) m.add(f, message.get(f));
                m.addProperty("androidUrl", q.st.seededFile(State.s(m, "androidUrl"), State.s(m, "title")));
                shown.add(m);
            }
            return q.page(shown);
        });
        h.on("index/message/getMessage", q -> {
            JsonObject m = message(q, q.need("id"));
            JsonObject r = new JsonObject();
            for (String f : new String[]{"id", "title", "content"}) r.add(f, m.get(f));
            r.add("createdTime", m.get("time"));
            r.addProperty("read", m.get("read").getAsInt() == 1);
            r.addProperty("recipient", State.s(q.user(), "nickName"));
            r.addProperty("jumpType", State.s(m, "type"));
            r.add("jumpId", m.get("typeId"));
            return r;
        });
        h.on("index/message/readMessage", q -> {
            for (String id : q.need("id").split(",")) if (!id.isEmpty()) message(q, id).addProperty("read", 1);
            return null;
        });
        h.on("index/message/readAllMessage", q -> {
            for (JsonObject m : messages(q)) m.addProperty("read", 1);
            return null;
        });
        h.on("index/message/delete", q -> {
            for (String id : q.need("id").split(",")) if (!id.isEmpty()) q.st.list("messages").remove(message(q, id));
            return null;
        });
        h.on("applet/payment/getParamByProjectId", q -> {
            JsonObject p = q.st.find("miniPrograms", "projectId", q.need("projectId"));
            if (p == null) throw new Handlers.Biz("10721", "该小区未开通小程序");
            JsonObject r = new JsonObject();
            r.add("originalId", p.get("originalId"));
            r.add("path", p.get("path"));
            return r;
        });

        h.on("auth/servicePhone", q -> {
            JsonObject c = q.st.community(q.str("projectId"));
            JsonObject r = new JsonObject();
            if (c != null && c.has("servicePhone")) r.add("servicePhone", c.get("servicePhone"));
            return r;
        });
        h.on("merchant/listPaged", q -> {
            String type = q.need("type");
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement e : q.st.list("merchants")) {
                JsonObject m = e.getAsJsonObject();
                if (type.equals(State.s(m, "type")) && "1".equals(State.s(m, "status"))) shops.add(m);
            }
            shops.sort((a, b) -> Integer.parseInt(State.s(a, "orderNum")) - Integer.parseInt(State.s(b, "orderNum")));
            return q.page(shops);
        });
        h.on("center/addOpinion", q -> {
            JsonObject u = q.user();
            JsonObject o = new JsonObject();
            o.addProperty("userId", State.s(u, "userId"));
            o.addProperty("content", q.need("content"));
            o.add("imgList", q.p.has("imgList") ? q.p.get("imgList") : new JsonArray());
            o.addProperty("type", q.num("type", 0));
            o.addProperty("time", State.now());
            q.st.list("opinions").add(o);
            return null;
        });
        h.on("center/centerIndex", q -> {
            JsonObject u = q.user();
            String roomId = State.s(u, "roomId");
            Integer type = roomType(u, roomId);
            JsonObject[] at = type == null ? null : q.st.room(roomId);
            JsonObject r = new JsonObject();
            r.addProperty("userName", State.s(u, State.s(u, "name") == null || State.s(u, "name").isEmpty() ? "nickName" : "name"));
            r.add("headImg", u.get("headImg"));
            r.addProperty("roomCount", String.valueOf(u.has("rooms") ? u.getAsJsonArray("rooms").size() : 0));
            if (at != null) {
                r.add("projectId", at[0].get("projectId"));
                r.add("projectName", at[0].get("projectName"));
                r.addProperty("address", State.s(at[0], "projectName"));
                r.addProperty("roomName", State.roomName(at));
                r.addProperty("roomId", roomId);
                r.addProperty("memberRoomType", type);
                JsonObject fee = q.st.find("feeRooms", "roomId", roomId);
                r.addProperty("balance", fee == null ? 0 : PayArea.num(fee, "balance"));
            }
            return r;
        });
    }

    /** The user's kind of tie to the room (0 owner, 1 tenant, 2 family), or null. */
    private static Integer roomType(JsonObject u, String roomId) {
        JsonObject e = State.entry(u, roomId);
        return e == null ? null : e.get("type").getAsInt();
    }

    private static JsonObject keeper(Req q, String projectId) {
        JsonObject k = q.st.find("housekeepers", "projectId", projectId);
        if (k == null) throw new Handlers.Biz("10701", "该小区暂无管家");
        return k;
    }

    private static List<JsonObject> messages(Req q) {
        return messages(q.st, q.user());
    }

    /** The user's messages. */
    static List<JsonObject> messages(State st, JsonObject u) {
        String userId = State.s(u, "userId");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : st.list("messages"))
            if (userId.equals(State.s(e.getAsJsonObject(), "userId"))) mine.add(e.getAsJsonObject());
        return mine;
    }

    private static JsonObject message(Req q, String id) {
        for (JsonObject m : messages(q)) if (id.equals(State.s(m, "id"))) return m;
        throw new Handlers.Biz("10711", "消息不存在");
    }

}
