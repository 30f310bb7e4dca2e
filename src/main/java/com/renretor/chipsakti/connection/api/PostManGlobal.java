/*
 * Sends one HTTP request to the URL given at construction on a background thread, with a JSON body
 * built from the added parameters, and hands the parsed JSON reply to a listener. Callers set the
 * parameters, loading options and listener first, then run the task with the HTTP method as its
 * first argument. doInBackground packs the status code and the body into one string joined by a
 * separator. onPostExecute stores a report, hides the loading view and splits that string apart.
 * The listener gets null for any reply that is not a JSON object, for failures, and when the
 * loading dialog is force-dismissed, while a null context turns most steps into logged no-ops.
 */
package com.renretor.chipsakti.connection.api;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renretor.chipsakti.component.LoadingScreenTrans;
import com.renretor.chipsakti.connection.NetworkUtil;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.home.LostConnectionActivity;
import com.renretor.chipsakti.libs.LoadingWindow;
import com.renretor.chipsakti.libs.Utility;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class PostManGlobal extends AsyncTask<String, String, String> {

    private static final String TAG = "PostManager";
    /**
     * Joins the status code to the reply body in the string passed from doInBackground to
     * onPostExecute, as in "200~R3224~{...}".
     */
    private static final String SPARATOR = "~R3224~";
    private RelativeLayout rvly_loading;
    /**
     * Set on the background thread when the request starts, and read in onPostExecute to measure
     * the elapsed time.
     */
    private Date datestart;
    private LoadingWindow loadingWindow;
    private LoadingScreenTrans loading;
    private Context context;
    private String apiUrl = "";
    private JSONObject mData;
    /**
     * When true and no parent layout is set, onPreExecute shows the dialog; otherwise the parent
     * layout is shown, or else the loading window.
     */
    private boolean showLoading = true;
    private onReceiveListener mReceiveListener;

    public PostManGlobal(Context context, String apiUrl) {
        this.mData = new JSONObject();
        this.apiUrl = apiUrl;
        this.context = context;

        // Without a network the lost-connection screen is opened, but the task is still built and
        // can still run.
        if(this.context!=null && !NetworkUtil.isNetworkAvailable(this.context)){
            this.context.startActivity(new Intent(context, LostConnectionActivity.class));
        }

        if(this.context!=null) {
            this.loading = new LoadingScreenTrans(context);
            // When the dialog is force-dismissed, the listener still gets a callback, with null.
            // The task is cancelled, so a late reply is not delivered a second time.
            this.loading.setOnForceDismissListener(() -> {
                cancel(true);
                if (mReceiveListener != null) mReceiveListener.onReceive(null);
            });
        }
        else Log.d(TAG,"Request Canceled !!!");
    }

    public void showloading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void showLoadWindow() {
        // Turns off the dialog so onPreExecute falls through to this window, unless a parent
        // layout has been set, which takes precedence.
        this.showloading(false);
        this.loadingWindow = new LoadingWindow(context);
    }

    public void setLoadingParent(RelativeLayout rvly_loading) {
        this.rvly_loading = rvly_loading;
    }

    public void setData(JSONObject data) {
        // Replaces every parameter added so far, so call it before addParam, not after, to keep
        // both.
        this.mData = data;
    }

    public void setData(ArrayList<ObjectAPI> data) {
        // Merges into the current body; a key already present is overwritten by the later value.
        for (ObjectAPI mData : data) {
            try {
                this.mData.put(mData.key, mData.value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void addParam(ObjectAPI data) {
        if(this.context==null){
            Log.d(TAG,"Request Canceled !!!");
        }else {
            try {
                // Parameters must be added before execute, since the body is serialized on the
                // background thread.
                this.mData.put(data.key, data.value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void addParam(String key, JSONObject value) {
        if(this.context==null){
            Log.d(TAG,"Request Canceled !!!");
        }else {
            try {
                this.mData.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        if(this.context==null){
            Log.d(TAG,"Request Canceled !!!");
        }else {
            Log.d(TAG, "onPreExecute " + "with loading : " + showLoading);
            if(showLoading && this.rvly_loading==null){
                loading.setTitleCustom("Process");
                loading.setMessageCustom("Please wait...");
                loading.setTimeout(40000);
                loading.showDialog();
            }else{
                if (this.rvly_loading!=null) {
                    this.rvly_loading.setVisibility(View.VISIBLE);
                }
                else if (this.loadingWindow!=null) {
                    this.loadingWindow.show();
                }
            }
            super.onPreExecute();
        }
    }

    @Override
    protected String doInBackground(String... args) {

        // Start time for the report; the later difference is in milliseconds, as Date.getTime()
        // gives.
        datestart = Utility.getCurTimeServer().getTime();
        StringBuilder result = new StringBuilder();
        try {
            // The HTTP method, such as "POST", is the first execute argument, and only POST writes
            // the body.
            String method = args[0];
            URL host = new URL(apiUrl);
            String hostname = host.getHost();
            // Resolves the host only for the logs below; a failed lookup throws into the outer
            // catch and ends in the time-out result.
            InetAddress ip = InetAddress.getByName(hostname);
            String ipAddress = ip.getHostAddress();
            HttpURLConnection conn = (HttpURLConnection) host.openConnection();
            conn.setRequestMethod(method);
            if (method.equals("POST")) conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            try{
                // If connect fails while connectivity is still reported, nothing is returned here,
                // so the request goes on and a later call on the connection may throw into the
                // outer catch.
                conn.connect();
            }catch(Exception e){
                JSONObject data = new JSONObject();
                if(!NetworkUtil.getConnectivityStatus(context)){
                    data.put("ResponseCode",-3);
                    data.put("Messages","Koneksi Terputus");
                    // Gives "-3", the separator and {"ResponseCode":-3,...}, which onPostExecute
                    // parses like any other reply.
                    return result.append(-3).append(SPARATOR).append(data).toString();
                }
            }

            Log.d(TAG, method + " " + host + " " + apiUrl);
            Log.d(TAG, "HOST : " + hostname + ", " + "InetAddress : " + ip + ", " + "IP : " + ipAddress);
            Log.d(TAG, "data" + "  : " + mData.toString());

            if (method.equals("POST")) {
                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.writeBytes(mData.toString());
                wr.flush();
                wr.close();
            }
            int HttpResult = conn.getResponseCode();
            BufferedReader reader;
            // The status code goes first, so a 404 with body {} gives "404~R3224~{}".
            result.append(HttpResult);
            result.append(SPARATOR);
            String line;

            // Codes below 400 read the normal stream; 400 and above read the error stream, or an
            // empty one when there is none, so the body can be empty.
            if (HttpResult < HttpURLConnection.HTTP_BAD_REQUEST) {
                reader = new BufferedReader(
                        new InputStreamReader(conn.getInputStream()));
            } else if (HttpResult == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                reader = new BufferedReader(
                        new InputStreamReader(conn.getErrorStream() != null ? conn.getErrorStream() : new ByteArrayInputStream(new byte[0])));
            } else {
                reader = new BufferedReader(
                        new InputStreamReader(conn.getErrorStream() != null ? conn.getErrorStream() : new ByteArrayInputStream(new byte[0])));
                Log.d(TAG,conn.getResponseMessage());
            }

            StringBuilder response = new StringBuilder();
            // Lines are joined without their line breaks.
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
            reader.close();
            return result.append(response.toString()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, " Error " + e.getMessage());
            Log.e(TAG, " Error " + "Request time out");
            if (loading != null) loading.dismissCustom();
            // No separator is added, so the index-1 lookup in onPostExecute throws and the
            // listener gets null from its outer catch.
            return result.append("Request time out").toString();
        }
    }

    @Override
    protected void onPostExecute(String strJSON) {
        if(this.context==null){
            Log.d(TAG,"Request Canceled !!!");
        }else {
            long timedifference = Utility.getCurTimeServer().getTime().getTime() - datestart.getTime();
            // Every reply not cancelled, including failures, is logged to FlagDB under
            // "REPORT_API" before the listener runs.
            inputReport(strJSON, timedifference);
            Log.d(TAG, "TOTAL TIME : " + timedifference + " " + "Seconds");
            this.loading.dismissCustom();
            if (rvly_loading != null) this.rvly_loading.setVisibility(View.GONE);
            if (loadingWindow != null) this.loadingWindow.dismiss();
        try {
            // Limit -1 keeps a trailing empty string, so "200~R3224~" yields an empty body instead
            // of an index error; any text after a second separator is dropped.
            String resultJson = strJSON.split(SPARATOR, -1)[1];
            // Parses the text before the first separator, and a non-numeric prefix throws into the
            // outer catch; the code is only logged.
            int responseCode = Integer.parseInt(strJSON.split(SPARATOR)[0]);
            {
                if (resultJson != null) {
                    Log.d(TAG, "TEXT RESPONSE " + apiUrl + " | " + resultJson + " | " + "CODE : " + responseCode);
                }
            }
            if (mReceiveListener != null && resultJson != null) {
                if (resultJson.equals("Request time out")) {
                    Toast.makeText(context, "Request time out", Toast.LENGTH_SHORT).show();
                    mReceiveListener.onReceive(null);
                } else {
                    try {
                        // An empty body or one that is not a JSON object, such as a JSON array,
                        // throws here and the listener gets null.
                        JSONObject data = new JSONObject(resultJson);
                        mReceiveListener.onReceive(data);
                    } catch (JSONException e) {
                        mReceiveListener.onReceive(null);
                    }

                }
            }

        } catch (Exception e) {
            // Errors are broadcast for every URL except the debug endpoint named here.
            if(!apiUrl.equals("/api/android/android_debug/add")) broadcastError(e);
            e.printStackTrace();
            if (mReceiveListener != null) {
                mReceiveListener.onReceive(null);
            }
            if(this.context!=null) {
                Toast.makeText(context, "Error Connection " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    }

    @Override
    protected void onCancelled(String s) {
        loading.dismissCustom();
        if (rvly_loading != null) {
            rvly_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Writes a FlagDB entry with id "REPORT_API" whose value holds the URL, request body, raw
     * result string and elapsed time, as in {"TIME":"120 ms",...}.
     */
    private void inputReport(String result,long time){

        FlagDB api = new FlagDB();
        api.id = "REPORT_API";
        JSONObject value = new JSONObject();
        try {
            value.put("URL",apiUrl);
            value.put("REQUEST",mData.toString());
            value.put("RESPONSE",result);
            value.put("TIME",time+" ms");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.value = value.toString();
        api.insert(context);
    }

    private void broadcastError(Exception e) {
        e.printStackTrace();
        Utility.broadcastError(context,e);
    }

    public void setOnReceiveListener(onReceiveListener receiveListener) {
        this.mReceiveListener = receiveListener;
    }

    /**
     * Receives the reply as a JSON object, or null on failure, on a non-object reply or on
     * force-dismiss.
     */
    public interface onReceiveListener {
        void onReceive(JSONObject response);
    }
}
