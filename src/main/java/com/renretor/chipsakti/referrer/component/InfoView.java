/*
 * Shows a key and value pair with an optional icon, inflated from reff_component_view_info through
 * the MyLayout hooks. The icon is hidden as soon as the views are looked up and appears only after
 * showIcon. create fills both texts, and getKey reads the key back from its TextView, returning
 * whatever that view last showed.
 */
package com.renretor.chipsakti.referrer.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

public class InfoView extends MyLayout {

    public InfoView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }

    private TextView txvw_key_00, txvw_value_00;
    private ImageView imvw_icon_00;

    @Override
    protected int setlayout() {
        return R.layout.reff_component_view_info;
    }

    @Override
    protected void initLayout() {
        txvw_key_00 = findViewById(R.id.txvw_key_00);
        txvw_value_00 = findViewById(R.id.txvw_value_00);
        imvw_icon_00 = findViewById(R.id.imvw_icon_00);

        imvw_icon_00.setVisibility(GONE);
    }

    @Override
    protected void initListener() {

    }

    public void create(String key, String value) {
        txvw_key_00.setText(key);
        txvw_value_00.setText(value);
    }

    public String getKey() {
        return txvw_key_00.getText().toString();
    }

    public void showIcon() {
        imvw_icon_00.setVisibility(VISIBLE);
    }
}
