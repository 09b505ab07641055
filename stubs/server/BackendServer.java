/*
 * Stand-in for the app maker's backend (the endpoints of com.ralveno.http.Api), which can't be had here.
 * One process, state in memory seeded from stubs/server/seed.json (system property "stub.seed" names another
 * file), listening on 127.0.0.1 only. Answers {"code":"0","msg":"","data":…}; a business error has a code above
 * 10000 and its message; a request that needs a login and has no valid "token" header gets code "401".
 * SMS codes it issues are printed on its console (tests ask lastSmsCode); uploads are served back at /files/<id>.
 * Start alone, from the project root: java -cp target/classes:<deps> server.BackendServer [port]   (default 8080)
 * In-process: BackendServer s = new BackendServer(); s.start(0); … s.baseUrl() … s.stop();
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private HttpServer http;
    private volatile State st;
    /** The seed as read once; each reset starts from a copy. */
    private JsonObject seed;
    private final Handlers handlers = Handlers.all();

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] backend stand-in at " + s.baseUrl());
    }

    /** Seeds the state afresh and listens on 127.0.0.1:port (0 picks a free port). */
    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.start();
        reset();
    }

    /** Seeds the state afresh, on the same port: what earlier requests changed is gone. */
    public void reset() throws IOException {
        if (seed == null) {
            try (InputStreamReader in = new InputStreamReader(Files.newInputStream(
                    Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8)) {
                seed = JsonParser.parseReader(in).getAsJsonObject();
            }
        }
        State fresh = new State(seed.deepCopy());
        fresh.base = baseUrl();
        StartArea.init(fresh);
        st = fresh;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The URL the app's base-URL setting points at, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The last SMS code issued to the mobile, or null. */
    public String lastSmsCode(String mobile) {
        return st.lastCodes.get(mobile);
    }

    /** The server's data, for tests that check what it holds. */
    public State state() {
        return st;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                String id = path.substring(6);
                byte[] data = st.files.get(id);
                if (data == null) reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else reply(ex, 200, st.fileTypes.get(id), data);
                return;
            }
            Handlers.Handler h = handlers.get(path);
            if (h == null) {
                System.out.println("[stub-server] no handler for " + ex.getRequestMethod() + " /" + path);
                reply(ex, 404, "text/plain", ("no handler for /" + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req q = new Req(ex, st);
            JsonObject env = new JsonObject();
            synchronized (st) {
                try {
                    Object data = h.handle(q);
                    env.addProperty("code", "0");
                    env.addProperty("msg", "");
                    env.add("data", GSON.toJsonTree(data));
                } catch (Handlers.Biz b) {
                    env.addProperty("code", b.code);
                    env.addProperty("msg", b.getMessage());
                }
            }
            reply(ex, 200, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
