/*
 * Lists the e-tickets of one invoice. The "DATA" extra holds a JSON array of transactions; each is
 * turned into an EticketHolder and shown by EticketAdapter, and "INVOICE" fills the header.
 * Choosing a row opens EtickectActivity with that row's whole transaction JSON, which that screen
 * parses again. initLayout must run first, because initData and initListener both use the adapter
 * it creates.
 */
package com.renretor.chipsakti.trans.event;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EticketListActivity extends MyActivity {

    private TextView txvw_invoice_00;
    private EticketAdapter mAdapterAct;
    private ArrayList<EticketHolder> listActive = new ArrayList<>();

    @Override
    protected void initLayout() {

        ((ImageView)findViewById(R.id.imvw_close_00)).setColorFilter(Color.WHITE);
        txvw_invoice_00 = (TextView) findViewById(R.id.txvw_invoice_00);

        RecyclerView rcvw_active_00 = (RecyclerView) findViewById(R.id.rcvw_active_00);
        rcvw_active_00.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rcvw_active_00.setItemAnimator(new DefaultItemAnimator());
        mAdapterAct = new EticketAdapter(mActivity, listActive);
        rcvw_active_00.setAdapter(mAdapterAct);

    }

    @Override
    protected void initData() {

        // Cleared so that a repeat call rebuilds the list instead of appending duplicates.
        listActive.clear();

        try {

            DateFormat format           = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            JSONArray    jsArr          = new JSONArray(getIntent().getStringExtra("DATA"));

            txvw_invoice_00.setText("Invoice "+getIntent().getStringExtra("INVOICE"));

            for (int i=0; i < jsArr.length(); i++){
                JSONObject jsObj           = jsArr.getJSONObject(i);

                JSONObject data_json       = new JSONObject(jsObj.getString("data_json"));
                Date startDate             = format.parse(data_json.getString("start_date"));

                EticketHolder hold  = new EticketHolder();
                // Strips every "E-" so the code matches the barcode text the detail screen builds;
                // for example "E-15" gives "15".
                hold.code           = jsObj.getString("nomor_transaksi").replaceAll("E-", "");
                hold.id             = jsObj.getString("inv_id");
                // Always false here, so rows built by this screen never show the used stamp.
                hold.isUsed         = false;
                hold.name           = "EVENT";
                // created holds the event start, and the adapter prints it as the row date.
                hold.created        = startDate;
                hold.jsData         = jsObj;

                listActive.add(hold);
            }


        } catch (JSONException e) {
            // A bad item stops the loop, and items added before it stay in the list.
            Utility.broadcastError(mActivity, e);
            e.printStackTrace();
        } catch (ParseException e) {
            Utility.broadcastError(mActivity, e);
            e.printStackTrace();
        }

        // Placed outside the try so the list refreshes with whatever was parsed, even after an
        // error.
        mAdapterAct.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        mAdapterAct.setOnSelectedListener(value -> {

            Intent intent = new Intent(mActivity, EtickectActivity.class);
            // jsData is the whole transaction object, whose nomor_transaksi and data_json keys
            // EtickectActivity reads.
            intent.putExtra("DATA", value.jsData.toString());
            startActivity(intent);

        });
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_event_activity_eticketlist;
    }
}
