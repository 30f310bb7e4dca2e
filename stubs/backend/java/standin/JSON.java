// Part of the stand-in backend (stubs/backend): small JSON helpers over org.json.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class JSON {
    private JSON() {
    }

    /** obj("a", 1, "b", "x") */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i + 1 < kv.length; i += 2) o.put((String) kv[i], kv[i + 1] == null ? JSONObject.NULL : kv[i + 1]);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return o;
    }

    static List<String> keys(JSONObject o) {
        List<String> l = new ArrayList<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) l.add(it.next());
        return l;
    }

    static List<JSONObject> list(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) l.add(a.optJSONObject(i));
        return l;
    }

    /** Objects of a whose field equals value (compared as text). */
    static JSONArray where(JSONArray a, String field, Object value) {
        JSONArray r = new JSONArray();
        for (JSONObject o : list(a)) if (o != null && o.optString(field).equals(String.valueOf(value))) r.put(o);
        return r;
    }

    static JSONObject first(JSONArray a, String field, Object value) {
        JSONArray r = where(a, field, value);
        return r.length() == 0 ? null : r.optJSONObject(0);
    }

    /** A shallow copy of o with only the given keys. */
    static JSONObject pick(JSONObject o, String... keys) {
        JSONObject r = new JSONObject();
        try {
            for (String k : keys) if (o.has(k)) r.put(k, o.get(k));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return r;
    }

    static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void put(JSONObject o, String k, Object v) {
        try {
            o.put(k, v == null ? JSONObject.NULL : v);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
