/*
 * Shows the deposits whose payment status is PAID, read from a locally stored JSON text, and lets
 * the user pick a date range or open a detail dialog for a row. Broadcasts drive the list: while
 * the fragment is started, "LOAD_DATA" or "LOAD_DATA_FILTER" triggers loadData, and "REQUEST"
 * rewrites the range label. Choosing a range in DateRangeActivity sends a "REQUEST" broadcast
 * carrying yyyy-MM-dd dates. The isClick flag blocks both the range button and row taps for 400 ms
 * after each accepted tap.
 */
package com.renretor.chipsakti.deposit;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.data.PaymentGroup;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.report.mutation.DateRangeActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HstrySuccessFrg extends MyFragment {

    /**
     * This is the same list object handed to SuccessAdapter in initLayout. loadData clears and
     * refills it in place instead of reassigning it, then calls notifyDataSetChanged.
     */
    private ArrayList<HistoryHolder> holders = new ArrayList<>();
    private LinearLayout lnly_empty_00;
    private TextView txvw_date_00;
    private MaterialRippleLayout mrly_date_00;
    private SuccessAdapter mAdapter;
    /**
     * format builds the on-screen labels and must match the START/END strings DateRangeActivity
     * returns. sv_format is the yyyy-MM-dd form carried in "REQUEST" broadcast extras. Both use
     * the device locale, so month names follow the device language.
     */
    private DateFormat format = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
    private DateFormat sv_format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static int REQ_DATE = 1;
    /**
     * Shared debounce flag: a tap is accepted only while true, and a Handler sets it back to true
     * 400 ms later.
     */
    private boolean isClick = true;

    public static HstrySuccessFrg newInstance() {
        Bundle args = new Bundle();
        HstrySuccessFrg f = new HstrySuccessFrg();
        f.setArguments(args);
        return f;
    }

    @Override
    protected int setlayout() {
        return R.layout.deposit_fragment_list;
    }

    @Override
    protected void initLayout( View view ) {
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.rcvw_history_00);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(manager);

        lnly_empty_00 = (LinearLayout) view.findViewById(R.id.lnly_empty_00);
        txvw_date_00 = (TextView) view.findViewById(R.id.txvw_date_00);
        mrly_date_00 = (MaterialRippleLayout) view.findViewById(R.id.mrly_date_00);

        mAdapter = new SuccessAdapter(mActivity, holders);
        mRecyclerView.setAdapter(mAdapter);

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -30);
        // The label shows the date 30 days earlier first, then today.
        txvw_date_00.setText(format.format(cal.getTime()) + " - " + format.format(new Date()));
    }

    @Override
    protected void initListener( ) {
        // Launching the range picker locks taps for 400 ms so a double tap cannot start
        // DateRangeActivity twice.
        mrly_date_00.setOnClickListener(view -> {
            if (isClick){
                startActivityForResult(new Intent(mActivity, DateRangeActivity.class), REQ_DATE);
                isClick = false;
                new Handler().postDelayed(() -> isClick = true, 400);
            }
        });
        mAdapter.setOnSelectedListener((holder, position) -> {
            if (isClick) {
                DetailDepositDialog dialog = new DetailDepositDialog(mActivity);
                dialog.setInvoice(holder.transId);
                dialog.setDate(holder.created);
                dialog.setType(holder.bank);
                dialog.setNominal(holder.amount);
                // For bank transfers the dialog total is the stored nominal as is.
                if (holder.payment_group == PaymentGroup.BANK_TRANSFER) {
                    dialog.setTotal(holder.nominal);
                    dialog.setMethod("BANK TRANSFER");
                    dialog.show();
                } else if (holder.payment_group == PaymentGroup.CONVENIENCE_STORE) {
                    dialog.setMethod("CONVENIENCE STORE");
                    // Total = amount + admin + admin_markup − cashback. For example, amount
                    // 100000, admin 2500, markup 500 and cashback 1000 give a total of 102000 and
                    // a shown admin fee of 3000. Long.parseLong throws NumberFormatException on
                    // non-numeric text, and nothing here catches it.
                    long admin = Long.parseLong(holder.admin);
                    long cashback = Long.parseLong(holder.cashback);
                    long total = Long.parseLong(holder.amount) + admin + holder.admin_markup - cashback;
                    dialog.setAdmin((admin + holder.admin_markup) + "");
                    dialog.setPiece(holder.cashback);
                    dialog.setTotal(total + "");
                    dialog.show();
                } else {
                    // Other payment groups, such as virtual account, show no dialog but still
                    // start the 400 ms lock below.
                    Log.d(TAG, "initListener: ");
                }
                isClick = false;
                new Handler().postDelayed(() -> isClick = true, 400);
            }
        });
    }

    /**
     * Reads the "HISTORY_DEPOSIT" flag text, parses it as a JSON array and builds one
     * HistoryHolder per element. Only PAID entries are kept, and the empty view follows the final
     * count.
     */
    protected void loadData(){
        holders.clear();
        FlagDB flag = new FlagDB();
        flag.getData(mActivity, "HISTORY_DEPOSIT");
        try {
            // A stored text of "null" or an empty value means there is no history. The adapter
            // is notified of the cleared list before returning.
            if (flag.value.equals("null") || flag.value.isEmpty()) {
                mAdapter.notifyDataSetChanged();
                lnly_empty_00.setVisibility(View.VISIBLE);
                return;
            }
            JSONArray array = new JSONArray(flag.value);
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            for (int i= 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                HistoryHolder history = new HistoryHolder();
                history.transId = obj.getString("invoice_number");
                history.nominal = obj.getString("nominal");
                history.amount = obj.getString("total");
                history.status = obj.getInt("payment_status");
                history.statusDesc = history.getStatus(history.status);
                history.image = obj.getString("image");
                history.bank = obj.getString("name");
                // Timestamps are normalised before parsing: the "T" separator becomes a space and
                // everything from the first "." is dropped. This removes fractional seconds so the
                // text fits yyyy-MM-dd HH:mm:ss. A value without a "." passes through the split
                // unchanged.
                history.expired = format.parse(obj.getString("expired_at").replace("T"," ").split("\\.")[0]);
                history.created = format.parse(obj.getString("created_at").replace("T"," ").split("\\.")[0]);
                history.payment_group = obj.getInt("payment_group_id");
                // For convenience store entries, nominal is overwritten with the same total
                // formula the dialog uses. For virtual account entries it becomes the plain total.
                // Bank transfer entries keep the "nominal" field read above.
                if (obj.getInt("payment_group_id") == PaymentGroup.CONVENIENCE_STORE){
                    JSONObject obj2 = obj.getJSONObject("json_data");
                    history.admin = obj2.getString("admin");
                    history.admin_markup = obj2.getLong("admin_markup");
                    history.cashback = obj2.getString("cashback");

                    long nominal = obj.getLong("total") + obj2.getLong("admin") + obj2.getLong("admin_markup") - obj2.getLong("cashback");
                    history.nominal = nominal + "";
                } else if (obj.getInt("payment_group_id") == PaymentGroup.VIRTUAL_ACCOUNT) {
                    long nominal = obj.getLong("total");
                    history.nominal = nominal + "";
                }
                // The holder is added first and its created date is changed afterwards. This still
                // affects the listed row because it is the same object. valid_at is preferred, and
                // updated_at is used when valid_at is null or absent.
                if (history.status == HistoryHolder.PAID) {
                    holders.add(history);
                    if (!obj.isNull("valid_at"))
                        history.created = format.parse(obj.getString("valid_at").replace("T", " ").split("\\.")[0]);
                    else
                        history.created = format.parse(obj.getString("updated_at").replace("T", " ").split("\\.")[0]);
                }
            }
        } catch (JSONException | ParseException e) {
            // A JSON or date error stops the loop. Entries added before the error stay in the
            // list, and the adapter is still notified below.
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
        // The empty view is shown when no PAID entry survived, including when parsing failed
        // before the first one.
        if (holders.size() == 0) {
            lnly_empty_00.setVisibility(View.VISIBLE);
        } else {
            lnly_empty_00.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // START and END arrive in the display pattern. They are reparsed and sent as yyyy-MM-dd in
        // a "REQUEST" broadcast. If parsing fails, the label has already changed but no broadcast
        // is sent.
        if (requestCode == REQ_DATE && resultCode == Activity.RESULT_OK){
            String START = data.getStringExtra("START");
            String END = data.getStringExtra("END");
            txvw_date_00.setText(START + " - " + END);
            try {
                Date STAR = format.parse(START);
                Date EDATE = format.parse(END);
                mActivity.sendBroadcast(new Intent("REQUEST").putExtra("start", sv_format.format(STAR)).putExtra("end", sv_format.format(EDATE)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action makes requireNonNull throw NullPointerException. For "REQUEST", the
            // yyyy-MM-dd extras are converted back to the display pattern for the label.
            if (Objects.requireNonNull(intent.getAction()).equals("LOAD_DATA") || Objects.requireNonNull(intent.getAction()).equals("LOAD_DATA_FILTER")) {
                loadData();
            } else if (Objects.requireNonNull(intent.getAction()).equals("REQUEST")) {
                try {
                    Date start = sv_format.parse(Objects.requireNonNull(intent.getStringExtra("start")));
                    Date end = sv_format.parse(Objects.requireNonNull(intent.getStringExtra("end")));
                    txvw_date_00.setText(format.format(start) + " - " + format.format(end));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop, so broadcasts are only
        // handled between onStart and onStop.
        IntentFilter filter = new IntentFilter("LOAD_DATA");
        filter.addAction("LOAD_DATA_FILTER");
        filter.addAction("REQUEST");
        mActivity.registerReceiver(receiver, filter);
    }

    @Override
    public void onStop() {
        mActivity.unregisterReceiver(receiver);
        super.onStop();
    }

}
