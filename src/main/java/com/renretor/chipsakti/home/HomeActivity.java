/*
 * Main screen that hosts a bottom menu whose selection swaps the fragment in container. initLayout
 * opens the home tab and registers a receiver for the REFRESH_HOME, BACK, ORDERS and TO_INBOX_CHAT
 * broadcasts. It also syncs the FCM token with the server, runs the emulator check, logs the
 * signing certificate hashes, checks the PIN setting and caches the admin list once. The static
 * HOME_RUNNING flag is true between onResume and onPause and decides whether a refresh broadcast
 * reloads the home tab. Back needs two presses within 2000 ms to leave, and onDestroy unregisters
 * the receiver and the update listener.
 */
package com.renretor.chipsakti.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.AccountFragment;
import com.renretor.chipsakti.chat.MainChatFragment;
import com.renretor.chipsakti.component.LoadingScreenTrans;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.connection.firebase.AdminFB;
import com.renretor.chipsakti.connection.firebase.EmuCheckerFB;
import com.renretor.chipsakti.connection.grpc.proto.AuthService;
import com.renretor.chipsakti.contact.CustomerFragment;
import com.renretor.chipsakti.data.FlagProduct;
import com.renretor.chipsakti.home.menu.BottomMenuView;
import com.renretor.chipsakti.home.v1.HomeFragment;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.report.order.detail.PendingOrderActivty;
import com.renretor.chipsakti.report.order.sumary.OrderFragment;
import com.renretor.chipsakti.themeapps.ThemeApps;
import com.renretor.chipsakti.trans.global.PinCheck;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends MyActivity {


    private BottomMenuView mMenuBottom;
    private FrameLayout container;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted task.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Static, so it is shared process-wide. It is true only while this activity is between
     * onResume and onPause.
     */
    public static boolean HOME_RUNNING = false;

    BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("SettingFragment", "RECEIVE :" + intent.getAction());

            // A refresh that arrives while the screen is paused is dropped, because HOME_RUNNING
            // is false then.
            if (Objects.equals(intent.getAction(), "REFRESH_HOME")) {
                if (HOME_RUNNING) {
                    reloadHome();
                }
            }

            // BACK switches the content to the chat tab. Only TO_INBOX_CHAT below also calls
            // setSelected(4) on the bottom menu.
            if(intent.getAction().equals("BACK")){
                selectedMenu(4);
            }

            if(intent.getAction().equals("TO_INBOX_CHAT")){
                mMenuBottom.setSelected(4);
                selectedMenu(4);
            }

            if(intent.getAction().equals("ORDERS")){
                // ORDERS opens the pending order screen with position 3 and SELECTED_FIRST set to
                // true.
                Intent it = new Intent(mActivity, PendingOrderActivty.class);
                it.putExtra("position",3);
                it.putExtra("SELECTED_FIRST",true);
                startActivity(it);
            }

        }
    };


    @Override
    protected int setLayout() {
        return R.layout.home_activity_home;
    }


    InstallStateUpdatedListener updatedListener = state -> {
        // Once an in-app update has finished downloading, an UpdatePsWindow is built and its home
        // click calls completeUpdate to install it.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            UpdatePsWindow reqWindow = new UpdatePsWindow(mActivity);
            reqWindow.setOnHomeClickListener(() -> updatePS.getAppUpdateManager().completeUpdate());
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // The account record is reloaded on each resume so values saved by other screens are
        // current. The null check skips the reload when no record object exists yet.
        if(mAccountDB != null){
            mAccountDB.getData(mActivity);
        }

        HOME_RUNNING = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        HOME_RUNNING = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initLayout() {
        logSentFriendRequestEvent();
        container = findViewById(R.id.container);
        mMenuBottom = findViewById(R.id.menu_bottom_00);
        mMenuBottom.create();
        mMenuBottom.setSelected(1);

        Utility.LogDbug(TAG, "Group ID : " + mAccountDB.groupID);
        Utility.LogDbug(TAG, "Group ZonID : " + mAccountDB.uplineID);
        // The home tab is built directly here. The menu listener is only attached later in
        // initListener.
        selectedMenu(1);

        // Registered once and kept while paused: screens opened on top send BACK and ORDERS just
        // before they finish. onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("REFRESH_HOME");
        filter.addAction("BACK");
        filter.addAction("ORDERS");
        filter.addAction("TO_INBOX_CHAT");
        registerReceiver(broadcast, filter);

        // Firebase is initialized before FirebaseInstanceId is used to request the token.
        FirebaseApp.initializeApp(this);
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.d(TAG, "getInstanceId failed", task.getException());
                        // On failure the error is broadcast, and the stored token is left
                        // unchanged.
                        Utility.broadcastError(mActivity, task.getException());
                        return;
                    }

                    // Get new Instance ID token
                    String token = Objects.requireNonNull(task.getResult()).getToken();
                    Log.d(TAG, "FCM Token success : " + token);

                    // The token is sent to the server only when it differs from the stored one,
                    // and is saved locally once the server accepts it. This avoids a server call
                    // on every launch.
                    if (!token.equals(mAccountDB.fcmToken)) {
                        updateFirebaseToken(token);
                        Log.d(TAG, "Update FCM Token: " + token);
                    }


                });

        // Stores the ISSUES flag with value LOAD.
        FlagDB flagDB = new FlagDB();
        flagDB.id = "ISSUES";
        flagDB.value = "LOAD";
        flagDB.insert(mActivity);

        Log.d(TAG, "FCM Token: " + mAccountDB.fcmToken);

        EmuCheckerFB emuCheckerFB = new EmuCheckerFB(mActivity);
        emuCheckerFB.check();


        getKeyFB();
        checkPin();

        loadAdmin();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful PinCheck.REQ_PAYMENT result, a PIN_CHECK broadcast is sent 500 ms
        // later.
        if (requestCode == PinCheck.REQ_PAYMENT && resultCode == RESULT_OK) {
            new Handler().postDelayed(() -> sendBroadcast(new Intent("PIN_CHECK")), 500);
        } else if (requestCode == 1993) {
            // Request code 1993 attaches the menu listener again and selects the home item.
            mMenuBottom.setOnSelectedMenuListener(HomeActivity.this::selectedMenu);
            mMenuBottom.setSelected(1);
        } else if (requestCode == 2019 && resultCode != RESULT_OK) {
            Utility.showToastError(mActivity, "Update apps flow failed!");
        }
    }

    @Override
    protected void initListener() {
        mMenuBottom.setOnSelectedMenuListener(this::selectedMenu);
    }

    private void selectedMenu(int menu) {
        // hasBanner is only passed to the home fragments and is worked out from the theme banners
        // on each switch.
        boolean hasBanner = ThemeApps.getBanner(mActivity).size() > 0;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The navigation bar is transparent on every tab except home (menu 1).
        setTransparentNavbar(menu != 1);
        switch (menu) {
            case 1:
                MyFragment fragment;
                // Level 4 accounts get the v1 home fragment. Every other level gets the v2
                // fragment and a white navigation bar.
                if(mAccountDB.level == 4) {
                    fragment = HomeFragment.newInstance(hasBanner);
                }else{
                    setColorNavbarDark(Color.WHITE);
                    fragment = com.renretor.chipsakti.home.v2.HomeFragment.newInstance(hasBanner);
                }
                // Each selection builds a fragment and puts it in place of whatever container
                // holds, tagged by tab. The detach and attach that follow run in the same
                // transaction.
                transaction.replace(container.getId(), fragment, "main");
                transaction.detach(fragment);
                transaction.attach(fragment);
                transaction.commit();
                break;

            case 2:
                OrderFragment orderFragment = OrderFragment.newInstance();
                transaction.replace(container.getId(), orderFragment, "order");
                transaction.detach(orderFragment);
                transaction.attach(orderFragment);
                // This tab and the chat commit allowing state loss, so they still work after the
                // state is saved. Plain commit() throws IllegalStateException in that case.
                transaction.commitAllowingStateLoss();
                break;

            case 3:

                CustomerFragment customerFragment = CustomerFragment.newInstance();
                transaction.replace(container.getId(), customerFragment, "contact");
                transaction.detach(customerFragment);
                transaction.attach(customerFragment);
                transaction.commit();
                break;

            case 4:
                // Chat builds its own transaction in openChat, so the one begun above is not
                // committed for this case.
                openChat();
               break;

            case 5:

                AccountFragment accountFragment = AccountFragment.newInstance();
                transaction.replace(container.getId(), accountFragment, "Account");
                transaction.detach(accountFragment);
                transaction.attach(accountFragment);
                transaction.commit();
                break;
        }
    }


    private void openChat() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A new chat fragment is created on every call, so chat state is not kept across tab
        // switches.
        MainChatFragment chatFragment = new MainChatFragment();
        transaction.replace(container.getId(), chatFragment, "empty");

        transaction.detach(chatFragment);
        transaction.attach(chatFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only a 200 response stores the token locally and is logged. Any other status gets no
     * handling here.
     */
    private void updateFirebaseToken(String token) {
        AuthService authService = new AuthService(mActivity);
        authService.addParam("token", token);
        authService.updateFcmToken();
        authService.setOnFinishListenr((statusCode, message, data) -> {
            if (statusCode == 200) {
                // The token is saved locally only after the server accepts it, so a failed call
                // leaves the old value and the next launch tries again.
                mAccountDB.fcmToken = token;
                mAccountDB.insert(mActivity);
                Log.d(TAG, "updateFirebaseToken : " + message);
            }
        });
    }


    /**
     * Computes a SHA-1 digest of each signing certificate and logs it as Base64. Base64.DEFAULT
     * adds a trailing newline, and nothing is stored or returned.
     */
    private void getKeyFB() {

        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d(TAG, Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }


    @Override
    public void onBackPressed() {
        // On the first press a toast is shown and the flag is set. A second press within 2000 ms
        // passes through to the default back handling and closes the activity.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getResources().getString(R.string.please_click_again_to_exit), Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }


    private void checkPin() {
        SettingDB settingDB = new SettingDB();
        settingDB.getData(mActivity, "PIN");
        // The PIN check runs only when the stored PIN setting is empty.
        if (settingDB.value.isEmpty()) {
            new PinCheck().check(mActivity, getLoadingBar());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The try block keeps a failing unregister, for example of a receiver not registered, from
        // crashing teardown.
        try {
            unregisterReceiver(broadcast);
            if(updatePS.getAppUpdateManager()!= null){
                updatePS.getAppUpdateManager().unregisterListener(updatedListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void reloadHome() {
        Log.d(TAG, "BROADCAST REFRESH HOME");
        LoadingScreenTrans loadingScreenTrans = new LoadingScreenTrans(mActivity);
        loadingScreenTrans.setTitleCustom("Update data");
        loadingScreenTrans.setMessageCustom("Silahkan tunggu");
        loadingScreenTrans.show();
        // The loading dialog stays up for 2000 ms, then the home item is selected again on the
        // bottom menu.
        new Handler().postDelayed(() -> {
            loadingScreenTrans.dismiss();
            mMenuBottom.setSelected(1);
        }, 2000);
    }


    private void loadAdmin() {

        FlagDB flagDB = new FlagDB();
        flagDB.getData(mActivity, FlagProduct.LIST_ADMIN);
        // A LIST_ADMIN flag of LOAD means the admin list was cached before, so the fetch is
        // skipped.
        if (flagDB.value.equals("LOAD")) {
            return;
        }

        AdminFB adminFB = new AdminFB(mActivity);
        adminFB.get();
        adminFB.setOnReadListener(adminDB -> {

            try {
                JSONArray jsonArray = new JSONArray(adminDB.list);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    String categoryID = obj.getString("category_id");
                    String admin = obj.getString("admin");

                    // Each category_id is stored as a setting whose value is the admin for that
                    // category.
                    SettingDB settingDB = new SettingDB();
                    settingDB.id = categoryID;
                    settingDB.value = admin;
                    settingDB.insert(mActivity);

                    // The flag is written inside the loop, so an empty array never sets it and the
                    // fetch runs again on the next launch. If parsing fails partway, the entries
                    // already stored remain and the flag is already set.
                    FlagDB db = new FlagDB();
                    db.id = FlagProduct.LIST_ADMIN;
                    db.value = "LOAD";
                    db.insert(mActivity);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });


    }


    public void logSentFriendRequestEvent() {
        // Logs an "Access Home Agent" event through the Facebook AppEventsLogger each time the
        // home layout is built.
        AppEventsLogger logger = AppEventsLogger.newLogger(mActivity);
        logger.logEvent("Access Home Agent");
    }
}
