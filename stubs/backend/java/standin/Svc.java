// Part of the stand-in backend (stubs/backend): base of the per-service handlers, request/reply plumbing.
package standin;

import com.google.protobuf.ByteString;
import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * A handler has one public method per RPC, named exactly as the RPC, taking the request as JSON
 * (typed fields in snake_case, e.g. GroupId -> group_id, plus the keys of a JSON payload) and
 * returning a Reply. An RPC without a method answers 404.
 */
public class Svc {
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

    Reply call(String rpc, JSONObject in) throws Exception {
        Method m;
        try {
            m = getClass().getMethod(rpc, JSONObject.class);
        } catch (NoSuchMethodException e) {
            return fail(404, "Layanan " + rpc + " belum tersedia");
        }
        try {
            return (Reply) m.invoke(this, in);
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof Exception) throw (Exception) e.getCause();
            throw e;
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
