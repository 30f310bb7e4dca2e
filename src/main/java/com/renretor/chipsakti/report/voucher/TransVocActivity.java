/*
 * Shows the user's vouchers in a vertical list and opens a detail screen for a tapped one.
 * initLayout wires the RecyclerView to an adapter that shares this activity's list. initData fills
 * that list from TransactionService.listVoucher and tells the adapter to redraw, and initListener
 * forwards clicks to VoucherDtlActivity. A REFRESH broadcast, registered on the first resume and
 * removed on destroy, reruns initData.
 */
package com.renretor.chipsakti.report.voucher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.master.MyActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransVocActivity extends MyActivity {

    /**
     * The adapter reads this same list object. It is only cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the current rows.
     */
    private ArrayList<TransVocHolder> list = new ArrayList<>();
    private TransVocAdapter mAdapter;
    private boolean receiverRegistered = false;

    BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is matched by string, so only broadcasts sent with the action REFRESH
            // reload the list.
            if(intent.getAction().equals("REFRESH")){
                initData();
            }
        }
    };

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));

        RecyclerView rcvw_voucher = findViewById(R.id.rcvw_voucher_00);
        rcvw_voucher.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext()));
        rcvw_voucher.setItemAnimator(new DefaultItemAnimator());
        // initListener dereferences mAdapter, so this line must have run before it.
        mAdapter = new TransVocAdapter(mActivity, list);
        rcvw_voucher.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The list is rebuilt from scratch when each response arrives, so repeated refreshes never
        // duplicate rows.
        TransactionService transactionService = new TransactionService(mActivity);
        transactionService.listVoucher();
        transactionService.setOnLoadListner((code, message, body) -> {
            // Clearing happens before the status check, so a non-200 response leaves the list
            // empty instead of showing stale rows.
            list.clear();
            if(code == 200){

                try {
                    SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", new Locale("id"));
                    JSONArray array = new JSONArray(body);

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        JSONObject product_detail = object.getJSONObject("product_detail");

                        TransVocHolder item = new TransVocHolder();
                        item.price = product_detail.getJSONObject("price").getString("denom");
                        // expired_date is cut at the first T and only the part before it is parsed
                        // as yyyy-MM-dd, so any time of day is dropped.
                        item.exp_date = date.parse(object.getString("expired_date").split("T")[0]);
                        item.image_url = "";
                        item.merchant = product_detail.getString("product_group");
                        item.notrans = object.getString("id");
                        item.datajson = object;
                        item.status = object.getString("status_active");

                        // Rows flagged is_delete are built but not added, so they never appear.
                        if(!object.getBoolean("is_delete"))
                            list.add(item);
                    }

                } catch (JSONException | ParseException e) {
                    // A bad element stops the loop. Items parsed before it stay in the list and
                    // are still drawn by the notify call below.
                    e.printStackTrace();
                }
            }

            mAdapter.notifyDataSetChanged();

        });


    }

    @Override
    protected void initListener() {

        mAdapter.setOnItemSelectedListener((item, position) -> {
            Intent intent = new Intent(mActivity, VoucherDtlActivity.class);
            // The whole voucher object travels as a JSON string under DATA JSON. LOGO is the empty
            // string that initData sets on every item.
            intent.putExtra("DATA JSON", item.datajson.toString());
            intent.putExtra("MERCHANT", item.merchant);
            intent.putExtra("NOMINAL", item.price);
            intent.putExtra("LOGO", item.image_url);
            intent.putExtra("CODE", item.notrans);
            startActivity(intent);
        });


        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag stops repeated resumes from registering the same receiver twice.
        if (!receiverRegistered) {
            mActivity.registerReceiver(broadcast, new IntentFilter("REFRESH"));
            receiverRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Wrapped because unregisterReceiver throws if the receiver was never registered, for
        // example when the activity is destroyed before its first resume.
        try{
            mActivity.unregisterReceiver(broadcast);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.report_voucher_activity_transvoc;
    }

}
