/*
 * Collects a selling price, discount, received cash and payment method for one prepaid invoice
 * line, then submits them to the price-setting service. setData fills the fields from the incoming
 * invoice JSON and starts an asynchronous payment-method load. Every edit in the three currency
 * fields goes through afterTextChanged, which recomputes the change shown to the user. Choosing a
 * method other than id "1" hides the cash and change rows and opens a note window; a saved note
 * then appears in the note row. save checks the discount, posts the values with invDetailID, and
 * on HTTP 200 hides the view and hands a rebuilt receipt JSON to the OnSaveListener.
 */
package com.renretor.chipsakti.report.receipt.pre;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EditextCurrency;
import com.renretor.chipsakti.connection.grpc.proto.BillingService;
import com.renretor.chipsakti.connection.grpc.proto.SettingPriceService;
import com.renretor.chipsakti.libs.Analytic;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.report.receipt.NoteWindow;
import com.renretor.chipsakti.report.receipt.PayMethodWindow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PriceSettingPreView extends MyLayout implements EditextCurrency.TextChangeListener {
    private LinearLayout lnly_note_00;
    private ImageView imvw_icon_00;
    private MaterialRippleLayout mrly_save_00, mrly_method_00;
    private EditextCurrency edtx_sell_00, edtx_disc_00, edtx_money_0;
    private RelativeLayout rvly_sell_10, rvly_disc_10, rvly_money_10;
    private RelativeLayout rvly_money_00, rvly_cashback_00;
    private TextView txvw_paymethod_00, txvw_cashback_00, txvw_note_00, txvw_basicprice_00;
    private NoteWindow noteWindow;
    private PayMethodWindow payMethodWindow;
    /**
     * Invoice detail id read in setData and passed to setPrice in save; if save runs before
     * setData, 0 is sent.
     */
    private int invDetailID;
    /**
     * Units on the line. The sell field is prefilled with sellingPrice times qty, and save sends
     * qty unchanged.
     */
    private int qty = 1;
    /**
     * Unit price from setting_price.selling_price. Only setData reads it, to prefill the sell
     * field.
     */
    private long sellingPrice = 0;
    private OnSaveListener mOnSaveListener;

    /**
     * Invoice JSON kept from setData. After a successful save, its product object supplies the
     * analytics values.
     */
    JSONObject mData = new JSONObject();
    /**
     * Receives the JSON that buldJSON builds from the save response.
     */
    public interface OnSaveListener{
        void onSave(String data);
    }
    public PriceSettingPreView(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    protected int setlayout() {
        return R.layout.report_order_settingprice2;
    }
    @Override
    protected void initLayout() {
        LinearLayout body = findViewById(R.id.lnly_body_10);
        mrly_save_00 = findViewById(R.id.mrly_save_00);
        mrly_method_00 = findViewById(R.id.mrly_method_00);

        rvly_sell_10 = findViewById(R.id.rvly_sell_10);
        rvly_disc_10 = findViewById(R.id.rvly_disc_10);
        rvly_money_10 = findViewById(R.id.rvly_money_10);
        txvw_paymethod_00 = findViewById(R.id.txvw_paymethod_00);
        txvw_cashback_00 = findViewById(R.id.txvw_cashback_00);
        rvly_money_00 = findViewById(R.id.rvly_money_00);
        rvly_cashback_00 = findViewById(R.id.rvly_cashback_00);
        lnly_note_00 = findViewById(R.id.lnly_note_00);
        imvw_icon_00 = findViewById(R.id.imvw_icon_00);
        txvw_note_00 = findViewById(R.id.txvw_note_00);
        txvw_basicprice_00 = findViewById(R.id.txvw_basicprice_00);
        // The tag holds the method id that save parses with Integer.parseInt, so it must be a
        // numeric string. "1" is the cash method and is the only id that keeps the money and
        // change rows.
        txvw_paymethod_00.setTag("1");
        txvw_paymethod_00.setText("Tunai / Cash");
        noteWindow = new NoteWindow(getContext());

        body.setBackground(Utility.getRectBackground("ffffff", Utility.getPixelValue(mActivity, 5)));
        ((TextView) mrly_save_00.getChildAt(0)).setBackground(Utility.getRectBackground("43b4fb", Utility.getPixelValue(mActivity, 5)));
        ((LinearLayout) mrly_method_00.getChildAt(0)).setBackground(Utility.getRectBackground("ffffff", Utility.getPixelValue(mActivity, 5)));

        edtx_money_0 = findViewById(R.id.edtx_money_0);
        edtx_money_0.setBackground(R.drawable.editext_transparent);
        edtx_money_0.setTextColor(Color.parseColor("#de000000"));
        edtx_money_0.setTextSize(16);
        edtx_money_0.setFont(R.font.roboto_medium);
        edtx_money_0.setMaxLength(10);
        edtx_disc_00 = findViewById(R.id.edtx_disc_00);
        edtx_disc_00.setBackground(R.drawable.editext_transparent);
        edtx_disc_00.setTextColor(Color.parseColor("#de000000"));
        edtx_disc_00.setTextSize(16);
        edtx_disc_00.setFont(R.font.roboto_medium);
        edtx_disc_00.setMaxLength(10);
        edtx_sell_00 = findViewById(R.id.edtx_sell_00);
        edtx_sell_00.setBackground(R.drawable.editext_transparent);
        edtx_sell_00.setTextColor(Color.parseColor("#de000000"));
        edtx_sell_00.setTextSize(16);
        edtx_sell_00.setFont(R.font.roboto_medium);
        edtx_sell_00.setMaxLength(10);
        // Change starts at 0. save parses this tag as a long, and calculateCashBack only ever
        // stores a number here.
        txvw_cashback_00.setTag(0);
        payMethodWindow = new PayMethodWindow(getContext());
        // The note row stays hidden until a note is saved. save sends its text only while the row
        // is visible.
        lnly_note_00.setVisibility(GONE);
        // Cash is preselected, so the method tag and rows are valid before the server list arrives
        // through loadPaymethod.
        selectedMethod("1", "Tunai / Cash", "");
    }
    public void setData(String strJSON) {
        Utility.LogDbug("Setting Prepaid", strJSON);
        // Runs asynchronously. When the list arrives, its callback calls selectedMethod, which can
        // replace the cash default and, for a non-cash id, open the note window.
        loadPaymethod();
        try {
            mData = new JSONObject(strJSON);
            JSONObject settingPrice = mData.getJSONObject("setting_price");
            qty = settingPrice.getInt("qty");
            sellingPrice = settingPrice.getLong("selling_price");
            // The discount resets to 0 and the sell field gets the line total. For example,
            // selling_price 5000 with qty 2 shows 10000.
            edtx_disc_00.setValue(0L);

            long sellPrice = sellingPrice * qty;
            edtx_sell_00.setValue(sellPrice);
            invDetailID = mData.getInt("inv_detail_id");

            // A missing key throws JSONException, which is only printed. Fields set before that
            // key keep their new values, and later ones keep their old values.
            txvw_basicprice_00.setText(MyCurrency.toCurrnecy(mData.getLong("total_payment")));
        } catch (JSONException ie) {
            ie.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        edtx_sell_00.setTextChangeListener(this);
        edtx_disc_00.setTextChangeListener(this);
        edtx_money_0.setTextChangeListener(this);
        // Setting even a null listener makes the root clickable, so taps on it are consumed
        // instead of reaching views underneath.
        findViewById(R.id.lnly_root_00).setOnClickListener(null);
        mrly_save_00.setOnClickListener(view -> save());
        // Each field's frame uses the active drawable while it has focus and switches back to the
        // normal one when focus leaves.
        edtx_sell_00.setOnFocusChangeListener(b -> {
            if(b)
                rvly_sell_10.setBackgroundResource(R.drawable.iactiveform);
            else
                rvly_sell_10.setBackgroundResource(R.drawable.inputform);
        });
        edtx_disc_00.setOnFocusChangeListener(b -> {
            if(b)
                rvly_disc_10.setBackgroundResource(R.drawable.iactiveform);
            else
                rvly_disc_10.setBackgroundResource(R.drawable.inputform);
        });
        edtx_money_0.setOnFocusChangeListener(b -> {
            if(b)
                rvly_money_10.setBackgroundResource(R.drawable.iactiveform);
            else
                rvly_money_10.setBackgroundResource(R.drawable.inputform);
        });
        mrly_method_00.setOnClickListener(view -> payMethodWindow.show());
        // The picked item's name and image extras become the method label and the icon URL that
        // the note listener later loads.
        payMethodWindow.setChooseListener((id, item) -> selectedMethod(id, item.getStringExtra("name"), item.getStringExtra("image")));
        noteWindow.setOnSaveListener(note -> {
            lnly_note_00.setVisibility(VISIBLE);
            txvw_note_00.setText(note);
            // The icon URL comes from the tag selectedMethod stored. The keyboard is hidden after
            // a 1000 ms delay.
            Glide.with(mActivity).load(imvw_icon_00.getTag().toString()).into(imvw_icon_00);
            Handler handler = new Handler();
            handler.postDelayed(() -> Utility.hideKeyboard(mActivity), 1000L);
        });
    }

    public String getPaymentMethod(String id) {
        return payMethodWindow.getName(id);
    }

    /**
     * Change is received money minus (sell minus discount). Sell 10000, discount 1000 and received
     * 20000 give 11000. Received 5000 gives -4000, which is shown as "-" with tag 0, so save never
     * sends a negative change.
     */
    private void calculateCashBack() {
        long sellPrice = edtx_sell_00.getValue();
        long disc = edtx_disc_00.getValue();
        long recevie_money = edtx_money_0.getValue();
        long cashback = (sellPrice - disc);
        cashback = recevie_money - cashback;
        if(cashback < 0) {
            txvw_cashback_00.setText("-");
            txvw_cashback_00.setTag(0);
        }
        else {
            txvw_cashback_00.setText(MyCurrency.toCurrnecy(cashback));
            txvw_cashback_00.setTag(cashback);
        }
    }
    /**
     * The id goes into the label tag and the icon into the image tag. The money and change rows
     * are first made visible, then hidden again for any id but "1", so switching back to cash
     * restores them and hides the note row.
     */
    private void selectedMethod(String id, String name, String icon) {
        txvw_paymethod_00.setText(name);
        txvw_paymethod_00.setTag(id);
        imvw_icon_00.setTag(icon);

        rvly_money_00.setVisibility(VISIBLE);
        rvly_cashback_00.setVisibility(VISIBLE);
        if(!id.equals("1")) {
            rvly_money_00.setVisibility(GONE);
            rvly_cashback_00.setVisibility(GONE);
            noteWindow.show(name);
        }
        else {
            lnly_note_00.setVisibility(GONE);
        }
    }
    @Override
    public void afterTextChanged(String value) {
        calculateCashBack();
    }

    private void save() {
        // The change is read from the tag rather than recomputed.
        long cashBack = Long.parseLong(txvw_cashback_00.getTag().toString());
        // Only a discount above the sell price is rejected; a discount equal to it gives total 0.
        // Sell 10000 with discount 1500 posts total 8500.
        if(edtx_disc_00.getValue() > edtx_sell_00.getValue()) {
            Utility.showToastError(mActivity, "Diskon lebih besar dari harga jual");
            return;
        }
        long total = edtx_sell_00.getValue() - edtx_disc_00.getValue();
        SettingPriceService service = new SettingPriceService(mActivity);
        service.addParam("qty", qty);
        service.addParam("type", "PRE");
        service.addParam("allowed", true);
        service.addParam("bill", 0);
        service.addParam("total", total);
        service.addParam("discount", edtx_disc_00.getValue());
        service.addParam("change_money", cashBack);
        service.addParam("receive_money", edtx_money_0.getValue());
        service.addParam("selling_price", edtx_sell_00.getValue());
        // The note text is sent only while the note row is visible; otherwise "-" is sent.
        service.addParam("note", lnly_note_00.getVisibility()==VISIBLE ? txvw_note_00.getText().toString() : "-");
        service.addParam("payment_method_id", Integer.parseInt(txvw_paymethod_00.getTag().toString()));
        service.setPrice(invDetailID, 0);
        service.setOnLoadListner((apiCode, message, response) -> {
            // On 200, the view animates down and hides, and the listener gets the reshaped
            // receipt. Analytics errors, such as a missing product key, are caught and do not undo
            // the save. Any other code shows the server message in a dialog.
            if (apiCode == 200) {
                Animation hide_down = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
                setAnimation(hide_down);
                setVisibility(GONE);
                if(mOnSaveListener != null) {
                    mOnSaveListener.onSave(buldJSON(response));
                }
                try {
                    JSONObject product = mData.getJSONObject("product");
                    Analytic.addSuccessPrepaid(mActivity, product.getString("product_category"), product.getString("product_group"), product.getString("code"), edtx_sell_00.getValue()+"");
                } catch (Exception ie) {
                    ie.printStackTrace();
                }
            }
            else
                Utility.showErrorDialog(mActivity, message);
        });
    }
    /**
     * Fetches the payment methods. A non-200 response is ignored, so the previous list and
     * selection stay.
     */
    private void loadPaymethod() {
        BillingService service = new BillingService(mActivity);
        service.getPaymentMethod();
        service.setOnLoadListner((apiCode, message, response) -> {
            if (apiCode == 200) {
                try {
                    JSONArray data = new JSONArray(response);
                    payMethodWindow.setData(data);
                    // Passes an empty icon, unlike picks made in the window, which pass the item's
                    // image extra.
                    selectedMethod(payMethodWindow.getData().getString("id"), payMethodWindow.getData().getString("name"),"");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Reshapes the save response into the keys that setData and the receipt screen's renderData
     * read. Only the first receipt_detail entry is used, inv_number is the literal "?", and
     * receipt, product and setting_price are copied as nested objects. On a JSONException, the
     * keys put before the failure are returned.
     */
    private String buldJSON(String _data) {
        JSONObject object = new JSONObject();
        try {
            JSONObject data = new JSONObject(_data);
            JSONArray details = data.getJSONArray("receipt_detail");
            JSONObject detail = details.getJSONObject(0);
            object.put("inv_id",data.getString("invoice_id"));
            object.put("inv_number","?");
            object.put("total_payment", data.getLong("total_payment"));
            object.put("zonid", data.getString("zonid"));
            object.put("inv_detail_id", detail.getString("invoice_detail_id"));
            object.put("price", detail.getLong("basic_price"));
            object.put("selling_price", detail.getLong("cut_balance"));
            object.put("customer_id", detail.getString("customer_id"));
            object.put("product", detail.getJSONObject("product_detail"));
            object.put("receipt", detail.getJSONObject("receipt_response_raw"));
            object.put("prints_to", detail.getInt("prints_to"));
            object.put("setting_price", detail.getJSONObject("setting_price"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
    public void setOnSaveListener(OnSaveListener listener) {
        mOnSaveListener = listener;
    }
}
