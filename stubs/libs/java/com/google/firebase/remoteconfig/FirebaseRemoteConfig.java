// Stand-in for com.google.firebase:firebase-config (not served): the in-app defaults (the app's R.xml.remote_config), over which fetchAndActivate activates the values the stand-in backend holds (GET /remoteconfig).
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.StandInBackend;

import org.json.JSONObject;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> values = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The settings are stored but never read, so fetchAndActivate ignores the minimum fetch
     * interval and contacts the backend on every call, unlike Firebase, which throttles fetches.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads <defaultsMap><entry><key/><value/></entry>...</defaultsMap> from the xml resource. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser xml = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int ev = xml.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = xml.next()) {
                if (ev == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (ev == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = xml.getText().trim();
                    else if ("value".equals(tag)) value = xml.getText();
                } else if (ev == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null) {
                        read.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        // Merges into the earlier defaults, while Firebase replaces the whole defaults set and
        // drops keys the new defaults lack.
        synchronized (values) {
            values.putAll(read);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (values) {
            for (Map.Entry<String, Object> e : defaults.entrySet()) values.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    private final Map<String, String> active = new HashMap<>();

    /** Fetches the values the stand-in backend holds (GET /remoteconfig) and makes them active over the defaults; the Task fails when the server can't be reached (the last active values stay). */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(StandInBackend.EXECUTOR, () -> {
            StandInBackend.Response r = StandInBackend.request("GET", "/remoteconfig", null);
            if (r.code != 200) throw StandInBackend.failure("GET", "/remoteconfig", r);
            JSONObject o = new JSONObject(r.body);
            synchronized (values) {
                active.clear();
                for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String k = it.next();
                    active.put(k, o.getString(k));
                }
                // True whenever the backend sent any key, even the same values as last time;
                // Firebase gives false when the fetched values were already active.
                return !active.isEmpty();
            }
        });
    }

    public String getString(String key) {
        synchronized (values) {
            String v = active.containsKey(key) ? active.get(key) : values.get(key);
            return v == null ? DEFAULT_VALUE_FOR_STRING : v;
        }
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public boolean getBoolean(String key) {
        String v = getString(key).trim().toLowerCase();
        return v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on");
    }
}
