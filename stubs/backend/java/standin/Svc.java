// Part of the stand-in backend (stubs/backend): request/reply plumbing shared by the per-service handlers.
package standin;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Each handler extends its service's ImplBase; each served RPC is one line handing the request to
 * unary() with the handler method named as the RPC, which takes the request as JSON (typed fields in
 * snake_case, e.g. GroupId -> group_id, plus the keys of a JSON payload) and returns a Reply.
 * An RPC a handler does not override answers UNIMPLEMENTED.
 */
final class Svc {
    static class Reply {
        final int status;
        final String message;
        final String data;

        Reply(int status, String message, Object data) {
            this.status = status;
            this.message = message;
            this.data = data == null ? "" : data.toString();
        }
    }

    /** Goes out as the error text "UNKNOWN: code||message||data" that GrpcPost decodes. */
    static class Refused extends RuntimeException {
        Refused(int code, String message, String data) {
            super(code + "||" + message + "||" + (data == null ? "" : data));
        }
    }

    static Reply ok(Object data) {
        return new Reply(200, "Sukses", data);
    }

    static Reply ok(String message, Object data) {
        return new Reply(200, message, data);
    }

    static Reply fail(int code, String message) {
        return new Reply(code, message, "");
    }

    interface Handler {
        Reply call(JSONObject in) throws Exception;
    }

    /** Answers one unary RPC: the request as JSON (see fields) goes to h, its Reply fills status/message/data of b. */
    @SuppressWarnings("unchecked")
    static <T> void unary(Object req, StreamObserver<T> obs, MessageLite.Builder b, Handler h) {
        String rpc = req.getClass().getSimpleName();
        JSONObject in = fields(req);
        try {
            Reply r;
            synchronized (State.class) {
                r = h.call(in);
            }
            StandIn.log(rpc + " " + shorten(in) + " -> " + r.status + " " + r.message + " " + shorten(r.data));
            set(b, "setStatus", String.valueOf(r.status));
            set(b, "setMessage", r.message);
            set(b, "setData", r.data);
            obs.onNext((T) b.build());
            obs.onCompleted();
        } catch (Refused e) {
            StandIn.log(rpc + " " + shorten(in) + " -> error " + e.getMessage());
            obs.onError(Status.UNKNOWN.withDescription(e.getMessage()).asRuntimeException());
        } catch (Exception e) {
            e.printStackTrace();
            obs.onError(Status.UNKNOWN.withDescription("500||" + e + "||").asRuntimeException());
        }
    }

    private static void set(Object builder, String name, String value) throws Exception {
        for (Method m : builder.getClass().getMethods()) {
            if (!m.getName().equals(name) || m.getParameterCount() != 1) continue;
            Class<?> t = m.getParameterTypes()[0];
            if (t == String.class) m.invoke(builder, value);
            else if (t == ByteString.class) m.invoke(builder, ByteString.copyFromUtf8(value));
            else if (t == int.class) m.invoke(builder, Integer.parseInt(value));
            else if (t == long.class) m.invoke(builder, Long.parseLong(value));
            else continue;
            return;
        }
    }

    /** The request header (authorization, zonid, session, application_id), "" when absent. */
    static String header(String name) {
        Map<String, String> h = StandIn.HEADERS.get();
        String v = h == null ? null : h.get(name);
        return v == null ? "" : v;
    }

    /** The calling member: by the Zonid header, else by a zonid in the request; refused with 501 if unknown. */
    static JSONObject me(JSONObject in) {
        JSONObject m = State.member(header("zonid"));
        if (m == null) m = State.member(in.optString("zonid"));
        if (m == null) throw new Refused(501, "Sesi tidak dikenal, silahkan login kembali", "");
        return m;
    }

    static JSONObject fields(Object req) {
        JSONObject o = new JSONObject();
        try {
            for (Method m : req.getClass().getMethods()) {
                String n = m.getName();
                if (!n.startsWith("get") || n.length() < 4 || m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers())
                        || m.getDeclaringClass() != req.getClass() || n.endsWith("Bytes") || n.equals("getSerializedSize")) continue;
                Object v = m.invoke(req);
                String key = n.substring(3).replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
                if (v instanceof ByteString) {
                    ByteString b = (ByteString) v;
                    if (key.equals("payload")) {
                        String s = b.toStringUtf8().trim();
                        if (s.startsWith("{")) {
                            JSONObject p = new JSONObject(s);
                            for (String k : JSON.keys(p)) o.put(k, p.get(k));
                        } else if (s.startsWith("[")) o.put("payload", new JSONArray(s));
                    } else o.put(key, b.size() + " bytes");
                } else if (v instanceof String || v instanceof Number || v instanceof Boolean) {
                    o.put(key, v);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    static String shorten(Object o) {
        String s = String.valueOf(o);
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }
}
