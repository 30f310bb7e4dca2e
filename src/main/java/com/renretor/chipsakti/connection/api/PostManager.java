/*
 * The add methods build a JSON body, then execute(method) runs the request. onPreExecute shows a
 * loading view and notes the start time. doInBackground sends the body and packs the status code
 * and response text into one string. onPostExecute splits that string, logs the call to FLAG,
 * parses the JSON and calls the listener on the main thread. Call the add methods before execute,
 * because doInBackground reads mData.
 */
package com.renretor.chipsakti.connection.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.renretor.chipsakti.component.LoadingScreenTrans;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.MyDevice;
import com.renretor.chipsakti.libs.Utility;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts mData as a JSON body to a relative "/api/android/..." path off the UI thread. The host is
 * the gRPC host (prefs BASE_URL, USE_SSL) on port BASE_PORT + 1. The listener gets the parsed
 * body (null when there is none or it is not JSON), the HTTP code (-1 when the call failed) and the
 * body's "message" or the failure text.
 */
@SuppressWarnings("ALL")
public class PostManager extends AsyncTask<String, String, String> {

    private static final String TAG = "PostManager";
    /**
     * Splits the HTTP status code from the body in the result string, as "200~R3224~{...}".
     */
    private static final String SPARATOR = "~R3224~";
    private final Context context;
    private final String apiUrl;
    private JSONObject mData = new JSONObject();
    /**
     * Ignored when a loading parent is set; that layout is shown instead of the dialog.
     */
    private boolean showLoading = true;
    private boolean saveLog = true;
    private RelativeLayout rvly_loading;
    private LoadingScreenTrans loading;
    /**
     * Set in onPreExecute; the time reported to FLAG runs from here to the end of the request, in
     * milliseconds.
     */
    private long timeStart;
    private OnReceiveListener mReceiveListener;

    public PostManager(Context context, String apiUrl) {
        this.context = context;
        this.apiUrl = apiUrl;
        if (context != null) loading = new LoadingScreenTrans(context);
    }

    /**
     * Same settings as GrpcPost: empty values fall back to Config, and SSL is on when USE_SSL is
     * empty or "1".
     */
    public String getBaseUrl() {
        String host = MyPreference.getString(context, "BASE_URL");
        String port = MyPreference.getString(context, "BASE_PORT");
        String ssl = MyPreference.getString(context, "USE_SSL");
        if (host.isEmpty()) host = Config.ipAddress;
        if (port.isEmpty()) port = Config.port;
        if (ssl.isEmpty()) ssl = "1";
        // For BASE_PORT "8080" the URL ends in ":8081". A port that is not a number throws
        // NumberFormatException, which doInBackground turns into a code of -1.
        return (ssl.equals("1") ? "https://" : "http://") + host + ":" + (Integer.parseInt(port) + 1);
    }

    public void showloading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /**
     * When false the call is not recorded in the FLAG table (REPORT_API).
     */
    public void saveLog(boolean saveLog) {
        this.saveLog = saveLog;
    }

    public void setLoadingParent(RelativeLayout rvly_loading) {
        this.rvly_loading = rvly_loading;
    }

    public void addParam(ObjectAPI data) {
        put(data.key, data.value);
    }

    public void addParam(String key, JSONObject value) {
        put(key, value);
    }

    /**
     * Adds the account of this device: memberid, zonid, token, group_id and device_id.
     */
    public void addTransParam() {
        AccountDB account = new AccountDB();
        account.getData(context);
        // Both memberid and zonid carry account.memberID.
        put("memberid", account.memberID);
        put("zonid", account.memberID);
        put("token", account.authToken);
        put("group_id", account.groupID);
        put("device_id", new MyDevice(context).getDeviceID());
    }

    /**
     * Adds the device location as "address".
     */
    public void addAddress() {
        put("address", new GPSTracker(context).getLocationParam());
    }

    /**
     * org.json removes the key when value is null, so a null account field is left out of the
     * body; on a JSONException the error is printed and the key is skipped.
     */
    private void put(String key, Object value) {
        try {
            mData.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        timeStart = System.currentTimeMillis();
        if (rvly_loading != null) {
            rvly_loading.setVisibility(View.VISIBLE);
        } else if (showLoading && loading != null) {
            loading.setTitleCustom("Process");
            loading.setMessageCustom("Please wait...");
            // 40 s, the same as the read timeout set in doInBackground.
            loading.setTimeout(40000);
            loading.showDialog();
        }
    }

    @Override
    protected String doInBackground(String... args) {
        // execute() with no arguments sends a POST.
        String method = args.length > 0 ? args[0] : "POST";
        String url = "";
        try {
            url = getBaseUrl() + apiUrl;
            Log.d(TAG, method + " " + url + " : " + mData);
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(40000);
            conn.setRequestMethod(method);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            AccountDB account = new AccountDB();
            account.getData(context);
            // The raw auth token goes in Authorization with no scheme prefix, and the member ID
            // goes in Zonid.
            conn.setRequestProperty("Authorization", account.authToken);
            conn.setRequestProperty("Zonid", account.memberID);
            // Only POST sends mData; for other methods the body is only logged.
            if (method.equals("POST")) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(mData.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Codes of 400 and up come on the error stream, which can be null; the body is then
            // empty.
            try (InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                if (in != null) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                }
            } finally {
                conn.disconnect();
            }
            // For example "200~R3224~{"message":"ok"}".
            return code + SPARATOR + body.toString("UTF-8");
        } catch (Exception e) {
            Log.e(TAG, "Error " + url + " " + e);
            // On any failure, including an unreachable host or a bad port, the code part is -1 and
            // the body is the exception message.
            return -1 + SPARATOR + e.getMessage();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (loading != null) loading.dismissCustom();
        if (rvly_loading != null) rvly_loading.setVisibility(View.GONE);
        // Logged before parsing, whatever the outcome, unless saveLog(false) was called.
        if (saveLog) inputReport(result, System.currentTimeMillis() - timeStart);

        // The limit of 2 keeps any separator inside the body as part of the body; the separator
        // has no regex special characters, so split matches it literally.
        String[] parts = result.split(SPARATOR, 2);
        // Always numeric, because doInBackground writes the code first.
        int code = Integer.parseInt(parts[0]);
        String body = parts.length > 1 ? parts[1] : "";
        JSONObject json = null;
        // Stays the raw body when it does not parse as a JSON object.
        String message = body;
        try {
            json = new JSONObject(body);
            // Takes "message" first, then "messages", else an empty string.
            message = json.optString("message", json.optString("messages", ""));
        } catch (JSONException e) {
            // json stays null; only a failed call (-1) whose text does not parse shows the
            // connection toast.
            if (code == -1) Utility.showToastError(context, "Terjadi kesalahan koneksi, Silahkan coba lagi!");
        }
        Log.d(TAG, "RESPONSE " + apiUrl + " | " + code + " | " + body);
        if (mReceiveListener != null) mReceiveListener.onReceive(json, code, message);
    }

    @Override
    protected void onCancelled(String s) {
        // A cancelled task hides the loading view but neither logs the call nor calls the
        // listener.
        if (loading != null) loading.dismissCustom();
        if (rvly_loading != null) rvly_loading.setVisibility(View.GONE);
    }

    /**
     * Stores the URL, the request body, the raw result string and the elapsed time as one JSON
     * value under the FLAG id REPORT_API.
     */
    private void inputReport(String result, long time) {
        FlagDB api = new FlagDB();
        api.id = "REPORT_API";
        JSONObject value = new JSONObject();
        try {
            value.put("URL", apiUrl);
            value.put("REQUEST", mData.toString());
            value.put("RESPONSE", result);
            value.put("TIME", time + " ms");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.value = value.toString();
        api.insert(context);
    }

    public void setOnReceiveListener(OnReceiveListener listener) {
        this.mReceiveListener = listener;
    }

    public interface OnReceiveListener {
        void onReceive(JSONObject response, int code, String message);
    }
}
