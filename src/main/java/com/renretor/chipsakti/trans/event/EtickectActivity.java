/*
 * Shows one purchased event ticket from a JSON string in the "DATA" extra. It parses the
 * transaction and its nested event JSON, draws a QR code and a barcode from the transaction
 * number, fills the text fields and loads the event image. The used-ticket stamp starts hidden. It
 * is shown either when the data marks the ticket as used or when a notification titled "Tiket
 * Event" arrives while the screen is open. initData reads the views that initLayout looks up, so
 * initLayout has to run before it.
 */
package com.renretor.chipsakti.trans.event;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.VerticalTextView;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class EtickectActivity extends MyActivity {

    private VerticalTextView txvw_status_00;
    private TextView txvw_invoice_00, txvw_event_00, txvw_promoter_00, txvw_date_00;
    private TextView txvw_location_00, txvw_class_00, txvw_class_01, txvw_invoice_01;
    private ImageView imvw_code_00, imvw_code_01, imvw_event_00;


    @Override
    protected void initLayout() {
        txvw_status_00 = (VerticalTextView) findViewById(R.id.txvw_status_00);
        txvw_invoice_00 = (TextView) findViewById(R.id.txvw_invoice_00);
        imvw_code_00 = (ImageView) findViewById(R.id.imvw_code_00);
        txvw_event_00 = (TextView) findViewById(R.id.txvw_event_00);
        txvw_promoter_00 = (TextView) findViewById(R.id.txvw_promoter_00);
        txvw_date_00 = (TextView) findViewById(R.id.txvw_date_00);
        txvw_location_00 = (TextView) findViewById(R.id.txvw_location_00);
        txvw_class_00 = (TextView) findViewById(R.id.txvw_class_00);
        imvw_event_00 = (ImageView) findViewById(R.id.imvw_event_00);

        txvw_class_01 = (TextView) findViewById(R.id.txvw_class_01);
        imvw_code_01 = (ImageView) findViewById(R.id.imvw_code_01);
        txvw_invoice_01 = (TextView) findViewById(R.id.txvw_invoice_01);

    }

    @Override
    protected void initData() {

        // Hidden before parsing, so the stamp stays off if parsing fails or status_usage is
        // absent.
        txvw_status_00.setVisibility(View.GONE);
        try {
            JSONObject jsData = new JSONObject(getIntent().getStringExtra("DATA"));

            String nomor_transaksi  = jsData.getString("nomor_transaksi");
            // data_json arrives as a string that holds JSON, so it is parsed a second time to
            // reach the event fields.
            JSONObject data_json    = new JSONObject(jsData.getString("data_json"));
            DateFormat format       = new SimpleDateFormat("EEEE, dd-MM-yyyy HH:mm", Locale.getDefault());
            DateFormat format01     = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            // The start date comes in as "yyyy-MM-dd HH:mm" and is shown below with the weekday
            // name in front, then dd-MM-yyyy and the time.
            Date dateEvent          = format01.parse(data_json.getString("start_date"));

            // The QR payload joins a fixed prefix, the transaction number and the event id with
            // "::", for example "EVENT::E-15::7". The barcode text drops every "E-", so "E-15"
            // encodes "15".
            imvw_code_00.setImageBitmap(Utility.createQrCode(mActivity, "EVENT::"+nomor_transaksi+"::"+data_json.getString("id_event")));
            imvw_code_01.setImageBitmap(Utility.createBarCode(mActivity, nomor_transaksi.replace("E-", "")));

            txvw_invoice_00.setText(nomor_transaksi);
            txvw_invoice_01.setText(nomor_transaksi);
            txvw_event_00.setText(data_json.getString("nama_event"));
            txvw_date_00.setText(format.format(dateEvent));
            txvw_location_00.setText(data_json.getString("alamat_lokasi"));
            txvw_class_00.setText(data_json.getString("nama_tiket"));
            txvw_class_01.setText(data_json.getString("nama_tiket"));
            txvw_promoter_00.setText(data_json.getString("penyelenggara"));

            // Only the exact string "1" shows the stamp; a missing key or any other value leaves
            // it hidden.
            if(data_json.has("status_usage")){
                if(data_json.getString("status_usage").equals("1")){
                    txvw_status_00.setVisibility(View.VISIBLE);
                }
            }

            Glide.with(mActivity).load(mAccountDB.s3Path + data_json.getString("image")).into(imvw_event_00);

        } catch (JSONException e) {
            // Any JSON or date error jumps here, so every view after the failing step keeps what
            // the layout gave it.
            Utility.broadcastError(mActivity, e);
            e.printStackTrace();
        } catch (ParseException e) {
            Utility.broadcastError(mActivity, e);
            e.printStackTrace();
        }

    }

    @Override
    protected void inCommingNotif(String title, String message, String params) {

        Log.d(TAG, "inCommingNotif "+title);

        // Any notification with this title marks the ticket as used, whatever its message or
        // params.
        if("Tiket Event".equals(title)){
            txvw_status_00.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

    }

    @Override
    protected int setLayout() {
        return R.layout.trans_event_activity_eticket;
    }
}
