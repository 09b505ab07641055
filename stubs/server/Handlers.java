// Stand-in for the app maker's backend: the registry of endpoints, one area class per part of the API.
package server;

import java.util.HashMap;
import java.util.Map;

public class Handlers {

    public interface Handler {
        /** Returns the envelope's data (null for none); throws Biz for a business error. */
        Object handle(Req q) throws Exception;
    }

    /** A business error: the envelope carries its code and message. */
    public static class Biz extends RuntimeException {
        public final String code;

        public Biz(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Map<String, Handler> map = new HashMap<>();

    /** path: relative to the base URL, as Api.java declares it (no leading slash). */
    public void on(String path, Handler h) {
        map.put(path, h);
    }

    public Handler get(String path) {
        return map.get(path);
    }

    /** Each area registers its endpoints here; a new area adds one line. */
    static Handlers all() {
        Handlers h = new Handlers();
        StartArea.register(h);
        AccountArea.register(h);
        CommunityArea.register(h);
        DecorateArea.register(h);
        CertificationArea.register(h);
        RepairArea.register(h);
        HousekeeperArea.register(h);
        HouseArea.register(h);
        HomeArea.register(h);
        EntranceArea.register(h);
        PayArea.register(h);
        PropertyArea.register(h);
        LivingArea.register(h);
        return h;
    }
}
