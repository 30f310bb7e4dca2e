/*
 * Lets the user pick one area entry from a server list and returns it as the activity result.
 * initData picks an endpoint from the "AREA" intent extra. A 200 response is parsed into allData,
 * and filter("") then copies every row into filterData, the list the adapter draws. Each edit of
 * the search box filters allData again by case-insensitive substring. A row tap returns its id and
 * value under "ID" and "VALUE" with RESULT_OK and finishes. filter and initListener use mAdapter,
 * which initLayout creates.
 */
package com.renretor.chipsakti.component.territory;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.api.ObjectAPI;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.themeapps.ThemeApps;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class GovTerritoryActivity extends MyActivity {

    /**
     * allData holds every parsed row. filterData is the same object the adapter reads, so it is
     * only cleared and refilled, never reassigned.
     */
    private ArrayList<GovHolder> allData        = new ArrayList<>();
    private ArrayList<GovHolder> filterData     = new ArrayList<>();
    private EditText edtx_search_00;
    private GovAdapter mAdapter;

    @Override
    protected void initLayout() {
        RelativeLayout rvly_header_10 = (RelativeLayout) findViewById(R.id.rvly_header_10);
        // The themed header color is applied only on API 16 and above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rvly_header_10.setBackgroundColor(ThemeApps.getTheme(mActivity));
        }
        RecyclerView rcvw_govterritory_00 = (RecyclerView) findViewById(R.id.rcvw_gov_00);
        mAdapter = new GovAdapter(mActivity, filterData);
        rcvw_govterritory_00.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rcvw_govterritory_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_govterritory_00.setAdapter(mAdapter);

        edtx_search_00  = (EditText) findViewById(R.id.edtx_search_00);
    }

    @Override
    protected void initData() {
        // Both lists are emptied first so that running initData again does not append duplicates.
        allData.clear();
        filterData.clear();
        // Only "PROV" takes the request without a parent id. Any other value goes to requestCity,
        // which chooses by the same extra.
        if(getIntent().getStringExtra("AREA").equals("PROV")){
            requestProv();
        }else{
            requestCity();
        }
    }

    private void requestProv() {
        final PostManager postManager = new PostManager(mActivity, "/api/android/deposit/provinsi");
        postManager.execute("POST");
        postManager.setOnReceiveListener((response, status, message) -> {
            // Any status other than 200 leaves the lists empty and shows no error.
            if(status == 200){
                try {
                    // The "data" value is read as text and parsed as an array. Each element needs
                    // "id" and "nama_provinsi". If one is missing, a JSONException ends the loop,
                    // and rows added before it stay in allData but are not copied to the screen
                    // here.
                    JSONArray jdatax = new JSONArray(response.getString("data"));
                    for(int i=0;i<jdatax.length();i++){
                        String id       = jdatax.getJSONObject(i).getString("id");
                        String province = jdatax.getJSONObject(i).getString("nama_provinsi");
                        allData.add(new GovHolder(id, province, false));
                    }

                    filter("");
                } catch (JSONException e) {
                    Utility.broadcastError(mActivity, e);
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestCity() {
        final PostManager postManager;
        // "CITY" sends the "ID" extra as id_provinsi, "DISTRICTS" sends it as id_kotakab, and any
        // other value sends it as id_kecamatan.
        switch (getIntent().getStringExtra("AREA")){
            case "CITY":
                postManager = new PostManager(mActivity, "/api/android/deposit/kota_kab");
                postManager.addParam(new ObjectAPI("id_provinsi", getIntent().getStringExtra("ID")));
                break;
            case "DISTRICTS":
                postManager = new PostManager(mActivity, "/api/android/deposit/kecamatan");
                postManager.addParam(new ObjectAPI("id_kotakab", getIntent().getStringExtra("ID")));
                break;
            default:
                postManager = new PostManager(mActivity, "/api/android/deposit/kelurahan");
                postManager.addParam(new ObjectAPI("id_kecamatan", getIntent().getStringExtra("ID")));
                break;
        }
        postManager.execute("POST");
        postManager.setOnReceiveListener((response, status, message) -> {
            if(status == 200){
                try {
                    JSONArray jdatax = new JSONArray(response.getString("data"));
                    for(int i=0;i<jdatax.length();i++){
                        String name = jdatax.getJSONObject(i).getString("nama");
                        // isNull is true for both a null and a missing "id", so the name stands
                        // in. For example, {"id":null,"nama":"X"} yields id "X", and the returned
                        // ID extra is always filled.
                        String id       = (jdatax.getJSONObject(i).isNull("id") ? name : jdatax.getJSONObject(i).getString("id"));

                        allData.add(new GovHolder(id, name, false));
                    }
                    filter("");
                } catch (JSONException e) {
                    // A parse error is reported, and the rows loaded so far are shown.
                    Utility.broadcastError(mActivity, e);
                    e.printStackTrace();
                    filter("");
                }
            }
        });
    }

    @Override
    protected void initListener() {
        edtx_search_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        // The position argument is not used. Only the row's id and value go back to the caller.
        mAdapter.setOnSelectedListener((obj, posisi) -> {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("ID"  , obj.id);
            resultIntent.putExtra("VALUE", obj.value);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        });
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
    }

    /**
     * The key is stored first, so rows rebound by the notify highlight the new text. A non-empty
     * key keeps the allData rows whose value contains it, ignoring case and keeping their order.
     * For example, "jaw" keeps "JAWA TIMUR". An empty key restores every row.
     */
    private void filter(String key){
        mAdapter.setKey(key);
        if(key.length()>=1){
            filterData.clear();
            for(GovHolder obj : allData){
                if(obj.value.toUpperCase().contains(key.toUpperCase())){
                    filterData.add(obj);
                }
                mAdapter.notifyDataSetChanged();
            }
        }else if(key.isEmpty()){
            filterData.clear();
            filterData.addAll(allData);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.component_activity_govterritory;
    }
}
