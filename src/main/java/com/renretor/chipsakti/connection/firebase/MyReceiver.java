/*
 * A broadcast receiver that holds an OnReceiveListener, whose callback carries a topic, a JSON
 * payload and a message.
 */
package com.renretor.chipsakti.connection.firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private OnReceiveListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void setOnReceiveListener(OnReceiveListener listener) {
        mListener = listener;
    }

    public interface OnReceiveListener {
        void onReceive(String topics, JSONObject data, String message);
    }
}
