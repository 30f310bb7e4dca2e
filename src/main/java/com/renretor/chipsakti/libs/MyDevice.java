package com.renretor.chipsakti.libs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.renretor.chipsakti.connection.pref.MyPreference;

import java.util.UUID;

/**
 * Facts about this device and app build, sent with requests and reports. Values the system withholds
 * (no permission, no SIM) come back as "".
 */
public class MyDevice {
    private final Context context;

    public MyDevice(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's version name, "" when unknown. */
    public String getVersion() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @SuppressWarnings("deprecation")
    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Settings.Secure.ANDROID_ID; when the system gives none, a random id made once and kept in the
     * preference DEVICE_ID, so the session header stays the same across launches.
     */
    @SuppressLint("HardwareIds")
    public String getDeviceID() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) return id;

        id = MyPreference.getString(context, "DEVICE_ID");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            MyPreference.save(context, "DEVICE_ID", id);
        }
        return id;
    }

    public String getDeviceName() {
        String manufacturer = String.valueOf(Build.MANUFACTURER);
        String model = String.valueOf(Build.MODEL);
        return model.toLowerCase().startsWith(manufacturer.toLowerCase()) ? model : manufacturer + " " + model;
    }

    public String getOs() {
        return "Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The IMEI; "" without READ_PHONE_STATE or, from Android 10, for every ordinary app. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImei() {
        try {
            TelephonyManager tm = telephony();
            String imei = tm == null ? null : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId());
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getPhoneNumber() {
        try {
            TelephonyManager tm = telephony();
            String number = tm == null ? null : tm.getLine1Number();
            return number == null ? "" : number;
        } catch (Exception e) {
            return "";
        }
    }

    /** True when the build properties are those of an emulator image. */
    public boolean isEmulator() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String product = String.valueOf(Build.PRODUCT);
        String hardware = String.valueOf(Build.HARDWARE);
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for")
                || String.valueOf(Build.MANUFACTURER).contains("Genymotion")
                || (String.valueOf(Build.BRAND).startsWith("generic") && String.valueOf(Build.DEVICE).startsWith("generic"))
                || product.contains("sdk") || product.contains("emulator") || product.contains("simulator")
                || hardware.contains("goldfish") || hardware.contains("ranchu");
    }

    /** The build properties that tell one device model from another. */
    public String getDeviceIdentity() {
        return "brand=" + Build.BRAND + ", device=" + Build.DEVICE + ", model=" + Build.MODEL
                + ", product=" + Build.PRODUCT + ", hardware=" + Build.HARDWARE + ", fingerprint=" + Build.FINGERPRINT;
    }
}
