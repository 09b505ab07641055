// Stand-in for the app maker's backend: the home page (index/message/myHome, and index/message/home of the older home
// tab, with the user's unread message count), notices (index/message/announcement*),
// the moments feed (shareContent/*) and the decoration progress pop-up (dcr/application/getPushMessage).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;


/**
 * Each handler reads the shared State through its Req and builds new JSON replies; only
 * shareContent/like writes, removing the caller's userId from the stored moment's likes array and
 * adding it back when like is true, so repeated likes never duplicate it. Notices are kept for one
 * project and ordered newest first by comparing their time strings. Banners tied to another
 * project are skipped. The home tab's unread count is the number of HousekeeperArea.messages
 * entries whose read is 0. A moment's view, built by moment, carries its like count and whether
 * the caller liked it.
 */
public class HomeArea {

    static void register(Handlers h) {
        h.on("index/message/myHome", q -> {
            JsonArray notices = new JsonArray();
            for (JsonObject n : notices(q.st, q.str("projectId"))) {
                JsonObject a = new JsonObject();
                a.add("id", n.get("id"));
                a.add("title", n.get("title"));
                notices.add(a);
            }
            JsonObject r = new JsonObject();
            r.add("advertisements", ads(q));
            r.add("announcementSimples", notices);
            JsonObject u = q.userOrNull();
            if (u != null && u.has("myAppJson")) r.add("myAppJson", u.get("myAppJson"));
            return r;
        });
        h.on("index/message/home", q -> {
            JsonArray titles = new JsonArray();
            for (JsonObject n : notices(q.st, q.str("projectId"))) titles.add(n.get("title"));
            JsonObject u = q.userOrNull();
            int unread = 0;
            if (u != null) for (JsonObject m : HousekeeperArea.messages(q.st, u)) if (m.get("read").getAsInt() == 0) unread++;
            JsonObject r = new JsonObject();
            r.add("advertisements", ads(q));
            r.add("announcementSimples", titles);
            r.addProperty("count", unread);
            return r;
        });
        h.on("index/message/announcementPage", q -> {
            JsonArray records = new JsonArray();
            for (JsonObject n : notices(q.st, q.str("projectId"))) {
                JsonObject b = new JsonObject();
                for (String k : new String[]{"id", "title", "time"}) b.add(k, n.get(k));
                b.addProperty("img", q.st.seededFile(State.s(n, "img"), State.s(n, "title")));
                records.add(b);
            }
            return q.page(records);
        });
        h.on("index/message/announcementDetail", q -> {
            JsonObject n = q.st.find("notices", "id", q.need("id"));
            if (n == null) throw new Handlers.Biz("10401", "公告不存在");
            JsonObject r = new JsonObject();
            for (String k : new String[]{"title", "time", "details"}) r.add(k, n.get(k));
            return r;
        });
        h.on("shareContent/listPaged", q -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : q.st.list("moments")) all.add(e.getAsJsonObject());
            all.sort(Comparator.comparing((JsonObject m) -> State.s(m, "createdTime")).reversed());
            JsonObject u = q.userOrNull();
            JsonArray records = new JsonArray();
            for (JsonObject m : all) records.add(moment(q.st, m, u));
            return q.page(records);
        });
        h.on("shareContent/like", q -> {
            JsonObject u = q.user();
            JsonObject m = q.st.find("moments", "id", q.need("id"));
            if (m == null) throw new Handlers.Biz("10402", "动态不存在");
            if (!m.has("likes")) m.add("likes", new JsonArray());
            JsonArray likes = m.getAsJsonArray("likes");
            likes.remove(u.get("userId"));
            if (Boolean.parseBoolean(q.need("like"))) likes.add(u.get("userId"));
            return moment(q.st, m, u);
        });
    }

    /** The banners shown in the request's project (and those of every project). */
    private static JsonArray ads(Req q) {
        JsonArray ads = new JsonArray();
        for (JsonElement e : q.st.list("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            String p = State.s(b, "projectId");
            if (p != null && !p.isEmpty() && !p.equals(q.str("projectId"))) continue;
            b.remove("projectId");
            b.addProperty("img", q.st.seededFile(State.s(b, "img"), State.s(b, "name")));
            b.addProperty("url", q.st.seededFile(State.s(b, "url"), State.s(b, "name")));
            ads.add(b);
        }
        return ads;
    }

    /** The project's notices, newest first. */
    private static List<JsonObject> notices(State st, String projectId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.list("notices"))
            if (String.valueOf(projectId).equals(State.s(e.getAsJsonObject(), "projectId"))) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparing((JsonObject n) -> State.s(n, "time")).reversed());
        return list;
    }

    /** home.entity.MomentResult.RecordsBean, as the user sees it. */
    private static JsonObject moment(State st, JsonObject m, JsonObject user) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "memberId", "memberName", "createdTime", "content"}) r.add(k, m.get(k));
        r.addProperty("memberHeadImg", st.seededFile(State.s(m, "memberHeadImg"), State.s(m, "memberName")));
        List<String> images = new ArrayList<>();
        String names = State.s(m, "images");
        if (names != null && !names.isEmpty()) for (String n : names.split(",")) images.add(st.seededFile(n, n));
        r.addProperty("images", String.join(",", images));
        JsonArray likes = m.has("likes") ? m.getAsJsonArray("likes") : new JsonArray();
        r.addProperty("likeCount", String.valueOf(likes.size()));
        r.addProperty("currentUserLike", user != null && likes.contains(user.get("userId")));
        return r;
    }
}
