/*
 * Modal that shows an invoice and the price to be deducted from balance. It lets the user edit a
 * payment amount, then hands the invoice and the edited amount to a registered OnSaveListener when
 * save is tapped.
 */
package com.renretor.chipsakti.qris;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.upgrade.KeyValueView;
import com.renretor.chipsakti.component.EditextCurrency;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyDialog;

public class SettingPriceDialog extends MyDialog {

    public interface OnSaveListener{
        /**
         * Receives the invoice passed to show() and the amount read from the currency field at
         * click time, not the nominal originally passed in.
         */
        void onSave(String invoice, long nominal);
    }
    private KeyValueView kyvw_invoice_00, kyvw_price_00;
    private EditextCurrency edtx_nominal_00;
    private MaterialRippleLayout mrly_save_00;
    private OnSaveListener onSaveListener;

    protected SettingPriceDialog(Context context) {
        super(context);
    }

    @Override
    protected int setLayout() {
        return R.layout.qris_dialog_settingprice;
    }

    @Override
    protected void initLayout(View view) {
        kyvw_invoice_00 = view.findViewById(R.id.kyvw_invoice_00);
        kyvw_price_00 = view.findViewById(R.id.kyvw_price_00);

        edtx_nominal_00 = view.findViewById(R.id.edtx_nominal_00);
        edtx_nominal_00.setHint("Nominal Bayar");
        edtx_nominal_00.setPadding(5,5);
        edtx_nominal_00.setBackgroundDrawableShape(Utility.getShapeLine(mActivity,1,5, Color.GRAY,Color.parseColor("#fafafa")));

        mrly_save_00 = view.findViewById(R.id.mrly_save_00);
        mrly_save_00.setBackground(Utility.getRectBackground(mActivity.getResources().getColor(R.color.colorPrimaryDark), Utility.dpToPx(mActivity, 5)));
    }

    public void show(String invoice, long price, long nominal){
        super.show();
        kyvw_invoice_00.create("Invoice", invoice);
        // The price is only displayed, formatted with an Rp prefix; it is not passed back on save.
        kyvw_price_00.create("Potong Saldo", MyCurrency.toCurrnecy("Rp",price));
        edtx_nominal_00.setValue(nominal);
        // The click listener is replaced on every show() call, so a tap always reports the invoice
        // of the most recent call. Without an OnSaveListener the tap does nothing and the dialog
        // stays open.
        mrly_save_00.setOnClickListener(view -> {
            if (onSaveListener != null){
                onSaveListener.onSave(invoice, edtx_nominal_00.getValue());
                dismiss();
            }
        });
    }

    public void setOnSaveListener(OnSaveListener onSaveListener){
        this.onSaveListener = onSaveListener;
    }

}
