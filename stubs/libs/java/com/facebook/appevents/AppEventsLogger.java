// Stand-in for com.facebook.android:facebook-core's AppEventsLogger (served, but needs the Facebook SDK set up): records events in memory and in the log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppEventsLogger {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        record(eventName + (parameters == null ? "" : " " + parameters));
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        record(eventName + " value=" + valueToSum + (parameters == null ? "" : " " + parameters));
    }

    private static void record(String event) {
        EVENTS.add(event);
        Log.d("AppEventsLogger", event);
    }

    /** The events logged so far, oldest first. */
    public static List<String> getLoggedEvents() {
        return new ArrayList<>(EVENTS);
    }
}
