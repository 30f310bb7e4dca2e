/*
 * Runs one gRPC call off the main thread. The caller supplies the call through
 * OnExcecuteListener.onProcess, which receives a channel built from stored connection preferences,
 * and gets the result in onFinish on the main thread. onPreExecute shows a loading dialog or a
 * given layout. doInBackground builds the channel, runs the call, shuts the channel down and turns
 * any exception into a code -1 response. onPostExecute hides the loading view, decodes error text
 * of the form UNKNOWN: code||message||data into a new response, and opens the blocked-access
 * dialog or the new-app screen before onFinish runs. As an AsyncTask, each instance runs once, so
 * the setters must be called before execute.
 */
package com.renretor.chipsakti.connection.grpc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.protobuf.ByteString;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.component.NewLoadingDialog;
import com.renretor.chipsakti.connection.NetworkUtil;
import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.home.version.NewAppsActivity;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.MyDevice;
import com.renretor.chipsakti.libs.Utility;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class GrpcPost extends AsyncTask<String, Void, ObjectResponse> {
    private static final String TAG = "GrpcPost";

    /**
     * This is the same activity as activityReference but held strongly. It supplies the Context
     * for device, network and GPS data, and the class name logged in onPostExecute.
     */
    private final Context mActivity;

    private OnExcecuteListener mOnExcecuteListener;
    private final WeakReference<Activity> activityReference;

    /**
     * Both showing and hiding the loading view check this flag, so it must not change while the
     * task runs.
     */
    private boolean shoWLoading = true;

    private final NewLoadingDialog loadingWindow;
    /**
     * Set in onPreExecute and read in onPostExecute to log the elapsed time in milliseconds.
     */
    private Date datestart;

    private MyDevice mDevice;

    private RelativeLayout rvly_loading;

    public GrpcPost(Activity activity) {
        mActivity = activity;

        new SettingDB().getData(activity, "BASE_URL");

        mDevice = new MyDevice(activity);

        activityReference = new WeakReference<>(activity);
        loadingWindow = new NewLoadingDialog(activity);
    }

    /**
     * Device JSONObject
     * @return json object
     */
    public JSONObject getDeviceInfo() {
        JSONObject result = new JSONObject();

        try {
            result.put("device_name", mDevice.getDeviceName());
            result.put("device_id", mDevice.getDeviceID());
            result.put("device_os", mDevice.getOs());
            result.put("device_imei", mDevice.getImei());

            result.put("device_info", "emulator = "+ mDevice.isEmulator() + " <> " + mDevice.getDeviceIdentity());
            result.put("version_app", mDevice.getVersion());
            result.put("network", "Type : " + NetworkUtil.getConnection(mActivity).toStringData());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Address JSONObject
     */
    public JSONObject getAddressInfo() {
        GPSTracker gpsTracker = new GPSTracker(mActivity);
        return gpsTracker.getLocationParam();
    }

    /**
     * Tidak menampilkan loading view
     */
    public void disableLoading() {
        shoWLoading = false;
    }
    
    public void setLoading(RelativeLayout rvly_loading) {
        this.rvly_loading = rvly_loading;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        Utility.LogDbug(TAG, "shoWLoading "+shoWLoading);

        datestart = new Date();
        Activity activity = activityReference.get();

        if (activity != null && shoWLoading) {

            if (rvly_loading == null) {
                loadingWindow.show();
            } else {
                rvly_loading.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected ObjectResponse doInBackground(String... strings) {
        // Preferences override the Config defaults: an empty stored value falls back to
        // Config.ipAddress, Config.port, or SSL on ("1").
        String ipAddress_Value = MyPreference.getString(activityReference.get(),"BASE_URL");
        String port_Value = MyPreference.getString(activityReference.get(),"BASE_PORT");
        String isUseSSL = MyPreference.getString(activityReference.get(),"USE_SSL");
        Utility.LogDbug(TAG, "Base URL "+ipAddress_Value + " : "+port_Value + " >> "+isUseSSL);

        if (ipAddress_Value.isEmpty()) ipAddress_Value = Config.ipAddress;
        if (port_Value.isEmpty()) port_Value = Config.port;
        if (isUseSSL.isEmpty()) isUseSSL = "1";

        // A port of 0 is used only when the address is still empty after the fallback; otherwise
        // the port string must parse as an int.
        int port_int = TextUtils.isEmpty(ipAddress_Value) ? 0 : Integer.parseInt(port_Value);


        ObjectResponse response;

        try {
            ManagedChannel channel;
            // "1" keeps the builder's default transport security, and any other value switches to
            // plaintext. The secure channel goes idle after a minute without calls, while the
            // plaintext one pings the server after a minute without activity.
            if (isUseSSL.equals("1")) {
                channel = ManagedChannelBuilder.forAddress(ipAddress_Value, port_int)
                        .idleTimeout(1, TimeUnit.MINUTES).build();
                Log.d(TAG, "Use SSL");
            } else {
                channel = ManagedChannelBuilder.forAddress(ipAddress_Value, port_int)
                        .keepAliveTime(1, TimeUnit.MINUTES)
                        .usePlaintext()
                        .build();
                Log.d(TAG, "Not SSL");
            }

            // This placeholder is returned unchanged when no listener is set. onPostExecute then
            // finds no UNKNOWN: part in its message, so it reports "Problem in Server" and shows
            // the connection-error toast.
            response = new ObjectResponse(-1, "Process Request", null);

            if (mOnExcecuteListener != null) {
                try {
                    response = mOnExcecuteListener.onProcess(channel);

                } catch (Exception e) {
                    response.setUrl(ipAddress_Value + ":" + port_int + " | SSL "+isUseSSL.equals("1"));

                    Log.e(TAG, "Base URL "+ipAddress_Value);

                    e.printStackTrace();
                    FileProcessing.stringToFile(getReportError(e), "error.txt");
                    // The exception message becomes the response message, which onPostExecute
                    // searches for the UNKNOWN: status prefix. The full trace is also written to
                    // error.txt.
                    response = new ObjectResponse(-1, e.getMessage() != null ? e.getMessage() : e.toString(), null);
                }
            }

            // The channel is shut down once onProcess returns or throws, so onProcess must finish
            // its work on the channel before returning.
            channel.shutdown();

            response.setUrl(ipAddress_Value + ":" + port_int + " | SSL "+isUseSSL.equals("1"));

        } catch (Exception e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            errors.flush();

            Log.e(TAG, errors.toString());

            // Failures outside onProcess, such as building the channel, return the whole stack
            // trace as the message.
            response = new ObjectResponse(-1, errors.toString(), null);
            response.setUrl(ipAddress_Value + ":" + port_int + " | SSL "+isUseSSL.equals("1"));
        }

        return response;
    }

    @Override
    protected void onPostExecute(ObjectResponse response) {
        super.onPostExecute(response);

        // Hiding runs before the activity check, so the dialog or layout is cleared even when the
        // activity is gone.
        if (shoWLoading) {
            if (rvly_loading == null) {
                loadingWindow.dismiss();
            } else {
                rvly_loading.setVisibility(View.GONE);
            }
        }


        Activity activity = activityReference.get();
        if (activity == null) return;

        Date endDate = new Date();
        long diff = endDate.getTime() - datestart.getTime();
        Utility.LogDbug(TAG, "TOTAL TIME : "+diff + " Seconds");

        Utility.LogDbug(TAG, "CODE : "+response);

        if (response.getCode() == -1) { //gagal Kontek
            // Only the first line of the message is examined. For example,
            // "io.grpc.StatusRuntimeException: UNKNOWN: 501||Access blocked" splits into two
            // parts. The second part, split on ||, gives code 501 and message "Access blocked".
            String[] errorData = response.getMessage().split("\n")[0].split("UNKNOWN:");

            Utility.LogDbug(TAG, "ERROR DATA "+response.getMessage());

            if (errorData.length > 1) {
                String msg = response.getMessage().split("\n")[0].split("UNKNOWN:")[1];

                String[] data = msg.split("\\|\\|");

                String code = data[0].trim();
                // db-error is the only non-numeric code given a number, 506; any other non-numeric
                // code becomes -1 below.
                if (code.equalsIgnoreCase("db-error")) code = "506";

                String message = "";
                if (data.length > 1) message = data[1].trim();

                int codeInt;
                try {
                    codeInt = Integer.parseInt(code);
                } catch (NumberFormatException e) {
                    codeInt = -1;
                }

                response = new ObjectResponse(codeInt, message, null);

                if (data.length > 2) {
                    Log.d(TAG, "RESPONSE DATA "+data[2]);
                    // A third || part is kept as UTF-8 bytes in the response data, and invalidApps
                    // reads it back as the URL for code 503.
                    ByteString data_b = ByteString.copyFromUtf8(data[2].trim());
                    response = new ObjectResponse(codeInt, message, data_b);
                }

            } else {
                response = new ObjectResponse(-1, "Problem in Server", null);

                Utility.showToastError(activity, "Terjadi kesalahan koneksi, Silahkan coba lagi!");
            }


            // These dialogs and screens open before onFinish, which still receives the decoded
            // response.
            if (response.getCode() == 501 || response.getCode() == 504 || response.getCode() == 505) {
                blocked(activity, response.getMessage());

            } else if (response.getCode() == 503) {
                invalidApps(activity, response);
            }
        }

        if (mOnExcecuteListener != null) {
            Utility.LogDbug(TAG, "Base URL "+response.getUrl());
            Utility.LogDbug(TAG, "Service "+mActivity.getClass().getName() + " : "+response.getRequest());
            Utility.LogDbug(TAG, "Response "+response.getCode()+" : "+response.getMessage());

            mOnExcecuteListener.onFinish(response);
        }
    }

    private void blocked(Context activity, String msg) {
        ErrorDialog errorDialog = new ErrorDialog(activity);
        errorDialog.setTitleCustom("Akses ditolak");
        errorDialog.setDescriptionCustom(msg);
        errorDialog.show();

        // Closing the dialog clears all local data, sends the user to the home screen and finishes
        // the activity. The cast means the Context passed in must be an Activity.
        errorDialog.setOnCloseListener(() -> {
            DatabaseManager db = new DatabaseManager(activity);
            db.clearAllData(activity);

            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);

            ((Activity) activity).finish();
        });
    }

    private void invalidApps(Context activity, ObjectResponse response) {
        ByteString data = (ByteString) response.getData();
        // Without a third || part, the URL extra is an empty string.
        String url = data != null ? data.toStringUtf8() : "";

        Intent i = new Intent(activity, NewAppsActivity.class);
        i.putExtra("MESSAGE", response.getMessage());
        i.putExtra("URL", url);
        if (!NewAppsActivity.isRun)
            activity.startActivity(i);
    }

    /**
     * Builds the message, then one class.method(line) line per stack frame, for the error file.
     */
    private String getReportError(Exception e) {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(e.getMessage());
        stringBuilder.append("\n");

        for (int i =0; i < e.getStackTrace().length; i++) {
            stringBuilder.append(e.getStackTrace()[i].getClassName());
            stringBuilder.append(".");
            stringBuilder.append(e.getStackTrace()[i].getMethodName());
            stringBuilder.append("(");
            stringBuilder.append(e.getStackTrace()[i].getLineNumber());
            stringBuilder.append(")");

            stringBuilder.append("\n");
        }

        return stringBuilder.toString();
    }

    public void setOnExcecuteListener(OnExcecuteListener mOnExcecuteListener) {
        this.mOnExcecuteListener = mOnExcecuteListener;
    }

    /**
     * onProcess runs on the background thread and must return a response; onFinish runs afterwards
     * on the main thread.
     */
    public interface OnExcecuteListener {
        ObjectResponse onProcess(ManagedChannel channel);

        void onFinish(ObjectResponse response);
    }
}
