/*
 * Shows the payment results of one collective. initData loads the collective named by the ID extra
 * and its members' payment records, turns each record into a Bundle, and tallies total, successful
 * and failed members into the summary views. Every bundle goes into allMember. filter copies the
 * bundles whose name matches the search text into allMemberFilter, which is the same list instance
 * PaymentAdapter displays, and then refreshes the adapter. Tapping a successful row's action opens
 * DetailOrderActivity with that member's invoice and invoice detail ids.
 */
package com.renretor.chipsakti.contact.collective.trans;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.SearchRZView;
import com.renretor.chipsakti.connection.database.table.CollectiveDB;
import com.renretor.chipsakti.connection.database.table.CollectiveMemberDB;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.report.order.detail.DetailOrderActivity;
import com.renretor.chipsakti.trans.global.TexViewKV;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends MyActivity {

    // DB
    private CollectiveDB collectiveDB;

    // Instance variabel
    private final ArrayList<Bundle> allMember = new ArrayList<>(), allMemberFilter = new ArrayList<>();

    // Adapter
    private PaymentAdapter adapter;

    // Instance view
    private TextView txvw_title_00, txvw_member_00;
    private TexViewKV tkvw_total_00, tkvw_success_00, tkvw_failed_00, tkvw_period_00;
    private SearchRZView scvw_rz_00;


    @Override
    protected void initLayout() {

        this.txvw_title_00 = findViewById(R.id.txvw_title_00);

        // text key val
        this.tkvw_total_00 = findViewById(R.id.tkvw_total_00);
        this.tkvw_total_00.setKey("Total Member");

        this.tkvw_success_00 = findViewById(R.id.tkvw_success_00);
        this.tkvw_success_00.setKey("Total Sukses");

        this.tkvw_failed_00 = findViewById(R.id.tkvw_failed_00);
        this.tkvw_failed_00.setKey("Total Gagal");

        this.tkvw_period_00 = findViewById(R.id.tkvw_period_00);
        this.tkvw_period_00.setKey("Periode Bayar");

        this.scvw_rz_00 = findViewById(R.id.scvw_rz_00);

        this.txvw_member_00 = findViewById(R.id.txvw_member_00);

        // recycleview
        RecyclerView rcvw_data_00 = findViewById(R.id.rcvw_data_00);
        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter keeps this list by reference, which is why allMemberFilter is final and
        // filter refills it in place instead of replacing it.
        adapter = new PaymentAdapter(mActivity, allMemberFilter);
        rcvw_data_00.setAdapter(adapter);

    }

    /**
     * Uses adapter and scvw_rz_00, so it needs initLayout to have run first.
     */
    @Override
    protected void initListener() {

        // back
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> { mActivity.finish(); });

        // rad-z bar
        this.scvw_rz_00.setOnActionListener(new SearchRZView.OnActionListener() {
            @Override
            public void onTextChnage(String text) {
                // Every text change refilters the full member list from scratch.
                filter(text);
            }

            @Override
            public void onHide() {}

            @Override
            public void onShow() {}
        });

        // adapter click event
        this.adapter.setOnSelectedListener((val, position) -> {
            // Only successful bundles carry invoice_id and invoice_detail_id, and only successful
            // rows get a click handler in PaymentAdapter, so failed bundles never reach this call.
            checkStatus(val.getLong("invoice_id"), val.getLong("invoice_detail_id"));
        });

    }

    @Override
    protected void initData() {

        // instance db
        collectiveDB = new CollectiveDB();
        collectiveDB.getData(mActivity, getIntent().getStringExtra("ID"));
        // Clears earlier results so that running this again does not duplicate members.
        allMember.clear();

        // set text value
        this.txvw_title_00.setText("Pembayaran " + collectiveDB.name);

        int totalMember = 0, totalSuccess = 0, totalFailed = 0;

        CollectiveMemberDB collectiveMemberDB = new CollectiveMemberDB();
        ArrayList<CollectiveMemberDB> arrayList = collectiveMemberDB.getPaymentData(mActivity, collectiveDB.id);

        // A member whose stored JSON cannot be parsed is dropped by the catch below and appears
        // neither in the list nor in totalMember.
        for (CollectiveMemberDB cm : arrayList) {

            try {

                // ambil data error
                if (!cm.payment_status.equals("200")) {

                    // total gagal
                    Bundle bundle = new Bundle();
                    // Any status other than the string "200" counts as failed. These bundles get
                    // no payment_status key, so PaymentAdapter's parse falls back to 0 and draws
                    // them as failed.
                    totalFailed++;

                    // A fixed two-row JSON array of label/value objects, holding the error code
                    // and the error message. It has the same shape as billing_details, so
                    // PaymentAdapter can render failed and successful members with one loop.
                    String json = "[{\"label\":\"Kode Error\",\"short_label\":\"Kode\",\"value\":\"#code\"},{\"label\":\"Pesan Gagal\",\"short_label\":\"Pesan\",\"value\":\"#message" +
                            "\"}]";
                    // The inquiry status and the raw inquiry response are escaped before
                    // substitution, so quotes or backslashes in them cannot break the JSON text.
                    json = json.replace("#code", jsonEscape(cm.inquery_status));
                    json = json.replace("#message", jsonEscape(cm.inquery_response));

                    // simpan
                    bundle.putString("name", cm.name);
                    bundle.putString("id", cm.id);
                    bundle.putString("collective", cm.collective);
                    bundle.putString("inquiry_data", json);

                    // add
                    allMember.add(bundle);
                    totalMember++;

                }

                // yang sukses
                else {

                    // total sukses
                    totalSuccess++;

                    // For successful members the payment response is JSON. The invoice object sits
                    // under "invoice" when an inv_detail_status key is present and under "data"
                    // otherwise.
                    JSONObject jo_payment = new JSONObject(cm.payment_response);

                    // object data
                    JSONObject jo_rsp = null;

                    if (jo_payment.has("inv_detail_status")) {
                        jo_rsp = jo_payment.getJSONObject("invoice");
                    }
                    else {
                        jo_rsp = jo_payment.getJSONObject("data");
                    }

                    JSONArray ja_detail = jo_rsp.getJSONArray("details");
                    // Only the first entry of details is used, and it supplies the invoice detail
                    // id. An empty array throws JSONException and the member is skipped.
                    JSONObject jo_dtl = ja_detail.getJSONObject(0);

                    // buat bundle
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", mAccountDB.phoneNumber);
                    bundle.putString("name", cm.name);
                    bundle.putString("id", cm.id);
                    bundle.putString("payment_status", cm.payment_status);
                    bundle.putString("collective", cm.collective);
                    bundle.putLong("invoice_id", jo_rsp.getLong("id"));
                    bundle.putString("invoice_number", jo_rsp.getString("invoice_number"));
                    bundle.putLong("invoice_detail_id", jo_dtl.getLong("id"));

                    // inq data
                    JSONObject jo_inq_data = new JSONObject(cm.inquery_response);

                    // object
                    JSONObject jo_product = jo_inq_data.getJSONObject("product");

                    // currency/price
                    long total = jo_inq_data.getLong("total");
                    // The amounts come from the inquiry response, not from the payment response.
                    // total and basic fill the card header, while bill and admin fill the nominal
                    // rows.
                    long basic = jo_inq_data.getLong("agen_price");
                    long bill = jo_inq_data.getLong("bill");
                    long fee_admin = jo_inq_data.getLong("fee_admin");

                    // put data
                    bundle.putLong("total", total);
                    bundle.putLong("total", total);
                    bundle.putLong("basic", basic);
                    bundle.putLong("bill", bill);
                    bundle.putLong("admin", fee_admin);
                    bundle.putLong("bill", jo_inq_data.getLong("bill"));
                    bundle.putString("order_id", jo_inq_data.getString("id"));
                    bundle.putLong("waiting_time", jo_product.getLong("waiting_time"));

                    // inquiry data
                    bundle.putString("inquiry_data", jo_inq_data.getString("billing_details"));

                    // add
                    allMember.add(bundle);
                    totalMember++;

                }

            } catch (JSONException je) {
                je.printStackTrace();
            }

        }

        // set summary
        this.tkvw_total_00.setValue(totalMember + " Member");
        this.tkvw_success_00.setValue(totalSuccess + " Member");
        this.tkvw_failed_00.setValue(totalFailed + " Member");
        this.tkvw_period_00.setValue(collectiveDB.period);

        // An empty key matches every member, so this fills the visible list with all of them and
        // refreshes it.
        filter("");

    }

    // escape text so it can be placed inside a JSON string literal
    private static String jsonEscape(String text) {
        // JSONObject.quote wraps the text in double quotes and escapes special characters, and
        // dropping the first and last character keeps only the escaped body. For example, a"b is
        // quoted as "a\"b", and the method returns a\"b.
        String quoted = JSONObject.quote(text);
        return quoted.substring(1, quoted.length() - 1);
    }

    @Override
    protected int setLayout() {
        return R.layout.contact_collective_activity_payment;
    }

    /**
     * Rebuilds the visible list from allMember on each call. The count in the title always shows
     * the full list size, not the number of matches.
     */
    private void filter(String key) {

        allMemberFilter.clear();
        // An empty key shows every member. Otherwise the match is a case-insensitive substring
        // test on the name.
        if (key.isEmpty()) {
            allMemberFilter.addAll(allMember);
        }

        else {
            for (Bundle data : allMember) {
                // Each bundle must have a name, or requireNonNull throws.
                if (Objects.requireNonNull(data.getString("name")).toUpperCase().contains(key.toUpperCase())) {
                    allMemberFilter.add(data);
                }
            }
        }

        // updat title
        this.txvw_member_00.setText("Member (" + allMember.size() +")");

        // reload
        adapter.notifyDataSetChanged();

    }

    private void checkStatus(long inv_id, long inv_detail) {

        // buat intent
        Intent intent = new Intent();
        // Both ids are sent as strings rather than longs.
        intent.putExtra("inv_id", inv_id +"");
        intent.putExtra("inv_detail", inv_detail + "");
        intent.setClass(mActivity, DetailOrderActivity.class);
        startActivity(intent);

    }

}
