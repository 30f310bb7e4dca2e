/*
 * Shows the latest bill inquiry result for each member of one collective and lets the user pick
 * successful ones to pay. initData reads the collective named by the intent's "ID" extra and its
 * members from the local tables. It turns each member with a stored inquiry response into a Bundle
 * in allData, and filter copies the matching Bundles into filterData, which the adapter displays.
 * Both lists hold the same Bundle objects, so a selection flag written through either one is seen
 * by checkSelected and pay. Retrying a failed inquiry or toggling a selection goes through
 * CollectiveMemberFB and refreshes once its read listener fires, while paying passes a PIN check,
 * then a payment dialog, then PaymentActivity.
 */
package com.renretor.chipsakti.contact.collective.trans;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.pin.PincheckWindow;
import com.renretor.chipsakti.component.ConfirmWindow;
import com.renretor.chipsakti.component.chooser.OptionChooser;
import com.renretor.chipsakti.connection.database.table.CollectiveDB;
import com.renretor.chipsakti.connection.database.table.CollectiveMemberDB;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.connection.firebase.CollectiveMemberFB;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.contact.collective.InfoDialog;
import com.renretor.chipsakti.contact.collective.SummaryDialog;
import com.renretor.chipsakti.data.GlobalData;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.LoadingWindow;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.global.PinCheck;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class InquiryActivity extends MyActivity {

    private TextView txvw_failed_00, txvw_success_00, txvw_total_00, txvw_title_00, txvw_check_00, txvw_month_00;
    private TextView txvw_filter_00;
    private MaterialRippleLayout mrly_pay_00, mrly_filter_00;
    private LinearLayout lnly_empty_00;

    private PincheckWindow pincheckWindow;
    private InfoDialog infoDialog;
    CollectiveDB collectiveDB;

    InquiryAdapter mAdpter;
    /**
     * Holds every member with a stored inquiry response and is rebuilt from scratch by initData;
     * filterData is the subset the adapter shows and is refilled by filter.
     */
    ArrayList<Bundle> allData = new ArrayList<>();
    ArrayList<Bundle> filterData = new ArrayList<>();
    /**
     * success and failed come from the last initData run, while selected, totalBill and totalPay
     * come from the last checkSelected run.
     */
    int success = 0;
    int selected = 0;
    int failed = 0;
    long totalBill = 0;
    long totalPay = 0;
    private GPSTracker gpsTracker;

    @Override
    protected int setLayout() {return R.layout.collective_trans_activity_inquery;}
    @Override
    protected void initLayout() {
        txvw_success_00 = findViewById(R.id.txvw_success_00);
        txvw_success_00.setBackground(Utility.getRectBackground("047928", Utility.dpToPx(mActivity, 2)));

        txvw_failed_00 = findViewById(R.id.txvw_failed_00);
        txvw_failed_00.setBackground(Utility.getRectBackground("D9391C", Utility.dpToPx(mActivity, 2)));

        txvw_total_00 = findViewById(R.id.txvw_total_00);
        txvw_total_00.setBackground(Utility.getRectBackground("1476cf", Utility.dpToPx(mActivity, 2)));

        txvw_title_00 = findViewById(R.id.txvw_title_00);
        txvw_month_00 = findViewById(R.id.txvw_month_00);
        txvw_check_00 = findViewById(R.id.txvw_check_00);
        mrly_pay_00 = findViewById(R.id.mrly_pay_00);

        txvw_filter_00 = findViewById(R.id.txvw_filter_00);
        lnly_empty_00 = findViewById(R.id.lnly_empty_00);

        RecyclerView rcvw_data_00 = findViewById(R.id.rcvw_data_00);
        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdpter = new InquiryAdapter(mActivity, filterData);
        rcvw_data_00.setAdapter(mAdpter);

        infoDialog = new InfoDialog(mActivity);
        // The info dialog opens by itself one second after layout, as well as from the date row
        // click.
        new Handler().postDelayed(() -> infoDialog.show(), 1000);

        pincheckWindow = new PincheckWindow(mActivity);
        gpsTracker = new GPSTracker(mActivity);

        mrly_filter_00 = findViewById(R.id.mrly_filter_00);
        // The tag carries the filter key that initData passes to filter, so this default must
        // already be set when initData runs; "-99" means all statuses.
        txvw_filter_00.setText("Semua Status");
        txvw_filter_00.setTag("-99");

        lnly_empty_00.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        DateFormat dfFlag = new SimpleDateFormat("dd-MM-yy", new Locale("id"));
        FlagDB flagDB = new FlagDB();
        Calendar c = Calendar.getInstance();
        // Stores the day before the current date, formatted dd-MM-yy, under the collective review
        // flag each time data loads.
        c.add(Calendar.DATE,-1);
        flagDB.input(mActivity,GlobalData.FLAG_REVIEW_COLLECTIVE,dfFlag.format(c.getTime()));
        // The list and counters are reset because executeInquiry calls initData again after every
        // retry.
        allData.clear();
        success = 0;
        failed = 0;
        collectiveDB = new CollectiveDB();
        collectiveDB.getData(mActivity, getIntent().getStringExtra("ID"));
        txvw_title_00.setText("Tagihan "+collectiveDB.name);
        DateFormat df = new SimpleDateFormat("MMMM yyyy", new Locale("id"));
        txvw_month_00.setText(df.format(new Date()));

        CollectiveMemberDB memberDB = new CollectiveMemberDB();
        ArrayList<CollectiveMemberDB> member = memberDB.getInquiryData(mActivity, collectiveDB.id);
        // The total counts every member returned, while success and failed count only members with
        // a non-empty response, so the two need not add up to the total.
        txvw_total_00.setText(member.size()+"");
        for (CollectiveMemberDB data : member){
            Bundle bindata = new Bundle();
            bindata.putString("name", data.name);
            bindata.putString("id", data.id);
            bindata.putString("customer_id", data.number);
            // A member with no stored response gets no row at all.
            if (!data.inquery_response.isEmpty()){
                bindata.putString("inquery_status", data.inquery_status);

                // Only the exact status "200" counts as success; any other code, including a
                // non-numeric one, counts as failed.
                if (data.inquery_status.equals("200")){
                    success++;
                }
                else {
                    failed++;
                }

                try {
                    JSONObject body = new JSONObject(data.inquery_response);
                    JSONObject product = body.getJSONObject("product");

                    long total = body.getLong("total");
                    long basic = body.getLong("agen_price");
                    long bill = body.getLong("bill");

                    long admin = body.getLong("fee_admin");
                    bindata.putLong("total", total);
                    bindata.putLong("total", total);
                    bindata.putLong("basic", basic);
                    bindata.putLong("bill", bill);
                    bindata.putLong("admin", admin);

                    bindata.putLong("order_id", body.getLong("id"));
                    bindata.putLong("bill", body.getLong("bill"));
                    bindata.putLong("waiting_time", product.getLong("waiting_time"));
                    bindata.putString("phone", mAccountDB.phoneNumber);

                    // The row starts selected when the member's stored markPaid flag is 1.
                    bindata.putBoolean("select", data.markPaid == 1 ? true : false);
                    // billing_details is kept as a JSON array string, and the adapter parses it
                    // into label and value lines.
                    bindata.putString("inquiry_data", body.getString("billing_details"));

                    allData.add(bindata);
                }
                catch (JSONException ignored) {
                    // Unparseable response: show the error code and message as the billing details
                    bindata.putLong("total", 0);
                    bindata.putLong("basic", 0);
                    bindata.putLong("bill", 0);
                    bindata.putLong("admin", 0);

                    String responseFormat = "[{\"label\":\"Kode Error\",\"short_label\":\"Kode\",\"value\":\"#code\"},{\"label\":\"Pesan Gagal\",\"short_label\":\"Pesan\",\"value\":\"#message\"}]";
                    // JSONObject.quote escapes the text and wraps it in quotes, so a status or
                    // response that contains quotes or backslashes still yields a valid JSON
                    // array.
                    responseFormat = responseFormat.replace("\"#code\"", JSONObject.quote(data.inquery_status));
                    responseFormat = responseFormat.replace("\"#message\"", JSONObject.quote(data.inquery_response));
                    bindata.putString("inquiry_data", responseFormat);
                    allData.add(bindata);
                }
            }
        }

        txvw_failed_00.setText(failed+"");
        txvw_success_00.setText(success+"");

        // The empty view shows when no member has a stored response, even if the collective has
        // members.
        if (allData.size() == 0){
            lnly_empty_00.setVisibility(View.VISIBLE);
        }
        else {
            lnly_empty_00.setVisibility(View.GONE);
        }

        // Totals are recomputed first, then the current filter key is reapplied so the list keeps
        // the chosen status after a reload.
        checkSelected();
        filter(txvw_filter_00.getTag().toString());
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        mAdpter.setOnSelectedListener(new InquiryAdapter.OnSelectedListener() {
            @Override
            public void onInquiry(Bundle data, int position) {
                Log.d("TAGRZ", "Bundle : "+data);
                InquiryActivity.this.executeInquiry(data.getString("customer_id"), data.getString("id"));
            }

            @Override
            public void onSelected(Bundle data, int position, boolean select) {
                // The adapter passes the flag as it was when the row was bound, so negating it
                // gives the new state, which is written into the shared Bundle before the remote
                // update.
                select = !select;
                data.putBoolean("select", select);
                mark(select, position, data.getString("id"));
            }
        });

        findViewById(R.id.lnly_date_00).setOnClickListener(view -> infoDialog.show());
        mrly_pay_00.setOnClickListener(view -> {
            // selected reflects the last checkSelected run, which happens on every load and after
            // every mark callback.
            if (selected == 0){
                Utility.showToastError(mActivity, "Silahkan Pilih Member");
                return;
            }
            // Recomputed so the summary shows current totals: totalBill from the rows' total
            // amounts and totalPay from their basic amounts.
            checkSelected();
            SummaryDialog summaryDialog = new SummaryDialog(mActivity);
            summaryDialog.show(selected, totalBill, totalPay);
            summaryDialog.setOnPayListener(() -> {
                checkPin();
            });

        });

        mrly_filter_00.setOnClickListener(view -> {
            OptionChooser optionChooser = new OptionChooser(mActivity);
            optionChooser.add("-99","Semua Status");
            optionChooser.add("200","Sukses");
            // Key "-1" is not matched literally; filter treats any key other than "-99" and "200"
            // as every non-200 status.
            optionChooser.add("-1","Gagal");
            optionChooser.show(mrly_filter_00);
            optionChooser.setOnChooseListener((key, value) -> {
                txvw_filter_00.setText(value);
                txvw_filter_00.setTag(key);
                filter(txvw_filter_00.getTag().toString());
            });
        });
    }


    /**
     * Refills filterData in place instead of replacing it, because the adapter holds this same
     * list object; notifyDataSetChanged then redraws every row.
     */
    private void filter(String code){
        filterData.clear();
        if (code.equals("-99")){
            filterData.addAll(allData);
        }
        else if (code.equals("200")){
            for (Bundle binddata : allData){
                if (binddata.getString("inquery_status").equals(code)){
                    filterData.add(binddata);
                }
            }
        }
        else {
            for (Bundle binddata : allData){
                if (!binddata.getString("inquery_status").equals("200")){
                    filterData.add(binddata);
                }
            }
        }
        mAdpter.notifyDataSetChanged();
    }

    /**
     * pay runs only after PinCheck reports back and a PIN is then entered in the window.
     */
    private void checkPin(){
        PinCheck pinCheck = new PinCheck();
        pinCheck.setOnCheckListener(() -> {
            pincheckWindow.show();
            pincheckWindow.setChooseListener(pin -> pay());
        });
        pinCheck.check(mActivity, null);
    }

    private void pay(){
        pincheckWindow.dismiss();

        PaymentDialog paymentDialog = new PaymentDialog(mActivity);
        ArrayList<Bundle> checkeds = new ArrayList<>();
        // Selected rows are taken from allData, so a selected row hidden by the current filter is
        // still included.
        for (Bundle bindata : allData){
            if (bindata.getBoolean("select", false)){
                checkeds.add(bindata);
            }
        }
        paymentDialog.setMember(checkeds);
        paymentDialog.setCollective(collectiveDB);
        paymentDialog.show();
        // On completion the flow moves to PaymentActivity with the collective's id and name and
        // closes this screen.
        paymentDialog.setOnNextListener(() -> {
            Intent intent = new Intent(mActivity, PaymentActivity.class);
            intent.putExtra("ID", collectiveDB.id);
            intent.putExtra("NAME", collectiveDB.name);
            startActivity(intent);
            mActivity.finish();
        });
    }

    /**
     * Sends the mark as 1 or 0 and keeps the loading window up until the read listener fires, then
     * recomputes totals and redraws only the changed row.
     */
    private void mark(boolean select, int position, String id){
        LoadingWindow loadingWindow = new LoadingWindow(mActivity);
        loadingWindow.show();
        CollectiveMemberFB memberFB = new CollectiveMemberFB();
        int chk = 0;
        if (select) chk = 1;
        memberFB.markAsPaid(mActivity, id, chk);
        memberFB.setOnReadListener(() -> {
            checkSelected();
            mAdpter.notifyItemChanged(position);
            loadingWindow.dismiss();
        });
    }

    /**
     * Example: with two selected rows whose totals are 50000 and 52500 and basic amounts 48000 and
     * 50500, selected becomes 2, totalBill 102500 and totalPay 98500; a row lacking a key adds 0.
     */
    private void checkSelected(){
        selected = 0;
        totalBill = 0;
        totalPay = 0;
        for (Bundle binddata : allData){
            if (binddata.getBoolean("select", false)) {
                totalBill = totalBill + binddata.getLong("total", 0);
                totalPay = totalPay + binddata.getLong("basic", 0);
                selected++;
            }
        }
        // The label is set after the loop, so with no rows it shows zero.
        txvw_check_00.setText("BAYAR TAGIHAN ("+selected+")");
    }

    /**
     * Runs a postpaid inquiry for one member, using the collective's category and group as
     * product, quantity 1 and the current location, with the service's own loading indicator
     * turned off.
     */
    private void executeInquiry(String customer_id, String id_unique){
        TransactionService transactionService = new TransactionService(mActivity);
        transactionService.addZonID(mActivity);
        transactionService.addParam("customer_id", customer_id);
        transactionService.addParam("category_id", collectiveDB.category_id);
        transactionService.addParam("product_id", collectiveDB.group_id);
        transactionService.addParam("qty", 1);
        transactionService.addParam("location", gpsTracker.getLocationParam());

        transactionService.disableLoading();
        transactionService.inquiryPostpaid();
        transactionService.setOnLoadListner((code,message,info) -> {
            // An empty stored response would drop the member from the list on reload, so the
            // message text is used instead.
            if (info.isEmpty())
                info = message;
            CollectiveMemberFB memberFB = new CollectiveMemberFB();
            // The result code, response text and current time are stored on the member, and
            // initData reloads the whole list once that write is read back.
            memberFB.updateInquiry(mActivity, id_unique, info, new Date(), code);
            memberFB.setOnReadListener(this::initData);
        });
    }

    private void showEmptyDialog(){
        ConfirmWindow emptyDialog = new ConfirmWindow(mActivity);
    }
}
