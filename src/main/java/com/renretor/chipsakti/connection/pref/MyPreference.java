/*
 * Wraps one private SharedPreferences file with static save, read and remove helpers keyed by
 * string. Readers go through getAll(), so a key is found whatever type it was saved with and is
 * converted on the way out. Writes use apply, which stores the change in the background and does
 * not report failure.
 */
package com.renretor.chipsakti.connection.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value settings, one SharedPreferences file. A key may hold a String, int or long;
 * each getter converts what it finds and returns "" or 0 when the key is missing or unreadable.
 */
public class MyPreference {
    private static final String PREF_NAME = "CHIPSAKTI_PREF";

    private static SharedPreferences pref(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        pref(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, int value) {
        pref(context).edit().putInt(key, value).apply();
    }

    public static void save(Context context, String key, long value) {
        pref(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key) {
        Object value = pref(context).getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static int getInt(Context context, String key) {
        // This is a narrowing cast, so a stored long beyond int range wraps, for example
        // 4294967297 becomes 1.
        return (int) getLong(context, key);
    }

    public static long getLong(Context context, String key) {
        Object value = pref(context).getAll().get(key);
        // Covers values saved as int or long. A String such as " 42 " is trimmed and parsed to 42,
        // while "4.5" or "abc" give 0.
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return value == null ? 0 : Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void delete(Context context, String key) {
        pref(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        pref(context).edit().clear().apply();
    }
}
