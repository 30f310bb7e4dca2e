package com.renretor.chipsakti;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.libs.GPSTracker;

public class ReportBugActivity extends Activity {
    private EditText edtx_note_00;
    private TextView  txvw_desc_00;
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
        // The description starts empty and is replaced only when a NOTE extra is present.
        txvw_desc_00.setText(null);
        findViewById(R.id.mrly_close_00).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.rvly_send_00).setOnClickListener(v -> send());
    }
    void initData(){
        if (getIntent().getStringExtra("NOTE")!=null){
            txvw_desc_00.setText(getIntent().getStringExtra("NOTE"));
        }

        // A PHONE_NUMBER extra takes priority. Otherwise the stored account phone is used, only
        // when a member ID is set; failing both, phone stays "".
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

    void send(){

    }
}
