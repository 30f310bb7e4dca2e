/*
 * Shows an information screen with a list of steps that the TocService request returns for
 * pay_method 4. initLayout wires the adapter to mHolders, initData parses the JSON step array into
 * holders, and initListener lets each tapped row toggle its expanded state. initListener and the
 * load callback use mAdapter, so initLayout must have run first.
 */
package com.renretor.chipsakti;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.connection.grpc.proto.TocService;
import com.renretor.chipsakti.deposit.va.ProcedurAdapter;
import com.renretor.chipsakti.deposit.va.ProcedurHolder;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalTocActivity extends MyActivity {
    private TextView txvw_title_00;
    /**
     * The adapter reads from this same list, so changing it and calling notifyDataSetChanged
     * updates the screen.
     */
    private final ArrayList<ProcedurHolder> mHolders = new ArrayList<>();
    private ProcedurAdapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_globaltoc;
    }

    @Override
    protected void initLayout() {
        setColorNavbarLight(getResources().getColor(R.color.navbarColor));
        txvw_title_00 = findViewById(R.id.txvw_title_00);

        ImageView imvw_back_00 = findViewById(R.id.imvw_back_00);
        imvw_back_00.setColorFilter(Color.BLACK);

        RecyclerView rcvw_toc_00 = findViewById(R.id.rcvw_toc_00);
        rcvw_toc_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ProcedurAdapter(mActivity, mHolders);
        rcvw_toc_00.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        txvw_title_00.setTextColor(Color.parseColor("#de000000"));
        txvw_title_00.setText("Informasi");

        TocService tocAction = new TocService(mActivity);
        // The request sends pay_method 4; its steps are listed as in component/toc/MainTocActivity.
        tocAction.addParam("pay_method", 4);
        tocAction.request();
        tocAction.setOnLoadListner((code, message, data) -> {
            // Any non-200 response leaves the list empty.
            if (code != 200) return;
            try {
                // Each element needs id, title and description; a missing key throws, and steps
                // parsed before the failure remain in the list.
                JSONArray steps = new JSONArray(data);
                for (int i = 0; i < steps.length(); i++) {
                    JSONObject step = steps.getJSONObject(i);
                    ProcedurHolder item = new ProcedurHolder();
                    item.id = step.getString("id");
                    item.name = step.getString("title");
                    item.note = "";
                    item.info = step.getString("description");
                    // Items are added without clearing mHolders first.
                    mHolders.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even after a parse error, so partly parsed steps are still shown.
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener(holder -> {
            // Flips one row's expanded flag; notifyDataSetChanged then redraws every row.
            holder.isShow = !holder.isShow;
            mAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
    }
}
