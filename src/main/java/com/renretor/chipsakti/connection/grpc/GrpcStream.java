/*
 * Opens a gRPC channel to the Config address in the background and hands it to
 * OnExcecuteListener.onProcess. Unlike GrpcPost, it reads only the Config defaults, not stored
 * preferences, and shows no loading view.
 */
package com.renretor.chipsakti.connection.grpc;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;

public class GrpcStream extends AsyncTask<String, Object, Object> {
    private ManagedChannel channel;

    private OnExcecuteListener mOnExcecuteListener;
    private final WeakReference<Activity> activityReference;

    public GrpcStream(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(String... strings) {
        // Port 0 is used only when Config.ipAddress is empty; otherwise Config.port must parse as
        // an integer.
        int port_int = TextUtils.isEmpty(Config.ipAddress) ? 0 : Integer.valueOf(Config.port);

        Object result;
        try {
            // The builder keeps its default settings, so no plaintext or timeout option is
            // applied.
            channel = ManagedChannelBuilder.forAddress(Config.ipAddress, port_int)
                    .build();

            result = new Object();

            if (mOnExcecuteListener != null) {
                mOnExcecuteListener.onProcess(channel);
            }

        } catch (Exception e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            errors.flush();

            Log.e("GrpcPost", String.format("Failed... : %n%s", errors));

            // On failure the task result is this "Failed... : " text with the stack trace; on
            // success it is a plain Object.
            result = String.format("Failed... : %n%s", errors);
        }

        return result;
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);
    }

    public void setOnExcecuteListener(OnExcecuteListener mOnExcecuteListener) {
        this.mOnExcecuteListener = mOnExcecuteListener;
    }

    public interface OnExcecuteListener {
        void onProcess(ManagedChannel channel);

        void onProgress(Object message);
    }
}
