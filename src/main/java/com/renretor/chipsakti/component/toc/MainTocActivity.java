/*
 * Shows an expandable list of steps for the payment method named by the "ID" extra. load sends
 * that value as "pay_method" through TocService and parses the result array into ProcedurHolder
 * items in mHolders. The ProcedurAdapter reads the same mHolders list. A tap collapses items with
 * other ids and toggles the tapped one.
 */
package com.renretor.chipsakti.component.toc;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.TocService;
import com.renretor.chipsakti.deposit.va.ProcedurAdapter;
import com.renretor.chipsakti.deposit.va.ProcedurHolder;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainTocActivity extends MyActivity {

    /**
     * Shared with the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ProcedurHolder> mHolders  = new ArrayList<>();
    private ProcedurAdapter mAdapter;

    @Override
    protected void initLayout() {
        TextView txvw_titlegenerally_00 = (TextView) findViewById(R.id.txvw_title_00);
        txvw_titlegenerally_00.setText("Informasi");
        txvw_titlegenerally_00.setTextColor(Color.BLACK);
        RecyclerView rcvw_toc_00 = (RecyclerView) findViewById(R.id.rcvw_toc_00);
        rcvw_toc_00.setLayoutManager(new LinearLayoutManager(mActivity));

        mAdapter = new ProcedurAdapter(mActivity, mHolders);
        rcvw_toc_00.setAdapter(mAdapter);

        ((ImageView) findViewById(R.id.imvw_back_00)).setColorFilter(Color.BLACK);
    }

    @Override
    protected void initData() {
        String payMethod = getIntent().getStringExtra("ID");
        load(payMethod);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener(holder -> {
            for(ProcedurHolder obj : mHolders){
                // Items are matched by id, not by reference, so another item with the same id
                // keeps its state. The toggle runs after the loop, so tapping an open item leaves
                // everything with that id closed.
                if(!holder.id.equals(obj.id)){
                    obj.isShow = false;
                }
            }
            holder.isShow = !holder.isShow;

            mAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
    }

    private void load(String id){
        // Cleared before the request so that a repeated load does not duplicate steps.
        mHolders.clear();
        TocService tocService = new TocService(mActivity);
        tocService.addParam("pay_method", id);
        tocService.request();
        tocService.setOnLoadListner((status, message, result) -> {
            if (status == 200) {
                try {
                    JSONArray steps = new JSONArray(result);
                    for(int i=0; i<steps.length();i++){
                        JSONObject step = steps.getJSONObject(i);
                        // note is left empty and isShow is false, so every step starts collapsed.
                        ProcedurHolder item = new ProcedurHolder();
                        item.id     = step.getString("id");
                        item.name   = step.getString("title");
                        item.note   = "";
                        item.info   = step.getString("description");
                        item.isShow = false;
                        mHolders.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The refresh runs for any status. A failed response shows an empty list, and a
            // JSONException shows the steps parsed before it.
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.component_toc_activty;
    }
}
