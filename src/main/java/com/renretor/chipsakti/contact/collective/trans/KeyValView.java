/*
 * Shows one label and one value side by side in a small inflated layout, and PaymentAdapter stacks
 * several of these inside each card. create puts raw text in both views, while createNominal
 * formats a number as IDR currency and recolours the value.
 */
package com.renretor.chipsakti.contact.collective.trans;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.master.MyLayout;

public class KeyValView extends MyLayout {

    // Instance variables
    private TextView txvw_key_00, txvw_val_00;                // TextView

    public KeyValView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // 2. assign findViewById
    @Override
    protected void initLayout() {

        // instance textView
        this.txvw_key_00 = findViewById(R.id.txvw_key_00);
        this.txvw_val_00 = findViewById(R.id.txvw_val_00);

    }

    // 3. view listener
    @Override
    protected void initListener() {

    }

    // 4. set layout on create
    @Override
    protected int setlayout() {
        // The layout returned here must contain txvw_key_00 and txvw_val_00, since initLayout
        // looks up both ids in it.
        return R.layout.collective_trans_view_inquery;
    }

    public void create(String key, String val) {

        // create dari string
        this.txvw_val_00.setText(val);
        this.txvw_key_00.setText(key);

    }

    /**
     * Unlike create, this also gives the value a fixed blue colour; create never resets that
     * colour.
     */
    public void createNominal(String info, long nominal) {

        // set string
        this.txvw_val_00.setText(MyCurrency.toCurrnecy("IDR", nominal));
        this.txvw_key_00.setText(info);

        // set color
        this.txvw_val_00.setTextColor(Color.parseColor("#0C61AD"));

    }

}
