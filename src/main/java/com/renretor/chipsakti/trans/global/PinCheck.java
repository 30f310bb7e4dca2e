/*
 * Makes sure a transaction PIN exists before a payment goes on. Both the constructor and check
 * first read the "PIN" row of SettingDB; if it has a value they skip the server. Otherwise
 * PinService.checkPin runs, and a code 200 reply shows a warning that no PIN is set, whose
 * onNegative callback opens CreatePinActivity. The constructor always ends by starting an activity
 * for result under REQ_PAYMENT, while check instead calls OnCheckListener.onfinish to let the
 * caller continue.
 */
package com.renretor.chipsakti.trans.global;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.pin.CreatePinActivity;
import com.renretor.chipsakti.account.pin.PinCheckActivity;
import com.renretor.chipsakti.component.LoadingWarning;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.connection.grpc.proto.PinService;

public class PinCheck {
    /**
     * Shared request code for both PinCheckActivity and CreatePinActivity, so the caller's
     * activity result cannot tell the two apart by code.
     */
    public static int  REQ_PAYMENT   = 1001;
    private OnCheckListener OnCheckListener;

    public PinCheck() { }

    /**
     * Starts PinCheckActivity directly when a PIN value is stored locally.
     */
    public PinCheck(Activity mActivity) {
        SettingDB settingDB = new SettingDB();
        settingDB.getData(mActivity, "PIN");
        if (!settingDB.value.isEmpty()) {
            Intent intent = new Intent(mActivity, PinCheckActivity.class);
            mActivity.startActivityForResult(intent, REQ_PAYMENT);
            return;
        }

        PinService pinService = new PinService(mActivity);
        pinService.addParam("pin", "1234");
        pinService.checkPin();
        // Code 200 leads to the warning; any other code opens PinCheckActivity.
        pinService.setOnLoadListner((code, message, array) -> {
            if (code == 200) {
                LoadingWarning loadingWarning = new LoadingWarning(mActivity);
                loadingWarning.setTitleCustom(mActivity.getResources().getString(R.string.setting_pin));
                loadingWarning.setDescriptionCustom(mActivity.getResources().getString(R.string.you_have_not_set_a_pin));
                loadingWarning.hideButtonLeft();
                loadingWarning.setButtonRight(mActivity.getResources().getString(R.string.create_new_pin));
                loadingWarning.showDialog();
                loadingWarning.setOnCloseListener(new LoadingWarning.OnCloseListener() {
                    public void onNegative() {
                        Intent intent = new Intent(mActivity, CreatePinActivity.class);
                        mActivity.startActivityForResult(intent, REQ_PAYMENT);
                    }

                    // Does nothing, so the only way on from this warning is the callback that
                    // opens CreatePinActivity.
                    public void onPositive() {
                    }
                });
            }else {
                Intent intent = new Intent(mActivity, PinCheckActivity.class);
                mActivity.startActivityForResult(intent, REQ_PAYMENT);
            }
        });
    }

    /**
     * Unlike the constructor, this starts no PIN entry screen; with a stored PIN it calls onfinish
     * at once. rlly_loading is optional and, when given, is handed to PinService.
     */
    public void check(Activity mActivity, RelativeLayout rlly_loading) {
        SettingDB settingDB = new SettingDB();
        settingDB.getData(mActivity, "PIN");
        if (!settingDB.value.isEmpty()) {
            if (OnCheckListener != null) {
                OnCheckListener.onfinish();
            }
            return;
        }

        PinService pinService = new PinService(mActivity);
        pinService.addParam("pin", "1234");
        if (rlly_loading != null) {
            pinService.setLoading(rlly_loading);
        }
        pinService.checkPin();
        pinService.setOnLoadListner((code, message, array) -> {
            // The code 200 path never calls onfinish; the caller only continues after another
            // check once a PIN has been created.
            if (code == 200) {
                LoadingWarning loadingWarning = new LoadingWarning(mActivity);
                loadingWarning.setTitleCustom(mActivity.getResources().getString(R.string.setting_pin));
                loadingWarning.setDescriptionCustom(mActivity.getResources().getString(R.string.you_have_not_set_a_pin));
                loadingWarning.hideButtonLeft();
                loadingWarning.setButtonRight(mActivity.getResources().getString(R.string.create_new_pin));
                loadingWarning.showDialog();
                loadingWarning.setOnCloseListener(new LoadingWarning.OnCloseListener() {
                    public void onNegative() {
                        Intent intent = new Intent(mActivity, CreatePinActivity.class);
                        mActivity.startActivityForResult(intent, REQ_PAYMENT);
                    }

                    public void onPositive() {
                    }
                });
            }else if (OnCheckListener != null) {
                OnCheckListener.onfinish();
            }
        });
    }

    public void setOnCheckListener(OnCheckListener listener) {
        OnCheckListener = listener;
    }

    public interface OnCheckListener{
        void onfinish();
    }
}
