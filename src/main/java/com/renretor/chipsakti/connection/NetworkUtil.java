/*
 * Reads the active network from ConnectivityManager. isNetworkAvailable answers only whether it is
 * connected. getConnection fills a ConnectionHolder with the network's kind, a wifi signal level
 * and the connected flag. A missing service or permission reads as no network.
 */
package com.renretor.chipsakti.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Network state for requests and reports: whether a connection is up, and its kind and signal.
 */
public class NetworkUtil {

    /** Kind of the active connection and its signal level (wifi 0..4, otherwise -1). */
    public static class ConnectionHolder {
        public String name = "NONE";
        /**
         * Stays -1 for mobile and other kinds, and when the wifi level cannot be read.
         */
        public int strange = -1;
        public boolean connected = false;

        public String toStringData() {
            return name + " | signal : " + strange + " | connected : " + connected;
        }
    }

    private static NetworkInfo activeInfo(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * Gives the same answer as isNetworkAvailable.
     */
    public static boolean getConnectivityStatus(Context context) {
        return isNetworkAvailable(context);
    }

    public static ConnectionHolder getConnection(Context context) {
        ConnectionHolder holder = new ConnectionHolder();
        NetworkInfo info = activeInfo(context);
        // With no active network the defaults stay: "NONE", -1, not connected.
        if (info == null) return holder;

        holder.connected = info.isConnected();
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            holder.name = "WIFI";
            try {
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifi == null ? null : wifi.getConnectionInfo();
                // Maps the RSSI to five buckets, from 0 (weakest) to 4 (strongest).
                if (wifiInfo != null) holder.strange = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);
            } catch (SecurityException e) {
                holder.strange = -1;
            }
        } else {
            String sub = info.getSubtypeName();
            // For example "MOBILE LTE"; there is no space or suffix when the subtype name is
            // empty.
            holder.name = info.getTypeName() + (sub == null || sub.isEmpty() ? "" : " " + sub);
        }
        return holder;
    }
}
