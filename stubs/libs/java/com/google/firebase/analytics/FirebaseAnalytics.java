// Stand-in for com.google.firebase:firebase-analytics (not served): records the events in memory and in the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Unlike Firebase, names and parameters are not checked and nothing is sent; every event is
     * kept in memory for the life of the process.
     */
    public void logEvent(String name, Bundle params) {
        StringBuilder sb = new StringBuilder(name);
        if (params != null) for (String k : params.keySet()) sb.append(' ').append(k).append('=').append(params.get(k));
        EVENTS.add(sb.toString());
        Log.d("FirebaseAnalytics", sb.toString());
    }

    /** The events logged so far, oldest first, as "name key=value ...". */
    public static List<String> getLoggedEvents() {
        return new ArrayList<>(EVENTS);
    }

    public static class Event {
        public static final String ADD_PAYMENT_INFO = "add_payment_info";
        public static final String ADD_TO_CART = "add_to_cart";
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String PRICE = "price";
        public static final String VALUE = "value";
    }
}
