/*
 * Wraps Firebase Remote Config. The constructor sets a one-hour minimum fetch interval and loads
 * defaults from R.xml.remote_config. get then fetches and activates, and reports one key's string
 * value to the listener.
 */
package com.renretor.chipsakti.connection.firebase;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.renretor.chipsakti.R;

public class MyRemoteCfg {

    private final FirebaseRemoteConfig mFirebaseRemoteConfig;
    private final Activity activity;

    public MyRemoteCfg(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException. The Activity
        // scopes the completion listener in get.
        this.activity = (Activity) context;

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Fetches made within 3600 seconds of the last successful fetch use cached values rather
        // than contacting the server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Default Remote Config parameter values used until fetched values are activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config);
    }

    public void get(String key) {
        // Passing the Activity ties the listener to its lifecycle, so the callback is dropped once
        // that Activity stops.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, task -> {
                    // Runs even when the fetch fails. getString then returns the last activated
                    // value or the XML default.
                    if (onLoadListener !=null)
                        onLoadListener.onLoad(key, mFirebaseRemoteConfig.getString(key));
                });
    }

    private OnLoadListener onLoadListener;
    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }
    public interface OnLoadListener {
        void onLoad(String Key, String Value);
    }
}
