/*
 * A screen that lists the user's event tickets in two lists, active and expired. initLayout
 * creates both adapters over the two shared lists, and initListener relies on those adapters.
 * initData posts to the ticket-list endpoint. On a 200 response it keeps entries with non-null
 * data_json whose transaction number starts with "E-", and places each one by comparing its end
 * date with server time. It then refreshes both adapters and shows or hides the expired heading
 * and the empty view. Only active tickets open the detail screen when tapped.
 */
package com.renretor.chipsakti.report.eticket;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.themeapps.ThemeApps;
import com.renretor.chipsakti.trans.event.EtickectActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EticketsActivity extends MyActivity {

    private EticketAdapter mAdapterAct;
    private EticketAdapter mAdapterExp;
    private RelativeLayout rvly_empty_00;
    /**
     * Both lists are shared by reference with their adapters and are filled in the response
     * callback; nothing here clears them, so each run appends to them.
     */
    private ArrayList<EticketHolder> listActive = new ArrayList<>();
    private ArrayList<EticketHolder> listExpire = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.report_eticet_activity;
    }

    @Override
    protected void initLayout() {
        RecyclerView rcvw_active_00 = findViewById(R.id.rcvw_active_00);
        RecyclerView rcvw_expire_00 = findViewById(R.id.rcvw_expire_00);
        RelativeLayout rvly_header_00 = findViewById(R.id.rvly_header_00);
        rvly_empty_00 = findViewById(R.id.rvly_empty_00);

        //Active tickets
        mAdapterAct = new EticketAdapter(mActivity, listActive);
        rcvw_active_00.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rcvw_active_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_active_00.setNestedScrollingEnabled(false);
        rcvw_active_00.setAdapter(mAdapterAct);

        //Expired tickets
        mAdapterExp = new EticketAdapter(mActivity, listExpire);
        rcvw_expire_00.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rcvw_expire_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_expire_00.setNestedScrollingEnabled(false);
        rcvw_expire_00.setAdapter(mAdapterExp);

        rvly_header_00.setBackgroundColor(ThemeApps.getTheme(mActivity));
    }

    @Override
    protected void initData() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 10);

        setLoadingBarColor(0, 0);
        PostManager mManager = new PostManager(mActivity, "/api/android/order/list_ticket");

        mManager.addTransParam();
        mManager.execute("POST");
        mManager.setOnReceiveListener((response, status, message) -> {
            if (status == 200) {
                try {
                    // parse(String) ignores text after the minutes, such as seconds, but a value
                    // that does not start with this pattern throws ParseException.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                    JSONArray jsData = response.getJSONArray("data");
                    for (int a = 0; a < jsData.length(); a++) {
                        JSONObject mData = jsData.getJSONObject(a);
                        // isNull is true both for a missing key and for a JSON null value.
                        if (!mData.isNull("data_json")) {
                            if (mData.getString("nomor_transaksi").startsWith("E-")) {
                                JSONObject mDatEvent = new JSONObject(mData.getString("data_json"));
                                EticketHolder mHolder = new EticketHolder();
                                // replaceAll removes every "E-" in the number, not only the
                                // prefix; for example, "E-42" becomes "42".
                                mHolder.code = mData.getString("nomor_transaksi").replaceAll("E-", "");
                                mHolder.id = mData.getString("inv_id");
                                mHolder.image = R.drawable.ic_event;
                                mHolder.isUsed = false;
                                // Matches the adapter's case-insensitive "Event" branch, so these
                                // rows show the expiry date and the Utility barcode.
                                mHolder.name = "EVENT";
                                mHolder.created = format.parse(mDatEvent.getString("start_date"));
                                mHolder.expired = format.parse(mDatEvent.getString("end_date"));
                                // Stores the whole outer entry rather than the parsed data_json;
                                // its string form is what the detail screen receives.
                                mHolder.jsData = mData;

                                // A ticket is active only while server time is strictly before its
                                // end date; at the end time itself it counts as expired.
                                if (Utility.getCurTimeServer().getTime().before(mHolder.expired)) {
                                    listActive.add(mHolder);
                                } else {
                                    listExpire.add(mHolder);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    Utility.broadcastError(mActivity, e);
                    e.printStackTrace();
                } catch (ParseException e) {
                    Utility.broadcastError(mActivity, e);
                    e.printStackTrace();
                }

                mAdapterAct.notifyDataSetChanged();
                mAdapterExp.notifyDataSetChanged();

                if (listExpire.size() == 0){
                    findViewById(R.id.txvw_expired_00).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.txvw_expired_00).setVisibility(View.VISIBLE);
                }

                // The empty view appears only when neither list received any ticket.
                if (listActive.size() <= 0 && listExpire.size() <= 0) {
                    rvly_empty_00.setVisibility(View.VISIBLE);
                } else {
                    rvly_empty_00.setVisibility(View.GONE);
                }
            }

        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view ->
                onBackPressed());

        // Only the active adapter gets a listener, so expired rows do nothing when tapped.
        mAdapterAct.setOnSelectedListener(mHolder -> {
            Intent intent = new Intent(mActivity, EtickectActivity.class);
            intent.putExtra("DATA", mHolder.jsData.toString());
            startActivity(intent);
        });
    }
}
