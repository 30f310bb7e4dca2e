/*
 * Lists PriceHolder rows in a RecyclerView and uses the group name of the first added row as the
 * header. Tapping a row, throttled by OneClickHandler, asks ProductService for supplier prices for
 * that product, sending zone and GPS location. The view parses the JSON array into SupplierHolder
 * entries and shows them in a SupplierWindow. Parse failures and non-200 results open an error
 * dialog. initListener uses the adapter created in initLayout, so initLayout must run first.
 */
package com.renretor.chipsakti.account.price;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.ProductService;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.OneClickHandler;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListPriceView extends MyLayout {
    private PriceAdapter mAdapter;
    private ArrayList<PriceHolder> listdata;
    /**
     * Drops taps that OneClickHandler reports as unavailable, so repeated quick taps do not send
     * duplicate price requests.
     */
    private OneClickHandler oneClick = new OneClickHandler();
    private TextView txvw_operator_00;

    public ListPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.account_price_view_listprice;
    }

    @Override
    protected void initLayout() {
        listdata = new ArrayList<>();

        RecyclerView rcvw_product_00 = (RecyclerView)findViewById(R.id.rcvw_product_00);
        rcvw_product_00.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        rcvw_product_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_product_00.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls with its parent instead of on its own.
        rcvw_product_00.setNestedScrollingEnabled(false);

        mAdapter = new PriceAdapter(getContext(), listdata);
        rcvw_product_00.setAdapter(mAdapter);

        txvw_operator_00 = (TextView) findViewById(R.id.txvw_operator_00);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener((data,pos) -> {
            if (!oneClick.isAvailableClick())
                return;

            loadData(data.product, data.name, data.nominal);
        });
    }

    @Override
    protected void initData() {
        listdata.clear();
    }

    public void addData(PriceHolder data){
        listdata.add(data);
        // Only the first item sets the header; later items with another groupName do not change
        // it.
        if (listdata.size() == 1)
            txvw_operator_00.setText(data.groupName);
        mAdapter.notifyItemInserted(listdata.size()-1);
    }

    private void loadData(String productId, String productName, String nominal){
        // A nominal of exactly "0" skips the request, and the tap has no visible effect.
        if (nominal.equals("0")){
            return;
        }

        GPSTracker gps = new GPSTracker(mActivity);

        ProductService service = new ProductService(mActivity);
        service.addZonID(mActivity);
        service.addParam("product_id", productId);
        service.addParam("location", gps.getLocationParam());
        service.checkPrice();
        // This listener receives message before responseData, the reverse of PinService's listener
        // order.
        service.setOnLoadListner((resultCode, message, responseData) -> {
            if (resultCode == 200){
                try {
                    ArrayList<SupplierHolder> listdata = new ArrayList<>();
                    // An empty response body opens no dialog and shows no error.
                    if (!responseData.isEmpty()){
                        JSONArray array = new JSONArray(responseData);
                        for (int i=0;i<array.length();i++) {
                            JSONObject product = array.getJSONObject(i);

                            SupplierHolder data = new SupplierHolder();
                            data.id = product.getString("supplier_id");
                            data.name = product.getString("supplier");
                            data.price = product.getString("price");
                            // A missing key or wrong type throws JSONException, which discards the
                            // whole list and shows the exception message instead.
                            data.priority = product.getInt("priority");
                            data.queue = product.getInt("queue_count");

                            listdata.add(data);
                        }

                        SupplierWindow dialog = new SupplierWindow(mActivity);
                        // The dialog is shown before setData fills it with the parsed suppliers
                        // and the product name.
                        dialog.show();
                        dialog.setData(listdata,productName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showErrorDialog(mActivity, e.getMessage());
                }
            }else{
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }
}
