/*
 * Read-only detail screen for a withdrawal request. It is filled from a JSON string in the
 * intent's "data" extra plus a separate "name" extra, and its close button acts as back.
 */
package com.renretor.chipsakti.widthdraw;

import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingActivity extends MyActivity {

    private TextView txvw_invoice_00, txvw_created_00, txvw_to_00, txvw_name_00, txvw_nominal_00, txvw_status_00, txvw_note_00;


    @Override
    protected int setLayout() {
        return R.layout.withdraw_activty_pending;
    }

    @Override
    protected void initLayout() {

        txvw_invoice_00 = findViewById(R.id.txvw_invoice_00);
        txvw_created_00 = findViewById(R.id.txvw_created_00);
        txvw_to_00 = findViewById(R.id.txvw_to_00);
        txvw_name_00 = findViewById(R.id.txvw_name_00);
        txvw_nominal_00 = findViewById(R.id.txvw_nominal_00);
        txvw_status_00 = findViewById(R.id.txvw_status_00);
        txvw_note_00 = findViewById(R.id.txvw_note_00);

    }

    @Override
    protected void initData() {

        try {


            // A missing "data" extra throws NullPointerException here, which the JSONException
            // handler does not catch.
            JSONObject wd = new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("data")));

            // Keys are read one by one, so a missing key stops filling at that point and the
            // fields below keep their layout text.
            txvw_to_00.setText(wd.getString("bank_account_number"));
            txvw_name_00.setText(getIntent().getStringExtra("name"));
            txvw_note_00.setText(wd.getString("notes"));

            Date date = Utility.getDate(wd.getString("created_at"));

            // Shows the year, the full month name in Indonesian, the day and the time;
            // Utility.getDate first parses the raw created_at text.
            DateFormat dateView = new SimpleDateFormat("yyyy MMMM dd HH:mm", new Locale("id"));
            txvw_created_00.setText(dateView.format(date));

            txvw_nominal_00.setText(MyCurrency.toCurrnecy("Rp", wd.getLong("amount")));

            String status = wd.getString("status");

            // Only REQUESTED is turned into a user-facing label; any other status is shown as
            // sent.
            if (status.equals("REQUESTED")) {
                txvw_status_00.setText("Menunggu Approval");
            } else {
                txvw_status_00.setText(status);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initListener() {

        findViewById(R.id.mrly_close_00).setOnClickListener(v -> onBackPressed());

    }
}
