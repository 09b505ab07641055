// Stand-in for the app maker's backend: its data in memory, seeded from seed.json, with the lookups the areas share.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class State {
    /** The whole seed tree, changed in place (users, communities, notices, dicts, …). */
    public final JsonObject db;
    /** Base URL of the running server, ending in "/". */
    public String base = "";

    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    /** roomId → {community, building, floor, room}. */
    private final Map<String, JsonObject[]> rooms = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq;

    State(JsonObject db) {
        this.db = db;
        for (JsonElement c : list("communities"))
            for (JsonElement b : c.getAsJsonObject().getAsJsonArray("buildings"))
                for (JsonElement f : b.getAsJsonObject().getAsJsonArray("floors"))
                    for (JsonElement r : f.getAsJsonObject().getAsJsonArray("rooms"))
                        rooms.put(r.getAsJsonObject().get("roomId").getAsString(), new JsonObject[]{c.getAsJsonObject(),
                                b.getAsJsonObject(), f.getAsJsonObject(), r.getAsJsonObject()});
    }

    /** A top-level array of the data, created when missing. */
    public JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The first element of a top-level array whose field equals the value, or null. */
    public JsonObject find(String list, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : list(list)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject community(String projectId) {
        return find("communities", "projectId", projectId);
    }

    /** {community, building, floor, room} of a room, or null. */
    public JsonObject[] room(String roomId) {
        return roomId == null ? null : rooms.get(roomId);
    }

    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The current time as the app shows it. */
    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A room's building and number, as "1号楼101". */
    public static String roomName(JsonObject[] at) {
        return s(at[1], "buildingName") + s(at[3], "roomName");
    }

    /** A room with its community, as "阳光花园1号楼101". */
    public static String roomInfo(JsonObject[] at) {
        return s(at[0], "projectName") + roomName(at);
    }

    public synchronized String newId(String prefix) {
        return prefix + (++seq);
    }

    public static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // Users and sessions

    /** The user's entry of a room ({roomId, type, status}), or null. */
    public static JsonObject entry(JsonObject u, String roomId) {
        if (u == null || roomId == null || !u.has("rooms")) return null;
        for (JsonElement e : u.getAsJsonArray("rooms"))
            if (roomId.equals(s(e.getAsJsonObject(), "roomId"))) return e.getAsJsonObject();
        return null;
    }

    public JsonObject userByMobile(String mobile) {
        return find("users", "mobile", mobile);
    }

    public JsonObject userByToken(String token) {
        return token == null ? null : find("users", "userId", tokens.get(token));
    }

    /** Opens a session: the user as the app reads it, with a new token. */
    public JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "userId"));
        JsonObject v = userView(u);
        v.addProperty("token", token);
        return v;
    }

    /** login.entity.User: the profile plus the current room's community, building and room. */
    public JsonObject userView(JsonObject u) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"userId", "mobile", "name", "nickName", "gender", "email", "headImg", "faceStatus", "ownerChange"})
            if (u.has(k)) v.add(k, u.get(k));
        JsonObject[] at = room(s(u, "roomId"));
        if (at != null) {
            v.add("projectId", at[0].get("projectId"));
            v.add("projectName", at[0].get("projectName"));
            v.add("buildId", at[1].get("buildingId"));
            v.add("roomId", at[3].get("roomId"));
        }
        v.addProperty("register", s(u, "password") != null);
        return v;
    }

    // SMS codes

    /** Issues a 6-digit code to a mobile for one purpose and prints it (the user's "SMS"). */
    public String sendCode(String mobile, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "/" + purpose, code);
        lastCodes.put(mobile, code);
        System.out.println("[stub-server] SMS to " + mobile + " (" + purpose + "): " + code);
        return code;
    }

    /** Checks a code issued to the mobile (for the purpose, or any purpose when null); consume spends it. */
    public void checkCode(String mobile, String purpose, String code, boolean consume) {
        for (Map.Entry<String, String> e : codes.entrySet()) {
            if (e.getKey().equals(mobile + "/" + purpose) || purpose == null && e.getKey().startsWith(mobile + "/")) {
                if (e.getValue().equals(code)) {
                    if (consume) codes.remove(e.getKey());
                    return;
                }
            }
        }
        throw new Handlers.Biz("10002", "验证码错误");
    }

    // Files

    public String putFile(String name, String type, byte[] data) {
        String ext = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : "";
        String id = newId("f") + ext;
        files.put(id, data);
        fileTypes.put(id, type == null ? "application/octet-stream" : type);
        return id;
    }

    public String fileUrl(String id) {
        return base + "files/" + id;
    }

    /**
     * The URL of a picture or page the seed names by file name ("x.png", "x.html"): the stand-in serves it,
     * a plain picture or a page titled with the text. Empty names and full URLs stay as they are.
     */
    public String seededFile(String name, String text) {
        if (name == null || name.isEmpty() || name.contains("://")) return name;
        if (!files.containsKey(name)) {
            byte[] data;
            if (name.endsWith(".html")) {
                data = ("<html><head><meta charset=\"utf-8\"></head><body><h3>" + text + "</h3></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
                fileTypes.put(name, "text/html;charset=UTF-8");
            } else {
                BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics g = img.getGraphics();
                g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.95f));
                g.fillRect(0, 0, 160, 90);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    ImageIO.write(img, "png", out);
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                data = out.toByteArray();
                fileTypes.put(name, "image/png");
            }
            files.put(name, data);
        }
        return fileUrl(name);
    }
}
