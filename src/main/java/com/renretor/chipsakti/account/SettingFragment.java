/*
 * Drives an account settings screen with printer status, fingerprint and lock-screen toggles, PIN
 * change, price and receipt screens, a product re-sync and a device reset. The lock-screen state
 * lives in the SettingDB row GlobalData.SETTING_LOCKSCREEN as "ON" or "OFF", is mirrored in
 * lockscreenOff and the switch, and is saved only after PinCheckActivity returns RESULT_OK. A
 * device reset starts in one of two ways: a "PIN_CHECK" broadcast received while the fragment is
 * started, or a "reset_device" flag read as "1" on resume. Most rows share one isClick flag that
 * ignores taps for 300 ms after a tap is handled.
 */
package com.renretor.chipsakti.account;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.SplashActivity;
import com.renretor.chipsakti.account.fingerprint.FingerActivity;
import com.renretor.chipsakti.account.fingerprint.FingerPrintController;
import com.renretor.chipsakti.account.pin.ChangePinActivity;
import com.renretor.chipsakti.account.pin.PinCheckActivity;
import com.renretor.chipsakti.account.price.MainPriceActivity;
import com.renretor.chipsakti.account.struk.StrukPrinterActivity;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.component.LoadingScreenTrans;
import com.renretor.chipsakti.component.printer.MainPrinterActivity;
import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.connection.grpc.proto.ProfileService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.data.FlagProduct;
import com.renretor.chipsakti.data.GlobalData;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.trans.global.PinCheck;

import java.io.File;
import java.util.Objects;

public class SettingFragment extends MyFragment {

    /**
     * Request codes that onActivityResult uses to tell the fingerprint result from the lock-screen
     * PIN result.
     */
    private static int REQ_FINGERPRINT = 111;
    private static int REQ_LOCKSCREEN = 99;

    private final String TAG = "SettingFragment";

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Debounce flag shared by most rows; the receipt row does not check it.
     */
    private boolean isClick = true;

    private ImageView imvw_finger_00;
    private TextView txvw_finger_11;
    private MaterialRippleLayout mrly_finger_00;

    private Switch swtch_right_00;
    /**
     * True when the stored lock-screen value is "OFF" or missing. It is passed to setLockscreen
     * after a successful PIN check, which flips the state: true saves "ON" and false saves "OFF".
     */
    private boolean lockscreenOff = true;

    /**
     * One setting row is reused for the read in initLayout and the writes in checkLockscreen and
     * setLockscreen, so its id and value always hold the last state read or saved.
     */
    private SettingDB mLockscreen = new SettingDB();

    @Override
    protected void initLayout(View root) {
        ImageView imvw_right_01 = root.findViewById(R.id.imvw_right_01);
        ImageView imvw_right_02 = root.findViewById(R.id.imvw_right_02);
        ImageView imvw_right_03 = root.findViewById(R.id.imvw_right_03);
        ImageView imvw_right_04 = root.findViewById(R.id.imvw_right_04);
        ImageView imvw_right_05 = root.findViewById(R.id.imvw_right_05);

        imvw_right_01.setColorFilter(Color.parseColor("#B3000000"));
        imvw_right_02.setColorFilter(Color.parseColor("#B3000000"));
        imvw_right_03.setColorFilter(Color.parseColor("#B3000000"));
        imvw_right_04.setColorFilter(Color.parseColor("#B3000000"));
        imvw_right_05.setColorFilter(Color.parseColor("#B3000000"));

        TextView txvw_printer_01 = root.findViewById(R.id.txvw_printer_01);
        imvw_finger_00 = root.findViewById(R.id.imvw_finger_00);
        mrly_finger_00 = root.findViewById(R.id.mrly_finger_00);
        txvw_finger_11 = root.findViewById(R.id.txvw_finger_11);

        // PRINTER_STATUS holds the text shown before the "connected" string, for example "X" gives
        // "X " followed by printer_connected. An empty value or "0" shows the no-printer text.
        SettingDB mSetting = new SettingDB();
        mSetting.getData(mActivity, "PRINTER_STATUS");

        if (!mSetting.value.isEmpty() && !mSetting.value.equals("0")) {
            txvw_printer_01.setText(mSetting.value + " " + getResources().getString(R.string.printer_connected));
        } else {
            txvw_printer_01.setText(getResources().getString(R.string.no_printer_connected));
        }
        // The fingerprint row is hidden on unsupported devices, but setFingerPrint still runs to
        // set its icon and label.
        if (!isSupportedDvice()) {
            mrly_finger_00.setVisibility(View.GONE);
        }
        setFingerPrint();

        // The switch must be assigned before checkLockscreen, which sets its checked state.
        swtch_right_00 = root.findViewById(R.id.swtch_right_00);
        mLockscreen.getData(mActivity, GlobalData.SETTING_LOCKSCREEN);
        checkLockscreen();
    }

    /**
     * An empty value means no row was found. It is treated as OFF, and an "OFF" row is inserted so
     * later reads find a value. Any stored value other than "OFF" counts as on.
     */
    private void checkLockscreen() {
        if (mLockscreen.value.isEmpty()) {
            swtch_right_00.setChecked(false);
            lockscreenOff = true;
            mLockscreen.id = GlobalData.SETTING_LOCKSCREEN;
            mLockscreen.value = "OFF";
            mLockscreen.insert(mActivity);
        } else {
            if (mLockscreen.value.equals("OFF")) {
                swtch_right_00.setChecked(false);
                lockscreenOff = true;
            } else {
                swtch_right_00.setChecked(true);
                lockscreenOff = false;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The receiver is registered in onStart and unregistered in onStop, so a PIN_CHECK
        // broadcast triggers a reset only while the fragment is started. From API 33 it is
        // registered as not exported, so broadcasts from other apps do not reach it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PIN_CHECK");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Objects.requireNonNull(mActivity).registerReceiver(broadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            Objects.requireNonNull(mActivity).registerReceiver(broadcast, intentFilter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads the reset_device flag through getDataAndDelte, and a value of "1" starts
        // resetDevice. The device row stores "0" before it opens PinCheck.
        FlagDB mFlag = new FlagDB();
        mFlag.getDataAndDelte(getContext(), "reset_device");
        if (mFlag.value.equals("1"))
            resetDevice();

        // Restores the switch from mLockscreen, which is not re-read from the database. A switch
        // flipped by a tap returns to the saved state unless setLockscreen has already saved the
        // new one.
        checkLockscreen();
    }

    BroadcastReceiver broadcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "RECEIVE :" + intent.getAction());
            // Only the PIN_CHECK action starts a reset; requireNonNull throws if the intent
            // carries no action.
            if ("PIN_CHECK".equals(Objects.requireNonNull(intent.getAction()))) {
                resetDevice();
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        try {
            // unregisterReceiver throws when the receiver is not registered; that exception is
            // caught and logged.
            Objects.requireNonNull(mActivity).unregisterReceiver(broadcast);
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A fingerprint result refreshes the icon and label from storage. A lock-screen result
        // flips the state, for example lockscreenOff true leads to setLockscreen(true), which
        // checks the switch, sets lockscreenOff to false and saves "ON".
        if (requestCode == REQ_FINGERPRINT) {
            if (resultCode == Activity.RESULT_OK) {
                setFingerPrint();
            }
        }
        if (requestCode == REQ_LOCKSCREEN) {
            if (resultCode == Activity.RESULT_OK) {
                setLockscreen(lockscreenOff);
            }
        }
    }

    @Override
    protected void initListener() {
        // requireNonNull throws if the fragment's view has not been created yet.
        Objects.requireNonNull(getView()).findViewById(R.id.mrly_pin_00).setOnClickListener(view -> {
            if (isClick) {
                // checkPin opens ChangePinActivity only from the PinCheck listener.
                checkPin();
                isClick = false;
                new Handler().postDelayed(() -> isClick = true, 300);
            }
        });
        // The receipt row opens StrukPrinterActivity directly, without the debounce.
        Objects.requireNonNull(getView()).findViewById(R.id.mrly_struk_00).setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, StrukPrinterActivity.class);
            startActivity(intent);
        });
        Objects.requireNonNull(getView()).findViewById(R.id.mrly_device_00).setOnClickListener(view -> {
            if (isClick) {
                // Stores "0" for reset_device before the PIN check. The reset itself starts only
                // from the PIN_CHECK broadcast, or from the flag reading "1" in onResume.
                new FlagDB().input(getContext(), "reset_device", "0");
                new PinCheck(mActivity);
                isClick = false;
                new Handler().postDelayed(() -> isClick = true, 300);
            }
        });
        Objects.requireNonNull(getView()).findViewById(R.id.mrly_price_00).setOnClickListener(view -> {
            if (isClick) {
                Intent intent = new Intent(mActivity, MainPriceActivity.class);
                startActivity(intent);
                isClick = false;
                new Handler().postDelayed(() -> isClick = true, 300);
            }

        });
        Objects.requireNonNull(getView()).findViewById(R.id.mrly_synch_00).setOnClickListener(view -> {
            if (isClick) {
                // Resets every flag key that FlagProduct.getAll returns, then clears the product
                // table and the IC_PRODUCT_ORDERS preference, so SplashActivity starts without
                // cached product data.
                for (String key : FlagProduct.getAll()) {
                    new FlagDB().reset(mActivity, key);
                }
                new ProductDB().clearData(getContext());

                MyPreference.delete(getActivity(), "IC_PRODUCT_ORDERS");

                LoadingScreenTrans loadingScreenTrans = new LoadingScreenTrans(Objects.requireNonNull(mActivity));
                loadingScreenTrans.setMessageCustom(getResources().getString(R.string.reset_product_data) + " dan dan konfigurasi ...");
                loadingScreenTrans.setTitleCustom(getResources().getString(R.string.please_wait));
                // The dialog times out at 2000 ms. SplashActivity starts 2100 ms after the tap,
                // 100 ms after that timeout, and this activity then finishes.
                loadingScreenTrans.setTimeout(2000);
                loadingScreenTrans.showDialog();
                new Handler().postDelayed(() -> {
                    mActivity.startActivity(new Intent(mActivity, SplashActivity.class));
                    mActivity.finish();
                }, 2100);
                isClick = false;
                new Handler().postDelayed(() -> isClick = true, 300);
            }
        });

        getView().findViewById(R.id.mrly_printer_00).setOnClickListener(view -> {
            if (isClick) {
                Intent intent = new Intent(mActivity, MainPrinterActivity.class);
                startActivity(intent);
                isClick = false;
                new Handler().postDelayed(() -> isClick = true, 300);
            }
        });

        mrly_finger_00.setOnClickListener(view -> {
            if (isClick) {
                // FingerActivity opens only when FingerPrintController.isConfigSecurity is true,
                // and its result comes back under REQ_FINGERPRINT; otherwise an error dialog is
                // shown.
                if (FingerPrintController.isConfigSecurity(mActivity)) {
                    Intent intent = new Intent(mActivity, FingerActivity.class);
                    startActivityForResult(intent, REQ_FINGERPRINT);
                } else {
                    ErrorDialog errorDialog = new ErrorDialog(Objects.requireNonNull(getContext()));
                    errorDialog.setTitleCustom("Fingerprint");
                    errorDialog.setDescriptionCustom("Device anda belum melakukan pengaturan Fingerprint. " +
                            "Silahkan lakukan pengaturan terlebih dahulu !");
                    errorDialog.show();
                }
            }

            // Here the flag is cleared after the if, so every tap, ignored ones included, clears
            // it and posts its own reset 300 ms later.
            isClick = false;
            new Handler().postDelayed(() -> isClick = true, 300);
        });

        getView().findViewById(R.id.mrly_lock_00).setOnClickListener(view -> {
            if (isClick) {
                // The switch is set to the target state before the PIN check. That state is saved
                // only on RESULT_OK in onActivityResult; otherwise onResume restores the saved
                // state.
                if (lockscreenOff) {
                    swtch_right_00.setChecked(true);
                    Intent intent = new Intent(mActivity, PinCheckActivity.class);
                    startActivityForResult(intent, REQ_LOCKSCREEN);
                } else {
                    swtch_right_00.setChecked(false);

                    Intent intent = new Intent(mActivity, PinCheckActivity.class);
                    startActivityForResult(intent, REQ_LOCKSCREEN);
                }
            }
            isClick = false;
            new Handler().postDelayed(() -> isClick = true, 300);
        });

        // Tapping the switch itself toggles it, and then starts the same PIN check as the lock
        // row.
        swtch_right_00.setOnClickListener(view -> {
            if (isClick) {
                Intent intent = new Intent(mActivity, PinCheckActivity.class);
                startActivityForResult(intent, REQ_LOCKSCREEN);
            }
            isClick = false;
            new Handler().postDelayed(() -> isClick = true, 300);
        });
    }

    /**
     * Fingerprint counts as ON whenever the SETTING_FINGERPRINT row has a non-empty id; the stored
     * value is not examined.
     */
    private void setFingerPrint() {
        SettingDB mSetting = new SettingDB();
        mSetting.getData(getContext(), GlobalData.SETTING_FINGERPRINT);
        if (!mSetting.id.isEmpty()) {
            imvw_finger_00.setColorFilter(Color.parseColor("#0091EA"));
            txvw_finger_11.setText("ON");
            txvw_finger_11.setTextColor(Color.parseColor("#004ba0"));
        } else {
            imvw_finger_00.setColorFilter(Color.parseColor("#bdbdbd"));
            txvw_finger_11.setText("OFF");
            txvw_finger_11.setTextColor(Color.parseColor("#bdbdbd"));
        }
    }

    /**
     * Asks the server through ProfileService to clear the device. On status 200 it clears
     * preferences, recreates the database, empties the "/CHIPSAKTI" folder and deletes the app
     * data directory except lib, then shows a dialog and finishes the activity after 2000 ms. Any
     * other status shows the server's message and leaves local data as it is.
     */
    private void resetDevice() {
        ProfileService mProfile = new ProfileService(mActivity);
        mProfile.clearDevice();
        mProfile.setOnLoadListner((statusCode, message, data) -> {
            if (statusCode == 200) {

                MyPreference.clear(mActivity);
                new DatabaseManager(mActivity).recreateDB();
                FileProcessing.clearFolder("/CHIPSAKTI");

                clearApplicationData();

                LoadingScreenTrans loadingScreenTrans = new LoadingScreenTrans(mActivity);
                loadingScreenTrans.setTitleCustom("Reset Device");
                loadingScreenTrans.setMessageCustom("Proses menghapus data...");
                loadingScreenTrans.show();

                new Handler().postDelayed(() -> {
                    loadingScreenTrans.dismiss();
                    Objects.requireNonNull(mActivity).finish();
                }, 2000);

            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    // Deletes everything in the app data folder except "lib"
    private void clearApplicationData() {
        // The app data directory is taken as the parent of the cache directory.
        File cache = Objects.requireNonNull(mActivity).getCacheDir();
        File appDir = new File(Objects.requireNonNull(cache.getParent()));
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                    Log.i("AccountMainFrg", "File /data/data/APP_PACKAGE/" + s + " DELETED ");
                }
            }
        }
    }

    /**
     * Deletes depth-first, because File.delete removes only empty directories. It returns false at
     * the first child that fails, which leaves the remaining children. Otherwise it returns the
     * result of deleting dir itself.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * ChangePinActivity starts only when PinCheck calls its listener after check runs with the
     * fragment's loading bar.
     */
    private void checkPin() {
        PinCheck mPinCheck = new PinCheck();
        mPinCheck.setOnCheckListener(() -> {
            Intent intent = new Intent(mActivity, ChangePinActivity.class);
            startActivity(intent);
        });
        mPinCheck.check(mActivity, getLoadingBar());
    }

    /**
     * Returns true only on API 23 and later, when FingerprintManager exists and reports hardware.
     * Enrolled fingerprints are checked later, on click, by isConfigSecurity.
     */
    private boolean isSupportedDvice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager mManager = (FingerprintManager) Objects.requireNonNull(mActivity).getSystemService(Context.FINGERPRINT_SERVICE);
            if (mManager == null) {
                return false;
            } else if (!mManager.isHardwareDetected()) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Updates the switch, lockscreenOff and the stored row together, so all three stay consistent.
     * true means ON.
     */
    private void setLockscreen(boolean status) {
        if (status) {
            swtch_right_00.setChecked(true);
            lockscreenOff = false;
            mLockscreen.id = GlobalData.SETTING_LOCKSCREEN;
            mLockscreen.value = "ON";
            mLockscreen.insert(mActivity);
        } else {
            swtch_right_00.setChecked(false);
            lockscreenOff = true;
            mLockscreen.id = GlobalData.SETTING_LOCKSCREEN;
            mLockscreen.value = "OFF";
            mLockscreen.insert(mActivity);
        }
    }


    @Override
    protected int setlayout() {
        return R.layout.account_fragment_setting;
    }
}
