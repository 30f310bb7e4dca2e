/*
 * Shows bank transfer payment instructions from the launching intent's extras: bank icon, amount,
 * account number and name, and invoice. It also styles the header and panels. The account number
 * and the raw amount can be copied to the clipboard. The confirm button is hidden once
 * payment_status is above 1.
 */
package com.renretor.chipsakti.report.order.detail;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.MyTimer;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class OrderDtlBankTfActivity extends MyActivity {

    private ImageView imvw_node_00, imvw_bank_00;
    private MaterialRippleLayout mrly_confirm_00;
    private TextView txvw_nominal_00, txvw_toname_00, txvw_tonumber_00;
    private TextView txvw_invoice_00, txvw_expired_00, txvw_left_00;
    private MyTimer myTimer;

    @Override
    protected int setLayout() {
        return R.layout.report_order_dtl_bank_tf;
    }

    @Override
    protected void initLayout() {
        // Sets the navigation bar to the same dark blue as the header background.
        setColorNavbarDark(Color.parseColor("#0e4063"));
        RelativeLayout rvly_header_00 = findViewById(R.id.rvly_header_00);
        // A 5 dp radius is shared by the header, the number and amount panels and the note panel;
        // the confirm button uses 4 dp.
        int dpRadius = Utility.dpToPx(mActivity, 5);
        rvly_header_00.setBackground(Utility.getRectBackground(
                "0e4063",
                0,
                0,
                dpRadius,
                dpRadius
        ));
        ImageView imvw_close_00 = findViewById(R.id.imvw_close_00);
        imvw_close_00.setColorFilter(Color.WHITE);

        ImageView imvw_time_00 = findViewById(R.id.imvw_time_00);
        imvw_time_00.setColorFilter(Color.BLACK);

        ImageView imvw_next_00 = findViewById(R.id.imvw_next_00);
        imvw_next_00.setColorFilter(Color.parseColor("#1476cf"));

        RelativeLayout rvly_number_00 = findViewById(R.id.rvly_number_00);
        rvly_number_00.setBackground(Utility.getRectBackground("f2f4f3", dpRadius));

        RelativeLayout rvly_nominal_00 = findViewById(R.id.rvly_nominal_00);
        rvly_nominal_00.setBackground(Utility.getRectBackground("f2f4f3", dpRadius));

        RelativeLayout rvly_note_00 = findViewById(R.id.rvly_note_00);
        rvly_note_00.setBackground(Utility.getRectBackground(
                "0bc176",
                0,
                0,
                dpRadius,
                dpRadius
        ));

        imvw_bank_00 = findViewById(R.id.imvw_bank_00);
        txvw_nominal_00 = findViewById(R.id.txvw_nominal_00);
        imvw_node_00 = findViewById(R.id.imvw_node_00);
        mrly_confirm_00 = findViewById(R.id.mrly_confirm_00);
        txvw_tonumber_00 = findViewById(R.id.txvw_tonumber_00);
        txvw_toname_00 = findViewById(R.id.txvw_toname_00);
        txvw_invoice_00 = findViewById(R.id.txvw_invoice_00);
        txvw_expired_00 = findViewById(R.id.txvw_expired_00);
        txvw_left_00 = findViewById(R.id.txvw_left_00);

        int radius = Utility.dpToPx(mActivity, 4);
        mrly_confirm_00.setBackground(Utility.getRectBackground(
                "f9f9f9",
                radius
        ));
    }

    @Override
    protected void initData() {
        // The placeholder shows while the icon loads or when no bank_icon extra is given.
        Glide.with(mActivity)
                .load(getIntent().getStringExtra("bank_icon"))
                .placeholder(R.drawable.ic_hint_bank_transfer)
                .into(imvw_bank_00);

        String nominal = getIntent().getStringExtra("nominal");
        // The raw amount is kept as the view's tag so the copy button gets the plain value; the
        // text shows the Rp-formatted one.
        String nominal_enc = MyCurrency.toCurrnecy("Rp", nominal);
        txvw_nominal_00.setText(nominal_enc);
        txvw_nominal_00.setTag(nominal);

        txvw_tonumber_00.setText(getIntent().getStringExtra("number"));
        txvw_toname_00.setText(getIntent().getStringExtra("name"));
        txvw_invoice_00.setText(getIntent().getStringExtra("invoice"));

        // A missing extra counts as 1, so the confirm button stays visible. INVISIBLE keeps the
        // button's space in the layout.
        int pstatus = getIntent().getIntExtra("payment_status", 1);
        if (pstatus > 1) mrly_confirm_00.setVisibility(View.INVISIBLE);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) imvw_node_00.getLayoutParams();
        SimpleDateFormat sdFormat_in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat sdFormat_out = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat sdFormat_day = new SimpleDateFormat("EEEE", new Locale("id"));
        SimpleDateFormat sdFormat_hours = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    @Override
    protected void initListener() {
        mrly_confirm_00.setOnClickListener(view -> {

        });

        findViewById(R.id.mrly_close_00).setOnClickListener(view ->
                onBackPressed()
        );

        findViewById(R.id.mrly_copy_00).setOnClickListener(view -> {
            String number = txvw_tonumber_00.getText().toString();
            // Strips the dots used for grouping; the regex escapes the dot so only literal dots
            // go, for example "123.456.789" becomes "123456789".
            number = number.replaceAll("\\.", "");
            Utility.copyToClip(mActivity, number, "Copy to clipboard");
        });

        findViewById(R.id.mrly_copy_11).setOnClickListener(view -> {
            // Copies the unformatted amount stored as the tag in initData, not the Rp text shown.
            String number = txvw_nominal_00.getTag().toString();
            Utility.copyToClip(mActivity, number, "Copy to clipboard");
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
