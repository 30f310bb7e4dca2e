/*
 * Runs the startup screen: it seeds default server settings, clears local data for accounts that
 * have not finished authentication, shows an optional splash image, and checks the app version.
 * After the version check it asks for runtime permissions. Once they are granted, it loads the
 * theme and routes the user. Routing sends users with no auth token to phone verification. Users
 * with a token are checked for a block on the server and then sent home, or shown a block dialog
 * and closed. An install-referrer receiver is registered in onStart and unregistered in onStop.
 */
package com.renretor.chipsakti;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.auth.PhoneChekActivity;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.connection.broadcast.InstallReferrerReceiver;
import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.QrisBalanceDB;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.connection.grpc.proto.AuthService;
import com.renretor.chipsakti.connection.grpc.proto.VersionService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.libs.MyDevice;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.themeapps.ThemeLoader;

public class SplashActivity extends MyActivity {
    /**
     * Message 2, sent after permissions are granted, loads the theme and then runs redirectTo. Any
     * other message code closes the splash instead. Returning false marks the message as not
     * consumed.
     */
    Handler mHandler = new Handler(msg -> {
        if (msg.what == 2) {
            ThemeLoader themeLoader = new ThemeLoader(mActivity);
            themeLoader.loadToServer();
            themeLoader.serFinishLoadListener(this::redirectTo);
        } else {
            finish();
        }
        return false;
    });
    /**
     * Created and registered in onStart and unregistered in onStop, so each visible period gets a
     * fresh receiver instance.
     */
    private InstallReferrerReceiver mRceiver;

    @Override
    protected int setLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        TextView txvw_version = findViewById(R.id.txvw_version_00);
        MyDevice device = new MyDevice(mActivity);
        // The label reads "Version " followed by whatever MyDevice reports, so the format of that
        // value shows on screen as is.
        txvw_version.setText("Version " +device.getVersion());
    }

    @Override
    protected void initData() {
        String baseUrl = MyPreference.getString(mActivity,"BASE_URL");
        Utility.LogDbug(TAG,"using url : "+baseUrl);
        // An empty stored URL means first launch or cleared preferences. The host, port and SSL
        // flag are then seeded together from Config, so later reads of all three agree.
        if (baseUrl.isEmpty()) {
            MyPreference.save(mActivity, "BASE_URL", Config.ipAddress);
            MyPreference.save(mActivity, "BASE_PORT", Config.port);
            MyPreference.save(mActivity, "USE_SSL", "1");
        }
        start();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Runs once per launch from initData, after server defaults exist. The version check's load
     * callback is the only path onward to the permission request, so nothing routes until the
     * check reports back.
     */
    private void start() {
        // An auth step below 3 means sign-up never completed, so every local table is wiped before
        // settings or balances are read.
        if (mAccountDB.stepAuth < 3) {
            DatabaseManager databaseManager = new DatabaseManager(mActivity);
            databaseManager.clearAllData(mActivity);
        }
        SettingDB settingDB = new SettingDB();
        settingDB.getData(mActivity,"SPLASH");
        QrisBalanceDB qrisBalanceDB = new QrisBalanceDB();
        // The QRIS balance status is reset to false on every launch, whatever state was saved
        // earlier.
        qrisBalanceDB.updateStatus(mActivity,false);
        // The SPLASH setting holds an image source for Glide. When it is empty, the layout's
        // default image stays.
        if(!settingDB.value.isEmpty()) {
            ImageView imageSplash = findViewById(R.id.imageView3);
            Glide.with(mActivity).load(settingDB.value).into(imageSplash);
        }

        VersionService versionService = new VersionService(mActivity);
        versionService.check();
        versionService.setOnLoadListner(() -> {
            requestPemission();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subclasses the referrer receiver only to forward to its own handling. The extras are
        // read and the result is dropped.
        mRceiver = new InstallReferrerReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                intent.getExtras();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        // The filter matches a plain custom action string, so only broadcasts sent with exactly
        // "InstallReferrerReceiver" reach this instance.
        intentFilter.addAction("InstallReferrerReceiver");
        registerReceiver(mRceiver, intentFilter);
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Re-reads the account from the database because the theme load may finish later than start(),
     * and an empty token means the user has never authenticated.
     */
    private void redirectTo() {
        mAccountDB.getData(mActivity);
        if (mAccountDB.authToken.isEmpty()) {
            Intent intent = new Intent(this, PhoneChekActivity.class);
            startActivity(intent);
            mActivity.finish();
        } else {
           checkBlockingUser();
        }
    }

    /**
     * Picks the permission list by API level: READ_PHONE_NUMBERS only from O (26), USE_FINGERPRINT
     * and ACCESS_NOTIFICATION_POLICY from M (23), and a four-entry list below M.
     */
    private void requestPemission() {
        String[] permissions;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissions = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_PHONE_NUMBERS,
                    Manifest.permission.USE_FINGERPRINT,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_NOTIFICATION_POLICY,
                    Manifest.permission.INTERNET
            };
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissions = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.USE_FINGERPRINT,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_NOTIFICATION_POLICY,
                    Manifest.permission.INTERNET
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.INTERNET
            };
        }

        // When everything is already granted, the same theme-load-then-redirect path as message 2
        // runs at once without the handler delay. Otherwise routing waits for
        // onRequestPermissionsResult with request code 1.
        if (!hasPermissions(SplashActivity.this, permissions)) {
            Log.d(TAG, "requestPermissions");
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            ThemeLoader themeLoader = new ThemeLoader(mActivity);
            themeLoader.loadToServer();
            themeLoader.serFinishLoadListener(this::redirectTo);
        }
    }

    /**
     * Returns true unless a listed permission is denied. Below M, or when context or the list is
     * null, no check is made and it returns true. The loop keeps going after the first denial, but
     * the result is the same.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        boolean accept = true;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    accept = false;
                }
            }
        }
        return accept;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult");
        // Only the first entry of grantResults decides. With the O list that is READ_PHONE_STATE,
        // so the other results do not block routing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AccountDB accountDB = new AccountDB();
            accountDB.getData(mActivity);
            if (accountDB.authToken.isEmpty()) {
                // A user with no token waits 1000 ms before routing, and a signed-in user waits
                // 100 ms. Both go through mHandler message 2.
                mHandler.sendEmptyMessageDelayed(2, 1000);
            } else {
                mHandler.sendEmptyMessageDelayed(2, 100);
            }
        } else {
            // On denial the toast shows and nothing else is scheduled, so the splash stays open
            // with no route forward.
            Toast.makeText(this, "Need Permission ", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Any exception from unregistering is caught and printed, so stopping the activity
            // never fails here.
            unregisterReceiver(mRceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends users with a token either home or to a block notice. Every path finishes the splash,
     * either at once or when the dialog closes.
     */
    private void checkBlockingUser(){
        AuthService authService = new AuthService(mActivity);
        authService.checkBlockUser();
        authService.setOnFinishListenr(((responCode, message, data) -> {
            if (responCode == 200) {
                // Code 200 with no block data (null, empty or the literal "null") means the user
                // is not blocked. Any other data clears the stored account and shows the block
                // dialog.
                if (data == null || data.isEmpty() || data.equals("null")) {
                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                    startActivity(intent);
                    mActivity.finish();
                }else {
                    AccountDB accountDB = new AccountDB();
                    accountDB.clearData(mActivity);
                    ErrorDialog errorDialog = new ErrorDialog(mActivity);
                    errorDialog.hideReport();
                    errorDialog.setTitleCustom("Blokir");
                    errorDialog.setDescriptionCustom("User anda telah diblokir silahkan hubungi admin");
                    errorDialog.showDialog();
                    errorDialog.setOnCloseListener(() -> {
                        mActivity.finish();
                    });
                }
            }else {
                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                startActivity(intent);
                mActivity.finish();
            }
        }));
    }
}
