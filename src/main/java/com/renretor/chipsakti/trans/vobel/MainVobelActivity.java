/*
 * Shows the shopping-voucher groups of one category in a three-column grid, with a summary of the
 * user's vouchers above it. initData asks ProductService for the category's groups. It turns each
 * entry into a VoucherHolder in the list shared with VoucherAdapter, then notifies the adapter; a
 * non-200 answer shows the message and closes the screen. countVoucher separately asks
 * TransactionService for the user's vouchers and fills the summary counters. Tapping a group
 * forwards the incoming intent to NominalActivity with the group's fields added, and a "FINISH"
 * broadcast from there makes countVoucher run again.
 */
package com.renretor.chipsakti.trans.vobel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.report.voucher.TransVocActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainVobelActivity extends MyActivity {
    /**
     * VoucherAdapter keeps this same instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<VoucherHolder> list = new ArrayList<>();
    private VoucherAdapter mAdapter;
    private String mCategoryID;

    @Override
    protected int setLayout() {
        return R.layout.trans_vobel_activity_main;
    }

    @Override
    protected void initLayout() {
        setColorNavbarLight(getResources().getColor(R.color.navbarColor));

        ((TextView) findViewById(R.id.txvw_title_00)).setText("Voucher Belanja");
        RecyclerView rcvw_voucher_00 = (RecyclerView) findViewById(R.id.rcvw_voucher_00);
        rcvw_voucher_00.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rcvw_voucher_00.setHasFixedSize(true);
        rcvw_voucher_00.setAdapter(mAdapter);

        mAdapter = new VoucherAdapter(mActivity, list);
        rcvw_voucher_00.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The "category" extra also reaches NominalActivity, because the same intent is forwarded
        // there on selection.
        mCategoryID = getIntent().getStringExtra("category");

        // Cleared first so that a repeated initData does not append the groups a second time.
        list.clear();

        ProductService service = new ProductService(mActivity);
        service.addParam("category", mCategoryID);
        service.setLoading(getLoadingBar());
        service.getGroupProduct();
        service.setOnLoadListner((code, message, body) -> {
            if(code == 200){
                try {
                    JSONArray data = new JSONArray(body);
                    // getString throws if id, name or description is missing, which ends the loop.
                    // Groups added before that stay in list, but notifyDataSetChanged below is
                    // skipped.
                    for(int i = 0 ; i < data.length() ; i ++){
                        JSONObject object = data.getJSONObject(i);

                        VoucherHolder h = new VoucherHolder();
                        h.id = object.getString("id");
                        h.name = object.getString("name");
                        h.description = object.getString("description");

                        // isNull is true both for an absent key and for JSON null; then image
                        // keeps its empty default, which VoucherAdapter shows as the bundled icon.
                        // A json_data without "thumb" also yields "".
                        if(!object.isNull("json_data")){
                            JSONObject json = object.getJSONObject("json_data");
                            h.image = json.has("thumb") ? json.getString("thumb") : "";
                        }

                        list.add(h);
                    }

                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                Utility.showToastError(mActivity, message);
                // Without groups there is nothing to choose, so a failed request ends the screen
                // after the toast.
                mActivity.finish();
            }
        });

        // Runs alongside the group request; the summary is filled only by its own callback.
        countVoucher();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener(item -> {
            // Reuses the incoming intent instead of building a new one, so extras such as
            // "category" arrive at NominalActivity together with the four group fields.
            Intent i = getIntent();
            i.setClass(mActivity, NominalActivity.class);
            i.putExtra("NAME", item.name);
            i.putExtra("IMAGE", item.image);
            i.putExtra("ID", item.id);
            i.putExtra("DESCRIPTION", item.description);
            startActivity(i);
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        findViewById(R.id.mrly_active_00).setOnClickListener(view -> {
            startActivity(new Intent(mActivity, TransVocActivity.class));
        });
    }

    /**
     * Resets the counter to "0" and hides the summary panel, then requests the voucher list and
     * fills both from the answer. A failed request or a JSON error leaves them in that reset
     * state.
     */
    private void countVoucher(){
        RelativeLayout rvly_active_00 = (RelativeLayout) findViewById(R.id.rvly_active_00);
        TextView txvw_qty_00 = (TextView) findViewById(R.id.txvw_qty_00);
        TextView txvw_active_00 = (TextView) findViewById(R.id.txvw_active_00);
        TextView txvw_desc_00 = (TextView) findViewById(R.id.txvw_desc_00);

        txvw_qty_00.setText("0");
        rvly_active_00.setVisibility(View.GONE);

        TransactionService service = new TransactionService(mActivity);
        service.listVoucher();
        service.setOnLoadListner((code, message, body) -> {
            if(code == 200){
                try {
                    JSONArray data = new JSONArray(body);

                    int all = data.length();

                    // An empty list keeps the panel hidden and the counter at the "0" set above.
                    if(all == 0){
                        rvly_active_00.setVisibility(View.GONE);
                    }else{
                        int active = 0,  open = 0;
                        for(int i = 0 ; i < all ; i ++){
                            // active needs status_active "active" and is_delete false; open needs
                            // only is_delete false. Example: entries (active, false), (active,
                            // true), (inactive, false) give active 1 and open 2, so the counter
                            // shows "2".
                            if(data.getJSONObject(i).getString("status_active").equals("active") && !data.getJSONObject(i).getBoolean("is_delete")){
                                active++;
                            }
                            if(!data.getJSONObject(i).getBoolean("is_delete")){
                                open ++;
                            }
                        }

                        rvly_active_00.setVisibility(View.VISIBLE);
                        txvw_qty_00.setText(""+open);
                        txvw_active_00.setText(active + " Voucher " + getResources().getString(R.string.active));
                        txvw_desc_00.setText("Terdapat Voucher anda sejumlah " + active + " Voucher masih aktif ");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // requireNonNull throws NullPointerException for an intent without an action. A
            // "FINISH" action, sent by NominalActivity after a completed order, triggers a
            // recount.
            if (Objects.requireNonNull(intent.getAction()).equals("FINISH")) {
                countVoucher();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Registers for "FINISH" each time the screen comes to the foreground.
        registerReceiver(broadcast, new IntentFilter("FINISH"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch logs it so onDestroy still completes.
        try {
            unregisterReceiver(broadcast);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
