/*
 * Lists the member's finished orders (status "4") for a date range, 30 days back to now by
 * default, and opens an order's detail or help chat from a row. initData first waits for the
 * product icon map, then calls loadData, so the list stays empty until that map arrives. loadData
 * clears and refills allOrders from the transaction service reply, marking the first order of each
 * month as a header, and getImage picks each row's thumbnail. Picking a new range through
 * DateRangeActivity comes back in onActivityResult, which reloads the list and updates the period
 * label.
 */
package com.renretor.chipsakti.report.order.detail;

import android.content.Intent;
import android.os.Handler;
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
import com.renretor.chipsakti.report.mutation.DateRangeActivity;
import com.renretor.chipsakti.report.order.sumary.TrackingStatusView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinishOrderActivty extends MyActivity {

    /**
     * Request code sent with the DateRangeActivity launch and matched in onActivityResult.
     */
    private static final int REQ_DATE = 1;
    /**
     * List handed to SuccessAdapter; loadData clears it, refills it and then calls
     * notifyDataSetChanged so the rows redraw.
     */
    private final ArrayList<OrderHolder> allOrders = new ArrayList<>();
    /**
     * Only the day part is sent; loadData appends the times so each range covers whole days.
     */
    private final SimpleDateFormat formatServer = new SimpleDateFormat("yyyy-MM-dd", new Locale("id"));
    private final OneClickHandler oneClick = new OneClickHandler();
    private SuccessAdapter mAdapter;
    private TrackingStatusView tcsv_check_00;
    private EmptyDataView empty_view_00;
    private TextView txvw_period_00;
    /**
     * Starts empty, so getImage's icon fallback finds nothing until the icon map has been read and
     * stored here.
     */
    private JSONObject iconObj = new JSONObject();
    /**
     * Debounce flag for the filter button: cleared on tap and set back after 400 ms.
     */
    private boolean isClick = true;

    @Override
    protected int setLayout() {
        return R.layout.report_order_activity_detail;
    }

    @Override
    protected void initLayout() {
        RecyclerView rcvw_data_00 = findViewById(R.id.rcvw_data_00);
        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));

        tcsv_check_00 = findViewById(R.id.tcsv_check_00);
        empty_view_00 = findViewById(R.id.empty_view_00);
        txvw_period_00 = findViewById(R.id.txvw_period_00);

        mAdapter = new SuccessAdapter(mActivity, allOrders);
        rcvw_data_00.setAdapter(mAdapter);
        // Hidden until a load finishes; loadData decides whether it shows.
        empty_view_00.setVisibility(View.INVISIBLE);

        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        txvw_title_00.setText("Order selesai");
    }

    @Override
    protected void initData() {
        IconProductFB productFB = new IconProductFB();
        productFB.getAll(mActivity);
        // The lambda parameter shadows the field, hence the qualified this when storing it.
        productFB.setOnReadListener(iconObj -> {
            FinishOrderActivty.this.iconObj = iconObj;

            // Default range: 30 days before now up to now; for example, run on 31 March it covers
            // 1 March to 31 March.
            Calendar ndate = Calendar.getInstance();
            ndate.add(Calendar.DATE, -30);
            Date lastMonth = ndate.getTime();
            Date today = new Date();
            loadData(lastMonth, today);
        });
    }

    @Override
    protected void initListener() {
        // Needs mAdapter, which initLayout creates.
        mAdapter.setOnSelectedListener(new SuccessAdapter.OnSelectedListener() {
            @Override
            public void onSelect(OrderHolder order, int pos) {
                {
                    // Drops repeated taps so one row does not open several detail screens.
                    if (!oneClick.isAvailableClick()) return;
                    Intent intent = new Intent();
                    intent.putExtra("inv_id", order.invId);
                    intent.putExtra("inv_detail", order.invDtlID);
                    intent.setClass(mActivity, DetailOrderActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onHelp(OrderHolder holder) {
                try {
                    // If building the chat intent throws JSONException, nothing starts and only
                    // the stack trace is printed.
                    startActivity(DetailOrderActivity.chatIntent(mActivity, holder.productDetail, holder.invDtlID, holder.number));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.mrly_filter_00).setOnClickListener(view -> {
            if (!isClick) return;
            startActivityForResult(new Intent(mActivity, DateRangeActivity.class), REQ_DATE);

            // Blocks further taps for 400 ms after launching, so a double tap opens one date
            // picker.
            isClick = false;
            new Handler().postDelayed(() -> isClick = true, 400);
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(view ->
                onBackPressed()
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or unrelated result leaves the current list and label as they are.
        if (requestCode == REQ_DATE && resultCode == RESULT_OK) {
            // START and END are parsed with the "dd MMMM yyyy" pattern, and month names follow the
            // device locale; the label is then shown as dd/MM/yyyy.
            SimpleDateFormat formatDate = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            DateFormat showFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

            try {
                String startText = data.getStringExtra("START");
                // A missing extra throws NullPointerException, which the ParseException catch does
                // not handle; a parse failure changes neither the list nor the label.
                Date dateStart = formatDate.parse(Objects.requireNonNull(startText));
                String endText = data.getStringExtra("END");
                Date dateEnd = formatDate.parse(Objects.requireNonNull(endText));

                loadData(dateStart, dateEnd);
                txvw_period_00.setText(showFormat.format(dateStart) + " - " + showFormat.format(dateEnd));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public void loadData(Date dateFrom, Date dateTo) {
        // Clears the old rows at once and shows the loading view while the request runs.
        allOrders.clear();
        mAdapter.notifyDataSetChanged();
        tcsv_check_00.show();

        // Holds the month keys seen during this load only; for example, an order created on 15
        // March 2024 gives the key "032024".
        HashMap<String, Date> hmDataParent = new HashMap<>();
        SimpleDateFormat formatParent = new SimpleDateFormat("MMyyyy", new Locale("id"));

        TransactionService service = new TransactionService(mActivity);
        service.addParam("zonid", mAccountDB.memberID);
        // Bounds make both days inclusive, for example "2024-03-01 00:00:00" to "2024-03-31
        // 23:59:59".
        service.addParam("start_date", formatServer.format(dateFrom) + " 00:00:00");
        service.addParam("end_date", formatServer.format(dateTo) + " 23:59:59");
        service.addParam("status", "4");
        service.getOrderByStatus();
        service.setOnLoadListner((code, message, body) -> {
            // Any code other than 200 shows the "not found" state instead of parsing.
            if (code == 200) {
                tcsv_check_00.hide();

                // A JSONException on any row stops the loop; rows added before it stay in the
                // list.
                try {
                    JSONArray ary = new JSONArray(body);
                    for (int i = 0; i < ary.length(); i++) {
                        JSONObject obj = ary.getJSONObject(i);

                        JSONObject supp_detail = obj.getJSONObject("supplier_detail");
                        JSONObject product_detail = obj.getJSONObject("product_detail");
                        JSONObject price_detail = product_detail.getJSONObject("price");

                        OrderHolder holder = new OrderHolder();
                        holder.invId = obj.getString("id");
                        holder.invDtlID = obj.getString("invoice_id_detail");
                        holder.invNumber = obj.getString("invoice_number");
                        // Uses the supplier's abrvname when present, otherwise its supp_id.
                        holder.supplier = supp_detail.has("abrvname") ? supp_detail.getString("abrvname") : supp_detail.getString("supp_id");
                        holder.price = obj.getLong("total_payment");
                        // An absent basic_price is stored as 0.
                        holder.basicPrice = price_detail.has("basic_price") ?
                                price_detail.getLong("basic_price") : 0;
                        holder.imageUrl = getImage(product_detail, obj.getJSONObject("images"));
                        holder.number = obj.getString("customer_id");
                        holder.productDetail = product_detail;

                        // Prefixes the product name with its lower-cased group unless the name
                        // already starts with it. For example, group "Data" and name "Promo 5GB"
                        // give "data promo 5gb", while name "Data Promo" stays unchanged. With no
                        // group the prefix is "" and every name already starts with it, so nothing
                        // is added.
                        String prefix;
                        if (product_detail.has("product_group"))
                            prefix = product_detail.getString("product_group").toLowerCase();
                        else prefix = "";

                        String product_name = product_detail.getString("name").toLowerCase();
                        if (!product_name.startsWith(prefix)) product_name = prefix + " " + product_name;
                        holder.productName = product_name;
                        holder.productName = Utility.UpperAfterSpace(holder.productName);

                        // convertToDate returns the current time for a timestamp it cannot parse,
                        // so a bad value files the row under the current month.
                        holder.createdDate = holder.convertToDate(obj.getString("created_at_detail_inv"));
                        holder.expiredDate = holder.convertToDate(obj.getString("expired_at"));
                        holder.updatedDate = holder.convertToDate(obj.getString("updated_at_detail_inv"));

                        // Rows without a status are stored as 3.
                        if (obj.has("status"))
                            holder.status = obj.getInt("status");
                        else holder.status = 3;

                        // first order of each month marks a month header
                        if (!hmDataParent.containsKey(formatParent.format(holder.createdDate))) {
                            // The header flag goes to whichever order of a month comes first in
                            // the reply's order.
                            holder.isParent = true;
                            hmDataParent.put(formatParent.format(holder.createdDate), holder.createdDate);
                        }

                        allOrders.add(holder);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                tcsv_check_00.setTitle("Data tidak ditemukan");
                tcsv_check_00.setMessage("Data transaksi selesai tidak ditemukan");
                tcsv_check_00.showEmpty();
            }

            // The empty view also shows after a failed request or when the first row fails to
            // parse.
            if (allOrders.size() == 0)
                empty_view_00.setVisibility(View.VISIBLE);
            else empty_view_00.setVisibility(View.INVISIBLE);

            mAdapter.notifyDataSetChanged();
        });
    }

    // Thumbnail from the image data, falling back to the icon mapped by group id, then category id
    private String getImage(JSONObject objProduct, JSONObject objImage) throws JSONException {
        String image = "";
        // With data_json null, the thumbnail lookup is skipped and only the icon map is tried.
        if (!objImage.isNull("data_json")) {
            JSONObject data_json = objImage.getJSONObject("data_json");
            // When data_json is present, group and category must be present too; otherwise the
            // JSONException reaches loadData's catch and ends the loop.
            JSONObject group = objImage.getJSONObject("group");
            JSONObject category = objImage.getJSONObject("category");

            if (data_json.has("thumb"))
                image = data_json.getString("thumb");
            else if (group.has("json_data") && !group.isNull("json_data") && group.getJSONObject("json_data").has("thumb"))
                image = group.getJSONObject("json_data").getString("thumb");
            else {
                if (category.getJSONObject("images").has("thumb"))
                    image = category.getJSONObject("images").getString("thumb");
            }
        }

        if (image.isEmpty()) {
            String idGroup, idCategory;

            // Reads group_id and category_id, or else the id inside the nested group or category
            // object; the fallback throws if both forms are missing.
            if (objProduct.has("group_id"))
                idGroup = objProduct.getString("group_id");
            else
                idGroup = objProduct.getJSONObject("group").getString("id");

            if (objProduct.has("category_id"))
                idCategory = objProduct.getString("category_id");
            else
                idCategory = objProduct.getJSONObject("category").getString("id");

            // The group icon wins; the category icon is tried only if the group has none, and ""
            // is returned when neither is mapped.
            if (iconObj.has(idGroup))
                image = iconObj.getString(idGroup);

            if (image.isEmpty()) {
                if (iconObj.has(idCategory))
                    image = iconObj.getString(idCategory);
            }
        }

        return image;
    }
}
