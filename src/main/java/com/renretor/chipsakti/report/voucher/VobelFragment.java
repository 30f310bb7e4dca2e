/*
 * Lists invoices fetched with a POST to the voucher_belanja endpoint and shows an empty-state view
 * when none come back. initData posts the request, then in the response callback clears and
 * refills the list shared with VoucherAdapter, toggles rvly_empty_00 and redraws. Each invoice
 * keeps its invoice_detail array, which the click listener indexes to build the detail extras. A
 * REFRESH broadcast registered on the host activity reruns initData.
 */
package com.renretor.chipsakti.report.voucher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.report.voucher.view.VoucherAdapter;
import com.renretor.chipsakti.report.voucher.view.VoucherHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VobelFragment extends MyFragment {

    private RelativeLayout rvly_empty_00;

    /**
     * This list is shared by reference with voucherAdapter and is cleared and refilled in place.
     */
    private ArrayList<VoucherHolder> list = new ArrayList<>();
    private VoucherAdapter voucherAdapter;
    private boolean receiverRegistered = false;

    /**
     * Each instance registers its own receiver, so one REFRESH broadcast reloads every live
     * instance.
     */
    BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("REFRESH")){
                initData();
            }
        }
    };


    @Override
    protected void initLayout(View rootView) {
        rvly_empty_00 = rootView.findViewById(R.id.rvly_empty_00);

        voucherAdapter = new VoucherAdapter(mActivity, list);

        RecyclerView rcvw_voucher = rootView.findViewById(R.id.rcvw_voucher_00);
        rcvw_voucher.setLayoutManager(new LinearLayoutManager(mActivity.getApplicationContext()));
        rcvw_voucher.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling disabled, the RecyclerView does not dispatch nested scroll events
        // to a scrolling parent.
        rcvw_voucher.setNestedScrollingEnabled(false);
        rcvw_voucher.setAdapter(voucherAdapter);
    }

    @Override
    protected void initListener() {

        // DATA JSON and CODE come from the element of item.voucher at the clicked position, read
        // as data_json and nomor_transaksi. If a lookup fails, the error is logged and the detail
        // screen is not opened.
        voucherAdapter.setOnItemSelectedListener((item, position) -> {
            Intent intent = new Intent(mActivity, VoucherDtlActivity.class);
            try {
                intent.putExtra("DATA JSON", item.voucher.getJSONObject(position).getJSONObject("data_json").toString());
                intent.putExtra("MERCHANT", item.merchant);
                intent.putExtra("NOMINAL", item.price);
                intent.putExtra("LOGO", item.image_url);
                intent.putExtra("CODE", item.voucher.getJSONObject(position).getString("nomor_transaksi"));
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            startActivity(intent);
        });

    }

    @Override
    protected void initData() {

        PostManager postManager = new PostManager(mActivity, "/api/android/produks/voucher_belanja");
        postManager.addTransParam();
        postManager.setLoadingParent(getLoadingBar());
        postManager.execute("POST");
        postManager.setOnReceiveListener((response_data, code, message) -> {
            // Cleared before the status check, so a failed call also leaves no rows.
            list.clear();
            if (code == 200) {

                try {

                    // data is read as a string and parsed again. This accepts either an embedded
                    // array or its string form.
                    JSONArray array = new JSONArray(response_data.getString("data"));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);

                        VoucherHolder item = new VoucherHolder();
                        item.invoice = object.getString("invoice_id");
                        item.merchant = object.getString("merchant");
                        item.price = object.getString("denom");
                        // created_at must match yyyy-MM-dd HH:mm:ss. A mismatch throws
                        // ParseException and ends the loop.
                        item.created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(object.getString("created_at"));
                        // The image field is a path appended to the account's s3Path prefix.
                        item.image_url = mAccountDB.s3Path+object.getString("image");
                        // invoice_detail is also parsed again from a string. Its element order is
                        // what the click listener's position indexes.
                        item.voucher = new JSONArray(object.getString("invoice_detail"));
                        list.add(item);
                    }
                } catch (JSONException e) {
                    // On either exception, the items added so far are kept and the empty-state
                    // check below still runs.
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Any status other than 200 closes the host activity. The empty-view toggle and
                // redraw below still run after this call.
                mActivity.finish();
            }

            //Check List Empty Screen
            if (list.size() > 0) {
                rvly_empty_00.setVisibility(View.GONE);
            } else {
                rvly_empty_00.setVisibility(View.VISIBLE);
            }

            voucherAdapter.notifyDataSetChanged();

        });

    }

    @Override
    protected int setlayout() {
        return R.layout.report_voucher_frg_vobel;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!receiverRegistered) {
            // The receiver is registered on the host activity, not on the fragment, so it must
            // also be removed from mActivity.
            mActivity.registerReceiver(broadcast, new IntentFilter("REFRESH"));
            receiverRegistered = true;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            mActivity.unregisterReceiver(broadcast);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
