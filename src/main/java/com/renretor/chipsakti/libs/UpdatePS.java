/*
 * Checks Google Play for a newer build and, if one is available, starts an immediate in-app update
 * whose result returns to the activity's onActivityResult with REQUEST_UPDATE_APPS. check creates
 * the AppUpdateManager and queries update info. The finish listener runs only when no update is
 * available. getAppUpdateManager returns null until check has run.
 */
package com.renretor.chipsakti.libs;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public class UpdatePS {
    private Activity activity;

    /**
     * Request code that the activity matches in onActivityResult to recognise the update flow's
     * result.
     */
    public static final int REQUEST_UPDATE_APPS = 2019;
    private AppUpdateManager appUpdateManager;

    private OnFinisCheckListener mOnFinisCheckListener;

    public UpdatePS(Activity activity){
        this.activity = activity;
    }

    public void check(){
        Log.d("UpdatePS", "check()..." );
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        // Only a success listener is attached, so a failed query produces no callback at all.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdInfo -> {
            Log.d("UpdatePS", "Application has Updated "+appUpdInfo.packageName() + " , "+appUpdInfo.availableVersionCode()+" , "+appUpdInfo.installStatus());
            // Every other availability state, such as no update, goes to the finish listener
            // instead.
            if (appUpdInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE){
                requestUpdate(appUpdInfo);
            } else {
                if (mOnFinisCheckListener != null) mOnFinisCheckListener.onFinish();
            }
        });
    }

    private void requestUpdate(AppUpdateInfo appUpdInfo) {
        try {
            // IMMEDIATE shows Play's full-screen update flow, and its outcome arrives through
            // onActivityResult; a SendIntentException is only printed.
            appUpdateManager.startUpdateFlowForResult(appUpdInfo, AppUpdateType.IMMEDIATE, activity, REQUEST_UPDATE_APPS);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    public AppUpdateManager getAppUpdateManager(){ return appUpdateManager; }

    public interface OnFinisCheckListener{
        void onFinish();
    }

    public void setOnFinisCheckListener(OnFinisCheckListener listener){
        mOnFinisCheckListener = listener;
    }

}
