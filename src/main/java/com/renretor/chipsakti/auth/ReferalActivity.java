/*
 * Collects a referral code for a phone number that has no account yet, then registers it. The code
 * field is first filled from the GROUP_ID extra and may then be replaced by the install referrer,
 * or by a scanned QR code after a camera permission check. Submitting calls registerReferal; the
 * group id it returns is stored under GROUP_ID and passed to registerNew. registerNew registers
 * the community with the PHONE and OTP_TYPE extras and opens OtpActivity with REGISTER true. A
 * "FINISH" broadcast closes the screen, and Back returns to PhoneChekActivity.
 */
package com.renretor.chipsakti.auth;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.MyToast;
import com.renretor.chipsakti.component.scanner.QrSacnnerActivity;
import com.renretor.chipsakti.connection.grpc.proto.AuthService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.libs.BarcodeData;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.Objects;

public class ReferalActivity extends MyActivity {

    /**
     * Held in a field so onDestroy can end the connection opened in checkReferral.
     */
    private InstallReferrerClient referrerClient;
    private EditText edtx_reffcode_00;
    private MaterialRippleLayout mrly_action_00;
    /**
     * These request codes separate the permission callback from the scanner's activity result.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 1;
    private static final int REQUEST_QR = 2;

    @Override
    protected int setLayout(){
        return R.layout.auth_activity_referal;
    }
    /**
     * Lets another component close this screen by broadcasting the "FINISH" action.
     */
    BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "FINISH")){
                mActivity.finish();
            }
        }
    };
    @Override
    protected void onResume(){
        super.onResume();
        // Registered on each resume and unregistered only in onDestroy.
        registerReceiver(broadcast, new IntentFilter("FINISH"));
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        if (referrerClient != null) referrerClient.endConnection();
        try {
            // Wrapped because unregisterReceiver throws IllegalArgumentException when the receiver
            // is not registered.
            unregisterReceiver(broadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void initLayout(){
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        edtx_reffcode_00 = (EditText) findViewById(R.id.edtx_reffcode_00);
        mrly_action_00 = (MaterialRippleLayout) findViewById(R.id.mrly_action_00);
        mrly_action_00.setBackground(Utility.getRectBackground("f7f7f7",Utility.dpToPx(mActivity,2)));
        // Called after the field is bound, because the referrer callback writes into it.
        checkReferral();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.imvw_scan_00).setOnClickListener( (view)->{
            openCamera();
        });

        mrly_action_00.setOnClickListener( (view)->{
            // A tap with an empty code does nothing: no message is shown and no call is made.
            if(!edtx_reffcode_00.getText().toString().isEmpty()) registerReferal();
        });
    }

    /**
     * The loading bar shown here stays up on success until registerNew's response arrives; on
     * failure it is hidden with the error dialog.
     */
    private void registerReferal(){
        AuthService authService = new AuthService(mActivity);
        showLoadingBar(0,0);
        authService.addParam("referral",edtx_reffcode_00.getText().toString());
        authService.registerNewReferral();
        authService.setOnFinishListenr( (result,message,data)->{
            if(result == 200){
                MyPreference.save(mActivity,"GROUP_ID",data);
                registerNew(data);
            } else {
                Utility.showErrorDialog(mActivity,message);
                hideLoadingBar();
            }
        });
    }

    /**
     * The phone number and OTP type come from the extras PhoneChekActivity set, so this screen
     * expects to be opened from there.
     */
    private void registerNew(String groupID){
        String sendTo = getIntent().getStringExtra("OTP_TYPE");
        String phone = getIntent().getStringExtra("PHONE");

        AuthService authService = new AuthService(mActivity);
        authService.addParam("group_id",groupID);
        authService.addParam("send_to",sendTo);
        authService.addParam("phone",phone);
        authService.registerCommunity();
        authService.setOnFinishListenr( (result,message,data)->{
            hideLoadingBar();
            if(result == 200){
                // The entered code is stored both as the referral code and as the upline id.
                saveLocal(edtx_reffcode_00.getText().toString(),AuthService.getDefaultGroupId(mActivity),phone);
                // Reuses the incoming intent, so any other extras it holds travel to OtpActivity;
                // only the target class and four extras are changed.
                Intent intent = getIntent();
                intent.setClass(mActivity,OtpActivity.class);
                intent.putExtra("PHONE",phone);
                intent.putExtra("OTP_TYPE",sendTo);
                intent.putExtra("REGISTER",true);
                intent.putExtra("GROUP_ID",AuthService.getDefaultGroupId(mActivity));
                startActivity(intent);
                finish();
            } else if(result != 503) {
                Utility.showErrorDialog(mActivity,message);
            }
        });
    }

    private void openCamera(){
        String[] permission = new String[]{Manifest.permission.CAMERA};
        if(!hasPermissions(this,permission)) ActivityCompat.requestPermissions(this,permission,REQUEST_PERMISSION_CAMERA);
        else startActivityForResult(new Intent(this, QrSacnnerActivity.class),REQUEST_QR);
    }

    /**
     * Returns true below API 23, or when context or permissions is null. Otherwise it returns
     * false at the first permission that is not granted.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked. A denial does nothing, so the user must tap scan
        // again.
        if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
            if(requestCode == REQUEST_PERMISSION_CAMERA){
                startActivityForResult(new Intent(this, QrSacnnerActivity.class),REQUEST_QR);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_QR && resultCode == Activity.RESULT_OK){
            // The scanner returns its text in "CODE". Only a REFERAL instruction fills the field,
            // with the cursor moved to the end; any other code shows a toast.
            BarcodeData barcodeData = new BarcodeData(data.getStringExtra("CODE"));

            if(barcodeData.getIntruction() == BarcodeData.REFERAL) {
                edtx_reffcode_00.setText(barcodeData.getData());
                edtx_reffcode_00.setSelection(edtx_reffcode_00.getText().length());
            }

            else {
                MyToast toast = new MyToast(mActivity,null);
                toast.setIcon(R.drawable.ic_clear,Color.RED);
                toast.setMessage("QR Code tidak dikenali");
                toast.show(Toast.LENGTH_LONG, Gravity.CENTER,0,0);
            }

        }
    }


    private void saveLocal(String reffCode, String groupID,String phoneNumber){
        mAccountDB.reffCode = reffCode;
        mAccountDB.groupID = groupID;
        mAccountDB.uplineID = reffCode;
        mAccountDB.phoneNumber = phoneNumber;
        mAccountDB.insert(this);
    }

    /**
     * The field is filled from the extra before the asynchronous referrer lookup, so it is never
     * blank while waiting and keeps this value if the lookup fails.
     */
    private void checkReferral(){
        edtx_reffcode_00.setText(getIntent().getStringExtra("GROUP_ID"));
        referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        Log.d(TAG, "checkRefferal : OK");
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            String referrer = response.getInstallReferrer();
                            // Referrers containing "utm", "google" or "organic" are treated as
                            // store attribution rather than a code, so the extra is used instead.
                            if (referrer.contains("utm") || referrer.contains("google") || referrer.contains("organic")) edtx_reffcode_00.setText(getIntent().getStringExtra("GROUP_ID"));
                            else {
                                // Codes starting with "ZON" are kept as text. Anything else must
                                // parse as a long and is written back in normalised form. Example:
                                // " 0042 " becomes "42", while "abc" throws and falls back to the
                                // extra.
                                if (referrer.startsWith("ZON")) {
                                    edtx_reffcode_00.setText(referrer.trim());
                                } else {
                                    try {
                                        edtx_reffcode_00.setText(Long.parseLong(referrer.trim())+"");
                                    } catch (Exception e) {
                                        edtx_reffcode_00.setText(getIntent().getStringExtra("GROUP_ID"));
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.d(TAG, "checkRefferal : FEATURE_NOT_SUPPORTED");
                        edtx_reffcode_00.setText(getIntent().getStringExtra("GROUP_ID"));
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.d(TAG, "checkRefferal : SERVICE_UNAVAILABLE");
                        edtx_reffcode_00.setText(getIntent().getStringExtra("GROUP_ID"));
                        break;
                }
                // A final fallback for any response code, such as an empty referrer or a case not
                // listed above: an empty field gets the extra again.
                if(edtx_reffcode_00.getText().toString().isEmpty()) edtx_reffcode_00.setText(getIntent().getStringExtra("GROUP_ID"));
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.d(TAG, "checkRefferal : onInstallReferrerServiceDisconnected");
                edtx_reffcode_00.setText(getIntent().getStringExtra("GROUP_ID"));
            }
        });


    }

    @Override
    public void onBackPressed(){
        startActivity(new Intent(mActivity,PhoneChekActivity.class));
        finish();
    }
}
