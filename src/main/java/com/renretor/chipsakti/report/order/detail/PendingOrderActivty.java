/*
 * Lists one status of orders from the past 30 days for the member id in mAccountDB, and opens an
 * order's detail screen when its row is tapped. initData reads a product icon map from
 * IconProductFB first and calls loadData only from that callback, so getImage can fall back to
 * those icons. loadData requests the orders from TransactionService and turns each JSON element
 * into an OrderHolder in allOrders. ProcessAdapter renders that same list instance once
 * notifyDataSetChanged is called. initLayout must run before initListener and loadData, since both
 * use mAdapter and the views it assigns.
 */
package com.renretor.chipsakti.report.order.detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EmptyDataView;
import com.renretor.chipsakti.connection.firebase.IconProductFB;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.libs.OneClickHandler;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.report.order.sumary.TrackingStatusView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingOrderActivty extends MyActivity {
    /**
     * Shared by reference with ProcessAdapter, so rows are changed here in place and appear only
     * after notifyDataSetChanged.
     */
    private ArrayList<OrderHolder> allOrders = new ArrayList<>();
    private EmptyDataView empty_view_00;
    private TrackingStatusView tcsv_check_00;
    private ProcessAdapter mAdapter;
    /**
     * Produces only the date part; loadData appends the start or end time of day to it.
     */
    private SimpleDateFormat formatServer = new SimpleDateFormat("yyyy-MM-dd", new Locale("id"));
    /**
     * Empty until the icon read completes; getImage looks group and category ids up in it as the
     * last fallback.
     */
    private JSONObject iconObj = new JSONObject();
    private OneClickHandler oneClick = new OneClickHandler();

    @Override
    protected void initLayout() {
        RecyclerView rcvw_data_00 = (RecyclerView) findViewById(R.id.rcvw_data_00);
        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));

        tcsv_check_00 = (TrackingStatusView) findViewById(R.id.tcsv_check_00);
        empty_view_00 = (EmptyDataView) findViewById(R.id.empty_view_00);

        // The adapter keeps the allOrders instance itself, so clear and add in loadData reach it
        // without passing the list again.
        mAdapter = new ProcessAdapter(mActivity, allOrders);
        rcvw_data_00.setAdapter(mAdapter);

        empty_view_00.setVisibility(View.INVISIBLE);

        TextView txvw_title_00 = (TextView) findViewById(R.id.txvw_title_00);
        txvw_title_00.setText("Order dalam proses");
    }

    @Override
    protected void initData() {
        IconProductFB iconProductFB = new IconProductFB();
        iconProductFB.getAll(mActivity);
        // loadData runs from this callback, so the order request starts only after the icon map
        // has arrived and been stored in iconObj.
        iconProductFB.setOnReadListener(jsonData -> {
            iconObj = jsonData;
            loadData();
        });
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener((data, position) -> {
            // When isAvailableClick returns false, the tap is dropped without opening anything.
            if (!oneClick.isAvailableClick())
                return;

            // Uses the same extras as the automatic open in loadData, so DetailOrderActivity
            // receives the same keys either way.
            Intent go = new Intent();
            go.putExtra("inv_id", data.invId);
            go.putExtra("inv_detail", data.invDtlID);
            go.setClass(mActivity, DetailOrderActivity.class);
            startActivity(go);
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected int setLayout() {
        return R.layout.report_order_fragment_process;
    }

    public void loadData() {
        // Clearing and notifying first removes stale rows while the new request is pending.
        allOrders.clear();
        mAdapter.notifyDataSetChanged();

        tcsv_check_00.show();

        // For a current day D, the request covers D minus 30 days at 00:00:00 through D at
        // 23:59:59, both in the device's default time zone.
        Calendar past30days = Calendar.getInstance();
        past30days.add(Calendar.DATE, -30);

        TransactionService reqService = new TransactionService(mActivity);
        reqService.addParam("zonid", mAccountDB.memberID);
        reqService.addParam("start_date", formatServer.format(past30days.getTime()) + " 00:00:00");
        reqService.addParam("end_date", formatServer.format(new Date()) + " 23:59:59");
        // The status is the int extra "position", 0 when absent, sent as a string such as "2".
        reqService.addParam("status", getIntent().getIntExtra("position", 0) + "");
        reqService.getOrderByStatus();
        // A code of 200 parses the body as a JSON array; any other code switches the tracking view
        // to its empty state.
        reqService.setOnLoadListner((code, message, body) -> {
            if (code == 200) {
                tcsv_check_00.hide();

                try {
                    JSONArray serv = new JSONArray(body);
                    for (int s = 0; s < serv.length(); s++) {
                        JSONObject server = serv.getJSONObject(s);
                        JSONObject suppDetail = server.getJSONObject("supplier_detail");
                        JSONObject prodInfo = server.getJSONObject("product_detail");
                        long orignPrice = server.getLong("price");

                        // Net price shown to the user: price 10000 with discount 1500 gives 8500,
                        // while basicPrice keeps 10000 so the adapter can strike it through.
                        long evalPrice = orignPrice - server.getLong("discount");

                        OrderHolder group = new OrderHolder();
                        group.invId = server.getString("id");
                        group.invDtlID = server.getString("invoice_id_detail");
                        group.invNumber = server.getString("invoice_number");
                        // Uses the short supplier name when present, otherwise the supplier id.
                        group.supplier = (suppDetail.has("abrvname")) ? suppDetail.getString("abrvname") : suppDetail.getString("supp_id");
                        group.price = evalPrice;
                        group.basicPrice = orignPrice;
                        group.imageUrl = getImage(prodInfo, server.getJSONObject("images"));
                        group.number = server.getString("customer_id");
                        // With no product_group the prefix stays empty, and since every string
                        // starts with "", the name is left unprefixed.
                        String prodGroup = "";
                        if (prodInfo.has("product_group"))
                            prodGroup = prodInfo.getString("product_group").toLowerCase();
                        // Prefix the product group unless the name already starts with it
                        String evalName = prodInfo.getString("name");
                        // Example: group "Data" and name "Promo 5GB" become "data promo 5gb"
                        // before Utility.UpperAfterSpace runs.
                        if (!evalName.toLowerCase().startsWith(prodGroup))
                            evalName = prodGroup + " " + evalName;
                        group.productName = evalName.toLowerCase();
                        group.productName = Utility.UpperAfterSpace(group.productName);
                        group.createdDate = group.convertToDate(server.getString("created_at"));
                        group.expiredDate = group.convertToDate(server.getString("expired_at"));
                        group.updatedDate = group.convertToDate(server.getString("updated_at"));
                        allOrders.add(group);
                    }

                    // With SELECTED_FIRST true, the first returned order opens directly; nothing
                    // opens when no rows were parsed.
                    boolean firstSelect = getIntent().getBooleanExtra("SELECTED_FIRST", false);
                    if (allOrders.size() > 0 && firstSelect) {
                        Intent go = new Intent();
                        go.putExtra("inv_id", allOrders.get(0).invId);
                        go.putExtra("inv_detail", allOrders.get(0).invDtlID);
                        go.setClass(mActivity, DetailOrderActivity.class);
                        startActivity(go);
                    }
                } catch (JSONException e) {
                    // A JSONException stops the loop, but rows added before the failing element
                    // stay in allOrders and are still shown below.
                    e.printStackTrace();
                }
            } else {
                // allOrders is still empty from the clear at the start, so the empty view below is
                // made visible as well.
                tcsv_check_00.setTitle("Data tidak ditemukan");
                tcsv_check_00.setMessage("Data transaksi di proses tidak ditemukan");
                tcsv_check_00.showEmpty();
            }

            if (allOrders.size() == 0)
                empty_view_00.setVisibility(View.VISIBLE);
            else
                empty_view_00.setVisibility(View.INVISIBLE);

            mAdapter.notifyDataSetChanged();
        });
    }

    // Thumbnail from the order images, falling back to the group or category icon
    private String getImage(JSONObject prod, JSONObject imgPrd) throws JSONException {
        // Throws JSONException when data_json is set but group or category is missing, or when the
        // product has neither the id field nor the nested object. loadData's catch then ends
        // parsing.
        String icon = "";
        // Thumbnails are tried in this order: data_json.thumb, then group.json_data.thumb, then
        // category.images.thumb.
        if (!imgPrd.isNull("data_json")) {
            JSONObject dataJson = imgPrd.getJSONObject("data_json");
            JSONObject group = imgPrd.getJSONObject("group");
            JSONObject category = imgPrd.getJSONObject("category");
            if (dataJson.has("thumb"))
                icon = dataJson.getString("thumb");
            else if (group.has("json_data") && group.getJSONObject("json_data").has("thumb"))
                icon = group.getJSONObject("json_data").getString("thumb");
            else if (category.getJSONObject("images").has("thumb"))
                icon = category.getJSONObject("images").getString("thumb");
        }

        // Reached when no thumbnail was found or data_json is null. The group icon is preferred
        // over the category icon, and "" is returned if neither id is in iconObj.
        if (icon.isEmpty()) {
            String productGroup = (prod.has("group_id")) ? prod.getString("group_id") : prod.getJSONObject("group").getString("id");
            String productCategory = (prod.has("category_id")) ? prod.getString("category_id") : prod.getJSONObject("category").getString("id");
            icon = (iconObj.has(productGroup)) ? iconObj.getString(productGroup) : "";
            if (icon.isEmpty())
                icon = (iconObj.has(productCategory)) ? iconObj.getString(productCategory) : "";
        }
        return icon;
    }
}
