// Stand-in for the app maker's backend: app start and version (version/*), uploads (file/uploadFile), dictionaries (dict/list).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public class StartArea {

    /** The seeded version's package is kept like an upload, so versionPath can be downloaded. */
    static void init(State st) {
        JsonObject v = st.db.getAsJsonObject("version");
        String apk = st.putFile("app-" + State.s(v, "version") + ".apk", "application/vnd.android.package-archive",
                ("stand-in package of version " + State.s(v, "version")).getBytes(StandardCharsets.UTF_8));
        v.addProperty("versionPath", st.fileUrl(apk));
    }

    static void register(Handlers h) {
        h.on("version/startApp", q -> {
            count(q.st, "starts");
            return null;
        });
        h.on("version/activeUser", q -> {
            JsonObject u = q.userOrNull();
            if (u != null) u.addProperty("lastActive", System.currentTimeMillis());
            count(q.st, "activeUsers");
            return null;
        });
        // The latest version; when it is no newer than the asking app's, level 3 (no prompt).
        h.on("version/versionCheck", q -> {
            JsonObject v = q.st.db.getAsJsonObject("version").deepCopy();
            if (!newer(State.s(v, "version"), q.appVersion)) v.addProperty("upgradeLevel", 3);
            return v;
        });
        h.on("version/versionUpdate", q -> {
            String v = q.need("newVersion");
            JsonObject u = q.userOrNull();
            if (u != null) u.addProperty("appVersion", v);
            count(q.st, "updatesTo" + v);
            return null;
        });
        h.on("version/registerDevice", q -> {
            String id = q.need("deviceId");
            JsonObject u = q.userOrNull();
            if (u != null) u.addProperty("deviceId", id);
            if (q.st.find("devices", "deviceId", id) == null) {
                JsonObject d = new JsonObject();
                d.addProperty("deviceId", id);
                q.st.list("devices").add(d);
            }
            return null;
        });
        h.on("file/uploadFile", q -> {
            if (q.files.isEmpty()) throw new Handlers.Biz("10007", "请选择要上传的文件");
            Req.Part f = q.files.get(0);
            String id = q.st.putFile(f.filename, f.type, f.data);
            JsonObject r = new JsonObject();
            r.addProperty("url", q.st.fileUrl(id));
            r.addProperty("mediaId", id);
            return r;
        });
        h.on("dict/list", q -> {
            JsonArray list = q.st.db.getAsJsonObject("dicts").getAsJsonArray(q.need("type"));
            JsonObject r = new JsonObject();
            r.add("dictList", list == null ? new JsonArray() : list);
            return r;
        });
    }

    /** Compares dotted versions part by part ("1.28.0" is newer than "1.27.3.4"); any version is newer than none. */
    static boolean newer(String version, String than) {
        String[] a = version.split("\\."), b = than == null ? new String[0] : than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0, y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    private static void count(State st, String key) {
        if (!st.db.has("stats")) st.db.add("stats", new JsonObject());
        JsonObject s = st.db.getAsJsonObject("stats");
        s.addProperty(key, s.has(key) ? s.get(key).getAsInt() + 1 : 1);
    }
}
