/*
 * Base for gRPC request builders. Subclasses collect request values with the addParam overloads,
 * then during a call build headers with getHeader and read values back with the getParam family.
 * The keyed addParam overloads write to dataParam. The two-argument forms, and any form whose
 * is2Payload flag is true, also copy the value into dataPayload, which getPayLoad turns into UTF-8
 * JSON bytes. getHeader loads the stored account and keeps the context as an Activity. The account
 * getters and getAppID read that state, so getHeader (or addZonID, for the account fields) has to
 * run first.
 */
package com.renretor.chipsakti.connection.grpc;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.protobuf.ByteString;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.libs.MyDevice;

import io.grpc.Metadata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ObjectRequest {

    /**
     * getHeader replaces this with the calling context's class name, so later logs carry the
     * screen's name.
     */
    protected String TAG = ObjectRequest.class.getSimpleName();

    /**
     * Filled by addOption and kept apart from the request values.
     */
    protected JSONObject option = new JSONObject();
    /**
     * Holds every keyed parameter; the getParam methods and getParamData read from here.
     */
    protected JSONObject dataParam = new JSONObject();
    /**
     * Subset of the parameters sent as the serialized payload. A value lands here unless it was
     * added with is2Payload false or through addParam(String key).
     */
    protected JSONObject dataPayload = new JSONObject();
    /**
     * Array payload, replaced as a whole by addParam(JSONArray) and serialized by getPayLoadArray.
     */
    protected JSONArray dataPayloadArray = new JSONArray();
    /**
     * Loading indicator starts enabled and stays so until disableLoading is called.
     */
    private boolean enableLoading = true;

    /**
     * Null until getHeader or addZonID loads it; the account getters dereference it.
     */
    protected AccountDB mAccountDB;

    /**
     * Set only by getHeader; getAppID reads its package name.
     */
    private Activity activity;
    private RelativeLayout rvly_loading;
    protected OnRequestListener onRequestListener;

    /**
     * Reloads the account from storage on each call and builds the four request headers from the
     * account and the device. The context must be an Activity, or the cast throws
     * ClassCastException. Because it loads mAccountDB and sets activity, callers run it before
     * getGroupID, getMemberID, getMember, getGroupZonID and getAppID.
     */
    public Metadata getHeader(Context context) {
        TAG = context.getClass().getSimpleName();

        mAccountDB = new AccountDB();
        mAccountDB.getData(context);
        activity = (Activity) context;

        MyDevice myDevice = new MyDevice(context);

        Metadata metadata = new Metadata();
        metadata.put(Metadata.Key.of("Authorization", Metadata.ASCII_STRING_MARSHALLER),  mAccountDB.authToken);
        metadata.put(Metadata.Key.of("Zonid", Metadata.ASCII_STRING_MARSHALLER),  mAccountDB.memberID);
        metadata.put(Metadata.Key.of("Session", Metadata.ASCII_STRING_MARSHALLER), myDevice.getDeviceID());
        // getAppID reads the activity assigned above, so this line has to come after that
        // assignment.
        metadata.put(Metadata.Key.of("Application_id", Metadata.ASCII_STRING_MARSHALLER),  getAppID());

        // Only the header names are logged; the values hold the auth token
        Log.d(TAG, metadata.keys().toString());

        return metadata;
    }

    /**
     * A JSONException from put is only printed; the option is then skipped and the caller is not
     * told.
     */
    public void addOption(String key, String values) {
        try {
            option.put(key, values);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument goes into dataPayloadArray and replaces it rather than appending; the dataParam
     * field is left untouched.
     */
    public void addParam(JSONArray dataParam) {
        this.dataPayloadArray = dataParam;
    }

    /**
     * There is no matching call that turns the flag back on for this request.
     */
    public void disableLoading() {
        enableLoading = false;
    }

    protected boolean isEnableLoading() {
        return enableLoading;
    }

    /**
     * An empty stored group ID is sent as "0": "" gives "0", while "15" stays "15".
     */
    public String getGroupID() {
        return mAccountDB.groupID.isEmpty() ? "0" : mAccountDB.groupID;
    }

    public String getAppID() {
        return activity.getPackageName();
    }

    public String getMemberID() {
        return mAccountDB.memberID;
    }

    /**
     * Parses the stored account id as a long; a non-numeric id throws NumberFormatException.
     */
    public long getMember() {
        return Long.parseLong(mAccountDB.id);
    }

    public String getGroupZonID() {
        return mAccountDB.uplineID;
    }

    /**
     * Writes the same string to both maps, so it can be read back here and is also sent in the
     * payload.
     */
    public void addParam(String key, String values) {
        try {
            dataParam.put(key, values);
            dataPayload.put(key, values);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With is2Payload false the value can still be read through getParam but is left out of
     * getPayLoad.
     */
    public void addParam(String key, String values, boolean is2Payload) {
        try {
            dataParam.put(key, values);
            if (is2Payload) {
                dataPayload.put(key, values);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Putting null into a JSONObject removes any existing mapping, so this deletes the key from
     * dataParam; dataPayload keeps its copy.
     */
    public void addParam(String key) {
        try {
            dataParam.put(key, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addParam(String key, boolean values) {
        try {
            dataParam.put(key, values);
            dataPayload.put(key, values);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addParam(String key, boolean values, boolean is2Payload) {
        try {
            dataParam.put(key, values);
            if (is2Payload) {
                dataPayload.put(key, values);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addParam(String key, JSONObject values) {
        try {
            dataParam.put(key, values);
            dataPayload.put(key, values);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addParam(String key, JSONObject values, boolean is2Payload) {
        try {
            dataParam.put(key, values);
            if (is2Payload) {
                dataPayload.put(key, values);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the account itself, so it can run before getHeader, then adds the member ID as "zonid"
     * to both maps.
     */
    public void addZonID(Context context) {
        mAccountDB = new AccountDB();
        mAccountDB.getData(context);
        addParam("zonid", mAccountDB.memberID);
    }

    public void addParam(String key, long values) {
        try {
            dataParam.put(key, values);
            dataPayload.put(key, values);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addParam(String key, long values, boolean is2Payload) {
        try {
            dataParam.put(key, values);
            if (is2Payload) {
                dataPayload.put(key, values);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addParam(String key, double values) {
        try {
            dataParam.put(key, values);
            dataPayload.put(key, values);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addParam(String key, double values, boolean is2Payload) {
        try {
            dataParam.put(key, values);
            if (is2Payload) {
                dataPayload.put(key, values);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addParam(String key, int values) {
        try {
            dataParam.put(key, values);
            dataPayload.put(key, values);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addParam(String key, int values, boolean is2Payload) {
        try {
            dataParam.put(key, values);
            if (is2Payload) {
                dataPayload.put(key, values);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing key is printed and yields an empty string. JSONObject.getString gives numbers and
     * booleans in their text form.
     */
    public String getParam(String key) {
        String value = "";
        try {
            value = dataParam.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Reads the value as text and then parses it, so both 42 and "42" give 42. Only a missing key
     * falls back to 0; non-numeric text throws NumberFormatException to the caller.
     */
    public long getParamLong(String key) {
        long value = 0;
        try {
            value = Long.parseLong(dataParam.getString(key));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    public boolean getParamBoolean(String key) {
        boolean value = false;
        try {
            value = dataParam.getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Takes the same text-then-parse route as getParamLong: "1500.5" gives 1500.5, and a missing
     * key gives 0.
     */
    public double getParamDouble(String key) {
        double value = 0;
        try {
            value = Double.parseDouble(dataParam.getString(key));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Returns the live object, so changes the caller makes show up in later getParam reads and in
     * getParamData.
     */
    public JSONObject getDataParam(){
        return dataParam;
    }

    public int getParamInt(String key) {
        int value = 0;
        try {
            value = dataParam.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Serializes dataPayload at call time, so later addParam calls change what the next call
     * returns.
     */
    public ByteString getPayLoad() {
        return ByteString.copyFromUtf8(dataPayload.toString());
    }

    public ByteString getPayLoadArray() {
        return ByteString.copyFromUtf8(dataPayloadArray.toString());
    }

    public String getParamData() {
        return dataParam.toString();
    }

    /**
     * Holds the loading view that subclasses hand to the request runner.
     */
    public void setLoading(RelativeLayout rvly_loading) {
        this.rvly_loading = rvly_loading;
    }

    public RelativeLayout getLoading() {
        return rvly_loading;
    }

    public void setOnRequestListener(OnRequestListener onRequestListener) {
        this.onRequestListener = onRequestListener;
    }

    /**
     * Callback with no arguments, stored in onRequestListener for subclasses to use.
     */
    public interface OnRequestListener {
        void Finish();
    }
}
