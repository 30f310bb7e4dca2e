/*
 * Lets the user pick a recent transaction and returns its invoice number and prices to the caller.
 * Orders from the last seven days are fetched by status, each order becomes a Bundle inside one
 * named group, and the groups collect in allData. searchData copies allData into filterData, the
 * list the adapter was built on, and passes the search text to the adapter's filter. Tapping a row
 * sets RESULT_OK with the invoice and prices and closes the screen.
 */
package com.renretor.chipsakti.qris;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.SearchRZView;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.qris.group.GroupAdapter;
import com.renretor.chipsakti.qris.group.GroupHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryActivity extends MyActivity {

    /**
     * The same list object handed to GroupAdapter, so it is refilled in place, never replaced;
     * allData keeps every loaded group.
     */
    private final ArrayList<GroupHolder> filterData = new ArrayList<>();
    private final ArrayList<GroupHolder> allData = new ArrayList<>();
    /**
     * Parses created_at values as "yyyy-MM-dd HH:mm:ss" with the Indonesian locale.
     */
    private final DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",new Locale("id"));

    private GroupAdapter mAdapter;
    private SearchRZView scrz_search_00;


    @Override
    protected int setLayout() {
        return R.layout.qris_activity_historytrans;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initLayout() {

        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        scrz_search_00 = findViewById(R.id.scrz_search_00);

        RecyclerView rcvw_data_00 = findViewById(R.id.rcvw_data_00);
        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new GroupAdapter(filterData);
        rcvw_data_00.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Status 3 is the status requested at start; its callback ends in searchData("") to show
        // the full list.
        loadData(3);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        scrz_search_00.setOnActionListener(new SearchRZView.OnActionListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onHide() {
            }

            @Override
            public void onTextChnage(String text) {
                searchData(text);
            }
        });
        mAdapter.setOnSelectedListener((data, pos) -> {
            Intent int_data = new Intent();
            // CreateQRISDataActivity.onActivityResult reads these three extras under the same
            // keys.
            int_data.putExtra("invoice",data.getString("invoice_number"));
            int_data.putExtra("selling",data.getLong("selling_price"));
            int_data.putExtra("basic",data.getLong("basic_price"));
            setResult(RESULT_OK,int_data);
            mActivity.finish();
        });
    }

    private void loadData(int status){
        // The range runs from midnight seven days before the device date to the last second of
        // today.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",new Locale("id"));
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE,-7);

        TransactionService service = new TransactionService(mActivity);
        service.addParam("zonid",mAccountDB.memberID);
        service.addParam("start_date",format.format(cal.getTime()) + " 00:00:00");
        service.addParam("end_date",format.format(new Date()) + " 23:59:59");
        // Sent as text; the status picks which orders come back and which group title is used
        // below.
        service.addParam("status","" + status);
        service.setLoading(getLoadingBar());
        service.getOrderByStatus();
        service.setOnLoadListner((code, message, body) -> {
            if(code == 200){
                try {
                    // One group per response; it joins allData only when the first order arrives,
                    // so an empty response adds no group.
                    GroupHolder mGroup = new GroupHolder();
                    JSONArray dataDetail = new JSONArray (body);
                    String groupName = "";
                    for (int j = 0; j < dataDetail.length(); j++) {
                        JSONObject data = dataDetail.getJSONObject(j);
                        JSONObject productDetail = data.getJSONObject("product_detail");

                        if(groupName.isEmpty()){
                            // Status 4 is titled as successful, and any other status as in
                            // progress.
                            if(status == 4){
                                groupName = "Transaksi Sukses";
                            }else {
                                groupName = "Transaksi dalam proses";
                            }

                            mGroup.groupName = groupName;
                            allData.add(mGroup);
                        }


                        Bundle bundle = new Bundle();
                        bundle.putString("phone",data.getString("customer_id"));
                        bundle.putString("productName",productDetail.getString("name"));
                        bundle.putLong("basic_price",data.getLong("total_payment"));
                        bundle.putLong("selling_price",productDetail.getJSONObject("price").getLong("basic_price"));
                        bundle.putString("invoice_number",data.getString("invoice_number"));

                        // A parse failure here, like any JSON error, ends the loop; orders already
                        // added stay in the group.
                        Date date = format1.parse(Utility.getDateString(data.getString("created_at")));
                        // Stored as epoch milliseconds, and left out when parsing returns null.
                        if(date != null) bundle.putLong("date",date.getTime());

                        JSONObject json = new JSONObject();
                        json.put("invoice_detail_id",data.getInt("invoice_id_detail"));
                        // The product id may arrive under "_id" or "id"; whichever key exists goes
                        // into the JSON kept under "data".
                        if(productDetail.has("_id")){
                            json.put("product_id",productDetail.getString("_id"));
                        }else {
                            json.put("product_id",productDetail.getString("id"));
                        }

                        json.put("product_name",productDetail.getString("name"));
                        json.put("customer_id",data.getString("customer_id"));

                        bundle.putString("data",json.toString());
                        mGroup.allInbox.add(bundle);
                    }

                } catch (JSONException | ParseException e) {
                    e.printStackTrace();
                }
            }

            // Runs even when the reply code is not 200. Loading status 4 chains into status 3, so
            // the successful group is added before the in-process one; any other status refreshes
            // the list.
            if(status == 4){
                loadData(3);
            }else {
                searchData("");
            }
        });
    }

    private void searchData(String keywoard) {

        // Resetting filterData to every group first makes each search start fresh instead of
        // narrowing the previous result.
        filterData.clear();
        filterData.addAll(allData);
        mAdapter.filter(keywoard);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
