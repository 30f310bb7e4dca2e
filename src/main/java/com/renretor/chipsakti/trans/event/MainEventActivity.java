/*
 * Lists events fetched from the server and lets the user open one or get directions to it.
 * initLayout attaches an Eventdapter that shares the alldata list. initListener then hooks the
 * adapter's callbacks, so it needs initLayout to have run first. initData posts to the event
 * endpoint, turns each JSON object into an EventListHolder appended to alldata, notifies the
 * adapter, and shows the empty view when nothing was loaded. A "FINISH" broadcast from inside the
 * app closes the screen.
 */
package com.renretor.chipsakti.trans.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EmptyDataView;
import com.renretor.chipsakti.component.MyToast;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.themeapps.ThemeApps;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainEventActivity extends MyActivity {
    private RecyclerView rcvw_event_00;
    private EmptyDataView empty_view_00;
    private Eventdapter mAdapter;
    private ArrayList<EventListHolder> alldata = new ArrayList<>();

    /**
     * Finishes the activity when an intent with action "FINISH" arrives; the not-exported
     * registration in onResume limits it to broadcasts from this app.
     */
    BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("FINISH")) {
                finish();
            }
        }
    };

    protected int setLayout() {
        return R.layout.trans_event_activity_main;
    }


    protected void initLayout() {
        RelativeLayout rvly_header_00 = (RelativeLayout) findViewById(R.id.rvly_header_00);
        rvly_header_00.setBackgroundColor(ThemeApps.getTheme(mActivity));

        rcvw_event_00 = (RecyclerView) findViewById(R.id.rcvw_event_00);
        rcvw_event_00.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rcvw_event_00.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new Eventdapter(mActivity, alldata);
        rcvw_event_00.setAdapter(mAdapter);

        empty_view_00 = (EmptyDataView) findViewById(R.id.empty_view_00);

    }

    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> {
            onBackPressed();
        });

        // Needs mAdapter, which only initLayout creates.
        mAdapter.setOnSelectedListener(new Eventdapter.OnSelectedListener() {
            @Override
            public void onSelected(EventListHolder value) {
                Intent i = new Intent(mActivity, EventDetailActivity.class);
                // The entry travels to the detail screen as the result of pack(), under the "DATA"
                // extra.
                i.putExtra("DATA", value.pack());
                startActivity(i);
            }

            @Override
            public void onDirect(double longitude, double latitude) {
                String destString;

                // Coordinates of exactly 0,0 are taken to mean no location and produce a toast
                // instead of opening a map.
                if (longitude == 0 && latitude == 0){
                    MyToast snack = new MyToast(mActivity, null);
                    snack.setIcon(R.drawable.ic_clear, Color.RED);
                    snack.setMessage(getResources().getString(R.string.not_found_location));
                    snack.show(Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
                } else {
                    // Builds the maps link with the two values in the order the listener received
                    // them; ACTION_VIEW hands the link to whatever app handles it.
                    destString = "http://maps.google.com/maps?daddr=" + longitude + "," + latitude;

                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(destString));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ContextCompat.registerReceiver(this, broadcast, new IntentFilter("FINISH"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // so the failure is caught and only logged.
        try {
            unregisterReceiver(broadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initData() {
        PostManager post = new PostManager(mActivity, "/api/android/event");
        post.addTransParam();
        post.execute("POST");
        // Runs when the response arrives. The empty view is hidden first and shown again at the
        // end only if alldata is still empty, which also covers responses other than 200.
        post.setOnReceiveListener((response, status, message) -> {
            empty_view_00.setVisibility(View.GONE);

            if (status == 200) {
                try {
                    // "data" holds the array as a string, which is parsed again here.
                    JSONArray data = new JSONArray(response.getString("data"));
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject obj = data.getJSONObject(i);
                        EventListHolder holder = new EventListHolder();
                        holder.id = obj.getString("id");
                        holder.name = obj.getString("nama_kegiatan");
                        holder.address = obj.getString("alamat_lokasi");
                        DateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

                        // If start_date does not match yyyy-MM-dd HH:mm, end_date is not tried
                        // either. The failure is logged, that field is not assigned, and the entry
                        // is still added.
                        try {
                            holder.event_start = simpleFormat.parse(obj.getString("start_date"));
                            holder.event_end = simpleFormat.parse(obj.getString("end_date"));
                        } catch (ParseException ex) {
                            ex.printStackTrace();
                        }
                        // Image paths are joined to the account's s3Path prefix.
                        holder.imageurl = mAccountDB.s3Path + obj.getString("image");
                        holder.rangeprice = obj.getString("range_harga");

                        // The location text is "first,second": the first part becomes longitude
                        // and the second latitude. A value without a comma leaves both untouched.
                        String loction = obj.getString("koordinat_lokasi");
                        if (loction.split(",").length > 1) {
                            holder.longitude = Double.parseDouble(loction.split(",")[0]);
                            holder.latitude = Double.parseDouble(loction.split(",")[1]);
                        }
                        holder.promoter = obj.getString("penyelenggara");
                        holder.description = obj.getString("deskripsi");
                        holder.term = obj.getString("syarat_ketentuan");
                        // Entries are appended without clearing alldata first.
                        alldata.add(holder);
                    }
                } catch (JSONException e) {
                    Utility.broadcastError(mActivity, e);
                    e.printStackTrace();
                }

            }

            if (alldata.size() == 0)
                empty_view_00.setVisibility(View.VISIBLE);

            // alldata is the same list the adapter holds, so this refreshes the rows.
            mAdapter.notifyDataSetChanged();
        });
    }


}
