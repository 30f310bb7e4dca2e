/*
 * Reads everything in one pass from the constructor: the permission check, the two provider
 * states, a last known fix, then a reverse-geocoded address for that fix. The getters and the two
 * JSON builders only read these stored fields, so newer data needs a new instance. Each reader
 * falls back to 0, "" or false, so callers never get null from it.
 */
package com.renretor.chipsakti.libs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Locale;

/**
 * The device's last known location (GPS, else network) and its address, read once when made.
 * Without the location permission or a fix, latitude and longitude are 0 and the address parts "".
 */
public class GPSTracker {
    private static final String TAG = "GPSTracker";

    private final Context mContext;
    /**
     * Provider states are read before the permission check, so getStatusGPS and getNetworkStatus
     * are real even without permission. All three stay false only when no LocationManager is
     * returned.
     */
    private boolean gpsEnabled = false, networkEnabled = false, permissionGranted = false;
    private Location location;
    private Address address;

    public GPSTracker(Context context) {
        mContext = context;
        readLocation();
    }

    @SuppressLint("MissingPermission")
    private void readLocation() {
        // Either fine or coarse location is enough to try reading a fix.
        permissionGranted = granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION);
        try {
            LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            // Leaves both provider flags false and location null, while permissionGranted keeps
            // the value set above.
            if (lm == null) return;
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // Returning here still keeps the provider flags just read.
            if (!permissionGranted) return;
            if (gpsEnabled) location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // Network is asked only when GPS is off or had no cached fix. For example, GPS on with
            // no fix and network on gives the network fix.
            if (location == null && networkEnabled) location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            // Any exception keeps whatever location was set so far. String.valueOf turns a null
            // message into the text "null".
            Log.d(TAG, String.valueOf(e.getMessage()));
        }
        // Geocoder.isPresent is false when the device has no geocoding backend, and then the
        // address stays null.
        if (location != null && Geocoder.isPresent()) {
            try {
                // The Indonesian locale asks for place names in that language. Only one result is
                // requested.
                List<Address> list = new Geocoder(mContext, new Locale("id", "ID"))
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // A null or empty result leaves address null, so every address getter returns "".
                if (list != null && !list.isEmpty()) address = list.get(0);
            } catch (Exception e) {
                Log.d(TAG, String.valueOf(e.getMessage()));
            }
        }
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public double getLatitude() {
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }

    /** True when a provider is on and the permission is granted. */
    public boolean isCanGetLocation() {
        // True here does not promise a fix, because location can still be null and the coordinates
        // 0.
        return permissionGranted && (gpsEnabled || networkEnabled);
    }

    public boolean getStatusGPS() {
        return gpsEnabled;
    }

    public boolean getNetworkStatus() {
        return networkEnabled;
    }

    public boolean isPermissionGenreted() {
        return permissionGranted;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /** The full address line, "" when unknown. */
    public String getAddress() {
        // Only the first address line is used. text maps a null line to "".
        return address == null ? "" : text(address.getAddressLine(0));
    }

    public String getZip() {
        return address == null ? "" : text(address.getPostalCode());
    }

    /**
     * The address parts as a JSON text: alamat, kelurahan, kecamatan, kota, provinsi, kode_pos,
     * Negara. Without a known address the object is empty, so callers keep their own defaults.
     */
    public String getSpesifictAddress() {
        JSONObject o = new JSONObject();
        // Without an address this gives "{}".
        if (address == null) return o.toString();
        try {
            o.put("alamat", getAddress());
            o.put("kelurahan", text(address.getSubLocality()));
            o.put("kecamatan", text(address.getLocality()));
            o.put("kota", text(address.getSubAdminArea()));
            o.put("provinsi", text(address.getAdminArea()));
            o.put("kode_pos", getZip());
            o.put("Negara", text(address.getCountryName()));
        } catch (JSONException e) {
            Log.d(TAG, String.valueOf(e.getMessage()));
        }
        return o.toString();
    }

    /** The location sent with requests: latitude, longitude, address and the provider states. */
    public JSONObject getLocationParam() {
        // JSONObject.put throws only for NaN or infinite doubles. Then the object keeps the
        // entries put before the failing one.
        JSONObject o = new JSONObject();
        try {
            o.put("latitude", getLatitude());
            o.put("longitude", getLongitude());
            o.put("address", getAddress());
            o.put("postal_code", getZip());
            o.put("gps", gpsEnabled);
            o.put("network", networkEnabled);
            o.put("permission", permissionGranted);
        } catch (JSONException e) {
            Log.d(TAG, String.valueOf(e.getMessage()));
        }
        // Returns the object itself, unlike getSpesifictAddress, which returns text.
        return o;
    }
}
