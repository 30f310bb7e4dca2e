/*
 * Runs the one-time-password step of sign-in and then links a Google account before the user
 * reaches the app. A correct OTP starts Google sign-in; the REGISTER intent extra then chooses the
 * path. Registration validates the Google token and moves on to NameActivity. Login validates the
 * token, fetches an auth token, saves the account, loads the theme, migrates the balance and
 * checks for a block before routing. A 60-second countdown gates resending the OTP by WhatsApp or
 * SMS through the tag on mrly_time_00. A "FINISH" broadcast receiver is registered in onResume and
 * unregistered in onDestroy.
 */
package com.renretor.chipsakti.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EditextRepple;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.component.chooser.OptionChooser;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.BalanceDB;
import com.renretor.chipsakti.connection.grpc.proto.AuthService;
import com.renretor.chipsakti.connection.grpc.proto.UpgradeService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyDevice;
import com.renretor.chipsakti.libs.MyTimer;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.themeapps.ThemeLoader;

import java.util.Calendar;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpActivity extends MyActivity {

    /**
     * Request code for the interactive Google sign-in; onActivityResult only handles results that
     * carry this code.
     */
    private static final int RC_SIGN_IN = 1;
    private TextView txvw_phone_00, txvw_time_00, txvw_change_00, txvw_desc_00;
    private EditextRepple edtx_otp_00;
    private MaterialRippleLayout mrly_action_00,mrly_time_00;

    private MyTimer mTimer;
    /**
     * Starts as "0" but initData overwrites it with the GROUP_ID extra. If that extra is absent
     * the field becomes null, and the ""+mGroupID concatenations below then send the text "null".
     */
    private String mGroupID = "0";
    private GoogleSignInClient mGoogleSignInClient;
    @Override
    protected int setLayout() {
        return R.layout.auth_activity_otp;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        edtx_otp_00 = (EditextRepple) findViewById(R.id.edtx_otp_00);
        txvw_phone_00 = (TextView) findViewById(R.id.txvw_phone_00);
        txvw_time_00 = (TextView) findViewById(R.id.txvw_time_00);
        txvw_change_00 = (TextView) findViewById(R.id.txvw_change_00);
        mrly_action_00 = (MaterialRippleLayout) findViewById(R.id.mrly_action_00);
        mrly_time_00 = (MaterialRippleLayout) findViewById(R.id.mrly_time_00);
        txvw_desc_00 = (TextView) findViewById(R.id.txvw_desc_00);

        edtx_otp_00.setDigit();
        edtx_otp_00.setInputType(InputType.TYPE_CLASS_PHONE);
        edtx_otp_00.setTitle(" ");
        edtx_otp_00.setGravity(Gravity.CENTER_HORIZONTAL);
        // Caps the code at six characters; the input type at the previous line brings up the phone
        // keypad.
        edtx_otp_00.setMaxLength(6);
        edtx_otp_00.setTextSize(22);


        // tag 0: resend locked while the countdown runs, 1: resend allowed
        mrly_time_00.setTag(0);

        mrly_action_00.setBackground(Utility.getRectBackground("f7f7f7",2,2,2,2));

        txvw_desc_00.setText("Kirim ulang OTP");
    }

    @Override
    protected void initData() {
        txvw_phone_00.setText(mAccountDB.phoneNumber);
        // Must run before setTimer and before any request, because every AuthService call below
        // sends this group id.
        mGroupID = getIntent().getStringExtra("GROUP_ID");
        setTimer();
    }

    @Override
    protected void initListener() {
        txvw_change_00.setOnClickListener(view -> {
            startActivity(new Intent(mActivity, PhoneChekActivity.class));
            finish();
        });

        // The keyboard's next action and the action button run the same verification.
        edtx_otp_00.setOnClickNextListener(() -> {
            chackOTP();
        });

        mrly_action_00.setOnClickListener(view -> {
            chackOTP();
        });

        mrly_time_00.setOnClickListener(view -> {

            // The tag is an Integer, so toString gives "0" while the countdown is running and "1"
            // once onFinish sets it. Taps made before that are ignored.
            if(mrly_time_00.getTag().toString().equals("0")){
                return;
            }

            OptionChooser optionChooser = new OptionChooser(mActivity);
            optionChooser.add("WA","Via WhatsApp");
            optionChooser.add("SMS","Via SMS");
            optionChooser.showPopupBottom(mrly_time_00);
            optionChooser.setOnChooseListener((code, value) -> {
                // The choice is stored on the activity's own intent rather than in a field,
                // because reSendOTP reads OTP_TYPE back from that intent and passes it on as
                // send_to ("WA" or "SMS").
                getIntent().putExtra("OTP_TYPE",code);
                reSendOTP();
            });
        });

    }

    private void chackOTP() {

        edtx_otp_00.hideError();

        // Only an empty field is rejected here. A value of spaces passes this check and is trimmed
        // to empty at the next call.
        if (edtx_otp_00.getValue().isEmpty()) {
            edtx_otp_00.showError(getResources().getString(R.string.input_your_otp));
            return;
        }

        String phone = getIntent().getStringExtra("PHONE");

        AuthService authService = new AuthService(mActivity);
        authService.addParam("phone", phone);
        authService.addParam("otp", edtx_otp_00.getValue().trim());
        authService.addParam("group_id",""+mGroupID);
        authService.otpVerify();
        authService.setOnFinishListenr((code, message, response) -> {

            // Only status 200 moves on to Google sign-in; any other code shows the server message
            // and leaves the user on this screen to retry.
            if (code == 200) {
                checkAccountGoogle();
            } else {
                Utility.showErrorDialog(mActivity, message);
            }

        });

    }

    private void checkAccountGoogle() {
        // Signs out first and then starts sign-in with a fresh client built from the same options.
        resetAccountGoogle();
        regGoogleAccount();
    }

    private void resetAccountGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getResources().getString(R.string.app_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        // signOut returns a Task that is not awaited, so regGoogleAccount starts right after the
        // request is issued.
        mGoogleSignInClient.signOut();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult " + resultCode);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // Handles the result of the interactive sign-in; silent sign-in results reach
            // handleSignInResult directly through the listener in regGoogleAccount.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // The REGISTER extra, set by the screen that opened this one, picks between
            // registration and login validation; it defaults to login.
            if (getIntent().getBooleanExtra("REGISTER", false)) {
                sendGoogleValidation(account);
            } else {
                sendGoogleValidationLogin(account);
            }
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            // A silent sign-in with no cached account is followed by the interactive one.
            if (e.getStatusCode() != CommonStatusCodes.SIGN_IN_REQUIRED) {
                Utility.showErrorDialog(mActivity, "Login Google gagal");
            }
        }
    }

    /**
     * Without a cached account the interactive picker is launched, and silentSignIn is still
     * requested afterwards. That silent attempt can fail with SIGN_IN_REQUIRED, which
     * handleSignInResult leaves without an error dialog.
     */
    private void regGoogleAccount() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getResources().getString(R.string.app_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account == null)
            signInToGoogle();

        mGoogleSignInClient.silentSignIn().addOnCompleteListener(this, task -> handleSignInResult(task));

    }

    private void signInToGoogle() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Each call replaces mTimer with a new countdown ending 60 seconds from now; restartTimer
     * relies on this for a resend.
     */
    private void setTimer() {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, 60);

        mTimer = new MyTimer(this, calendar.getTime());
        mTimer.setOnRunListener(new MyTimer.OnRunListener() {


            @Override
            public void onProgress(int h, int i, int i1) {
                // Pads minutes and seconds to two digits, so i=0 and i1=7 show "00:07", and i=1
                // and i1=0 show "01:00".
                String second = "";
                String minute = "";
                if (i1 >= 10) {
                    second = "" + i1;
                } else {
                    second = "0" + i1;
                }

                if (i >= 10) {
                    minute = "" + i;
                } else {
                    minute = "0" + i;
                }

                txvw_time_00.setText(minute + ":" + second);
            }

            @Override
            public void onFinish(int h, int i, int i1) {

                // Unlocks resend and recolors the label and the time to show that it can be
                // tapped.
                mrly_time_00.setTag(1);
                txvw_desc_00.setTextColor(Color.parseColor("#006a84"));
                String second = "";
                String minute = "";
                if (i1 >= 10) {
                    second = "" + i1;
                } else {
                    second = "0" + i1;
                }

                if (i >= 10) {
                    minute = "" + i;
                } else {
                    minute = "0" + i;
                }

                txvw_time_00.setText(minute + ":" + second);

                txvw_time_00.setTextColor(Color.parseColor("#006a84"));
            }
        });
    }

    /**
     * Reloads the stored account before changing it, so that only email, image and stepAuth change
     * and the other saved fields stay as they were. stepAuth 2 marks that the Google step is done.
     */
    private void saveLocal(String imageProfile, String email) {

        mAccountDB.getData(mActivity);
        mAccountDB.email = email;
        mAccountDB.imageProfile = imageProfile;
        mAccountDB.stepAuth = 2;
        mAccountDB.insert(this);


    }


    /**
     * Registration path. The id token is concatenated with "", so a missing token is sent as
     * "null".
     */
    private void sendGoogleValidation(GoogleSignInAccount googleSignInAccount) {
        AuthService auth = new AuthService(mActivity);
        auth.addParam("group_id",""+mGroupID);
        auth.addParam("token", "" + googleSignInAccount.getIdToken());
        auth.emailVerificationReg();
        auth.setOnFinishListenr((code, message, response) -> {
            if (code == 200) {
                String photoURL = "";
                if (googleSignInAccount.getPhotoUrl() != null) {
                    photoURL = googleSignInAccount.getPhotoUrl().toString();
                }
                saveLocal(photoURL, googleSignInAccount.getEmail());

                // Reuses this screen's intent, so extras such as PHONE, GROUP_ID and REGISTER are
                // carried into NameActivity together with the Google profile fields.
                Intent i = getIntent();
                i.setClass(mActivity, NameActivity.class);
                i.putExtra("NAME", googleSignInAccount.getDisplayName());
                i.putExtra("EMAIL", googleSignInAccount.getEmail());
                i.putExtra("TOKEN", googleSignInAccount.getIdToken());
                i.putExtra("PHOTO", photoURL);
                startActivity(i);
            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    /**
     * Login path: the server must accept the Google token before createToken asks for a session
     * token with the same token.
     */
    private void sendGoogleValidationLogin(GoogleSignInAccount googleSignInAccount) {
        AuthService auth = new AuthService(mActivity);
        auth.addParam("group_id",""+mGroupID);
        auth.addParam("email_token", googleSignInAccount.getIdToken());
        auth.loginVerifyEmail();
        auth.setOnFinishListenr((status, message, body) -> {
            if (status == 200) {
                createToken(googleSignInAccount);
            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    private void createToken(GoogleSignInAccount googleSignInAccount) {
        MyDevice device = new MyDevice(mActivity);
        AuthService auth = new AuthService(mActivity);
        auth.addParam("group_id",""+mGroupID);
        auth.addParam("email_token", googleSignInAccount.getIdToken());
        auth.addParam("device_id", device.getDeviceID());
        // PHONE comes from the intent, while migrateBalance and checkBlockingUser later use the
        // stored account's phone number.
        auth.addParam("phone", getIntent().getStringExtra("PHONE"));
        auth.loginGenerateToken();
        auth.setOnFinishListenr((status, message, body) -> {
            if (status == 200) {
                try {
                    // Any missing key makes getString or getInt throw. The catch below then skips
                    // the rest of this block, so the account is not saved and the theme load and
                    // balance migration never start.
                    JSONObject jo = new JSONObject(body);
                    Utility.showToastSuccess(mActivity, message);
                    mAccountDB.getData(mActivity);

                    mAccountDB.id = jo.getString("member_id");
                    mAccountDB.memberID = jo.getString("zonid");
                    mAccountDB.groupID = jo.getString("group_id");
                    mAccountDB.email = jo.getString("email");
                    mAccountDB.name = jo.getString("name");
                    mAccountDB.authToken = jo.getString("token");
                    mAccountDB.imageProfile = jo.getString("image");
                    mAccountDB.mPackage = jo.getString("package_id");
                    mAccountDB.uplineID = jo.getString("zonid_dealer");
                    // level_member is optional and defaults to 0; level_upline and the other keys
                    // read here are required.
                    mAccountDB.level = jo.has("level_member") ? jo.getInt("level_member") : 0;
                    // stepAuth 3 marks a fully signed-in account, one step past the 2 that
                    // saveLocal writes.
                    mAccountDB.stepAuth = 3;
                    MyPreference.save(mActivity, "PACKAGE_ID", jo.getString("package_group_id"));
                    MyPreference.save(mActivity, "PACKAGE_ID_MAI", jo.getString("package_group_mai_id"));
                    MyPreference.save(mActivity, "PREF_MEMBER_GROUPID", jo.getString("member_group_id"));
                    MyPreference.save(mActivity, "LEVEL_PARENT", jo.getInt("level_upline"));
                    BalanceDB balance = new BalanceDB();
                    balance.balance = jo.getInt("saldo");
                    // Saved only after every field above has been parsed, so a parse failure
                    // leaves the stored account unchanged.
                    mAccountDB.insert(mActivity);

                    ThemeLoader themeLoader = new ThemeLoader(mActivity);
                    themeLoader.loadToServer();
                    // Balance migration waits until the theme has finished loading.
                    themeLoader.serFinishLoadListener(() -> migrateBalance() );

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                Log.d(TAG, "data : " + body);

            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    private void migrateBalance() {
        UpgradeService balanceService = new UpgradeService(mActivity);
        OperatorPrifix operatorPrifix = new OperatorPrifix();
        // getInfo must run before getPhoneIndonesia, because the phone value sent comes from the
        // stored number that getInfo reads.
        operatorPrifix.getInfo(mAccountDB.phoneNumber);
        balanceService.setLoading(getLoadingBar());
        balanceService.addParam("phone", operatorPrifix.getPhoneIndonesia());
        balanceService.migrateBalance();
        // The migration status is passed on to decide where the user goes next.
        balanceService.setOnLoadListner((status, message, body) -> {
            checkBlockingUser(status);
        });
    }

    /**
     * A 200 response whose body is non-empty and not the text "null" counts as a blocked user. Any
     * other response is treated as not blocked, and routing then depends only on migrationStatus.
     * Example: a block check returning 500 together with a migration status of 200 still opens
     * LandingActivity.
     */
    private void checkBlockingUser(int migrationStatus) {
        OperatorPrifix operatorPrifix = new OperatorPrifix();
        operatorPrifix.getInfo(mAccountDB.phoneNumber);
        AuthService authService = new AuthService(mActivity);
        authService.checkBlockUser();
        authService.setOnFinishListenr((status, message, body) -> {
            if (status == 200) {
                if (body != null && !body.isEmpty() && !body.equals("null")) {
                    // Clears the stored account before showing the block dialog, so the saved
                    // session is gone by the time the user sees it; closing the dialog ends the
                    // activity.
                    new AccountDB().clearData(mActivity);
                    ErrorDialog errorDialog = new ErrorDialog(mActivity);
                    errorDialog.hideReport();
                    errorDialog.setTitleCustom("Blokir");
                    errorDialog.setDescriptionCustom("User anda telah diblokir silahkan hubungi admin");
                    errorDialog.showDialog();
                    errorDialog.setOnCloseListener(() -> mActivity.finish());
                } else {
                    if (migrationStatus == 200) {
                        startActivity(new Intent(mActivity, LandingActivity.class));
                        mActivity.finish();
                    } else {
                        toHome();
                    }
                }
            } else {
                if (migrationStatus == 200) {
                    startActivity(new Intent(mActivity, LandingActivity.class));
                    mActivity.finish();
                } else {
                    toHome();
                }
            }
        });
    }

    /**
     * Resend reuses the request that first sent the OTP: registerCommunity for registration and
     * loginOtp for login. It uses the channel the user just chose.
     */
    private void reSendOTP() {
        String phoneNumber = getIntent().getStringExtra("PHONE");
        String send_to = getIntent().getStringExtra("OTP_TYPE");

        if (getIntent().getBooleanExtra("REGISTER", false)) {
            registerNew(phoneNumber, send_to);
        } else {
            login(phoneNumber, send_to);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTimer is created in initData, and cancelling it stops countdown callbacks on a
        // destroyed screen.
        mTimer.cancel();
        unregisterReceiver(receiver);
    }

    @Override
    public void onBackPressed() {
        // Back always returns to the phone-entry screen instead of the previous screen in the back
        // stack.
        startActivity(new Intent(mActivity, PhoneChekActivity.class));
        finish();
    }

    private void toHome() {
        startActivity(new Intent(mActivity, HomeActivity.class));
        mActivity.finish();
    }

    /**
     * Shows the loading bar, which the listener hides before it branches on the result.
     */
    private void registerNew(String number, String send_to) {
        AuthService authService = new AuthService(mActivity);
        this.showLoadingBar(0, 0);
        authService.addParam("group_id",""+mGroupID);
        authService.addParam("send_to", send_to);
        authService.addParam("phone", number);
        authService.registerCommunity();
        authService.setOnFinishListenr((code, message, response) -> {
            this.hideLoadingBar();
            if (code == 200) {
                restartTimer();
            } else {
                Utility.showErrorDialog(mActivity, message);
            }

        });
    }

    private void login(String number, String send_to) {
        AuthService authService = new AuthService(mActivity);
        authService.addParam("group_id",""+mGroupID);
        authService.addParam("phone", number);
        authService.addParam("send_to", send_to);
        authService.loginOtp();
        authService.setOnFinishListenr((code, message, response) -> {
            this.hideLoadingBar();
            if (code == 200) {
                restartTimer();
            } else {
                Utility.showErrorDialog(mActivity, message);
            }

        });
    }

    private void restartTimer() {
        // Clears the old code and error, and sets the tag back to 0 so resend is locked until the
        // new countdown finishes.
        edtx_otp_00.setValue(null);
        edtx_otp_00.hideError();
        mrly_time_00.setTag(0);
        txvw_desc_00.setTextColor(Color.parseColor("#8b8b8b"));
        txvw_time_00.setTextColor(Color.parseColor("#8b8b8b"));
        setTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(receiver, new IntentFilter("FINISH"));
    }

    /**
     * Any broadcast with action "FINISH" closes this screen, but only between onResume, which
     * registers the receiver, and onDestroy, which unregisters it.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "FINISH")) {
                mActivity.finish();
            }
        }
    };
}
