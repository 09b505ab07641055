// Stand-in for the app maker's backend: one request as the handlers see it (query, form, JSON or multipart fields merged).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {

    public static class Part {
        public String name, filename, type;
        public byte[] data;
    }

    public final State st;
    public final String token;
    /** The app's version, from its X-App-Version header. */
    public final String appVersion;
    /** The address the request came to (its Host header), as "http://host:port/". */
    public final String base;
    /** Query parameters and body fields together; JSON values keep their types. */
    public final JsonObject p = new JsonObject();
    /** The JSON body as sent (an object or a list), or null. */
    public JsonElement body;
    public final List<Part> files = new ArrayList<>();

    Req(HttpExchange ex, State st) throws IOException {
        this.st = st;
        this.token = ex.getRequestHeaders().getFirst("token");
        this.appVersion = ex.getRequestHeaders().getFirst("X-App-Version");
        this.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        form(ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (raw.length == 0 || type == null) return;
        if (type.contains("json")) {
            body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (body.isJsonObject()) body.getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        } else if (type.contains("x-www-form-urlencoded")) {
            form(new String(raw, StandardCharsets.UTF_8));
        } else if (type.contains("multipart/")) {
            multipart(raw, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
        }
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            p.addProperty(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] raw, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = find(raw, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 2 > raw.length || (raw[start] == '-' && raw[start + 1] == '-')) break;
            int next = find(raw, delim, start);
            if (next < 0) break;
            int headEnd = find(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            Part part = new Part();
            for (String line : new String(raw, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String low = line.toLowerCase();
                if (low.startsWith("content-disposition:")) {
                    part.name = attr(line, "name");
                    part.filename = attr(line, "filename");
                } else if (low.startsWith("content-type:")) {
                    part.type = line.substring(13).trim();
                }
            }
            int end = next - 2;
            part.data = Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, end));
            if (part.filename != null) files.add(part);
            else if (part.name != null) p.addProperty(part.name, new String(part.data, StandardCharsets.UTF_8));
            at = next;
        }
    }

    private static String attr(String line, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int find(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A field as text, or null when absent or JSON null. */
    public String str(String k) {
        JsonElement e = p.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field that must be present and not blank. */
    public String need(String k) {
        String s = str(k);
        if (s == null || s.trim().isEmpty()) throw new Handlers.Biz("10006", "缺少参数" + k);
        return s.trim();
    }

    public int num(String k, int def) {
        String s = str(k);
        try {
            return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** {community, building, floor, room} of a room the logged-in user lives in; else the business error given. */
    public JsonObject[] myRoom(String roomId, String code, String msg) {
        JsonObject[] at = st.room(roomId);
        if (at == null || State.entry(user(), roomId) == null) throw new Handlers.Biz(code, msg);
        return at;
    }

    /** One page (fields page, size; 1-based) of the list, as the app's paged entities read it. */
    public JsonObject page(Iterable<? extends JsonElement> all) {
        JsonArray list = new JsonArray();
        all.forEach(list::add);
        int size = Math.max(1, num("size", 10)), current = Math.max(1, num("page", 1));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(list.size(), current * size); i++) records.add(list.get(i));
        JsonObject r = new JsonObject();
        r.add("records", records);
        r.addProperty("total", list.size());
        r.addProperty("size", size);
        r.addProperty("current", current);
        r.addProperty("pages", (list.size() + size - 1) / size);
        r.addProperty("searchCount", true);
        return r;
    }

    /** The logged-in user from the token header, or null. */
    public JsonObject userOrNull() {
        return st.userByToken(token);
    }

    /** The logged-in user; without a valid token the answer is code "401". */
    public JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw new Handlers.Biz("401", "登录已失效，请重新登录");
        return u;
    }
}
