/*
 * Logs the referrer string carried by an incoming broadcast, and ignores intents that lack one or
 * hold only whitespace.
 */
package com.renretor.chipsakti.connection.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Receives the install referrer broadcast (extra "referrer") and logs the referrer text.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {
    private static final String TAG = "InstallReferrerReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is treated like one without the extra, so the single check below covers
        // both cases.
        String referrer = intent == null ? null : intent.getStringExtra("referrer");
        if (referrer == null || referrer.trim().isEmpty())
            return;

        Log.d(TAG, "referrer " + referrer);
    }
}
