/*
 * Drives the on/off flow from stored settings. initData picks one of three starts: already on, PIN
 * missing, or PIN present. The PIN round trip comes back through onActivityResult, and listen
 * attaches a FingerPrintController whose callback writes the setting. The controller is kept in
 * mController so that done and onDestroy can stop the sensor, and both RESULT_OK endings pass
 * through done.
 */
package com.renretor.chipsakti.account.fingerprint;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.pin.PinCheckActivity;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.data.GlobalData;
import com.renretor.chipsakti.master.MyActivity;

/**
 * Turns fingerprint login on or off. Turning it on needs the PIN kept on this device (it is asked
 * first through PinCheckActivity when missing, because a recognised finger stands in for that PIN)
 * and a recognised finger; the SETTING row GlobalData.SETTING_FINGERPRINT then marks it on.
 * Turning it off deletes that row. Either change ends the screen with RESULT_OK.
 */
public class FingerActivity extends MyActivity {
    /**
     * Request code for the PIN screen; onActivityResult ignores results that carry any other code.
     */
    private static final int REQ_PIN = 301;

    private ImageView imvw_finger_00;
    private TextView txvw_status_00, txvw_desc_00, txvw_off_00;
    /**
     * Null until listen creates it, and stays null when the device cannot use fingerprint.
     */
    private FingerPrintController mController;

    @Override
    protected int setLayout() {
        return R.layout.account_fingerprint_activity_finger;
    }

    @Override
    protected void initLayout() {
        imvw_finger_00 = findViewById(R.id.imvw_finger_00);
        txvw_status_00 = findViewById(R.id.txvw_status_00);
        txvw_desc_00 = findViewById(R.id.txvw_desc_00);
        txvw_off_00 = findViewById(R.id.txvw_off_00);
    }

    @Override
    protected void initData() {
        SettingDB finger = new SettingDB();
        // An id still empty after the lookup means no row exists, so fingerprint login is off.
        finger.getData(mActivity, GlobalData.SETTING_FINGERPRINT);
        if (!finger.id.isEmpty()) {
            txvw_status_00.setText(R.string.core_finger_on);
            txvw_desc_00.setText(R.string.core_finger_off_desc);
            txvw_off_00.setVisibility(View.VISIBLE);
            return;
        }

        txvw_off_00.setVisibility(View.GONE);
        txvw_status_00.setText(R.string.core_finger_off);
        SettingDB pin = new SettingDB();
        // Only the stored value is checked here; an empty value sends the user to the PIN screen
        // before the sensor is armed.
        pin.getData(mActivity, "PIN");
        if (pin.value.isEmpty()) {
            txvw_desc_00.setText(R.string.core_finger_pin_first);
            startActivityForResult(new Intent(mActivity, PinCheckActivity.class), REQ_PIN);
        } else {
            listen();
        }
    }

    private void listen() {
        // Without a sensor, an enrolled finger or a secure lock screen, no controller is made and
        // the screen keeps this message until the user goes back.
        if (!FingerPrintController.isConfigSecurity(mActivity)) {
            txvw_desc_00.setText(R.string.core_finger_not_set);
            return;
        }
        txvw_desc_00.setText(R.string.core_finger_touch);
        mController = new FingerPrintController(mActivity, imvw_finger_00);
        // The callback can fire several times, for example 401 after each unknown finger while the
        // sensor keeps listening, so only RESULT_OK ends the screen; any other error id also shows
        // the not-recognised text.
        mController.setOnAuthListener(resultCode -> {
            if (resultCode == FingerPrintController.RESULT_OK) {
                SettingDB setting = new SettingDB();
                setting.id = GlobalData.SETTING_FINGERPRINT;
                setting.value = "ON";
                setting.insert(mActivity);
                done();
            } else if (resultCode == FingerPrintController.RESULT_LOCKED) {
                txvw_desc_00.setText(R.string.core_finger_locked);
            } else {
                txvw_desc_00.setText(R.string.core_finger_not_recognised);
            }
        });
    }

    private void done() {
        // Stopping the sensor before finish means no further result reaches the listener while the
        // activity closes.
        if (mController != null) mController.destroy();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.imvw_back_00).setOnClickListener(v -> onBackPressed());
        txvw_off_00.setOnClickListener(v -> {
            // Removing this one row is all that switching off needs; the PIN row is left as it is.
            new SettingDB().deleteData(mActivity, GlobalData.SETTING_FINGERPRINT);
            done();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests go only to the superclass.
        if (requestCode != REQ_PIN)
            return;
        SettingDB pin = new SettingDB();
        // The PIN is read again rather than trusting resultCode alone: going on needs both
        // RESULT_OK and a stored PIN, otherwise the screen closes as cancelled.
        pin.getData(mActivity, "PIN");
        if (resultCode == RESULT_OK && !pin.value.isEmpty()) {
            listen();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Also covers leaving by back, which never passes through done.
        if (mController != null) mController.destroy();
        super.onDestroy();
    }
}
