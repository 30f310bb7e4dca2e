/*
 * Lets a user send a written problem report with device, network, location and account diagnostics
 * to a debug endpoint. onCreate creates the GPS tracker, then initLayout binds the views and
 * initData fills the preset note and phone number from the intent or the saved account. send
 * builds the POST from those fields and the stored REPORT_API JSON, and closes the screen on
 * success.
 */
package com.renretor.chipsakti;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.renretor.chipsakti.connection.NetworkUtil;
import com.renretor.chipsakti.connection.api.ObjectAPI;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.connection.database.DatabaseManager;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.MyDevice;
import com.renretor.chipsakti.libs.Utility;

import org.json.JSONObject;

import java.util.Date;

public class ReportBugActivity extends Activity {
    private EditText edtx_note_00;
    private TextView  txvw_desc_00;
    /**
     * Stays empty if the intent has no PHONE_NUMBER and the saved account has an empty memberID.
     */
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportbug);
        gps = new GPSTracker(ReportBugActivity.this);
        initLayout();
        initData();

    }

    private GPSTracker gps;
    void initLayout(){
        edtx_note_00 = findViewById(R.id.edtx_note_00);
        txvw_desc_00 = findViewById(R.id.txvw_desc_00);
        // The description starts empty and is filled only when the intent has a NOTE.
        txvw_desc_00.setText(null);
        findViewById(R.id.mrly_close_00).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.rvly_send_00).setOnClickListener(v -> send());
    }
    void initData(){
        if (getIntent().getStringExtra("NOTE")!=null){
            txvw_desc_00.setText(getIntent().getStringExtra("NOTE"));
        }

        if (getIntent().getStringExtra("PHONE_NUMBER")!=null){
            phone = getIntent().getStringExtra("PHONE_NUMBER");
        }else{
            AccountDB accountDB = new AccountDB();
            accountDB.getData(this);
            if (!accountDB.memberID.isEmpty()){
                phone = accountDB.phoneNumber;
            }
        }
    }

    /** Sends the user's report the way Utility.broadcastError sends an automatic one, as created by "User". */
    void send(){
        FlagDB flagDB = new FlagDB();
        flagDB.getData(this, "REPORT_API");
        JSONObject dataSend;
        try {
            // REPORT_API holds a JSON object; if it cannot be parsed, the request falls back to an
            // empty object.
            dataSend = new JSONObject(flagDB.value);
        } catch (Exception e) {
            dataSend = new JSONObject();
        }
        AccountDB account = new AccountDB();
        account.getData(this);
        MyDevice device = new MyDevice(this);
        NetworkUtil.ConnectionHolder connection = NetworkUtil.getConnection(this);
        String activity = getIntent().getStringExtra("ACTIVITY");
        PostManager postManager = new PostManager(this, "/api/android/android_debug/add");
        postManager.addParam(new ObjectAPI("phone", phone));
        postManager.addParam(new ObjectAPI("device_name", device.getDeviceName()));
        postManager.addParam(new ObjectAPI("device_os", device.getOs()));
        postManager.addParam(new ObjectAPI("version_apps", device.getVersion() + " (" + device.getVersionCode() + ")"));
        postManager.addParam(new ObjectAPI("version_db", new DatabaseManager(this).getDbVersion()));
        postManager.addParam(new ObjectAPI("signal", connection.name + "(" + connection.strange + ")"));
        postManager.addParam(new ObjectAPI("address", gps.getAddress() + " (STATUS GPS = " + gps.getStatusGPS() + " || STATUS NETWORK = "
                + gps.getNetworkStatus() + " || PERMISSION = " + gps.isPermissionGenreted() + ")"));
        // The trimmed user text and the preset description are joined with a newline, so an empty
        // field still leaves the separator.
        postManager.addParam(new ObjectAPI("note", edtx_note_00.getText().toString().trim() + "\n" + txvw_desc_00.getText()));
        postManager.addParam(new ObjectAPI("local_time", new Date().toString()));
        postManager.addParam(new ObjectAPI("created_by", "User"));
        postManager.addParam(new ObjectAPI("activity", activity == null ? "" : activity));
        try {
            // The account token goes into the data object, not the top-level parameters; a put
            // failure is ignored and the request is still sent.
            dataSend.put("TOKEN", account.authToken);
        } catch (Exception ignored) {
        }
        postManager.addParam("data", dataSend);
        postManager.saveLog(false);
        postManager.execute("POST");
        postManager.setOnReceiveListener((response, code, message) -> {
            // Only HTTP 200 closes the screen; on any other code it stays open with the error
            // message so the user can retry.
            if (code == 200) {
                Utility.showToastSuccess(this, "Laporan terkirim, terima kasih");
                finish();
            } else {
                Utility.showToastError(this, message);
            }
        });
    }
}
