// Part of the stand-in backend (stubs/backend): the Firestore / Storage documents over HTTP (contract: stubs/libs/README.md, StandInBackend).
package standin;

import com.sun.net.httpserver.HttpExchange;
import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * /firestore/{collection}: GET lists [{id, data}], POST adds a document and answers {id}.
 * /firestore/{collection}/{id}: GET {id, data} or 404, PUT replaces, POST updates fields (404 when
 * missing), DELETE removes. Documents live in State (seed "firestore": {collection: {id: data}}).
 * /storage/{path}: HEAD/GET a file (seed "storage" names the paths that hold a placeholder PNG), PUT stores one.
 */
class Firestore {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    static final Map<String, byte[]> files = new HashMap<>();

    static void handle(HttpExchange ex) throws java.io.IOException {
        String[] seg = ex.getRequestURI().getRawPath().substring("/firestore/".length()).split("/");
        String method = ex.getRequestMethod();
        String body = Http.body(ex).trim();
        int code = 200;
        String out;
        try {
            synchronized (State.class) {
                JSONObject all = State.db.optJSONObject("firestore");
                if (all == null) JSON.put(State.db, "firestore", all = new JSONObject());
                String coll = URLDecoder.decode(seg[0], "UTF-8");
                JSONObject docs = all.optJSONObject(coll);
                if (docs == null) JSON.put(all, coll, docs = new JSONObject());
                if (seg.length == 1) {
                    if (method.equals("POST")) {
                        String id = State.nextId("doc");
                        JSON.put(docs, id, new JSONObject(body));
                        out = JSON.obj("id", id).toString();
                        code = 201;
                    } else {
                        JSONArray list = new JSONArray();
                        for (String id : JSON.keys(docs)) list.put(JSON.obj("id", id, "data", docs.get(id)));
                        out = list.toString();
                    }
                } else {
                    String id = URLDecoder.decode(seg[1], "UTF-8");
                    JSONObject doc = docs.optJSONObject(id);
                    switch (method) {
                        case "PUT":
                            JSON.put(docs, id, new JSONObject(body));
                            out = "{}";
                            break;
                        case "POST":
                            if (doc == null) {
                                code = 404;
                                out = "{\"error\":\"no document " + coll + "/" + id + "\"}";
                                break;
                            }
                            JSONObject upd = new JSONObject(body);
                            for (String k : JSON.keys(upd)) JSON.put(doc, k, upd.get(k));
                            out = "{}";
                            break;
                        case "DELETE":
                            docs.remove(id);
                            out = "{}";
                            break;
                        default:
                            if (doc == null) {
                                code = 404;
                                out = "{}";
                            } else out = JSON.obj("id", id, "data", doc).toString();
                    }
                }
            }
        } catch (Exception e) {
            code = 400;
            out = JSON.obj("error", String.valueOf(e)).toString();
        }
        StandIn.log("HTTP " + method + " " + ex.getRequestURI().getRawPath() + " -> " + code);
        Http.send(ex, code, "application/json", out.getBytes(StandardCharsets.UTF_8));
    }

    static void storage(HttpExchange ex) throws java.io.IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath().substring("/storage/".length()), "UTF-8");
        byte[] b;
        synchronized (State.class) {
            if (ex.getRequestMethod().equals("PUT")) files.put(path, ex.getRequestBody().readAllBytes());
            b = files.get(path);
            if (b == null) {
                JSONArray seeded = State.db.optJSONArray("storage");
                for (int i = 0; seeded != null && i < seeded.length(); i++) if (seeded.optString(i).equals(path)) b = PNG;
            }
        }
        if (b == null) {
            Http.send(ex, 404, "application/json", "{}".getBytes());
        } else if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, -1);
            ex.close();
        } else Http.send(ex, 200, "image/png", b);
    }
}
