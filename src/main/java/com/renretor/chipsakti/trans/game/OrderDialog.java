/*
 * Order confirmation dialog for a game product. show(Intent) fills in the product, price and
 * customer details from the intent's extras, sets deposit as the payment method, and blocks the
 * order when the deposit balance is below the price. A method panel can be slid in to change the
 * choice. The next button, which works only while no error is shown and a listener is set,
 * dismisses the dialog, runs a PIN check and passes the original intent, method id, method value
 * and PIN to OnNextListener. balance and mMethod are shared by show, checkBalance and checkPin.
 */
package com.renretor.chipsakti.trans.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.pin.PincheckWindow;
import com.renretor.chipsakti.connection.database.table.ProductDB;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.master.MyDialog;
import com.renretor.chipsakti.trans.game.view.UserInfoView;
import com.renretor.chipsakti.trans.global.PinCheck;
import com.renretor.chipsakti.trans.global.invoice.MethodAdapter;
import com.renretor.chipsakti.trans.global.invoice.PayHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDialog extends MyDialog {
    /**
     * Deposit balance read in show; checkBalance compares it with the price stored on the price
     * view's tag.
     */
    private long balance = 0;
    private TextView     txvw_product_00, txvw_price_00, txvw_discount_00, txvw_description_00, txvw_supplier_00;
    private RoundedImageView imvw_operator_00;
    private LinearLayout lnly_body_00, lnly_userinfo_00;
    private RelativeLayout rvly_paymethod_11, rvly_paymethod_00;
    private TextView txvw_method_00, txvw_error_00;
    MaterialRippleLayout mrly_next_00;

    /**
     * Current payment method; checkPin parses its key as an int, so the key must be numeric.
     */
    private PayHolder mMethod;

    private PincheckWindow pincheckWindow;


    public OrderDialog(Context context) {
        super(context);
    }

    protected int setLayout() {
        return R.layout.trans_game_orderdialog;
    }

    @Override
    protected void initLayout(View view) {
        ((ImageView) findViewById(R.id.imvw_more_00)).setColorFilter(Color.parseColor("#0c61ad"));
        lnly_body_00 = (LinearLayout) findViewById(R.id.lnly_body_00);
        rvly_paymethod_11 = (RelativeLayout) findViewById(R.id.rvly_paymethod_11);
        // Both stay hidden until show slides the body in and showPaymethod opens the method panel.
        lnly_body_00.setVisibility(View.GONE);
        rvly_paymethod_11.setVisibility(View.GONE);

        txvw_product_00 = (TextView) findViewById(R.id.txvw_product_00);
        txvw_price_00 = (TextView) findViewById(R.id.txvw_price_00);
        txvw_discount_00 = (TextView) findViewById(R.id.txvw_discount_00);
        txvw_description_00 = (TextView) findViewById(R.id.txvw_description_00);
        txvw_supplier_00 = (TextView) findViewById(R.id.txvw_supplier_00);
        imvw_operator_00 = (RoundedImageView) findViewById(R.id.imvw_operator_00);

        rvly_paymethod_00 = (RelativeLayout) findViewById(R.id.rvly_paymethod_00);
        txvw_method_00 = (TextView) findViewById(R.id.txvw_method_00);
        txvw_error_00 = (TextView) findViewById(R.id.txvw_error_00);
        lnly_userinfo_00 = (LinearLayout) findViewById(R.id.lnly_userinfo_00);

        // Struck through because this view shows the discountPrice amount next to the real price;
        // show hides it when the two are equal.
        txvw_discount_00.setPaintFlags(txvw_discount_00.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        MaterialRippleLayout mrly_method_00 = (MaterialRippleLayout) findViewById(R.id.mrly_method_00);
        mrly_next_00 = (MaterialRippleLayout) findViewById(R.id.mrly_next_00);

        mrly_method_00.setOnClickListener(view1 -> showPaymethod());

        pincheckWindow = new PincheckWindow(mActivity);

    }

    public void show(final Intent m) {
        super.show();

        initAccount();
        // Read before the method text and the default PayHolder, so both show the current amount.
        balance = mBalance.getBalance(mActivity);

        txvw_method_00.setText("Deposit " + MyCurrency.toCurrnecy(balance));
        // "2" is the deposit key, the same key given to the default mMethod and to the single list
        // entry below.
        txvw_method_00.setTag("2");
        mMethod = new PayHolder("2", "Deposit", "Deposit " + MyCurrency.toCurrnecy(balance));

        lnly_body_00.clearAnimation();
        Animation slideUp = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in);
        lnly_body_00.setAnimation(slideUp);
        lnly_body_00.setVisibility(View.VISIBLE);

        ProductDB p = new ProductDB();
        // Only the product name comes from the local record; every other value comes from the
        // intent's extras.
        p.getDataById(mActivity, m.getStringExtra("productId"));

        String operator = m.getStringExtra("groupName");
        String product = p.name;
        String supplier = m.getStringExtra("supplierName");
        String imageOperator = m.getStringExtra("groupImage");
        long price = m.getLongExtra("price", 0);
        long discount_price = m.getLongExtra("discountPrice", 0);

        try {
            lnly_userinfo_00.removeAllViews();
            // Every key of param becomes an info row, but only when param has a "userid" key;
            // underscores turn into spaces, so "zone_id" shows as "zone id". Each customers entry
            // then adds its label and value. A JSON error stops adding rows, but the rest of show
            // still runs.
            JSONObject jsData = new JSONObject(Objects.requireNonNull(m.getStringExtra("param")));
            if (jsData.has("userid")) {
                Iterator<String> keys = jsData.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = jsData.getString(key);
                    buildInfo(key.replaceAll("_"," "), value);
                }
            }

            JSONArray customers = new JSONArray(m.getStringExtra("customers"));
            for (int i = 0; i < customers.length(); i++) {
                buildInfo(customers.getJSONObject(i).getString("label"), customers.getJSONObject(i).getString("value"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        txvw_product_00.setText(operator);
        txvw_price_00.setText(MyCurrency.toCurrnecy("IDR", price));
        // The price is kept as the tag so checkBalance can read the number back; this must happen
        // before checkBalance on the next steps.
        txvw_price_00.setTag(price);
        txvw_discount_00.setText(MyCurrency.toCurrnecy(discount_price));
        txvw_description_00.setText(product);
        txvw_supplier_00.setText("Supplier : " + supplier);

        checkBalance();

        Glide.with(mActivity).load(imageOperator).placeholder(R.drawable.ic_game).into(imvw_operator_00);

        if (discount_price == price) {
            txvw_discount_00.setVisibility(View.GONE);
        } else {
            txvw_discount_00.setVisibility(View.VISIBLE);
        }

        ArrayList<PayHolder> mListItems = new ArrayList<>();
        RecyclerView rcvw_payhelper_00 = (RecyclerView) mView.findViewById(R.id.rcvw_method_00);
        rcvw_payhelper_00.setLayoutManager(new LinearLayoutManager(mActivity));
        MethodAdapter mAdapter = new MethodAdapter(mListItems);
        rcvw_payhelper_00.setAdapter(mAdapter);
        // Only one method is listed: deposit, built with both flags true.
        mListItems.add(new PayHolder("2", "Deposit", "Deposit " + MyCurrency.toCurrnecy(balance), true, true));

        mAdapter.notifyDataSetChanged();
        mAdapter.setOnSelectedListener(mHolder -> {
            mMethod = mHolder;
            // A method whose value is "deposit" (any case) re-runs the balance check; any other
            // method clears the error, because only deposit is limited by balance.
            if (mHolder.value.equalsIgnoreCase("deposit")) {
                checkBalance();
            } else {
                hideError();
            }
            txvw_method_00.setText(mHolder.label);
            txvw_method_00.setTag(mHolder.key);
            hidePaymethod();
        });

        mrly_next_00.setOnClickListener(view -> {
            // Next does nothing while the error text is visible or no listener is set.
            if (onNextListener != null && txvw_error_00.getVisibility() == View.GONE) {
                dismiss();
                checkPin(m);
            }
        });
    }

    private void buildInfo(String key, String value){
        UserInfoView userInfoView = new UserInfoView(mActivity,null);
        userInfoView.create(key,value);
        lnly_userinfo_00.addView(userInfoView);
    }

    @Override
    public void dismiss() {
        lnly_body_00.clearAnimation();
        Animation slideDown = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in);
        lnly_body_00.setAnimation(slideDown);
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    private void showPaymethod() {
        rvly_paymethod_00.setVisibility(View.VISIBLE);
        rvly_paymethod_11.clearAnimation();
        Animation slideUp = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in_fast);
        rvly_paymethod_11.setAnimation(slideUp);
        rvly_paymethod_11.setVisibility(View.VISIBLE);

        rvly_paymethod_00.setOnClickListener(view -> hidePaymethod());

    }

    /**
     * PinCheck.check runs first, and the PIN window opens only when its listener fires. The
     * entered code is then forwarded with mMethod.key parsed as an int (for example "2") and
     * mMethod.value.
     */
    private void checkPin(final Intent m) {
        PinCheck pinCheck = new PinCheck();
        pinCheck.setOnCheckListener(() -> {
            pincheckWindow.show();
            pincheckWindow.setChooseListener(code -> {
                pincheckWindow.dismiss();
                onNextListener.onNext(m, Integer.parseInt(mMethod.key), mMethod.value, code);
            });
        });
        pinCheck.check(mActivity, null);
    }

    private void hidePaymethod() {
        rvly_paymethod_00.setVisibility(View.GONE);
        rvly_paymethod_11.clearAnimation();
        Animation slideDown = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out_fast);
        rvly_paymethod_11.setAnimation(slideDown);
        rvly_paymethod_11.setVisibility(View.GONE);
    }

    private void checkBalance() {
        hideError();
        // Example: a balance of 50000 against a price of 75000 shows the error and greys the next
        // button; a balance equal to the price passes.
        long price = Long.parseLong(txvw_price_00.getTag().toString());

        if (balance < price) {
            showError("Saldo tidak mencukupi");
        }
    }

    private void showError(String message) {
        txvw_error_00.setText(message);
        txvw_error_00.setVisibility(View.VISIBLE);
        // The grey colour only signals the blocked state; the click handler checks the error
        // view's visibility, not the colour.
        mrly_next_00.setBackgroundColor(Color.parseColor("#979797"));
    }

    private void hideError() {
        txvw_error_00.setVisibility(View.GONE);
        mrly_next_00.setBackgroundColor(Color.parseColor("#1476cf"));
    }

    public interface OnNextListener {
        /**
         * Receives the intent given to show, the numeric method id, the method value and the
         * entered PIN.
         */
        void onNext(Intent m, int payid, String paytype, String pin);
    }

    private OnNextListener onNextListener;

    public void setOnNextListener(OnNextListener mListener) {
        this.onNextListener = mListener;
    }

}
