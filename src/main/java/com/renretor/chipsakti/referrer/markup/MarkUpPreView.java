/*
 * One editable row for a product's markup, holding its type, name and id. getValue checks the
 * typed number against a fixed cap chosen by type: 500 for PRE and 5 for any other type. getMax
 * returns that same cap for error messages.
 */
package com.renretor.chipsakti.referrer.markup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

public class MarkUpPreView extends MyLayout {
    private EditText edtx_markup_00;
    private TextView txvw_name_00;
    private String mType = "PRE";
    private final int maxPre = 500;
    private final int maxPost = 5;


    @Override
    protected int setlayout() {
        return R.layout.reffer_markup_view;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLayout() {
        txvw_name_00 = findViewById(R.id.txvw_name_00);
        edtx_markup_00 = findViewById(R.id.edtx_markup_00);

        // Starts at 0 until create fills in the loaded markup.
        edtx_markup_00.setText("0");
    }

    public MarkUpPreView(Context context, AttributeSet attrs) {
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

    public void create(String productID, String productName, String markup) {
        txvw_name_00.setText(productName);
        // The product id is kept as the name view's tag for getProductID.
        txvw_name_00.setTag(productID);
        edtx_markup_00.setText("" + markup);
    }

    public long getValue() {
        String value = edtx_markup_00.getText().toString();
        // An empty field counts as 0, not as an error.
        if (value.isEmpty()) {
            return 0;
        }
        long markup = Long.parseLong(value);
        // A value above the cap returns -1, which the caller treats as invalid; 501 on a PRE row
        // gives -1.
        if (mType.equals("PRE")) {
            return markup <= maxPre ? markup : -1;
        } else {
            return markup <= maxPost ? markup : -1;
        }
    }

    public int getMax() {
        return mType.equals("PRE") ? maxPre : maxPost;
    }

    public String getProductID() {
        return txvw_name_00.getTag().toString();
    }

    public String getProductName() {
        return txvw_name_00.getText().toString();
    }
}
