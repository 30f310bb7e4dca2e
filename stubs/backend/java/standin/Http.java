// Part of the stand-in backend (stubs/backend): HTTP server on 127.0.0.1 for /api/android/... and the Firestore/Storage stand-in.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

class Http {
    private final HttpServer server;

    private Http(HttpServer server) {
        this.server = server;
    }

    static Http start(int port) throws Exception {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/api/android/", Http::api);
        s.createContext("/firestore/", ex -> Firestore.handle(ex));
        s.createContext("/storage/", ex -> Firestore.storage(ex));
        s.createContext("/remoteconfig", Http::remoteConfig);
        s.start();
        return new Http(s);
    }

    void stop() {
        server.stop(0);
    }

    static String body(HttpExchange ex) throws java.io.IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    /** GET /remoteconfig: the Remote Config values published on the console (seed "remote_config"; "{http}" is this server's address). */
    private static void remoteConfig(HttpExchange ex) throws java.io.IOException {
        String out;
        synchronized (State.class) {
            JSONObject v = State.db.optJSONObject("remote_config");
            out = (v == null ? "{}" : v.toString()).replace("{http}", "http://127.0.0.1:" + ex.getLocalAddress().getPort());
        }
        StandIn.log("HTTP GET /remoteconfig -> " + out);
        send(ex, 200, "application/json", out.getBytes(StandardCharsets.UTF_8));
    }

    private static void api(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath().substring("/api/android/".length()).replaceAll("/+$", "");
        JSONObject reply;
        int code = 200;
        try {
            String b = body(ex).trim();
            JSONObject in = b.startsWith("{") ? new JSONObject(b) : new JSONObject();
            // The app's PostManager names the member in its Zonid header (requests without member fields).
            String zonid = ex.getRequestHeaders().getFirst("Zonid");
            JSONObject[] r = new JSONObject[1];
            io.grpc.Context.current().withValue(StandIn.HEADERS, zonid == null ? java.util.Map.of() : java.util.Map.of("zonid", zonid)).run(() -> {
                synchronized (State.class) {
                    r[0] = Api.call(path, in);
                }
            });
            reply = r[0];
            StandIn.log("HTTP /api/android/" + path + " " + Svc.shorten(in) + " -> " + Svc.shorten(reply));
        } catch (Svc.Refused e) {
            String[] p = e.getMessage().split("\\|\\|", -1);
            code = Integer.parseInt(p[0]);
            reply = JSON.obj("status", code, "message", p[1], "data", "");
            StandIn.log("HTTP /api/android/" + path + " refused " + code + " " + p[1]);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            reply = JSON.obj("status", 500, "message", String.valueOf(e), "data", "");
        }
        if (reply.has("status") && reply.optInt("status", 200) != 200) code = reply.optInt("status");
        send(ex, code, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }
}
