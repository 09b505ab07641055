// Stand-in for the app maker's backend: my houses and their residents (center/userRoomList, roomHolderList,
// roomHolderDetail, removeRoomUser, switchRoom, addHolder, applicationDetails, approve).
// A resident is a user's entry in users[].rooms ({roomId, type, status}) or, for one who has no account, an entry
// of "holders" ({id, roomId, type, status, realName, mobile, …}); type 0 owner, 1 tenant, 2 family;
// status 0 living there, 1 asking to (an owner approves or rejects).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A resident is looked up by rebuilding residents on every call: first each user's rooms entries,
 * then the holders, paired as {entry, user or null}; entries without an id get one written into
 * them. The caller is matched by reference (r[1] == u), so q.user() must yield the very object
 * held in the users list. The checks build on each other: resident finds an id, mine demands the
 * caller's entry for that room with status 0, owner demands type 0 there, and request adds status
 * 1. Writes change the stored objects in place. addHolder files a family entry (type 2, status 0)
 * under an account whose mobile matches, or under holders otherwise. approve with status 1 sets
 * status 0, and any other status removes the request through leave. leave moves a user's current
 * roomId to their first remaining room with status 0, or drops it. removeRoomUser checks every id
 * before removing any, so one failure removes nothing.
 */
public class HouseArea {
    private static final String[] GENDERS = {"", "男", "女"};
    private static final String[] RELATIONS = {"", "父母", "子女", "配偶", "配偶父母", "兄弟姐妹", "其他"};
    private static final String[] CERTS = {"身份证", "护照", "港澳通行证", "组织机构代码"};
    private static final String[] TYPES = {"业主", "租户", "家属"};

    static void register(Handlers h) {
        h.on("center/userRoomList", q -> {
            JsonObject u = q.user();
            JsonArray list = new JsonArray();
            for (JsonObject[] r : residents(q.st))
                if (r[1] == u && num(r[0], "status") == 0) {
                    JsonObject v = house(q.st, r);
                    // The current house comes first: the older house manager marks row 0 as the default.
                    if (State.s(r[0], "roomId").equals(State.s(u, "roomId"))) {
                        list.add(v);
                        for (int i = list.size() - 1; i > 0; i--) list.set(i, list.get(i - 1));
                        list.set(0, v);
                    } else {
                        list.add(v);
                    }
                }
            JsonObject r = new JsonObject();
            r.add("userRoomList", list);
            return r;
        });
        h.on("center/roomHolderList", q -> {
            JsonObject[] me = mine(q, q.need("roomId"));
            JsonObject room = house(q.st, me);
            room.addProperty("houseCode", State.s(me[0], "roomId"));
            JsonArray list = new JsonArray();
            for (JsonObject[] r : residents(q.st))
                if (r[0] != me[0] && State.s(me[0], "roomId").equals(State.s(r[0], "roomId"))) {
                    JsonObject t = new JsonObject();
                    t.addProperty("id", State.s(r[0], "id"));
                    t.addProperty("userNickName", nickName(r));
                    // The residents' list shows the number masked and dials it in full.
                    t.addProperty("mobileSuffix", mobile(r));
                    t.addProperty("headImg", head(r));
                    t.addProperty("userType", num(r[0], "type"));
                    t.addProperty("userStatus", num(r[0], "status"));
                    list.add(t);
                }
            JsonObject r = new JsonObject();
            r.add("userRoom", room);
            r.add("roomUserList", list);
            return r;
        });
        h.on("center/roomHolderDetail", q -> {
            JsonObject[] r = resident(q, q.need("id"));
            mine(q, State.s(r[0], "roomId"));
            JsonObject e = r[0], v = new JsonObject();
            JsonObject[] at = q.st.room(State.s(e, "roomId"));
            v.addProperty("roomId", State.s(e, "roomId"));
            v.addProperty("roomName", State.roomInfo(at));
            v.addProperty("realName", realName(r));
            v.addProperty("mobile", mobile(r));
            int gender = num(e.has("gender") || r[1] == null ? e : r[1], "gender");
            v.addProperty("gender", gender);
            v.addProperty("genderName", text(GENDERS, gender));
            int type = num(e, "type");
            v.addProperty("relation", num(e, "relation"));
            v.addProperty("relationName", type == 2 ? text(RELATIONS, num(e, "relation")) : text(TYPES, type));
            v.addProperty("certType", num(e, "certType"));
            v.addProperty("certTypeName", text(CERTS, num(e, "certType")));
            for (String k : new String[]{"certNo", "faceImgUrl"}) v.add(k, e.get(k));
            v.add("crashContact", e.get("urgentName"));
            v.add("crashPhone", e.get("urgentMobile"));
            return v;
        });
        h.on("center/removeRoomUser", q -> {
            JsonObject u = q.user();
            JsonElement ids = q.p.get("ids");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new Handlers.Biz("10006", "缺少参数ids");
            List<JsonObject[]> gone = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject[] r = resident(q, id.getAsString());
                // One's own house may be unbound; others leave a house only by its owner's hand.
                if (r[1] != u) owner(q, State.s(r[0], "roomId"));
                gone.add(r);
            }
            for (JsonObject[] r : gone) leave(q.st, r);
            return null;
        });
        h.on("center/switchRoom", q -> {
            JsonObject[] me = mine(q, q.need("roomId"));
            me[1].addProperty("roomId", State.s(me[0], "roomId"));
            return null;
        });
        h.on("center/addHolder", q -> {
            String roomId = q.need("roomId");
            mine(q, roomId);
            String mobile = q.need("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Handlers.Biz("10001", "请输入正确的手机号");
            for (JsonObject[] r : residents(q.st))
                if (roomId.equals(State.s(r[0], "roomId")) && mobile.equals(mobile(r)))
                    throw new Handlers.Biz("10104", "该手机号已是此房屋的住户");
            JsonObject e = new JsonObject();
            e.addProperty("id", q.st.newId("holder"));
            e.addProperty("roomId", roomId);
            e.addProperty("type", 2);
            e.addProperty("status", 0);
            e.addProperty("realName", q.need("realName"));
            e.addProperty("mobile", mobile);
            e.addProperty("certNo", q.need("certNo"));
            e.addProperty("faceImgUrl", q.need("faceImgUrl"));
            e.addProperty("gender", q.num("gender", 0));
            e.addProperty("relation", q.num("relation", 0));
            e.addProperty("certType", q.num("certType", 0));
            JsonObject user = q.st.userByMobile(mobile);
            if (user == null) {
                q.st.list("holders").add(e);
            } else {
                // A member who has an account finds the house among their own.
                user.getAsJsonArray("rooms").add(e);
                if (State.s(user, "roomId") == null) user.addProperty("roomId", roomId);
            }
            return null;
        });
        h.on("center/applicationDetails", q -> {
            JsonObject[] r = request(q, q.need("id"));
            JsonObject v = new JsonObject();
            v.addProperty("id", State.s(r[0], "id"));
            v.addProperty("userName", realName(r));
            v.addProperty("mobile", mobile(r));
            v.addProperty("other", State.s(r[0], "content"));
            return v;
        });
        h.on("center/approve", q -> {
            JsonObject[] r = request(q, q.need("id"));
            if (q.num("status", 0) == 1) r[0].addProperty("status", 0);
            else leave(q.st, r);
            return null;
        });
    }

    /** Every resident as {entry, user or null}; a user's entry gets the id "userId@roomId" when it has none. */
    private static List<JsonObject[]> residents(State st) {
        List<JsonObject[]> all = new ArrayList<>();
        for (JsonElement u : st.list("users")) {
            JsonObject user = u.getAsJsonObject();
            if (!user.has("rooms")) continue;
            for (JsonElement e : user.getAsJsonArray("rooms")) {
                JsonObject entry = e.getAsJsonObject();
                if (!entry.has("id")) entry.addProperty("id", State.s(user, "userId") + "@" + State.s(entry, "roomId"));
                all.add(new JsonObject[]{entry, user});
            }
        }
        for (JsonElement e : st.list("holders")) all.add(new JsonObject[]{e.getAsJsonObject(), null});
        return all;
    }

    /** A resident by id, asked for by a logged-in user. */
    private static JsonObject[] resident(Req q, String id) {
        q.user();
        for (JsonObject[] r : residents(q.st)) if (id.equals(State.s(r[0], "id"))) return r;
        throw new Handlers.Biz("10102", "住户不存在");
    }

    /** The logged-in user's entry of a room they live in. */
    private static JsonObject[] mine(Req q, String roomId) {
        JsonObject u = q.user();
        for (JsonObject[] r : residents(q.st))
            if (r[1] == u && roomId.equals(State.s(r[0], "roomId")) && num(r[0], "status") == 0) return r;
        throw new Handlers.Biz("10101", "您不是该房屋的住户");
    }

    private static void owner(Req q, String roomId) {
        if (num(mine(q, roomId)[0], "type") != 0) throw new Handlers.Biz("10103", "只有业主可以操作该房屋的住户");
    }

    /** A pending request to live in a room the logged-in user owns. */
    private static JsonObject[] request(Req q, String id) {
        JsonObject[] r = resident(q, id);
        owner(q, State.s(r[0], "roomId"));
        if (num(r[0], "status") != 1) throw new Handlers.Biz("10105", "该申请已处理");
        return r;
    }

    /** Removes a resident; a user whose current house it was moves to another of theirs. */
    private static void leave(State st, JsonObject[] r) {
        if (r[1] == null) {
            st.list("holders").remove(r[0]);
            return;
        }
        JsonArray rooms = r[1].getAsJsonArray("rooms");
        rooms.remove(r[0]);
        if (State.s(r[0], "roomId").equals(State.s(r[1], "roomId"))) {
            r[1].remove("roomId");
            for (JsonElement e : rooms)
                if (num(e.getAsJsonObject(), "status") == 0) {
                    r[1].addProperty("roomId", State.s(e.getAsJsonObject(), "roomId"));
                    break;
                }
        }
    }

    /** house.entity.House and TenantsRoot.UserRoomBean share these fields. */
    private static JsonObject house(State st, JsonObject[] r) {
        JsonObject v = new JsonObject();
        JsonObject[] at = st.room(State.s(r[0], "roomId"));
        int type = num(r[0], "type");
        v.addProperty("id", State.s(r[0], "id"));
        v.addProperty("roomId", State.s(r[0], "roomId"));
        v.addProperty("roomName", State.roomName(at));
        v.addProperty("name", State.roomInfo(at));
        v.add("projectId", at[0].get("projectId"));
        v.add("projectName", at[0].get("projectName"));
        v.addProperty("userType", type);
        v.addProperty("owner", type == 0);
        v.addProperty("userNickName", nickName(r));
        String m = mobile(r);
        v.addProperty("mobileSuffix", m == null ? "" : m.substring(Math.max(0, m.length() - 4)));
        v.addProperty("headImg", head(r));
        return v;
    }

    /** The name the resident gave for the room, else the account's name. */
    private static String realName(JsonObject[] r) {
        String n = State.s(r[0], "realName");
        if (n == null && r[1] != null) n = State.s(r[1], "name");
        return n == null || n.isEmpty() ? nickName(r) : n;
    }

    private static String nickName(JsonObject[] r) {
        return r[1] == null ? State.s(r[0], "realName") : State.s(r[1], "nickName");
    }

    private static String mobile(JsonObject[] r) {
        return State.s(r[1] == null ? r[0] : r[1], "mobile");
    }

    private static String head(JsonObject[] r) {
        String h = State.s(r[1] == null ? r[0] : r[1], "headImg");
        return h == null ? State.s(r[0], "faceImgUrl") : h;
    }

    private static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String text(String[] names, int i) {
        return i >= 0 && i < names.length ? names[i] : "";
    }
}
