/*
 * Order summary for event tickets, showing ticket quantity and price, discount, total and agent
 * price, plus the customer the ticket is for. While resumed it listens for in-app "SUMMARY"
 * broadcasts and fills the price rows from their extras. The customer is entered or edited in
 * AddCustActivity. A successful result fills the customer views, and 400 ms later the handler
 * broadcasts "PAY_ACTIVE" with the same details to this app's package.
 */
package com.renretor.chipsakti.trans.event;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.trans.global.TexViewKV;

import java.util.Objects;

public class SummaryFragment extends MyFragment {
    /**
     * Request code that routes AddCustActivity results, for both add and edit, back to
     * onActivityResult.
     */
    private static final int REQ_CUSTOMER = 1;

    private TexViewKV txkv_ticket_00, txkv_disc_00, txkv_total_00,txkv_priceagent_00;
    private TextView txvw_name_00, txvw_noid_00, txvw_type_00, txvw_email_00;
    private LinearLayout lnly_cutomer_00;
    private MaterialRippleLayout mrly_add_00;

    /**
     * Every broadcast delivered here feeds initData(Intent); the filter built in onResume limits
     * delivery to "SUMMARY".
     */
    BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData(intent);
        }
    };

    @Override
    protected int setlayout() {
        return R.layout.trans_event_frg_summary;
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SUMMARY");
        // Registered on resume and removed on pause, so summaries sent while the fragment is
        // paused are not received.
        ContextCompat.registerReceiver(getActivity(), broadcast, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        super.onPause();

        try  {
            // Catches the IllegalArgumentException thrown when the receiver was not registered, so
            // pausing does not crash.
            getActivity().unregisterReceiver(broadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void initLayout(View view) {
        txkv_ticket_00 = (TexViewKV) view.findViewById(R.id.txkv_ticket_00);
        txkv_disc_00 = (TexViewKV) view.findViewById(R.id.txkv_disc_00);
        txkv_total_00 = (TexViewKV) view.findViewById(R.id.txkv_total_00);
        txkv_priceagent_00 = (TexViewKV) view.findViewById(R.id.txkv_priceagent_00);
        TexViewKV txkv_profit_00 = (TexViewKV) view.findViewById(R.id.txkv_profit_00);
        txvw_name_00 = (TextView) view.findViewById(R.id.txvw_name_00);
        txvw_noid_00 = (TextView) view.findViewById(R.id.txvw_noid_00);
        txvw_type_00 = (TextView) view.findViewById(R.id.txvw_type_00);
        txvw_email_00 = (TextView) view.findViewById(R.id.txvw_email_00);
        lnly_cutomer_00 = (LinearLayout) view.findViewById(R.id.lnly_cutomer_00);
        mrly_add_00 = (MaterialRippleLayout) view.findViewById(R.id.mrly_add_00);

        // Placeholder label; initData(Intent) replaces it with "Tiket " plus the category.
        txkv_ticket_00.setKey("Tiket Premium");
        txkv_ticket_00.hideLine();

        txkv_disc_00.setKey(getResources().getString(R.string.discount));
        txkv_disc_00.hideLine();
        txkv_disc_00.setColor(Color.parseColor("#19c166"), Color.parseColor("#19c166"));

        txkv_total_00.setFont(R.font.roboto_medium, R.font.roboto_medium);
        txkv_total_00.setColor(Color.parseColor("#000000"), Color.parseColor("#000000"));
        txkv_total_00.setKey(getResources().getString(R.string.total_bill));
        txkv_total_00.hideLine();

        txkv_priceagent_00.setKey(getResources().getString(R.string.price_agen));
        txkv_priceagent_00.hideLine();

        txkv_profit_00.setKey(getResources().getString(R.string.profit_agen));
        txkv_profit_00.setColor(Color.parseColor("#19c166"), Color.parseColor("#19c166"));
        txkv_profit_00.hideLine();

        // Customer details stay hidden until a successful AddCustActivity result fills them.
        lnly_cutomer_00.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {


        mrly_add_00.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, AddCustActivity.class);
            intent.putExtra("ACTION", "ADD");
            startActivityForResult(intent, REQ_CUSTOMER);
        });

        // Sends the bare ID type from the tag, not the displayed "Nomor ..." text, so it relies on
        // onActivityResult having set the tag beforehand.
        getView().findViewById(R.id.mrly_edit_00).setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, AddCustActivity.class);
            intent.putExtra("ACTION", "EDIT");
            intent.putExtra("NAME", txvw_name_00.getText().toString());
            intent.putExtra("EMAIL", txvw_email_00.getText().toString());
            intent.putExtra("ID_TYPE", txvw_type_00.getTag().toString());
            intent.putExtra("NO_ID", txvw_noid_00.getText().toString());
            startActivityForResult(intent, REQ_CUSTOMER);
        });
    }

    /**
     * Runs on the looper of the thread that created the fragment. It reads the customer views when
     * the message is handled. Returning false lets the Handler's own handleMessage run too, and
     * that method does nothing here.
     */
    Handler handler = new Handler(msg -> {

        Intent intent = new Intent("PAY_ACTIVE");
        intent.putExtra("NAME", txvw_name_00.getText().toString());
        intent.putExtra("NO_ID", txvw_noid_00.getText().toString());
        intent.putExtra("EMAIL", txvw_email_00.getText().toString());
        intent.putExtra("ID_TYPE", txvw_type_00.getTag().toString());
        Log.d("TAGRZ", "Show ");
        // setPackage restricts delivery to receivers inside this app.
        intent.setPackage(Objects.requireNonNull(getActivity()).getPackageName());
        Objects.requireNonNull(getActivity()).sendBroadcast(intent);

        return false;
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("TAGRZ", "onActivityResult " + resultCode);
        if (requestCode == REQ_CUSTOMER) {
            if (resultCode == Activity.RESULT_OK) {
                txvw_name_00.setText(data.getStringExtra("NAME"));
                txvw_noid_00.setText(data.getStringExtra("NO_ID"));
                txvw_email_00.setText(data.getStringExtra("EMAIL"));
                // The visible text gets a "Nomor " prefix while the tag keeps the bare value: a
                // type "A" shows "Nomor A" and tags "A".
                txvw_type_00.setText("Nomor " + data.getStringExtra("ID_TYPE"));
                txvw_type_00.setTag(data.getStringExtra("ID_TYPE"));
                lnly_cutomer_00.setVisibility(View.VISIBLE);
                // Hiding the add button after the first customer leaves later changes to the edit
                // flow.
                mrly_add_00.setVisibility(View.GONE);

                // Delays the "PAY_ACTIVE" broadcast by 400 ms; the callback never inspects the
                // message code 1.
                handler.sendEmptyMessageDelayed(1, 400);

            }
        }
    }

    /**
     * Left empty; the private initData(Intent) fills the rows when a summary broadcast arrives.
     */
    @Override
    protected void initData() {
    }

    private void initData(Intent intent) {
        // Missing int extras default to 0. For example, QTY 2 and PRICE 50000 give "2 x Rp "
        // followed by the currency-formatted 50000.
        txkv_ticket_00.setValue(intent.getIntExtra("QTY", 0) + " x Rp " + MyCurrency.toCurrnecy(intent.getIntExtra("PRICE", 0) + ""));
        txkv_ticket_00.setKey("Tiket " + intent.getStringExtra("CATEGORY"));

        int disc = intent.getIntExtra("DISCOUNT", 0);
        txkv_disc_00.setValue(MyCurrency.toCurrnecy("Rp", disc + ""));
        // A negative discount is shown with its sign pulled out, so -5000 becomes "- Rp " plus the
        // formatted 5000. Zero or positive values go through the two-argument formatter.
        if (disc < 0) {
            txkv_disc_00.setValue("- Rp " + MyCurrency.toCurrnecy((disc * -1) + ""));
        }
        txkv_total_00.setValue(MyCurrency.toCurrnecy("Rp", intent.getIntExtra("TOTAL", 0) + ""));

        // PRICE_AGENT is read as a String extra, unlike the int extras above.
        txkv_priceagent_00.setValue(MyCurrency.toCurrnecy("Rp",intent.getStringExtra("PRICE_AGENT")));

    }
}
