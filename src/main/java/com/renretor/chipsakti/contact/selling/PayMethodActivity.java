/*
 * A sale's payment screen: the amount arrives in the PAY int extra, and the user picks Tunai, BON
 * or Bank from a two-column grid. Picking Tunai or BON hides the grid and shows that method's
 * panel. The shared KeyboardPayView then writes typed digits into whichever panel is visible, and
 * that visibility is the only record of the chosen method. BON needs a customer picked through
 * CustomerBonActivity, whose PHONE result is kept for save. Saving closes the screen with
 * RESULT_OK.
 */
package com.renretor.chipsakti.contact.selling;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.CustomerDebtDB;
import com.renretor.chipsakti.libs.ItemOffsetDecoration;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

public class PayMethodActivity extends MyActivity {

    /**
     * Request code for the customer picker, matched again in onActivityResult.
     */
    private final static int REQ_CONTACT = 11;

    private TextInputLayout txip_cash_00, txip_bon_00;
    private TextInputEditText edtx_cash_00, edtx_bon_00;
    private TextView txvw_action_00, txvw_bon_00;
    private RelativeLayout rvly_action_00, rvly_bon_11, rvly_cash_00;
    private MaterialRippleLayout mrly_bon_00;
    private LinearLayout lnly_bon_00;
    private KeyboardPayView kyvw_pay_00;

    private RecyclerView rcvw_method_00;
    private PayMethodAdapter mAdapter;
    private ArrayList<PayMethodHolder> list = new ArrayList<>();
    /**
     * Amount due as received in the intent; price below holds the same amount as a plain digit
     * string.
     */
    private int pay;
    private String price;
    /**
     * Customer number returned by the picker; null until a result arrives, and save refuses a BON
     * sale while it is null.
     */
    private String bonPhone;

    @Override
    protected int setLayout() {
        return R.layout.contact_selling_paymethod_activity;
    }

    @Override
    protected void initLayout() {

        setColorNavbarDark(Color.parseColor("#f8f8f8"));

        txip_cash_00 = findViewById(R.id.txip_cash_00);
        edtx_cash_00 = findViewById(R.id.edtx_cash_00);

        txip_bon_00 = findViewById(R.id.txip_bon_00);
        edtx_bon_00 = findViewById(R.id.edtx_bon_00);

        TextView txvw_price_00 = findViewById(R.id.txvw_price_00);
        txvw_action_00 = findViewById(R.id.txvw_action_00);
        rvly_action_00 = findViewById(R.id.rvly_action_00);

        txvw_bon_00 = findViewById(R.id.txvw_bon_00);
        rvly_bon_11 = findViewById(R.id.rvly_bon_11);
        mrly_bon_00 = findViewById(R.id.mrly_bon_00);
        rvly_cash_00 = findViewById(R.id.rvly_cash_00);
        lnly_bon_00 = findViewById(R.id.lnly_bon_00);
        kyvw_pay_00 = findViewById(R.id.kyvw_pay_00);

        rcvw_method_00 = findViewById(R.id.rcvw_method_00);

        rcvw_method_00.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rcvw_method_00.addItemDecoration(new ItemOffsetDecoration(Utility.dpToPx(mActivity, 7)));
        mAdapter = new PayMethodAdapter(mActivity, list);
        rcvw_method_00.setAdapter(mAdapter);
        rcvw_method_00.setNestedScrollingEnabled(false);
        // Only the method grid starts visible; both panels, the save bar and the keypad stay
        // hidden until a method is picked.
        rcvw_method_00.setVisibility(View.VISIBLE);
        rvly_cash_00.setVisibility(View.GONE);
        lnly_bon_00.setVisibility(View.GONE);
        rvly_action_00.setVisibility(View.GONE);
        rvly_bon_11.setVisibility(View.GONE);
        kyvw_pay_00.setVisibility(View.GONE);

        // A missing extra gives 0.
        pay = getIntent().getIntExtra("PAY", 0);
        txvw_price_00.setText("IDR" + MyCurrency.toCurrnecy(pay));
        // Read back from the label, then cut after the three-letter IDR prefix and stripped of
        // dots, so text such as IDR15.000 gives 15000; the keypad listener parses it with
        // Long.parseLong.
        price = txvw_price_00.getText().toString();
        price = price.substring(3).replaceAll("\\.", "");
        // Tag 0 means no customer yet; onActivityResult changes it to 1.
        mrly_bon_00.setTag(0);
    }

    @Override
    protected void initData() {
        // These names must match the literals checked in the select handler (equals) and the
        // adapter (case ignored).
        list.add(new PayMethodHolder("Tunai"));
        list.add(new PayMethodHolder("BON"));
        list.add(new PayMethodHolder("Bank"));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        mAdapter.setOnSelectedListener((item, position) -> {
            // Both fields are disabled so amounts change only through the keypad.
            edtx_cash_00.setEnabled(false);
            edtx_bon_00.setEnabled(false);

            if (item.method_name.equals("Tunai")) {
                showTunai();
                // Replaces the IDR0 that showTunai just wrote, so the field opens at the full
                // amount due.
                edtx_cash_00.setText("IDR" + MyCurrency.toCurrnecy(pay));
            } else if (item.method_name.equals("BON")) {
                showBon();
            } else {
                // Bank only logs; the grid stays shown and no panel opens.
                Log.d("Bank", "initListener: ");
            }
        });

        kyvw_pay_00.setOnTypeListener(new KeyboardPayView.OnTypeListener() {

            // Parsed once, when initListener builds this listener, so initLayout must already have
            // set price.
            long prices = Long.parseLong(price);

            @Override
            public void onType(String value) {
                // Cashback is typed minus price: 20000 typed on a 15000 price shows 5000, and less
                // than the price gives a negative figure.
                long type = Long.parseLong(value);
                // The visible panel picks the target field; if neither is shown, as after picking
                // Bank, typing changes nothing on screen.
                if (rvly_cash_00.getVisibility() == View.VISIBLE) {
                    edtx_cash_00.setText("IDR" + MyCurrency.toCurrnecy(type));
                    txvw_action_00.setText("Simpan IDR" + MyCurrency.toCurrnecy(type));
                    txip_cash_00.setErrorEnabled(false);
                    kyvw_pay_00.setCashback(type - prices);
                } else if (lnly_bon_00.getVisibility() == View.VISIBLE) {
                    edtx_bon_00.setText("IDR" + MyCurrency.toCurrnecy(type));
                    txvw_bon_00.setText("BON IDR" + MyCurrency.toCurrnecy(type));
                    txip_bon_00.setErrorEnabled(false);
                    kyvw_pay_00.setCashback(type - prices);
                }
            }

            @Override
            public void onDelete(String value) {
                // Deleting the last digit leaves an empty string, which counts as 0.
                long type = value.isEmpty() ? 0 : Long.parseLong(value);

                if (rvly_cash_00.getVisibility() == View.VISIBLE) {
                    edtx_cash_00.setText("IDR" + MyCurrency.toCurrnecy(type));
                    txvw_action_00.setText("Simpan IDR" + MyCurrency.toCurrnecy(type));
                    txip_cash_00.setErrorEnabled(false);
                    kyvw_pay_00.setCashback(type - prices);
                } else if (lnly_bon_00.getVisibility() == View.VISIBLE) {
                    edtx_bon_00.setText("IDR" + MyCurrency.toCurrnecy(type));
                    txvw_action_00.setText("Simpan IDR" + MyCurrency.toCurrnecy(type));
                    txip_bon_00.setErrorEnabled(false);
                    kyvw_pay_00.setCashback(type - prices);
                }
            }
        });

        findViewById(R.id.mrly_add_00).setOnClickListener(view -> {

            // The picked customer's number returns through onActivityResult.
            startActivityForResult(new Intent(mActivity, CustomerBonActivity.class), REQ_CONTACT);
        });

        findViewById(R.id.mrly_action_00).setOnClickListener(view -> {
            if (rvly_cash_00.getVisibility() == View.VISIBLE) {
                // Skips saving while the field reads IDR0; only an exact 0 after the prefix is
                // caught.
                if (edtx_cash_00.getText().toString().substring(3).equalsIgnoreCase("0")) return;
                txip_cash_00.setErrorEnabled(false);
                save();
            } else if (lnly_bon_00.getVisibility() == View.VISIBLE) {

                if (edtx_bon_00.getText().toString().substring(3).equalsIgnoreCase("0")) return;

                save();
            }
        });

        mrly_bon_00.setOnClickListener(view -> {
            if (mrly_bon_00.getTag().toString().equals("1")) {
                return;
            }
        });
    }

    private void showTunai() {
        rcvw_method_00.setVisibility(View.GONE);
        lnly_bon_00.setVisibility(View.GONE);
        rvly_cash_00.setVisibility(View.VISIBLE);
        edtx_cash_00.setText("IDR0");
        edtx_cash_00.setFocusable(true);
        txvw_action_00.setText("Simpan IDR0");
        rvly_action_00.setVisibility(View.VISIBLE);
        kyvw_pay_00.setVisibility(View.VISIBLE);
        kyvw_pay_00.setCashback(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CONTACT && resultCode == Activity.RESULT_OK) {

            mrly_bon_00.setBackgroundColor(0);
            // Marks that a customer was picked; the click handler below compares this tag as the
            // text 1.
            mrly_bon_00.setTag(1);
            // Kept for save as the debtor key.
            bonPhone = data.getStringExtra("PHONE");
        }
    }

    private void showBon() {
        rcvw_method_00.setVisibility(View.GONE);
        rvly_cash_00.setVisibility(View.GONE);
        lnly_bon_00.setVisibility(View.VISIBLE);
        // Shows the plain digit string, such as IDR15000, until keypad input replaces it with
        // formatted text.
        edtx_bon_00.setText("IDR" + price);
        rvly_bon_11.setVisibility(View.VISIBLE);
        txvw_bon_00.setText("BON IDR" + price);
    }

    /**
     * A BON sale becomes the picked customer's debt in the debt book (CUSTOMER_DEBT, keyed by the
     * customer's number). The cash book's balances are fixed samples, so a cash sale is not stored.
     */
    private void save(){
        // The visible BON panel selects the debt path; in any other state nothing is written and
        // the screen just closes with RESULT_OK.
        if (lnly_bon_00.getVisibility() == View.VISIBLE) {
            if (bonPhone == null) {
                txip_bon_00.setErrorEnabled(true);
                txip_bon_00.setError("Pilih customer!");
                return;
            }
            CustomerDebtDB debt = new CustomerDebtDB();
            // The id is the current time in milliseconds as text.
            debt.id = "" + System.currentTimeMillis();
            debt.customer = bonPhone;
            // Drops the IDR prefix and the dots from the shown field, so IDR25.000 is stored as
            // 25000.
            debt.nominal = Long.parseLong(edtx_bon_00.getText().toString().substring(3).replaceAll("\\.", ""));
            debt.insert(mActivity);
        }
        setResult(RESULT_OK);
        finish();
    }
}
