/*
 * One editable row for a product's percentage markup on its admin fee. create stores the fee and
 * the cap, fills the name, fee and markup fields, and keeps the product id as the name view's tag.
 * While the user types, the second field shows the markup as a rupiah amount of the fee. getValue
 * checks the typed percent against the cap for the parent screen's save.
 */
package com.renretor.chipsakti.referrer.markup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.master.MyLayout;

public class MarkUpPostView extends MyLayout {


    private EditText edtx_markup_00, edtx_total_00;
    private TextView txvw_name_00, txvw_admin_00;
    /**
     * Default type, so a row built without setType is checked against mMax rather than the PRE
     * cap.
     */
    private String mType = "POST";
    private long admin = 0;

    /**
     * Cap used by getValue for non-PRE rows; create replaces it with the caller's value.
     */
    private int mMax = 5;

    @Override
    protected int setlayout() {
        return R.layout.reffer_markup_view_post;
    }

    @Override
    protected void initListener() {
        edtx_markup_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field shows 0 instead of being parsed.
                if(s.toString().isEmpty()) {
                    edtx_total_00.setText("0");
                    return;
                }
                // Converts the percent to a fraction: typing 10 with an admin fee of 2500 gives
                // 0.1 * 2500 = 250.0, which is then formatted as a rupiah amount.
                double marginKeagenan = Double.parseDouble(s.toString()) / 100;
                double product = admin;
                edtx_total_00.setText(MyCurrency.toCurrnecy("Rp","" +(marginKeagenan * product)));
            }
        });
    }

    @Override
    protected void initLayout() {
        txvw_name_00 = findViewById(R.id.txvw_name_00);
        edtx_markup_00 = findViewById(R.id.edtx_markup_00);
        edtx_total_00 = findViewById(R.id.edtx_total_00);
        txvw_admin_00 = findViewById(R.id.txvw_admin_00);

        // Fields start at 0 so the row shows numbers before create runs.
        edtx_markup_00.setText("0");
        edtx_total_00.setText("0");
        txvw_admin_00.setText("0");

    }

    public MarkUpPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setFocus() {
        edtx_markup_00.requestFocus();
    }

    public void setType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }

    public void create(String productID, String productName, String markup, long fee_admin, int max) {
        mMax = max;
        admin = fee_admin;
        txvw_admin_00.setText(MyCurrency.toCurrnecy("Rp",fee_admin));
        txvw_name_00.setText(productName);
        // The id is kept as the tag and read back by getProductID.
        txvw_name_00.setTag(productID);
        // Setting the text fires the watcher, so the amount field is filled from the loaded
        // markup. admin is assigned above first, so that amount uses this product's fee.
        edtx_markup_00.setText("" + markup);
    }

    public long getValue() {
        String value = edtx_markup_00.getText().toString();
        if (value.isEmpty()) {
            return 0;
        }
        long markup = Long.parseLong(value);
        // A PRE row is capped at 50 instead of mMax, and -1 means over the cap; with mMax 10, 12
        // gives -1 while 10 gives 10.
        if (mType.equals("PRE")) {
            return markup <= 50 ? markup : -1;
        } else {
            return markup <= mMax ? markup : -1;
        }
    }
    public int getMax(){
        return mMax;
    }
    public long getAdmin(){
        return admin;
    }
    public String getProductID() {
        return txvw_name_00.getTag().toString();
    }

    public String getProductName() {
        return txvw_name_00.getText().toString();
    }
}
