/*
 * A dialog that walks through one example margin calculation: admin fee × margin percent ÷ 100.
 * The layout hides the body until show runs. show fills every label from its arguments, writes the
 * computed total into the summary text, and then slides the body in.
 */
package com.renretor.chipsakti.referrer.markup;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.master.MyDialog;

public class InfoMarginDialog extends MyDialog {

    private TextView txvw_term_00;
    private TextView txvw_product_00;
    private TextView txvw_admin_00;
    private TextView txvw_setting_00;
    private TextView txvw_calculate_00;
    private TextView txvw_total_00;
    private TextView txvw_summary_00;
    private RelativeLayout rvly_body_00;

    /**
     * Protected, so only classes in this package or subclasses can create the dialog.
     */
    protected InfoMarginDialog(Context context) {
        super(context);
    }

    @Override
    protected void initLayout(View view) {
        ((MaterialRippleLayout) view.findViewById(R.id.mrly_close_00)).setOnClickListener(v -> {
           dismiss();
        });
        rvly_body_00 = (RelativeLayout) view.findViewById(R.id.rvly_body_00);
        // The body starts invisible so it first appears with the animation at the end of show.
        rvly_body_00.setVisibility(View.INVISIBLE);
        txvw_term_00 = (TextView) view.findViewById(R.id.txvw_term_00);
        txvw_product_00 = (TextView) view.findViewById(R.id.txvw_product_00);
        txvw_admin_00 = (TextView) view.findViewById(R.id.txvw_admin_00);
        txvw_setting_00 = (TextView) view.findViewById(R.id.txvw_setting_00);
        txvw_calculate_00 = (TextView) view.findViewById(R.id.txvw_calculate_00);
        txvw_total_00 = (TextView) view.findViewById(R.id.txvw_total_00);
        txvw_summary_00 = (TextView) view.findViewById(R.id.txvw_summary_00);

    }

    /**
     * The parameter max only feeds the explanatory sentence; setting is the percentage and admin
     * is the fee it applies to.
     */
    public void show (int max, String produk, long admin, long setting) {
        // The base dialog is shown first, and the labels are filled afterwards.
        super.show();
        String maxStr = "Anda hanya bisa melakukan pengaturan margin keuntungan maksimal sebesar " + max + "%";
        txvw_term_00.setText(maxStr);
        txvw_product_00.setText("Simulasi Produk " + produk);
        txvw_admin_00.setText(MyCurrency.toCurrnecy("Rp", admin));
        txvw_setting_00.setText(setting + " %");
        txvw_calculate_00.setText(setting + "%  x  " + MyCurrency.toCurrnecy(Long.valueOf(admin)));
        try {
            // Example: setting 2 and admin 2450 give 2 / 100.0 × 2450 = 49.0; the double is turned
            // into the string "49.0" before formatting.
            double total = Double.parseDouble(""+setting) / 100.0 * admin;
            txvw_total_00.setText(MyCurrency.toCurrnecy("Rp", ""+ total));
            // Fills the "#value2" token in the summary text that the layout supplies with the
            // formatted total.
            String summary = txvw_summary_00.getText().toString().replace("#value2",  MyCurrency.toCurrnecy("Rp", ""+ total));
            txvw_summary_00.setText(summary);
        } catch (Exception e) {
            e.printStackTrace();
        }

        rvly_body_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_in));
        rvly_body_00.setVisibility(View.VISIBLE);
    }

    @Override
    protected int setLayout() {
        return R.layout.referrer_dialog_infoadmin;
    }
}
