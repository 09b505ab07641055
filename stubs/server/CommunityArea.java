// Stand-in for the app maker's backend: cities and communities (auth/projectList, auth/cityList, auth/topCity).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class CommunityArea {

    static void register(Handlers h) {
        h.on("auth/projectList", q -> {
            String city = bare(q.str("cityName"));
            JsonArray list = new JsonArray();
            for (JsonElement e : q.st.list("communities")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject at = q.st.find("cities", "cityId", State.s(c, "cityId"));
                if (city.isEmpty() || at != null && city.equals(bare(State.s(at, "name")))) {
                    JsonObject r = new JsonObject();
                    for (String k : new String[]{"projectId", "projectName", "address"}) r.add(k, c.get(k));
                    r.add("cityName", at == null ? null : at.get("name"));
                    list.add(r);
                }
            }
            JsonObject r = new JsonObject();
            r.add("projectList", list);
            return r;
        });
        h.on("auth/cityList", q -> {
            String name = q.str("name") == null ? "" : q.str("name").trim().toLowerCase();
            JsonArray list = new JsonArray();
            for (JsonElement e : q.st.list("cities")) {
                JsonObject c = e.getAsJsonObject();
                if (State.s(c, "name").contains(name) || String.valueOf(State.s(c, "pinyin")).startsWith(name)) list.add(city(c));
            }
            return cities(list);
        });
        h.on("auth/topCity", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : q.st.list("hotCities")) {
                JsonObject c = q.st.find("cities", "cityId", id.getAsString());
                if (c != null) list.add(city(c));
            }
            return cities(list);
        });
    }

    /** A city name without its "市", so "杭州" and "杭州市" match. */
    private static String bare(String city) {
        return city == null ? "" : city.trim().replaceAll("市$", "");
    }

    /** city.bean.CityEntity */
    private static JsonObject city(JsonObject c) {
        JsonObject r = new JsonObject();
        r.add("cityId", c.get("cityId"));
        r.add("name", c.get("name"));
        return r;
    }

    /** city.bean.HotCity */
    private static JsonObject cities(JsonArray list) {
        JsonObject r = new JsonObject();
        r.add("cityList", list);
        return r;
    }
}
