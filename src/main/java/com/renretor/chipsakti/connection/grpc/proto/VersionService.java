/*
 * Decides at start-up whether the app needs an update. check() first honours a postponement stored
 * in preferences as a number of hours plus the time of the last check; inside that window it skips
 * the server and reports up to date. Otherwise it asks the gRPC version service for the latest
 * release through GrpcPost. It then either opens a required or optional update screen and finishes
 * the current activity, or calls the OnLoadListner.
 */
package com.renretor.chipsakti.connection.grpc.proto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.renretor.chipsakti.connection.grpc.GrpcPost;
import com.renretor.chipsakti.connection.grpc.ObjectRequest;
import com.renretor.chipsakti.connection.grpc.ObjectResponse;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.libs.MyDevice;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.version.VersionOptActivity;
import com.renretor.chipsakti.version.VersionReqActivity;

import io.grpc.ManagedChannel;
import io.grpc.Metadata;
import io.grpc.stub.MetadataUtils;
import io.grpc.version.AndroidVersionFindLastUpdateReq;
import io.grpc.version.AndroidVersionGrpc;
import io.grpc.version.AndroidVersionRes;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionService extends ObjectRequest{
    private final Activity context;
    private OnLoadListner mOnLoadListner;

    public VersionService(Context context) {
        // The cast means callers must pass an Activity, because startActivity and finish rely on
        // it; any other Context fails here with ClassCastException.
        this.context = (Activity)context;
    }

    /**
     * Results never come back as a return value, only through the listener or by leaving the
     * activity.
     */
    public void check(){
        // NOTE :: - check how long user postponed the update
        int minHour = MyPreference.getInt(context, "PREF_UPGRADE_LATTER");
        Log.d(TAG, "waitingHour " + minHour);
        if (minHour > 0){
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
            try {
                Date lastDate = df.parse(MyPreference.getString(context, "PREF_UPDATE_LAST_CHECK"));
                Log.d(TAG, "last Date " + lastDate);
                long diff = 0;
                if (lastDate != null) {
                    Date currentDate = new Date();
                    diff = currentDate.getTime() - lastDate.getTime();
                }
                // Integer division floors to whole hours, so 90 minutes since the last check gives
                // 1. If lastDate were null the diff stays 0, and any positive wait still counts as
                // postponed.
                long currentHour = diff / (60 * 60 * 1000);
                Log.d(TAG, "Diff " + minHour + " > " + currentHour);
                // Example: a 24 hour postponement checked 10 hours later gives 24 > 10, so the
                // server is skipped; after 30 hours the code falls through to the request. The 100
                // ms delay means a listener set right after check() returns still receives
                // onUptoDate.
                if (minHour > currentHour){
                    new Handler().postDelayed(this::toUpdate, 100);
                    return;
                }
            } catch (ParseException e) {
                // An unparsable last-check date is logged and treated as no postponement, so the
                // server check still runs.
                e.printStackTrace();
            }
        }
        GrpcPost post = new GrpcPost(context);
        post.setLoading(getLoading());
        post.setOnExcecuteListener(new GrpcPost.OnExcecuteListener() {
            @Override
            public ObjectResponse onProcess(ManagedChannel mManagedChannel) {
                // Runs inside GrpcPost's execution; the blocking stub sends findLastUpdate with
                // the inherited headers and payload.
                AndroidVersionGrpc.AndroidVersionBlockingStub cService = AndroidVersionGrpc.newBlockingStub(mManagedChannel);
                Metadata headers = getHeader(context);
                AndroidVersionRes response = MetadataUtils.attachHeaders(cService, headers).findLastUpdate(
                        AndroidVersionFindLastUpdateReq.newBuilder()
                                .setPayload(getPayLoad())
                                .build()
                );
                // Status, message and raw data are wrapped in an ObjectResponse, labelled with the
                // call name and its parameters.
                ObjectResponse oResponse = new ObjectResponse(response.getStatus(), response.getMessage(), response.getData());
                oResponse.setRequest("findLastUpdate " + getParamData());
                return oResponse;
            }

            @Override
            public void onFinish(ObjectResponse oResponse) {
                // The data is cast to ByteString; null becomes an empty string so the check below
                // falls back to toUpdate.
                ByteString data = (ByteString) oResponse.getData();
                String sData = data != null ? data.toStringUtf8() : "";
                Utility.LogDbug(TAG, "sData : " + sData);
                // delete info in preference
                MyPreference.delete(context, "PREF_UPGRADE_LATTER");
                // Only a 200 status with a non-empty body is parsed; anything else, including a
                // body missing one of the JSON fields, is treated as up to date.
                if (oResponse.getCode() == 200 && !sData.isEmpty()){
                    try {
                        JSONObject dtJson = new JSONObject(sData);
                        int verCode = dtJson.getInt("version_code");
                        String verName = dtJson.getString("version_name");
                        String verDesc = dtJson.getString("description");
                        boolean force = dtJson.getBoolean("force_update");
                        MyDevice device = new MyDevice(context);
                        // An update screen opens only when the installed version code is strictly
                        // lower; an equal or higher code counts as current.
                        if (device.getVersionCode() < verCode){
                            toUpdateActivity(verName, verDesc, force);
                        }
                        else{
                            Log.d(TAG, "Up to date");
                            toUpdate();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        toUpdate();
                    }
                }
                else{
                    toUpdate();
                }
            }

        });
        post.execute();
    }

    private void toUpdate(){
        if (mOnLoadListner != null) mOnLoadListner.onUptoDate();
    }
    /**
     * force selects VersionReqActivity, otherwise VersionOptActivity. The current activity is
     * finished and the listener is not called on this path.
     */
    private void toUpdateActivity(String verName, String verDesc, boolean force){
        Intent intent = new Intent();
        intent.putExtra("name", verName);
        intent.putExtra("description", verDesc);
        // check type update
        if (force) intent.setClass(context, VersionReqActivity.class);
        else intent.setClass(context, VersionOptActivity.class);
        context.startActivity(intent);
        context.finish();
    }

    public void setOnLoadListner(OnLoadListner mOnLoadListner) {
        this.mOnLoadListner = mOnLoadListner;
    }
    public interface OnLoadListner{
        public void onUptoDate();
    }

}
