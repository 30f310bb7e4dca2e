/*
 * Last sign-up step. It shows the photo and name passed in the launching intent, lets the user
 * edit the name, and registers an agent through AuthService. register checks the trimmed name,
 * then sends the device id, account fields and the intent's email token. On a 200 response it
 * copies the returned profile into the shared account record, saves package and group values to
 * preferences and stores the account. It then loads the theme from the server before opening
 * HomeActivity. Any other response code, or a JSON parse failure, shows an error dialog instead.
 */
package com.renretor.chipsakti.auth;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EditextRepple;
import com.renretor.chipsakti.connection.database.table.BalanceDB;
import com.renretor.chipsakti.connection.grpc.proto.AuthService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.home.HomeActivity;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyDevice;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.themeapps.ThemeApps;
import com.renretor.chipsakti.themeapps.ThemeLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class NameActivity extends MyActivity {
    private CircleImageView imvaw_foto_00;
    private EditextRepple edtx_name_00;
    private MaterialRippleLayout mrly_action_00;
    private GPSTracker gpsTracker;

    @Override
    protected int setLayout() {
        return R.layout.auth_activity_name;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        imvaw_foto_00 = (CircleImageView) findViewById(R.id.imvaw_foto_00);
        edtx_name_00 = (EditextRepple) findViewById(R.id.edtx_name_00);
        mrly_action_00 = (MaterialRippleLayout) findViewById(R.id.mrly_action_00);
        edtx_name_00.setTextSize(18);
        edtx_name_00.setTitle("Nama");

        ImageView imvw_arrow_00 = (ImageView) findViewById(R.id.imvw_arrow_00);
        imvw_arrow_00.setColorFilter(Color.parseColor("#17a2e0"));
    }

    @Override
    protected void initData() {
        gpsTracker = new GPSTracker(mActivity);
        ThemeApps.resetTheme(mActivity);
        Glide.with(mActivity).load(getIntent().getStringExtra("PHOTO")).into(imvaw_foto_00);
        edtx_name_00.setValue(getIntent().getStringExtra("NAME"));
    }

    @Override
    protected void initListener() {
        mrly_action_00.setOnClickListener(v->{
            register();
        });
    }

    private void register(){
        // Clears any earlier error so that only the result of this attempt is shown.
        edtx_name_00.hideError();
        // The empty check comes first, so an all-whitespace name gets the required message, not
        // the length one.
        if(edtx_name_00.getValue().trim().isEmpty()){
            edtx_name_00.showError("Nama harus diisi");
            return;
        }
        // The length is checked after trimming, matching the trimmed name that gets sent.
        if(edtx_name_00.getValue().trim().length() < 4){
            edtx_name_00.showError("Nama minimal 4 karakter");
            return;
        }
        final MyDevice myDevice = new MyDevice(mActivity);
        AuthService auth = new AuthService(mActivity);
        auth.addParam("device_id", myDevice.getDeviceID());
        auth.addParam("group_id", mAccountDB.groupID);
        auth.addParam("name", edtx_name_00.getValue().trim());
        auth.addParam("phone", mAccountDB.phoneNumber);
        auth.addParam("referrer_code", mAccountDB.reffCode);
        auth.addParam("email_token", getIntent().getStringExtra("TOKEN"));
        auth.createAgent();
        auth.setOnFinishListenr((error_code, message, result) -> {
            // Only code 200 counts as success; every other code shows the server's message and
            // leaves the account unchanged.
            if(error_code == 200){
                try {
                    JSONObject model = new JSONObject(result);
                    // getData runs before the assignments below, so the response values are the
                    // ones kept in these fields.
                    mAccountDB.getData(mActivity);
                    // Each getString throws JSONException if its key is missing, which jumps to
                    // the catch before the account is inserted.
                    mAccountDB.id = model.getString("member_id");
                    mAccountDB.memberID = model.getString("zonid");
                    mAccountDB.groupID = model.getString("group_id");
                    mAccountDB.email = model.getString("email");
                    mAccountDB.name = model.getString("name");
                    mAccountDB.authToken = model.getString("token");
                    mAccountDB.uplineID = model.getString("zonid_dealer");
                    mAccountDB.mPackage = model.getString("package_id");
                    mAccountDB.imageProfile = getIntent().getStringExtra("PHOTO");
                    mAccountDB.stepAuth = 3;
                    MyPreference.save(mActivity,"PACKAGE_ID", model.getString("package_group_id"));
                    MyPreference.save(mActivity,"PACKAGE_ID_MAI", model.getString("package_group_mai_id"));
                    // A fixed default group id is saved first and replaced only when the response
                    // has member_group_id, so the preference is always written.
                    MyPreference.save(mActivity,"PREF_MEMBER_GROUPID","191853");
                    if(model.has("member_group_id")) {
                        MyPreference.save(mActivity, "PREF_MEMBER_GROUPID", model.getString("member_group_id"));
                    }
                    BalanceDB balance_db = new BalanceDB();
                    // getInt fails on a missing or non-numeric saldo, which also skips the insert
                    // below.
                    balance_db.balance = model.getInt("saldo");

                    // The account is stored before the theme request, so it is saved even if the
                    // theme load never reports back.
                    mAccountDB.insert(mActivity);
                    ThemeLoader themeLoader = new ThemeLoader(mActivity);
                    themeLoader.loadToServer();
                    // HomeActivity opens only from this callback, once the theme loader reports
                    // that it has finished.
                    themeLoader.serFinishLoadListener(() -> {
                        startActivity(new Intent(mActivity, HomeActivity.class));
                        // The FINISH action is broadcast for any receiver registered for it; this
                        // activity then finishes itself directly.
                        sendBroadcast(new Intent("FINISH"));
                        mActivity.finish();
                    });
                }catch (JSONException err){
                    // Parse errors are logged and shown to the user, and the screen stays open so
                    // the user can try again.
                    err.printStackTrace();
                    Utility.showErrorDialog(mActivity, err.getMessage());
                }
            }else{
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }
}
