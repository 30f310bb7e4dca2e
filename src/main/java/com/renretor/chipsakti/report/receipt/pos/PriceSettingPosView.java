/*
 * Shows and edits the price and payment of one postpaid order line, then saves it through
 * SettingPriceService. setData parses the line's JSON into fields and labels, and
 * calculateCashBack derives the total and change from the bill, the discount field, the quantity
 * times the admin fee and the money-received field. Current numbers live in view tags: the admin
 * label holds the admin fee, the total label the subtotal, the change label the change and the
 * method label the payment method id, and save reads them back from there. After a 200 reply the
 * view hides itself and hands a reshaped receipt JSON to the OnSaveListener.
 */
package com.renretor.chipsakti.report.receipt.pos;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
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

/**
 * Both currency fields report edits through afterTextChanged, which reruns the total and change
 * calculation.
 */
public class PriceSettingPosView extends MyLayout implements EditextCurrency.TextChangeListener {

    private MaterialRippleLayout mrly_save_00;
    private MaterialRippleLayout mrly_method_00;
    private RelativeLayout rvly_disc_00;
    private RelativeLayout rvly_sell_00;
    private RelativeLayout rvly_disc_10;
    private EditextCurrency edtx_disc_00;
    private RelativeLayout rvly_money_10;
    private EditextCurrency edtx_money_0;
    private TextView txvw_paymethod_00;
    private TextView txvw_cashback_00;
    private TextView txvw_totaladmin_00;
    private RelativeLayout rvly_money_00;
    private RelativeLayout rvly_cashback_00;
    private TextView txvw_total_00;
    private RelativeLayout rvly_total_00;
    private TextView txvw_admin_00;
    private TextView txvw_basicprice_00;
    private NoteWindow noteWindow;
    private LinearLayout lnly_note_00;
    private TextView txvw_note_00;
    private ImageView imvw_icon_00;
    private PayMethodWindow payMethodWindow;
    private OnSaveListener mOnSaveListener;
    private View view_total_00;

    /**
     * Bill amount from setting_price; it is the base of the subtotal and the upper limit for the
     * discount on save.
     */
    private long bill = 0;
    /**
     * Quantity from setting_price; the admin fee is multiplied by it for the total.
     */
    private int qty = 0;
    /**
     * Invoice detail id passed to setPrice when saving.
     */
    private int invDetailID = 0;
    /**
     * Category id handed to AdminWindow when the admin fee is picked.
     */
    private String productCategory = "";

    /**
     * Last JSON passed to setData; save reads the product and category names from it for
     * analytics. The locals named mData in loadPaymethod and buldJSON are different objects that
     * only share the name.
     */
    private JSONObject mData = new JSONObject();

    public PriceSettingPosView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.report_order_settingprice;
    }

    @Override
    protected void initLayout() {
        LinearLayout lnly_body_10 = findViewById(R.id.lnly_body_10);

        mrly_save_00 = findViewById(R.id.mrly_save_00);
        mrly_method_00 = findViewById(R.id.mrly_method_00);

        rvly_disc_10 = findViewById(R.id.rvly_disc_10);

        rvly_money_10 = findViewById(R.id.rvly_money_10);
        txvw_paymethod_00 = findViewById(R.id.txvw_paymethod_00);
        txvw_cashback_00 = findViewById(R.id.txvw_cashback_00);

        rvly_money_00 = findViewById(R.id.rvly_money_00);
        rvly_cashback_00 = findViewById(R.id.rvly_cashback_00);
        txvw_total_00 = findViewById(R.id.txvw_total_00);
        rvly_total_00 = findViewById(R.id.rvly_total_00);
        txvw_totaladmin_00 = findViewById(R.id.txvw_totaladmin_00);
        imvw_icon_00 = findViewById(R.id.imvw_icon_00);

        lnly_note_00 = findViewById(R.id.lnly_note_00);
        txvw_note_00 = findViewById(R.id.txvw_note_00);

        rvly_sell_00 = findViewById(R.id.rvly_sell_00);
        rvly_disc_00 = findViewById(R.id.rvly_disc_00);

        txvw_basicprice_00 = findViewById(R.id.txvw_basicprice_00);

        // Cash, id "1", is the starting method; the same values go to selectedMethod at the end so
        // the money and change rows start visible.
        txvw_paymethod_00.setTag("1");
        txvw_paymethod_00.setText("Tunai / Cash");

        noteWindow = new NoteWindow(getContext());
        payMethodWindow = new PayMethodWindow(getContext());

        lnly_body_10.setBackground(Utility.getRectBackground("ffffff", Utility.getPixelValue(mActivity, 5)));
        ((TextView) mrly_save_00.getChildAt(0)).setBackground(
                Utility.getRectBackground("43b4fb", Utility.getPixelValue(mActivity, 5))
        );
        ((LinearLayout) mrly_method_00.getChildAt(0)).setBackground(
                Utility.getRectBackground("ffffff", Utility.getPixelValue(mActivity, 5))
        );

        edtx_money_0 = findViewById(R.id.edtx_money_0);
        edtx_money_0.setBackground(R.drawable.editext_transparent);
        edtx_money_0.setTextColor(Color.parseColor("#de000000"));
        edtx_money_0.setTextSize(16);
        edtx_money_0.setFont(R.font.roboto_medium);

        edtx_disc_00 = findViewById(R.id.edtx_disc_00);
        edtx_disc_00.setBackground(R.drawable.editext_transparent);
        edtx_disc_00.setTextColor(Color.parseColor("#de000000"));
        edtx_disc_00.setTextSize(16);
        edtx_disc_00.setFont(R.font.roboto_medium);

        txvw_admin_00 = findViewById(R.id.txvw_admin_00);

        view_total_00 = findViewById(R.id.view_total_00);

        // Numeric starting tags let calculateCashBack and save parse the admin and change tags
        // before setData has run.
        txvw_cashback_00.setTag(0);
        txvw_admin_00.setTag(0);

        selectedMethod("1", "Tunai / Cash", "");
    }

    /**
     * Keys are read in order, so a missing or mistyped key stops parsing at that point and leaves
     * the later fields and labels with their earlier values.
     */
    public void setData(String data) {
        Utility.LogDbug("Setting Postpaid", data);
        // Payment methods are requested again on every call; their reply selects a method on its
        // own, apart from the parsing below.
        loadPaymethod();

        try {
            mData = new JSONObject(data);
            invDetailID = mData.getInt("inv_detail_id");

            JSONObject mProduct = mData.getJSONObject("product");
            JSONObject mCategory = mProduct.getJSONObject("category");
            productCategory = mCategory.getString("id");

            checkIfDonasi(mProduct);

            JSONObject mSetting = mData.getJSONObject("setting_price");
            long admin = mSetting.getLong("admin");
            bill = mSetting.getLong("bill");
            qty = mSetting.getInt("qty");
            boolean flag_boq = mSetting.getBoolean("flag_boq");

            // The tag, not the label text, is the admin value the later calculations and save use.
            txvw_admin_00.setText(MyCurrency.toCurrnecy(admin));
            txvw_admin_00.setTag(admin);

            // qty is widened to long, so qty 2 with admin 2500 gives 5000. The label set here is
            // rewritten by calculateCashBack at the end of this method.
            long total = qty * admin;
            txvw_totaladmin_00.setText(qty + " X " + MyCurrency.toCurrnecy(admin));
            txvw_totaladmin_00.setTag(total);

            long sell = mData.getLong("selling_price");
            txvw_basicprice_00.setText(MyCurrency.toCurrnecy(sell));

            // flag_boq only shows or hides the total row and its divider here; save always sends
            // flag_boq as false.
            if (flag_boq) {
                rvly_total_00.setVisibility(VISIBLE);
                view_total_00.setVisibility(VISIBLE);
            } else {
                rvly_total_00.setVisibility(GONE);
                view_total_00.setVisibility(GONE);
            }

            // Runs last so the total and change reflect the new bill, qty and admin.
            calculateCashBack();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows hidden here for a donation are shown again when later data is for another category.
     */
    private void checkIfDonasi(JSONObject mProduct) {
        // The category name "Donasi" matches in any letter case; if the lookup throws, the rows
        // keep their current visibility.
        Utility.LogDbug("Setting Postpiad", mProduct.toString());
        try {
            JSONObject mCategory = mProduct.getJSONObject("category");
            String name = mCategory.getString("name");
            if (name.equalsIgnoreCase("Donasi")) {
                rvly_disc_00.setVisibility(GONE);
                rvly_sell_00.setVisibility(GONE);
            } else {
                rvly_disc_00.setVisibility(VISIBLE);
                rvly_sell_00.setVisibility(VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the admin picker, both currency fields, the save button, focus styling, the payment
     * method choice and the note window.
     */
    @Override
    protected void initListener() {
        findViewById(R.id.rvly_sell_10).setOnClickListener(view -> {
            // The window starts from the current admin tag; the chosen amount replaces the tag as
            // a Long and the totals are recalculated.
            AdminWindow window = new AdminWindow(mActivity, productCategory, Long.parseLong(txvw_admin_00.getTag().toString()));
            window.show();
            window.setChooseListener(amount -> {
                txvw_admin_00.setTag(Long.valueOf(amount));
                txvw_admin_00.setText(MyCurrency.toCurrnecy(amount));
                calculateCashBack();
            });

        });

        edtx_disc_00.setTextChangeListener(this);
        edtx_money_0.setTextChangeListener(this);

        // A null click listener still makes the root clickable, so taps on its empty area stop
        // here instead of reaching views behind it.
        findViewById(R.id.lnly_root_00).setOnClickListener(null);

        mrly_save_00.setOnClickListener(view -> save());

        // The field's frame uses the active drawable while it has focus and returns to the plain
        // form drawable when focus leaves.
        edtx_disc_00.setOnFocusChangeListener(b -> {
            if (b)
                rvly_disc_10.setBackgroundResource(R.drawable.iactiveform);
            else
                rvly_disc_10.setBackgroundResource(R.drawable.inputform);
        });

        edtx_money_0.setOnFocusChangeListener(b -> {
            if (b)
                rvly_money_10.setBackgroundResource(R.drawable.iactiveform);
            else
                rvly_money_10.setBackgroundResource(R.drawable.inputform);
        });

        mrly_method_00.setOnClickListener(view -> payMethodWindow.show());
        // A chosen method's id, name and image go to selectedMethod, which opens the note window
        // for any method other than cash.
        payMethodWindow.setChooseListener((id, item) -> selectedMethod(id, item.getStringExtra("name"), item.getStringExtra("image")));

        // Saving a note shows the note row and loads the method image kept in the icon tag.
        noteWindow.setOnSaveListener(data -> {
            lnly_note_00.setVisibility(VISIBLE);
            txvw_note_00.setText(data);

            Glide.with(mActivity).load(imvw_icon_00.getTag().toString()).into(imvw_icon_00);

            // The keyboard is hidden one second later, on the thread that created the Handler.
            new Handler().postDelayed(() -> {
                Utility.hideKeyboard(mActivity);
            }, 1000);
        });
    }

    /**
     * Subtotal is bill minus discount plus qty times admin; with bill 100000, discount 5000, qty 2
     * and admin 2500 it is 100000 - 5000 + 5000 = 100000.
     */
    private void calculateCashBack() {
        long disc = edtx_disc_00.getValue();
        long admin = Long.parseLong(txvw_admin_00.getTag().toString());
        long total = qty * admin;
        long paid = edtx_money_0.getValue();

        long sell = this.bill;
        long subtotal = sell - disc + total;
        txvw_total_00.setText(MyCurrency.toCurrnecy(subtotal));
        // save sends this tag as the total, so it must be set here before saving.
        txvw_total_00.setTag(subtotal);
        txvw_totaladmin_00.setText(qty + " x " + MyCurrency.toCurrnecy(admin));
        txvw_totaladmin_00.setTag(total);

        long cashback = 0;
        // Paying less than the subtotal shows "-" and leaves the change at 0; paying 120000
        // against 100000 shows 20000.
        if (paid < subtotal) {
            txvw_cashback_00.setText("-");
        } else {
            cashback = paid - subtotal;
            if (cashback < 0) {
                txvw_cashback_00.setText("-");
            } else {
                txvw_cashback_00.setText(MyCurrency.toCurrnecy(cashback));
            }
        }
        // the tag holds the change money sent on save
        txvw_cashback_00.setTag(cashback < 0 ? 0L : cashback);
    }

    /**
     * The rows are made visible first so that switching back to cash restores them.
     */
    private void selectedMethod(String id, String name, String image) {
        txvw_paymethod_00.setText(name);
        txvw_paymethod_00.setTag(id);
        // The image is kept in the icon tag until a note is saved, when it is loaded into the
        // icon.
        imvw_icon_00.setTag(image);

        rvly_money_00.setVisibility(VISIBLE);
        rvly_cashback_00.setVisibility(VISIBLE);

        // Any id other than "1" hides money received and change and opens the note window with the
        // method name; cash hides the note row instead. A hidden money field keeps its value, and
        // save still sends it as receive_money.
        if (!id.equals("1")) {
            rvly_money_00.setVisibility(GONE);
            rvly_cashback_00.setVisibility(GONE);

            noteWindow.show(name);
        } else {
            lnly_note_00.setVisibility(GONE);
        }
    }

    @Override
    public void afterTextChanged(String text) {
        calculateCashBack();
    }

    /**
     * On status 200 the returned array goes to the method window and the window's getData() entry
     * is selected with an empty image; other statuses leave the current method as it is.
     */
    private void loadPaymethod() {
        BillingService mBillingService = new BillingService(mActivity);
        mBillingService.getPaymentMethod();
        mBillingService.setOnLoadListner((status, message, response) -> {
            if (status == 200) {
                try {
                    JSONArray mData = new JSONArray(response);
                    payMethodWindow.setData(mData);

                    selectedMethod(payMethodWindow.getData().getString("id"), payMethodWindow.getData().getString("name"), "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Collects the current numbers from tags and fields, checks the discount against the bill and
     * posts the price setting for this order line.
     */
    private void save() {
        long cashBack = Long.parseLong(txvw_cashback_00.getTag().toString());
        long total = Long.parseLong(txvw_total_00.getTag().toString());
        long discount = edtx_disc_00.getValue();
        long admin = Long.parseLong(txvw_admin_00.getTag().toString());
        long receive = edtx_money_0.getValue();

        // The discount is compared with the bill. When it is larger, only a toast appears and
        // nothing is sent.
        if (edtx_disc_00.getValue() > bill) {
            Utility.showToastError(mActivity, "Diskon lebih besar dari harga jual");
            return;
        }

        SettingPriceService mSettingPriceService = new SettingPriceService(mActivity);
        mSettingPriceService.addParam("qty", qty);
        mSettingPriceService.addParam("type", "POST");
        mSettingPriceService.addParam("allowed", true);
        mSettingPriceService.addParam("flag_boq", false);
        mSettingPriceService.addParam("bill", bill);
        mSettingPriceService.addParam("admin", admin);
        mSettingPriceService.addParam("total", total);
        mSettingPriceService.addParam("discount", discount);
        mSettingPriceService.addParam("change_money", cashBack);
        mSettingPriceService.addParam("receive_money", receive);
        // The note is sent only while its row is visible, otherwise "-".
        mSettingPriceService.addParam("note", lnly_note_00.getVisibility() == VISIBLE ? txvw_note_00.getText().toString() : "-");
        // The method id tag is parsed as an int; the starting "1" becomes 1.
        mSettingPriceService.addParam("payment_method_id", Integer.parseInt(txvw_paymethod_00.getTag().toString()));
        mSettingPriceService.setPrice(invDetailID, 0);
        mSettingPriceService.setOnLoadListner((status, message, response) -> {
            // A failing analytics call is caught, so the view still hides and reports the save;
            // any status other than 200 shows the server message in a dialog instead.
            if (status == 200) {
                try {
                    JSONObject mProduct = mData.getJSONObject("product");
                    JSONObject mCategory = mProduct.getJSONObject("category");
                    Analytic.addSuccessPostpaid(mActivity,
                            mCategory.getString("name"), mProduct.getString("name"),
                            mProduct.getString("code"), "0");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The push_down_out animation is set before the view goes GONE, so it plays as the
                // view leaves.
                setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out));
                setVisibility(View.GONE);

                if (mOnSaveListener != null) {
                    // The listener gets the reply reshaped by buldJSON, not the raw response.
                    mOnSaveListener.onSave(buldJSON(response));
                }
            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    /**
     * Reshapes the save reply into the order-line form: invoice fields come from the top level and
     * the rest from the first entry of receipt_detail. inv_id and inv_number both take invoice_id,
     * and selling_price takes cut_balance.
     */
    private String buldJSON(String response) {
        JSONObject mJSONObject = new JSONObject();

        try {
            JSONObject mData = new JSONObject(response);
            JSONObject mReceiptDetail = mData.getJSONArray("receipt_detail").getJSONObject(0);
            mJSONObject.put("inv_id", mData.getString("invoice_id"));
            mJSONObject.put("inv_number", mData.getString("invoice_id"));
            mJSONObject.put("total_payment", mData.getLong("total_payment"));
            mJSONObject.put("zonid", mData.getString("zonid"));
            mJSONObject.put("inv_detail_id", mReceiptDetail.getString("invoice_detail_id"));
            mJSONObject.put("price", mReceiptDetail.getLong("basic_price"));
            mJSONObject.put("selling_price", mReceiptDetail.getLong("cut_balance"));
            mJSONObject.put("customer_id", mReceiptDetail.getString("customer_id"));
            mJSONObject.put("product", mReceiptDetail.getJSONObject("product_detail"));
            mJSONObject.put("receipt", mReceiptDetail.getJSONObject("receipt_response_raw"));
            mJSONObject.put("prints_to", mReceiptDetail.getInt("prints_to"));
            mJSONObject.put("setting_price", mReceiptDetail.getJSONObject("setting_price"));
        } catch (JSONException e) {
            // Keys put before a failing lookup stay in the result, so it may be partial or "{}".
            e.printStackTrace();
        }
        return mJSONObject.toString();
    }

    public void setOnSaveListener(OnSaveListener listener) {
        mOnSaveListener = listener;
    }

    /**
     * Receives the JSON built by buldJSON after a save that returned status 200.
     */
    public interface OnSaveListener {
        void onSave(String data);
    }
}
