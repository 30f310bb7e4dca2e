/*
 * Shows the member's orders from the last 30 days in three sections: succeeded, waiting and in
 * process. A status view shimmers while loading and shows an empty message when nothing is found.
 * initData sends the member id and a date range to the transaction service. On a 200 response the
 * JSON totals and lists are parsed, and each list is loaded into its section view by calling init,
 * totalData, add for each entry and then create, in that order. The waiting and process views are
 * destroyed on pause and on destroy, which stops the waiting rows' countdown timers.
 */
package com.renretor.chipsakti.report.order.sumary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.toc.MainTocActivity;
import com.renretor.chipsakti.connection.firebase.IconProductFB;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.report.order.detail.OrderHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment extends MyFragment {

    private WaitingView wtvw_waiting_00;
    private TrackingStatusView tcsv_check_00;
    private SuccesView scvw_success_00;
    private ProcessView pcvw_process_00;
    private MaterialRippleLayout mrly_help_00;

    /**
     * Both formats the range dates sent to the server and parses the waiting rows' expired_at, so
     * the server must use this same "yyyy-MM-dd HH:mm:ss" pattern in both directions.
     */
    private SimpleDateFormat formatServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("id"));

    /**
     * The arguments bundle stays empty; nothing in this fragment reads arguments.
     */
    public static OrderFragment newInstance() {

        OrderFragment fragment = new OrderFragment();

        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Binding the waiting rows again restarts the countdown timers that onPause cancels.
        wtvw_waiting_00.create();
    }

    @Override
    public void onPause() {
        super.onPause();

        // ProcessAdapter.destroy has an empty body, so only the waiting view's call actually
        // cancels timers.
        pcvw_process_00.destroy();
        wtvw_waiting_00.destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Calling destroy again after onPause is harmless, because WaitingAdapter clears its timer
        // list after cancelling, so nothing is cancelled twice.
        pcvw_process_00.destroy();
        wtvw_waiting_00.destroy();
    }

    @Override
    protected void initLayout(View view) {
        // Sizes the line view to the status bar height and fills that strip with the navbar
        // colour.
        View viw_line = view.findViewById(R.id.view_line_00);
        viw_line.setVisibility(View.VISIBLE);
        viw_line.setBackgroundColor(getResources().getColor(R.color.navbarColor));
        int statusBarHeight = Utility.getStatusBarHeight(mActivity);
        viw_line.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight));

        /*initiate tracking view*/
        tcsv_check_00 = (TrackingStatusView) view.findViewById(R.id.tcsv_check_00);
        scvw_success_00 = (SuccesView) view.findViewById(R.id.scvw_success_00);
        wtvw_waiting_00 = (WaitingView) view.findViewById(R.id.wtvw_waiting_00);
        pcvw_process_00 = (ProcessView) view.findViewById(R.id.pcvw_process_00);
        mrly_help_00 = (MaterialRippleLayout) view.findViewById(R.id.mrly_help_00);

        // All three sections start hidden and become visible only when the response fills them.
        scvw_success_00.setVisibility(View.GONE);
        wtvw_waiting_00.setVisibility(View.GONE);
        pcvw_process_00.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

        // Opens the help screen and passes a fixed "ID" extra.
        mrly_help_00.setOnClickListener((View v) -> {

            Intent intent = new Intent(mActivity, MainTocActivity.class);
            intent.putExtra("ID", "49");
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        /*initialize get icon product*/
        IconProductFB db = new IconProductFB();
        // Starts loading product icons; nothing here waits for the result.
        db.getAll(mActivity);

        /*initiate for get date rang*/
        Calendar c = Calendar.getInstance();
        // The range starts 30 days before now and ends at the moment of the request, and both ends
        // are sent in formatServer's pattern.
        c.add(Calendar.DAY_OF_MONTH, -30);

        /*build object transaction service*/
        TransactionService service = new TransactionService(mActivity);
        service.addParam("zonid", mAccountDB.memberID);
        service.addParam("start_date", formatServer.format(c.getTime()));
        service.addParam("end_date", formatServer.format(new Date()));
        // Hands the fragment's loading bar to the service so the service can show the request's
        // progress.
        service.setLoading(getLoadingBar());
        service.getOrderSummary();//execute rest api
        service.setOnLoadListner((int statusCode, String statusMessage, String jsonObject) -> {

            // Any status other than 200 shows the same empty message as a 200 response whose three
            // totals are all zero.
            if (statusCode == 200) {

                // Hidden before parsing, so the status view stays gone even if parsing later
                // throws.
                tcsv_check_00.hide();

                try {

                    JSONObject dObject = new JSONObject(jsonObject); //main container
                    if (!dObject.isNull("total_success"))
                        scvw_success_00.setVisibility(View.VISIBLE);
                    // setData hides the success view again when the total is 0, so the view ends
                    // up visible only for a non-zero count.
                    scvw_success_00.setData(dObject.getInt("total_success"));

                    JSONArray arrWait = new JSONArray(); //empty when there is no waiting list
                    if (!dObject.isNull("list_waiting"))
                        arrWait = dObject.getJSONArray("list_waiting");
                    // total_waiting is read apart from the list length: the total drives the count
                    // badge, while the list supplies the rows.
                    buildWaiting(arrWait, dObject.getInt("total_waiting"));

                    JSONArray arrProc = new JSONArray(); //empty when there is no process list
                    if (!dObject.isNull("list_process"))
                        arrProc = dObject.getJSONArray("list_process");
                    buildProcess(arrProc, dObject.getInt("total_process"));


                    // The empty state is used only when all three totals are zero. If even one
                    // total is non-zero, that section alone is shown.
                    if (dObject.getInt("total_success") == 0 && dObject.getInt("total_waiting") == 0
                            && dObject.getInt("total_process") == 0) {

                        /*give message*/
                        tcsv_check_00.setMessage("Pada halaman ini kamu bisa melihat semua status transaksi kamu");
                        tcsv_check_00.setTitle("Tidak ditemukan transaksi");
                        tcsv_check_00.showEmpty();
                    }

                } catch (JSONException e) {
                    // If parsing fails, any sections already built stay on screen and the status
                    // view stays hidden.
                    e.printStackTrace();
                }

            } else {

                /*give message*/
                tcsv_check_00.setMessage("Pada halaman ini kamu bisa melihat semua status transaksi kamu");
                tcsv_check_00.setTitle("Tidak ditemukan transaksi");
                tcsv_check_00.showEmpty();
            }
        });
    }

    /**
     * Fills the in-process section. Each entry's customer_id becomes invNumber, and
     * invoice_id_detail is kept for opening the detail screen. A missing key throws before create
     * runs, so the adapter is not notified of a partly filled list.
     */
    private void buildProcess(JSONArray arrProc, int total) {
        pcvw_process_00.init();

        try {
            pcvw_process_00.totalData(total);

            for (int n = 0; n < arrProc.length(); n++) {

                JSONObject dObjectC = arrProc.getJSONObject(n);

                OrderHolder holder = new OrderHolder();
                holder.invNumber = dObjectC.getString("customer_id");
                holder.invDtlID = dObjectC.getString("invoice_id_detail");
                holder.invId = dObjectC.getString("id");

                // If expired_at is empty, expiredDate is not set. created_at is always parsed, and
                // ProcessAdapter needs it to compute elapsed time.
                if (!dObjectC.getString("expired_at").isEmpty())
                    holder.expiredDate = Utility.getDate(dObjectC.getString("expired_at"));
                holder.createdDate = Utility.getDate(dObjectC.getString("created_at"));
                holder.description = dObjectC.getJSONObject("product_detail").getString("name");
                pcvw_process_00.add(holder);
            }

            pcvw_process_00.create();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same sequence as buildProcess, but expired_at is parsed with formatServer, and a
     * ParseException also stops the build before create.
     */
    private void buildWaiting(JSONArray arrWait, int total) {
        wtvw_waiting_00.init();

        try {

            wtvw_waiting_00.totalData(total);

            for (int n = 0; n < arrWait.length(); n++) {

                JSONObject dObjectC = arrWait.getJSONObject(n);

                OrderHolder holder = new OrderHolder();
                holder.invNumber = dObjectC.getString("customer_id");
                holder.invId = dObjectC.getString("id");

                if (!dObjectC.getString("expired_at").isEmpty())
                    holder.expiredDate = formatServer.parse(dObjectC.getString("expired_at"));
                holder.description = dObjectC.getJSONObject("product_detail").getString("name");
                wtvw_waiting_00.add(holder);
            }

            wtvw_waiting_00.create();

        } catch (JSONException | ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setlayout() {

        return R.layout.home_fragment_order;
    }
}
