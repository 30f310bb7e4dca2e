/*
 * Shows one deposit's details in an animated dialog: every detail row starts hidden, and each
 * setter fills its text view and makes its row visible, so only the fields the caller sets appear.
 * show slides the body in; dismiss slides it out and closes the window 450 ms later through the
 * handler. The amount setters prefix "Rp " to the string they receive and do no number formatting.
 * setInvoice sets its text without changing the visibility of any row.
 */
package com.renretor.chipsakti.deposit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

@SuppressLint("InflateParams")
public class DetailDepositDialog extends Dialog {

    private TextView txvw_date_00, txvw_method_00, txvw_type_00, txvw_nominal_00, txvw_total_00, txvw_invoice_11, txvw_admin_00, txvw_piece_00;
    private LinearLayout lnly_body_00, lnly_date_00, lnly_method_00, lnly_type_00;
    private RelativeLayout lnly_nominal_00, lnly_total_00, lnly_admin_00, lnly_piece_00;
    /**
     * Message 1 calls Dialog's own dismiss, skipping the animated override; it is posted by
     * dismiss and by onBackPressed.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == 1) {
            super.dismiss();
        }
        return false;
    });

    public DetailDepositDialog(Context context) {
        super(context, R.style.AppTheme_transparent);
        Objects.requireNonNull(getWindow()).getAttributes().gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(getWindow().getAttributes());
        setTitle(null);
        // Cancelable, unlike the method dialog, though back presses go through onBackPressed
        // rather than the default cancel.
        setCancelable(true);
        setOnCancelListener(null);
        View layout = LayoutInflater.from(context).inflate(R.layout.deposit_dialog_detail, null);
        setContentView(layout);

        lnly_body_00 = layout.findViewById(R.id.lnly_body_00);
        lnly_date_00 = layout.findViewById(R.id.lnly_date_00);
        lnly_method_00 = layout.findViewById(R.id.lnly_method_00);
        lnly_type_00 = layout.findViewById(R.id.lnly_type_00);
        lnly_nominal_00 = layout.findViewById(R.id.lnly_nominal_00);
        lnly_total_00 = layout.findViewById(R.id.lnly_total_00);
        lnly_admin_00 = layout.findViewById(R.id.lnly_admin_00);
        lnly_piece_00 = layout.findViewById(R.id.lnly_piece_00);

        // A 5 dp corner radius converted to pixels for the rounded backgrounds below.
        int radius = Utility.dpToPx(context, 5);
        ((LinearLayout)layout.findViewById(R.id.lnly_body_11)).setBackground(Utility.getRectBackground("ffffff", radius));
        ((LinearLayout)layout.findViewById(R.id.lnly_body_01)).setBackground(Utility.getRectBackground("f2f4f3", radius));
        // Passes four separate radii, two zero and two equal to radius, so only two corners of the
        // total row are rounded.
        lnly_total_00.setBackground(Utility.getRectBackground("dedede", 0, 0, radius, radius));

        txvw_date_00 = layout.findViewById(R.id.txvw_date_00);
        txvw_method_00 = layout.findViewById(R.id.txvw_method_00);
        txvw_type_00 = layout.findViewById(R.id.txvw_type_00);
        txvw_nominal_00 = layout.findViewById(R.id.txvw_nominal_00);
        txvw_total_00 = layout.findViewById(R.id.txvw_total_00);
        txvw_invoice_11 = layout.findViewById(R.id.txvw_invoice_11);
        txvw_admin_00 = layout.findViewById(R.id.txvw_admin_00);
        txvw_piece_00 = layout.findViewById(R.id.txvw_piece_00);

        // Every row starts hidden; each setter below shows only its own row, so rows the caller
        // never sets stay hidden.
        lnly_body_00.setVisibility(View.GONE);
        lnly_date_00.setVisibility(View.GONE);
        lnly_method_00.setVisibility(View.GONE);
        lnly_type_00.setVisibility(View.GONE);
        lnly_nominal_00.setVisibility(View.GONE);
        lnly_total_00.setVisibility(View.GONE);
        lnly_admin_00.setVisibility(View.GONE);
        lnly_piece_00.setVisibility(View.GONE);

        // Taps on the root area or the close button both run the animated dismiss.
        layout.findViewById(R.id.lnly_root_00).setOnClickListener(v -> dismiss());
        layout.findViewById(R.id.mrly_close_00).setOnClickListener(view -> dismiss());
    }

    @Override
    public void onBackPressed() {
        // Does not call super; it posts the close message after 400 ms without starting the
        // slide-out animation, so the body stays visible until the window closes.
        handler.sendEmptyMessageDelayed(1, 400);
    }

    @Override
    public void dismiss() {
        lnly_body_00.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        lnly_body_00.setAnimation(animation);
        lnly_body_00.setVisibility(View.GONE);
        // 450 ms leaves time for push_down_out to play before Dialog.dismiss runs.
        handler.sendEmptyMessageDelayed(1, 450);
    }

    @Override
    public void show() {
        // The window opens first; then the body, hidden since construction or the last dismiss,
        // slides up with push_up_in.
        super.show();
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        lnly_body_00.setAnimation(anim);
        lnly_body_00.setVisibility(View.VISIBLE);
    }

    public void setInvoice(String invoice) {
        txvw_invoice_11.setText(invoice);
    }

    public void setDate(Date date) {
        lnly_date_00.setVisibility(View.VISIBLE);
        // Indonesian locale, giving the full weekday name, a two-digit day, the full month name
        // and a four-digit year; a new formatter is built on each call.
        DateFormat dateFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy", new Locale("ID"));
        txvw_date_00.setText(dateFormat.format(date));
    }

    public void setMethod(String method) {
        lnly_method_00.setVisibility(View.VISIBLE);
        txvw_method_00.setText(method);
    }

    public void setType(String type) {
        lnly_type_00.setVisibility(View.VISIBLE);
        txvw_type_00.setText(type);
    }

    public void setNominal(String nominal) {
        lnly_nominal_00.setVisibility(View.VISIBLE);
        // The caller's string is shown as given after "Rp ", for example "10.000" becomes "Rp
        // 10.000".
        txvw_nominal_00.setText("Rp " + nominal);
    }

    public void setAdmin(String fee) {
        lnly_admin_00.setVisibility(View.VISIBLE);
        txvw_admin_00.setText("Rp " + fee);
    }

    public void setPiece(String piece) {
        lnly_piece_00.setVisibility(View.VISIBLE);
        txvw_piece_00.setText("Rp " + piece);
    }

    public void setTotal(String total) {
        // The total row uses the background with only two rounded corners set in the constructor.
        lnly_total_00.setVisibility(View.VISIBLE);
        txvw_total_00.setText("Rp " + total);
    }

}
