// Part of the Firebase stand-ins (no such class in Firebase): plain HTTP JSON calls to the stand-in backend, and the JSON <-> Java value mapping.
package com.google.firebase;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The address is the system property {@code standin.firebase.url} when set, otherwise
 * {@code http://<pref BASE_URL>:<pref BASE_PORT + 1>}, read through the app's MyPreference.
 */
public final class StandInBackend {
    public static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private StandInBackend() {
    }

    public static final class Response {
        public final int code;
        public final String body;

        Response(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    public static String baseUrl() throws IOException {
        String url = System.getProperty("standin.firebase.url", "");
        if (!url.isEmpty()) return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        Context context = FirebaseApp.getInstance().getApplicationContext();
        String host = pref(context, "BASE_URL"), port = pref(context, "BASE_PORT");
        if (host.isEmpty() || port.isEmpty())
            throw new IOException("stand-in backend address unknown: set the BASE_URL/BASE_PORT preferences or -Dstandin.firebase.url");
        return "http://" + host + ":" + (Integer.parseInt(port.trim()) + 1);
    }

    private static String pref(Context context, String key) throws IOException {
        try {
            Object v = Class.forName("com.renretor.chipsakti.connection.pref.MyPreference")
                    .getMethod("getString", Context.class, String.class).invoke(null, context, key);
            return v == null ? "" : v.toString();
        } catch (ReflectiveOperationException e) {
            throw new IOException("cannot read preference " + key, e);
        }
    }

    /** "/firestore/a b/c" style path from raw segments, each URL-encoded. */
    public static String path(String root, String... segments) {
        StringBuilder sb = new StringBuilder("/").append(root);
        try {
            for (String s : segments) sb.append('/').append(URLEncoder.encode(s, "UTF-8").replace("+", "%20"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    public static Response request(String method, String path, String jsonBody) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(20000);
        c.setRequestMethod(method);
        c.setRequestProperty("Accept", "application/json");
        if (jsonBody != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(jsonBody.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        String body = "";
        if (in != null && !"HEAD".equals(method)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            in.close();
            body = bytes.toString("UTF-8");
        }
        c.disconnect();
        return new Response(code, body);
    }

    public static IOException failure(String method, String path, Response r) {
        return new IOException(method + " " + path + " -> HTTP " + r.code + " " + r.body);
    }

    // ---- JSON -> Java: objects become Map, arrays List, integral numbers Long, other numbers Double

    public static Map<String, Object> toMap(JSONObject o) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String k = it.next();
            map.put(k, fromJson(o.get(k)));
        }
        return map;
    }

    private static Object fromJson(Object v) throws JSONException {
        if (v == JSONObject.NULL) return null;
        if (v instanceof JSONObject) return toMap((JSONObject) v);
        if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) list.add(fromJson(a.get(i)));
            return list;
        }
        if (v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Number) return ((Number) v).doubleValue();
        return v;
    }

    // ---- Java -> JSON: maps, collections, arrays, plain values, and POJOs by their public fields and getters

    public static JSONObject toJsonObject(Object value) throws JSONException {
        Object json = toJson(value, 0);
        if (!(json instanceof JSONObject)) throw new IllegalArgumentException("not a document: " + value);
        return (JSONObject) json;
    }

    private static Object toJson(Object v, int depth) throws JSONException {
        // Nesting deeper than 8 levels is rejected here, far below the depth Firestore's own
        // mapper allows.
        if (depth > 8) throw new IllegalArgumentException("document nested too deep");
        if (v == null) return JSONObject.NULL;
        if (v instanceof String || v instanceof Boolean || v instanceof Number) return v;
        if (v instanceof Character || v instanceof Enum) return v.toString();
        // A Date becomes epoch milliseconds, a plain number, whereas Firestore stores it as a
        // Timestamp and reads it back as one.
        if (v instanceof Date) return ((Date) v).getTime();
        if (v instanceof Map) {
            JSONObject o = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.put(String.valueOf(e.getKey()), toJson(e.getValue(), depth + 1));
            return o;
        }
        // Java arrays are stored as JSON arrays here, while Firestore's mapper rejects arrays and
        // asks for Lists.
        if (v instanceof Collection || v.getClass().isArray()) {
            JSONArray a = new JSONArray();
            if (v instanceof Collection) for (Object x : (Collection<?>) v) a.put(toJson(x, depth + 1));
            else for (int i = 0; i < java.lang.reflect.Array.getLength(v); i++) a.put(toJson(java.lang.reflect.Array.get(v, i), depth + 1));
            return a;
        }
        String pkg = v.getClass().getName();
        if (pkg.startsWith("java.") || pkg.startsWith("android.") || pkg.startsWith("androidx."))
            throw new IllegalArgumentException("cannot store a " + v.getClass().getName());
        // like Firestore's class mapper: public non-static, non-transient fields and public getters (getX/isX)
        JSONObject o = new JSONObject();
        // Firestore annotations such as @Exclude and @PropertyName are not read, so every public
        // field and getter is stored under its own name.
        for (Field f : v.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
            try {
                o.put(f.getName(), toJson(f.get(v), depth + 1));
            } catch (IllegalAccessException ignored) {
            }
        }
        for (Method m : v.getClass().getMethods()) {
            String n = m.getName();
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getReturnType() == void.class || m.getDeclaringClass() == Object.class) continue;
            String prop = n.startsWith("get") && n.length() > 3 ? n.substring(3) : n.startsWith("is") && n.length() > 2 ? n.substring(2) : null;
            if (prop == null) continue;
            prop = Character.toLowerCase(prop.charAt(0)) + prop.substring(1);
            if (o.has(prop)) continue;
            try {
                o.put(prop, toJson(m.invoke(v), depth + 1));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("getter " + n + " failed", e);
            }
        }
        return o;
    }
}
