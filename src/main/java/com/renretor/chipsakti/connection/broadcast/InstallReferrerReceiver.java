package com.renretor.chipsakti.connection.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renretor.chipsakti.connection.pref.MyPreference;

/**
 * Receives the install referrer broadcast (extra "referrer") and keeps the referrer text in the
 * preference INSTALL_REFERRER. A broadcast without the extra changes nothing.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {
    private static final String TAG = "InstallReferrerReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent == null ? null : intent.getStringExtra("referrer");
        if (referrer == null || referrer.trim().isEmpty())
            return;

        Log.d(TAG, "referrer " + referrer);
        MyPreference.save(context, "INSTALL_REFERRER", referrer.trim());
    }
}
