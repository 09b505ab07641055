// Stand-in for the app maker's backend: house certification (auth/buildingList, auth/floorList, auth/roomList,
// auth/auth, auth/authApply, auth/authIdentity, authState/checkAuthState). An owner is certified when the user's
// name and mobile are those of the room's owner on record; a tenant or family member at once when the room has
// no owner on record or the owner fields sent match it, otherwise they ask to live there (status 1) until the
// owner approves (HouseArea).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CertificationArea {
    /** What the certification forms send about the person. */
    private static final String[] PERSON = {"realName", "mobile", "gender", "certType", "certNo", "relation",
            "urgentName", "urgentMobile", "content", "idcardFront", "idcardBack"};

    static void register(Handlers h) {
        h.on("auth/buildingList", q -> {
            JsonObject c = q.st.community(q.str("projectId"));
            if (c == null) throw new Handlers.Biz("10011", "小区不存在");
            JsonArray list = new JsonArray();
            for (JsonElement b : c.getAsJsonArray("buildings")) list.add(house(b.getAsJsonObject(), null));
            return wrap("buildingList", list);
        });
        h.on("auth/floorList", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject[] f : floors(q.st))
                if (q.need("buildingId").equals(State.s(f[1], "buildingId"))) {
                    JsonObject r = new JsonObject();
                    r.add("floorId", f[2].get("floorId"));
                    r.add("floorName", f[2].get("floorName"));
                    list.add(r);
                }
            return wrap("floorList", list);
        });
        // The rooms of a floor; the older SelectHouseActivity sends a building id, which lists all its rooms.
        h.on("auth/roomList", q -> {
            String id = q.need("floorId");
            JsonArray list = new JsonArray();
            for (JsonObject[] f : floors(q.st))
                if (id.equals(State.s(f[2], "floorId")) || id.equals(State.s(f[1], "buildingId")))
                    for (JsonElement r : f[2].getAsJsonArray("rooms")) list.add(house(f[1], r.getAsJsonObject()));
            return wrap("roomList", list);
        });
        h.on("auth/auth", q -> {
            JsonObject u = q.user();
            JsonObject room = room(q, u);
            int type = q.num("type", 0);
            boolean isOwner = Objects.equals(State.s(u, "mobile"), State.s(room, "ownerMobile"))
                    && Objects.equals(State.s(u, "name"), State.s(room, "ownerName"));
            if (type == 0 && !isOwner) throw new Handlers.Biz("30002", "您不是该房屋的登记业主，可选择租户或家属认证");
            boolean waits = type != 0 && State.s(room, "ownerMobile") != null && !(Objects.equals(q.str("ownerMobile"),
                    State.s(room, "ownerMobile")) && Objects.equals(q.str("ownerName"), State.s(room, "ownerName")));
            join(q, u, room, waits);
            if (waits) throw new Handlers.Biz("10021", "认证申请已提交，请等待业主审核");
            u.add("roomId", room.get("roomId"));
            return null;
        });
        // The older flow: an application with ID photos, which waits for review.
        h.on("auth/authApply", q -> {
            JsonObject u = q.user();
            join(q, u, room(q, u), true);
            return null;
        });
        h.on("auth/authIdentity", q -> {
            JsonObject room = room(q, q.user());
            boolean ok = Objects.equals(q.str("realName"), State.s(room, "ownerName"));
            JsonObject r = new JsonObject();
            r.addProperty("resultStatus", ok ? 1 : 0);
            r.addProperty("resultMsg", ok ? "身份验证通过" : "身份信息与登记业主不符");
            return r;
        });
        // No screen reads this answer: whether the user holds the room as a tenant, and how that stands.
        h.on("auth/validateTenant", q -> {
            JsonObject e = State.entry(q.user(), q.need("roomId"));
            JsonObject r = new JsonObject();
            r.addProperty("tenant", e != null && e.get("type").getAsInt() == 1);
            if (e != null && e.has("status")) r.add("status", e.get("status"));
            return r;
        });
        h.on("authState/checkAuthState", q -> {
            JsonObject e = State.entry(q.user(), q.need("roomId"));
            if (e == null) throw new Handlers.Biz("10022", "您尚未认证该房屋");
            if (e.has("status") && e.get("status").getAsInt() == 1) throw new Handlers.Biz("10021", "认证申请审核中，请等待审核");
            return null;
        });
    }

    /** The room asked for ({community, building, floor, room}[3]), in the project and building sent and not yet the user's. */
    private static JsonObject room(Req q, JsonObject u) {
        JsonObject[] at = q.st.room(q.need("roomId"));
        if (at == null || !Objects.equals(q.str("projectId"), State.s(at[0], "projectId"))
                || q.str("buildingId") != null && !q.str("buildingId").equals(State.s(at[1], "buildingId")))
            throw new Handlers.Biz("10012", "房屋信息有误，请重新选择");
        JsonObject e = State.entry(u, State.s(at[3], "roomId"));
        if (e != null && e.has("status") && e.get("status").getAsInt() == 1) throw new Handlers.Biz("10021", "认证申请审核中，请等待审核");
        if (e != null) throw new Handlers.Biz("10013", "您已认证该房屋");
        return at[3];
    }

    /** Makes the user a resident of the room, or (waits) one asking to be, with what the form sent. */
    private static void join(Req q, JsonObject u, JsonObject room, boolean waits) {
        JsonObject e = new JsonObject();
        for (String k : PERSON) if (q.p.has(k)) e.add(k, q.p.get(k));
        e.add("roomId", room.get("roomId"));
        e.addProperty("type", q.num("type", 0));
        e.addProperty("status", waits ? 1 : 0);
        u.getAsJsonArray("rooms").add(e);
    }

    /** {community, building, floor} of every floor. */
    private static List<JsonObject[]> floors(State st) {
        List<JsonObject[]> list = new ArrayList<>();
        for (JsonElement c : st.list("communities"))
            for (JsonElement b : c.getAsJsonObject().getAsJsonArray("buildings"))
                for (JsonElement f : b.getAsJsonObject().getAsJsonArray("floors"))
                    list.add(new JsonObject[]{c.getAsJsonObject(), b.getAsJsonObject(), f.getAsJsonObject()});
        return list;
    }

    /** certification.entity.House: a building, or a room with its building. */
    private static JsonObject house(JsonObject b, JsonObject r) {
        JsonObject o = new JsonObject();
        o.add("buildingId", b.get("buildingId"));
        o.add("buildingName", b.get("buildingName"));
        if (r != null) {
            o.add("roomId", r.get("roomId"));
            o.add("roomName", r.get("roomName"));
        }
        return o;
    }

    private static JsonObject wrap(String key, JsonArray list) {
        JsonObject r = new JsonObject();
        r.add(key, list);
        return r;
    }
}
