/*
 * Custom layout that shows a payment summary: bill, admin fee, discount, total, agent price and
 * profit. It also validates an optional phone field. create fills the normal view, and
 * createForDonsai relabels and hides rows for a donation. The raw bill is stored as the bill row's
 * temp value so getBill can read it back as a number. Each edit of the phone field is passed
 * through isValid and the result goes to the listener.
 */
package com.renretor.chipsakti.trans.pln;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.trans.global.TexViewKV;

import java.util.Objects;

@SuppressWarnings("ALL")
public class SummaryView extends MyLayout {

    private TexViewKV txkv_bill_00;
    private TexViewKV txkv_admin_00;
    private TexViewKV txkv_qty_00;
    private TexViewKV txkv_disc_00;
    private TexViewKV txkv_total_00;
    private TexViewKV txkv_priceagent_00;
    private TexViewKV txkv_profit_00;
    private TextInputEditText edtx_phone_00;
    private TextInputLayout txip_phone_00;
    private TextView txvw_detail_00;
    private RelativeLayout rvly_phone_00;

    public SummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initLayout() {
        txkv_bill_00 = findViewById(R.id.txkv_bill_00);
        txkv_qty_00 = findViewById(R.id.txkv_qty_00);
        txkv_admin_00 = findViewById(R.id.txkv_admin_00);
        txkv_disc_00 = findViewById(R.id.txkv_disc_00);
        txkv_total_00 = findViewById(R.id.txkv_total_00);
        txkv_priceagent_00 = findViewById(R.id.txkv_priceagent_00);
        txkv_profit_00 = findViewById(R.id.txkv_profit_00);
        txip_phone_00 = findViewById(R.id.txip_phone_00);
        edtx_phone_00 = findViewById(R.id.edtx_phone_00);
        txvw_detail_00 = findViewById(R.id.txvw_detail_00);
        rvly_phone_00 = findViewById(R.id.rvly_phone_00);

        // Each key comes from string resources, and every row's divider is hidden.
        txkv_bill_00.setKey(getResources().getString(R.string.billing));
        txkv_bill_00.hideLine();
        txkv_admin_00.setKey(getResources().getString(R.string.admin_fee));
        txkv_admin_00.hideLine();
        txkv_qty_00.setKey(getResources().getString(R.string.period));
        txkv_qty_00.hideLine();
        txkv_disc_00.setKey(getResources().getString(R.string.discount));
        // The discount and profit rows use the same green for both key and value.
        txkv_disc_00.setColor(Color.parseColor("#19c166"), Color.parseColor("#19c166"));
        txkv_disc_00.hideLine();
        txkv_total_00.setKey(getResources().getString(R.string.total_bill));
        txkv_total_00.setFont(R.font.roboto_medium, R.font.roboto_medium);
        txkv_total_00.setColor(Color.parseColor("#de000000"), Color.parseColor("#000000"));
        txkv_total_00.hideLine();
        txkv_priceagent_00.setKey(getResources().getString(R.string.price_agen));
        txkv_priceagent_00.hideLine();
        txkv_profit_00.setKey(getResources().getString(R.string.profit_agen));
        txkv_profit_00.setColor(Color.parseColor("#19c166"), Color.parseColor("#19c166"));
        txkv_profit_00.hideLine();
    }

    @Override
    protected void initListener() {
        // Only afterTextChanged is used. Every edit, including clearing the field, reports
        // validity to the listener.
        edtx_phone_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (oncheckListener != null) {
                    oncheckListener.onCheck(isValid(s.toString()));
                }
            }
        });
    }

    /**
     * Total is bill + admin − disc, and agent price is total − profit. For example, bill 100000,
     * admin 2500, disc 500 and profit 1000 give a total of 102000 and an agent price of 101000.
     */
    public void create(long bill, long admin, long disc, long profit) {
        txkv_qty_00.setVisibility(GONE);
        long total = bill + admin - disc;
        txkv_bill_00.setValue(MyCurrency.toCurrnecy("Rp", bill));
        // Stores the raw bill as a plain number string for getBill to parse, separate from the
        // formatted display value.
        txkv_bill_00.setTemp(bill + "");
        txkv_admin_00.setValue(MyCurrency.toCurrnecy("Rp", admin));
        txkv_disc_00.setValue(MyCurrency.toCurrnecy("Rp", disc));
        txkv_total_00.setValue(MyCurrency.toCurrnecy("Rp", total));
        txkv_priceagent_00.setValue(MyCurrency.toCurrnecy("Rp", total - profit));
        txkv_profit_00.setValue(MyCurrency.toCurrnecy("Rp", profit));
    }

    /**
     * This is the donation layout. It hides the period, phone, agent price and discount rows, and
     * renames the bill and total keys.
     */
    public void createForDonsai(long bill, long admin, long disc, long profit) {
        txvw_detail_00.setText("Detail Donasi");
        txkv_admin_00.setVisibility(View.VISIBLE);
        txkv_qty_00.setVisibility(GONE);
        rvly_phone_00.setVisibility(GONE);
        txkv_priceagent_00.setVisibility(GONE);
        txkv_priceagent_00.setVisibility(GONE);
        txkv_disc_00.setVisibility(GONE);

        // INVISIBLE keeps the profit row's space in the layout, unlike the GONE rows above.
        txkv_profit_00.setVisibility(View.INVISIBLE);
        // The discount is still subtracted even though its row is hidden, so a non-zero disc
        // lowers the displayed total.
        long total = bill + admin - disc;

        txkv_bill_00.setKey("Nominal Donasi");
        txkv_bill_00.setValue(MyCurrency.toCurrnecy("Rp", bill));
        txkv_bill_00.setTemp(bill + "");
        txkv_admin_00.setValue(MyCurrency.toCurrnecy("Rp", admin));
        txkv_disc_00.setValue(MyCurrency.toCurrnecy("Rp", disc));
        txkv_total_00.setKey("Total");
        txkv_total_00.setValue(MyCurrency.toCurrnecy("Rp", total));
        txkv_priceagent_00.setValue(MyCurrency.toCurrnecy("Rp", total - profit));
        txkv_profit_00.setValue(MyCurrency.toCurrnecy("Rp", profit));
    }

    /**
     * An empty value counts as valid, so the phone number is optional. Any earlier error on the
     * input layout is cleared on each check.
     */
    public boolean isValid(String value) {
        txip_phone_00.setErrorEnabled(false);
        if (value.isEmpty()) {
            return true;
        }

        OperatorPrifix operatorPrifix = new OperatorPrifix();
        operatorPrifix.getInfo(value);
        return operatorPrifix.isValidated();
    }

    /**
     * Both phone getters parse the current field text through OperatorPrifix. This one returns its
     * getPhoneIndonesia form, and getPhone returns getPhoneNumber.
     */
    public String getPhoneID() {
        // requireNonNull throws NullPointerException if the field has no Editable.
        String num = Objects.requireNonNull(edtx_phone_00.getText()).toString();
        OperatorPrifix operatorPrifix = new OperatorPrifix();
        operatorPrifix.getInfo(num);
        return operatorPrifix.getPhoneIndonesia();
    }

    public String getPhone() {
        String num = Objects.requireNonNull(edtx_phone_00.getText()).toString();
        OperatorPrifix operatorPrifix = new OperatorPrifix();
        operatorPrifix.getInfo(num);
        return operatorPrifix.getPhoneNumber();
    }

    /**
     * Parses the temp value that create or createForDonsai set. If parsing fails, it logs the
     * error and returns 0.
     */
    public long getBill() {
        try {
            return Long.parseLong(txkv_bill_00.getTemp());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public interface OncheckListener {
        void onCheck(boolean isvalid);
    }

    /**
     * This stays null until setOncheckListener is called, and the text watcher checks for that.
     */
    private OncheckListener oncheckListener;

    public void setOncheckListener(OncheckListener oncheckListener) {
        this.oncheckListener = oncheckListener;
    }


    @Override
    protected int setlayout() {
        return R.layout.trans_global_pospaid_summary;
    }
}
