/*
 * Shows the detail of one order invoice, whose id arrives as the "inv_id" intent extra. initData
 * fetches the invoice through TransactionService and passes the first object of the reply to
 * builUI, which stores it in objData and turns it into label-value rows appended to lnly_body_00.
 * A failed load shows a toast and closes the screen. The receipt button appears only for status 3
 * and fetches the bill before opening the prepaid or postpaid receipt screen. The chat button
 * reopens an existing complaint topic for the "inv_detail" extra, or otherwise starts a new chat
 * built from objData.
 */
package com.renretor.chipsakti.report.order.detail;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.chat.main.ChatActivity;
import com.renretor.chipsakti.connection.grpc.proto.BillingService;
import com.renretor.chipsakti.connection.grpc.proto.TopicsService;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.report.receipt.TextKeyValue;
import com.renretor.chipsakti.report.receipt.pos.ReceiptPostActivity;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailOrderActivity extends MyActivity {

    private LinearLayout        lnly_body_00;
    private MaterialRippleLayout mrly_chat_00, mrly_struk_00;

    /**
     * Labels indexed by status code minus one: code 1 gives "Prosess", code 3 gives "Sukses" and
     * code 6 gives "Batal".
     */
    private static final String STATUS_DESC[] = {"Prosess", "Pending", "Sukses", "Gagal", "Staled", "Batal"};

    /**
     * Empty until builUI stores the loaded invoice; chat() reads product_detail and customer_id
     * from it.
     */
    private JSONObject objData = new JSONObject();

    @Override
    protected int setLayout() {
        return R.layout.report_detail_order;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(getResources().getColor(R.color.navbarColor));
        lnly_body_00 = findViewById(R.id.lnly_body_00);
        mrly_chat_00 = findViewById(R.id.mrly_chat_00);
        mrly_struk_00 = findViewById(R.id.mrly_struk_00);

        // 20 dp converted to pixels so the corner radius matches across screen densities.
        int radius = Utility.dpToPx(mActivity, 20);
        mrly_struk_00.setBackground(Utility.getRectBackground("1476cf", radius));
        // Stays hidden unless builUI sees status 3.
        mrly_struk_00.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // If the extra is missing or not a number, the exception is only logged and the request
        // goes out with invoice_id 0.
        int invoiceId = 0;
        try {
            String sInvoiceId = getIntent().getStringExtra("inv_id");
            invoiceId         = Integer.parseInt(Objects.requireNonNull(sInvoiceId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        TransactionService apicall = new TransactionService(mActivity);
        apicall.addZonID(mActivity);
        apicall.addParam("invoice_id", invoiceId);
        apicall.setLoading(getLoadingBar());
        apicall.getDatilInvoice();
        apicall.setOnLoadListner((statusCode, message, response) -> {
            if (statusCode == 200) {
                try {
                    // Only the first element of the reply array is shown. An empty array makes
                    // getJSONObject throw, which lands in the catch, shows a toast and closes the
                    // screen.
                    JSONArray arrResponse = new JSONArray(response);
                    builUI(arrResponse.getJSONObject(0));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showToastError(mActivity, "Data tidak ditemukan");
                    mActivity.finish();
                }
            } else {
                // Any other status code shows the server's message and closes the screen.
                Utility.showToastError(mActivity, message);
                mActivity.finish();
            }
        });
    }

    private void builUI(JSONObject data) {
        try {
            objData = data;
            Utility.LogDbug(TAG, "Data " + data.toString());
            int status = data.getInt("status");
            JSONObject product = data.getJSONObject("product_detail");
            JSONObject supplier = data.getJSONObject("supplier_detail");
            long modal = data.getLong("price");
            long diskon = data.getLong("discount");
            // The balance cut is the price less the discount; for example, 10,000 less 500 gives
            // 9,500.
            long potSaldo = modal - diskon;

            JSONObject margin_conf = data.getJSONObject("margin_conf");
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss",new Locale("id"));

            // Rows are collected here and added to the layout only in the loop at the end, so a
            // JSONException anywhere before that loop leaves the body with no rows.
            JSONArray arrData = new JSONArray();

            if (status == 3) {
                mrly_struk_00.setVisibility(View.VISIBLE);
            }

            arrData.put(new JSONObject().put("label", "Produk").put("value", product.getString("name")));
            arrData.put(new JSONObject().put("label", "Tujuan").put("value", data.getString("customer_id")));

            // The nominal, quantity, unit price and base price rows appear only for products of
            // type PRE.
            if (product.getString("type").equals("PRE")) {
                arrData.put(new JSONObject().put("label", "Nominal").put("value", product.getJSONObject("price").getString("denom")));
                if (margin_conf.has("qty")) {
                    int qty = 1;
                    // qty comes either as a nested object holding its own qty field or as a plain
                    // number; both forms produce the same Jumlah row.
                    if (margin_conf.get("qty") instanceof JSONObject) {
                        qty = margin_conf.getJSONObject("qty").getInt("qty");
                        arrData.put(new JSONObject().put("label", "Jumlah").put("value", qty));
                    } else {
                        qty = margin_conf.getInt("qty");
                        arrData.put(new JSONObject().put("label", "Jumlah").put("value", margin_conf.getInt("qty")));
                    }
                    // Unit price uses integer division of the balance cut, so 9,500 over 2 gives
                    // 4,750, and 10,001 over 2 gives 5,000.
                    long hSatuan = (potSaldo) / qty;
                    arrData.put(new JSONObject().put("label", "Harga Satuan").put("value", MyCurrency.toCurrnecy(hSatuan)));
                }

                arrData.put(new JSONObject().put("label", "Harga modal").put("value", MyCurrency.toCurrnecy("IDR", modal)));
            }
            arrData.put(new JSONObject().put("label", "Diskon").put("value", MyCurrency.toCurrnecy("IDR", diskon)));
            // Status 4 leaves out the balance-cut row.
            if (status != 4)
                arrData.put(new JSONObject().put("label", "Potong Saldo").put("value", MyCurrency.toCurrnecy("IDR", potSaldo)));
            arrData.put(new JSONObject().put("label", "Waktu order").put("value", sdf.format(Utility.getDate(data.getString("created_at")))));

            // For statuses 3, 4 and 6, updated_at is shown as the completion time; every other
            // status shows a dash.
            if (status == 3 || status == 4 || status == 6) {
                arrData.put(new JSONObject().put("label", "Order selesai").put("value", sdf.format(Utility.getDate(data.getString("updated_at")))));
            } else {
                arrData.put(new JSONObject().put("label", "Order selesai").put("value", "-"));
            }

            // Falls back to supp_id when the supplier has no abrvname.
            arrData.put(new JSONObject().put("label", "Supplier").put("value", supplier.getString(!supplier.has("abrvname") ? "supp_id" : "abrvname")));
            arrData.put(new JSONObject().put("label", "Status order").put("value", STATUS_DESC[status - 1]));

            // A value equal to "Sukses", ignoring case, is drawn green (0ac311); every other value
            // uses the dark default colour. The numeric Jumlah value is read back as text by
            // getString.
            for (int i = 0; i < arrData.length(); i++) {
                JSONObject itemData = arrData.getJSONObject(i);
                if (itemData.getString("value").equalsIgnoreCase("Sukses")) {
                    buildUI(itemData.getString("label"), itemData.getString("value"), "0ac311");
                } else {
                    buildUI(itemData.getString("label"), itemData.getString("value"), "de000000");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        // These handlers use views looked up in initLayout, so that method must have run first.
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
        mrly_chat_00.setOnClickListener(v -> checkInbox());
        mrly_struk_00.setOnClickListener(v -> requestReceipt());
    }

    private void buildUI(String key, String value, String color) {
        // Each call adds one TextKeyValue row. The label keeps the dark default colour, and only
        // the value takes the colour passed in.
        TextKeyValue kv = new TextKeyValue(mActivity, null);
        kv.create(key, value);
        kv.setColor("de000000", color);
        lnly_body_00.addView(kv);
    }

    /**
     * The receipt screens' "data" extra from a getBillByInvoiceID reply.
     */
    public static JSONObject receiptData(JSONObject res) throws JSONException {
        // Reads only the first entry of receipt_detail. inv_id and inv_number are both filled from
        // invoice_id, while basic_price and cut_balance go into price and selling_price.
        JSONObject obj = new JSONObject();
        JSONArray receipt = res.getJSONArray("receipt_detail");
        JSONObject receiptDetail = receipt.getJSONObject(0);
        JSONObject product = receiptDetail.getJSONObject("product_detail");
        obj.put("inv_id", res.getString("invoice_id"));
        obj.put("inv_number", res.getString("invoice_id"));
        obj.put("total_payment", res.getLong("total_payment"));
        obj.put("zonid", res.getString("zonid"));
        obj.put("inv_detail_id", receiptDetail.getString("invoice_detail_id"));
        obj.put("price", receiptDetail.getLong("basic_price"));
        obj.put("selling_price", receiptDetail.getLong("cut_balance"));
        obj.put("customer_id", receiptDetail.getString("customer_id"));
        obj.put("product", product);
        obj.put("receipt", receiptDetail.getJSONObject("receipt_response_raw"));
        obj.put("prints_to", receiptDetail.getInt("prints_to"));
        obj.put("setting_price", receiptDetail.getJSONObject("setting_price"));
        return obj;
    }

    private void requestReceipt() {
        // The id is parsed as a long from the same inv_id extra that initData read.
        long invoiceId = Long.parseLong(Objects.requireNonNull(getIntent().getStringExtra("inv_id")));

        BillingService apicall = new BillingService(mActivity);
        apicall.addParam("invoice_id", invoiceId);
        apicall.setLoading(getLoadingBar());
        apicall.getDataInvoice();
        apicall.setOnLoadListner((statusCode, message, response) -> {
            if (statusCode == 200) {
                // An empty 200 reply means no receipt exists yet. Replies with any other status
                // are ignored, with no message.
                if (response.isEmpty()) {
                    Utility.showToastError(mActivity, "Struk belum tersedia");
                } else {
                    try {
                        Intent i = new Intent();
                        JSONObject obj = receiptData(new JSONObject(response));
                        JSONObject product = obj.getJSONObject("product");
                        i.putExtra("data", obj.toString());
                        // POST products open the postpaid receipt and all other types the prepaid
                        // one; both receive the mapped data as a string extra.
                        if (product.getString("type").equals("POST")) {
                            i.setClass(mActivity, ReceiptPostActivity.class);
                        } else {
                            i.setClass(mActivity, ReceiptActivity.class);
                        }

                        startActivity(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void chat() {
        try {
            // objData must already have been filled by builUI. Before that, getJSONObject throws,
            // the exception is only logged, and no chat opens.
            Log.d(TAG, "DATA : " + getIntent().getStringExtra("inv_detail"));
            startActivity(chatIntent(mActivity, objData.getJSONObject("product_detail"), getIntent().getStringExtra("inv_detail"), objData.getString("customer_id")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The new complaint chat about one invoice line, from its product_detail and customer number.
     */
    public static Intent chatIntent(Activity activity, JSONObject product, String invDetail, String customerId) throws JSONException {
        Intent intent = new Intent(activity, ChatActivity.class);
        JSONObject data = new JSONObject();
        data.put("invoice_detail_id", invDetail);
        // The product id is read from _id when present, otherwise from id.
        data.put("product_id", product.getString(!product.has("_id") ? "id" : "_id"));
        data.put("product_name", product.getString("name"));
        data.put("customer_id", customerId);

        intent.putExtra("title", product.getString("name") + " " + customerId);
        intent.putExtra("data", data.toString());
        // A new chat carries title, data and type 1, whereas checkInbox opens an existing topic
        // with topicId, title and status instead.
        intent.putExtra("type", 1);
        return intent;
    }

    private void checkInbox() {
        TopicsService apicall = new TopicsService(mActivity);
        apicall.addParam("user", mAccountDB.memberID);
        apicall.addParam("group", 1);
        apicall.requestTopics();
        // An empty 200 reply, a list with no matching topic and a non-200 status all fall through
        // to chat(), which starts a new complaint.
        apicall.setOnLoadListner((statusCode, message, response) -> {
            if (statusCode == 200) {
                if (response.isEmpty()) {
                    chat();
                } else {
                    try {
                        JSONArray listTopic = new JSONArray(response);
                        boolean isExist = false;
                        for (int i = 0; i < listTopic.length(); i++) {
                            JSONObject topic = listTopic.getJSONObject(i);
                            JSONObject data = topic.getJSONObject("data");

                            // Topics without an invoice_detail_id are skipped. The first topic
                            // whose id equals the inv_detail extra is opened, and the search
                            // stops.
                            if (data.has("invoice_detail_id")) {
                                if (data.getInt("invoice_detail_id") == Integer.parseInt(Objects.requireNonNull(getIntent().getStringExtra("inv_detail")))) {
                                    isExist = true;

                                    Intent intent = new Intent(mActivity, ChatActivity.class);
                                    intent.putExtra("topicId", topic.getInt("id"));
                                    intent.putExtra("title", topic.getString("title"));
                                    intent.putExtra("status", topic.getInt("status"));
                                    startActivity(intent);
                                    break;
                                }
                            }
                        }

                        if (!isExist) {
                            chat();
                        }
                    } catch (JSONException e) {
                        // A malformed reply is only logged, so neither an existing nor a new chat
                        // opens.
                        e.printStackTrace();
                    }
                }
            } else {
                chat();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly; the on-screen back view in initListener also routes here.
        finish();
    }
}
