/*
 * Runs the phone-number step of sign-in: the user enters a number and picks SMS or WhatsApp, and
 * that choice travels as the send_to value through a chain of service calls. checkAccount
 * validates the number locally with OperatorPrifix, then asks MemberService whether it belongs to
 * a dealer account; that case is sent to another app. Otherwise send asks AuthService whether a
 * member exists. A total of zero opens the referral screen; otherwise the first community's
 * group_id is stored under GROUP_ID and login requests the OTP before opening the OTP screen.
 * initData also writes GROUP_ID, from the default-dealer call.
 */
package com.renretor.chipsakti.auth;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.widget.ImageView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EditextRepple;
import com.renretor.chipsakti.component.chooser.OptionChooser;
import com.renretor.chipsakti.connection.grpc.proto.AuthService;
import com.renretor.chipsakti.connection.grpc.proto.MemberService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.data.GlobalData;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.home.version.NewAppsActivity;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MediaSender;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneChekActivity extends MyActivity {

    protected EditextRepple edtx_phone_00;
    private MaterialRippleLayout mrly_phone_00;
    private MaterialRippleLayout mrly_whatsapp_00;
    /**
     * Shows the country prefix only; it is read-only and refilled in onResume, so it is not part
     * of the submitted number.
     */
    protected EditextRepple edtx_prefix_00;
    /**
     * Counts taps on the body layout for a hidden gesture that opens UrlWindow; taps below six are
     * counted and each one schedules a reset.
     */
    int mSixClick = 0;

    @Override
    protected int setLayout(){
        return R.layout.auth_activity_phonecheck;
    }

    @Override
    protected void initLayout(){
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        edtx_phone_00 = (EditextRepple) findViewById(R.id.edtx_phone_00);
        edtx_prefix_00 = (EditextRepple) findViewById(R.id.edtx_prefix_00);

        mrly_phone_00 = (MaterialRippleLayout) findViewById(R.id.mrly_phone_00);
        mrly_whatsapp_00 = (MaterialRippleLayout) findViewById(R.id.mrly_whatsapp_00);

        edtx_phone_00.setDigit();
        edtx_phone_00.setInputType(InputType.TYPE_CLASS_PHONE);
        edtx_phone_00.setTitle("No. Handphone");
        edtx_phone_00.setTextSize(22);
        // Caps the field at 13 characters, applied to the text as typed before checkAccount strips
        // dashes.
        edtx_phone_00.setMaxLength(13);
        edtx_prefix_00.setTextSize(22);
        edtx_prefix_00.setReadOnly(true);

        // A 5dp corner radius converted to pixels, shared by the WhatsApp and SMS button
        // backgrounds.
        int radius = Utility.dpToPx(mActivity,5);
        mrly_whatsapp_00.setBackground(Utility.getRectBackground("00C42D",radius));
        mrly_phone_00.setBackground(Utility.getRectBackground("F0B300",radius));

        ImageView imvw_sms = (ImageView) findViewById(R.id.imvw_sms_00);
        ImageView imvw_wa = (ImageView) findViewById(R.id.imvw_wa_00);

        imvw_sms.setColorFilter(Color.WHITE);
        imvw_wa.setColorFilter(Color.WHITE);

        // This view is cast to the library ripple class, unlike the two buttons above, which use
        // the app's own class of the same name.
        com.balysv.materialripple.MaterialRippleLayout mrly_call = (com.balysv.materialripple.MaterialRippleLayout) findViewById(R.id.mrly_call_00);
        mrly_call.setOnClickListener( (view)->{
            OptionChooser optionChooser = new OptionChooser(mActivity);
            optionChooser.add("WA","Via WhatsApp");
            optionChooser.add("TA","Via Telegram");
            optionChooser.showPopupBottom(mrly_call);
            // Only the key "WA" opens WhatsApp; any other key, here only "TA", goes to Telegram
            // with the same message.
            optionChooser.setOnChooseListener(( key,value)->{
                if(key.equals("WA")) MediaSender.whatsapp(mActivity,"6280000000000","Bermaslah dengan login");
                else  MediaSender.sendTelegram(mActivity,"support_example","Bermaslah dengan login");
            });

        });

    }

    @Override
    protected void onResume(){
        super.onResume();
        // Set on every resume, so the prefix shows even if the view was recreated.
        edtx_prefix_00.setValue("(+62)");
    }

    @Override
    protected void initData() {
        // Fetches the default dealer group at start-up so GROUP_ID is stored before the user
        // submits a number.
        getDefaultDealer();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.txvw_toc_00).setOnClickListener( (view)->{
            startActivity(new Intent(mActivity,TocActivity.class));
        });

        mrly_phone_00.setOnClickListener( (view)->{
            checkAccount("SMS");
        });

        mrly_whatsapp_00.setOnClickListener( (view)->{
            checkAccount("WA");
        });

        findViewById(R.id.ctly_body_00).setOnClickListener( (view)->{
            // The check runs before the increment, so taps one to six count up and the seventh
            // opens the window. Example: seven taps within six seconds of the first one open it;
            // later, the first tap's reset sets the count back to 0.
            if(mSixClick == 6){
                UrlWindow urlWindow = new UrlWindow(mActivity);
                urlWindow.show();
            }else{
                mSixClick += 1;
                Handler handler = new Handler();
                handler.postDelayed( ()->{
                    mSixClick = 0;
                },6000);
            }
        });

    }

    /**
     * On a 200 result the raw data string is stored as GROUP_ID. Any other code, including 503,
     * shows the message in an error dialog.
     */
    private void getDefaultDealer(){
        AuthService authService = new AuthService(mActivity);
        authService.setLoading(getLoadingBar());
        authService.getDefaultDealer();
        authService.setOnFinishListenr( (result,message,data)->{
            if(result == 200){
                MyPreference.save(mActivity,"GROUP_ID",data);
            } else {
                Utility.showErrorDialog(mActivity,message);
            }
        });
    }

    /**
     * Decides between registration and login for a number that passed checkAccount. sendTo is
     * "SMS" or "WA" and is passed unchanged to the next screen or call.
     */
    private void send(String sendTo, OperatorPrifix opr){
        AuthService authService = new AuthService(mActivity);
        authService.addParam("phone",opr.getPhoneIndonesia());
        authService.addParam("send_to",sendTo);
        authService.phoneCheck();
        authService.setOnFinishListenr( (result,message,data)->{
            if(result == 200){
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Log.d(TAG,jsonObject.toString());
                     // A TotalMember of zero means no account: the user goes to ReferalActivity to
                     // register, carrying the phone, OTP type and default group id, and this
                     // screen closes.
                     if(jsonObject.getInt("TotalMember") == 0 ){ // NOT EXIST

                         Intent intent = new Intent(mActivity,ReferalActivity.class);
                         intent.putExtra("PHONE",opr.getPhoneIndonesia());
                         intent.putExtra("OTP_TYPE",sendTo);
                         intent.putExtra("REGISTER",false);
                         intent.putExtra("GROUP_ID",AuthService.getDefaultGroupId(mActivity));
                         startActivity(intent);
                         finish();
                    } else {
                        // An existing member's group is taken from the first element of this
                        // array. The key must match the response exactly, and an empty array
                        // throws JSONException, which is caught below.
                        JSONArray jsonArray = jsonObject.getJSONArray("Commnunity");
                        JSONObject act = jsonArray.getJSONObject(0);
                        MyPreference.save(mActivity,"GROUP_ID",act.getString("group_id"));
                        login(opr.getPhoneIndonesia(),sendTo,AuthService.getDefaultGroupId(mActivity));
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged. No dialog appears and the user stays on
                    // this screen.
                    e.printStackTrace();
                }
            } else if(result != 503){
                Utility.showErrorDialog(mActivity,message);
                hideLoadingBar();
            }
        });
    }

    /**
     * Requests an OTP for an existing member. On success it stores the account locally and opens
     * OtpActivity with REGISTER false.
     */
    private void login(String phone, String sendTo, String groupId){
        AuthService authService = new AuthService(mActivity);
        authService.addParam("group_id",groupId);
        authService.addParam("phone",phone);
        authService.addParam("send_to",sendTo);
        authService.loginOtp();
        authService.setOnFinishListenr( (result,message,data)->{
            // Hidden first so the loading bar clears whatever the result.
            hideLoadingBar();
            if(result == 200) {
                saveLocal(phone,AuthService.getDefaultGroupId(mActivity));
                Intent intent = new Intent(mActivity,OtpActivity.class);
                intent.putExtra("PHONE",phone);
                intent.putExtra("OTP_TYPE",sendTo);
                intent.putExtra("REGISTER",false);
                intent.putExtra("GROUP_ID",AuthService.getDefaultGroupId(mActivity));
                startActivity(intent);
                finish();
            } else if(result != 503) {
                Utility.showErrorDialog(mActivity,message);
            }
        });
    }

    /**
     * stepAuth 1 marks the stored account as having reached the OTP step; insert writes phone,
     * step and group to the local account store.
     */
    private void saveLocal(String phoneNumber, String groupID){
        mAccountDB.phoneNumber = phoneNumber;
        mAccountDB.stepAuth = 1;
        mAccountDB.groupID = groupID;
        mAccountDB.insert(this);
    }

    private void checkAccount(String sendTo){
        // Dashes are removed, so a number typed with separators is validated as plain digits; the
        // error is cleared before each new check.
        String phone = edtx_phone_00.getValue().replaceAll("-","");
        edtx_phone_00.hideError();
        if(phone.isEmpty()) edtx_phone_00.showError("No. Handphone harus diisi !");
        else {
            OperatorPrifix opr = new OperatorPrifix();
            opr.getInfo(phone);
            // An invalid or unrecognised number shows OperatorPrifix's own message under the field
            // and makes no network call.
            if(opr.isValidated()){
                MemberService service = new MemberService(mActivity);
                service.addParam("phone_number",opr.getPhoneIndonesia());
                service.addParam("app_id", GlobalData.PACKAGE_DEALER_APPS);
                service.checkAccount();
                service.setOnLoadListner( (result,message,data)->{
                    // A 200 here means the number already belongs to a dealer account. The user is
                    // sent to NewAppsActivity, with the app name and store link from the response,
                    // and this screen closes. Any other result, error codes included, continues to
                    // send.
                    if(result == 200){
                        try {
                            JSONObject issuer = new JSONObject(data);
                            Intent intent = new Intent(mActivity,NewAppsActivity.class);
                            intent.putExtra("MESSAGE","Akun anda dengan nomor "+opr.getPhoneNumber()+" telah terdaftar sebagai Main Dealer / Dealer, untuk menggunakan aplikasi silahkan download aplikasi "+issuer.getString("app_name")+" terlebih dahulu.");
                            intent.putExtra("URL",issuer.getString("playstore"));
                            startActivity(intent);
                            mActivity.finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }  else {
                        send(sendTo,opr);
                    }

                });
            } else {
                edtx_phone_00.showError(opr.getResponse());
            }
        }
    }
}
