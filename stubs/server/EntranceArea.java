// Stand-in for the app maker's backend: door access (entrance/*) and the face used at the doors (center/*Face*).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EntranceArea {

    static void register(Handlers h) {
        h.on("entrance/entranceList", q -> {
            q.user();
            JsonObject[] at = q.myRoom(q.need("roomId"), "10302", "您不是该房屋的住户");
            JsonArray list = new JsonArray();
            for (JsonElement e : q.st.list("entrances")) {
                JsonObject d = e.getAsJsonObject();
                if (serves(d, at)) list.add(d);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        h.on("entrance/openGuard", q -> {
            JsonObject u = q.user();
            JsonObject d = device(q, q.need("id"));
            if (d.get("status").getAsInt() != 1) throw new Handlers.Biz("10301", "门禁设备已离线");
            JsonObject r = new JsonObject();
            r.addProperty("rkeId", State.s(d, "rkeId"));
            r.addProperty("entranceName", State.s(d, "entranceName"));
            r.addProperty("openUser", State.s(u, "name"));
            r.addProperty("role", role(q, u, d));
            r.addProperty("openType", "远程开门");
            r.addProperty("openTime", State.now());
            q.st.list("openHistory").add(r);
            return null;
        });
        h.on("entrance/code", q -> {
            JsonObject d = device(q, q.need("id"));
            role(q, q.user(), d);
            String password = String.format("%06d", (int) (Math.random() * 1000000));
            JsonObject code = new JsonObject();
            code.addProperty("password", password);
            code.addProperty("qrCodeUrl", q.st.fileUrl(q.st.putFile("qr.png", "image/png", codeImage(password))));
            code.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 3600_000L)));
            code.addProperty("entranceName", State.s(d, "entranceName"));
            return code;
        });
        h.on("entrance/openHistoryList", q -> {
            String rkeId = q.need("rkeId");
            JsonObject device = q.st.find("entrances", "rkeId", rkeId);
            if (device == null) throw new Handlers.Biz("10303", "门禁设备不存在");
            role(q, q.user(), device);
            JsonArray all = new JsonArray();
            JsonArray history = q.st.list("openHistory");
            for (int i = history.size() - 1; i >= 0; i--)
                if (rkeId.equals(State.s(history.get(i).getAsJsonObject(), "rkeId"))) all.add(history.get(i));
            return q.page(all);
        });
        h.on("center/editFaceImg", q -> {
            JsonObject u = q.user();
            u.addProperty("faceImgUrl", q.need("faceImgUrl"));
            u.addProperty("faceStatus", 1);
            return null;
        });
        h.on("center/FaceEditInfo", q -> {
            JsonObject u = q.user();
            JsonObject info = new JsonObject();
            info.addProperty("faceImgUrl", State.s(u, "faceImgUrl"));
            return info;
        });
    }

    /** A plain stand-in for a QR renderer: a 21×21 black-and-white pattern drawn from the code's digest. */
    private static byte[] codeImage(String text) throws Exception {
        byte[] bits = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        BufferedImage img = new BufferedImage(84, 84, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 21 * 21; i++) {
            boolean dark = (bits[i / 8 % bits.length] >> (i % 8) & 1) == 1;
            for (int y = 0; y < 4; y++)
                for (int x = 0; x < 4; x++) img.setRGB(i % 21 * 4 + x, i / 21 * 4 + y, dark ? 0 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A community's gates serve all its rooms; a unit door (with a buildingId) only its building's. */
    private static boolean serves(JsonObject d, JsonObject[] at) {
        return State.s(d, "projectId").equals(State.s(at[0], "projectId"))
                && (!d.has("buildingId") || State.s(d, "buildingId").equals(State.s(at[1], "buildingId")));
    }

    /** The user's role at the device, from the type of their room it serves (0 owner, 1 tenant, 2 family). */
    private static String role(Req q, JsonObject u, JsonObject d) {
        for (JsonElement e : u.getAsJsonArray("rooms")) {
            JsonObject[] at = q.st.room(State.s(e.getAsJsonObject(), "roomId"));
            if (at != null && serves(d, at))
                return new String[]{"业主", "租户", "家属"}[e.getAsJsonObject().get("type").getAsInt()];
        }
        throw new Handlers.Biz("10302", "您不是该房屋的住户");
    }

    private static JsonObject device(Req q, String id) {
        JsonObject d = q.st.find("entrances", "id", id);
        if (d == null) throw new Handlers.Biz("10303", "门禁设备不存在");
        return d;
    }
}
