/*
 * A labelled row that shows a key beside its value. initLayout binds both text views, and create
 * fills them, so create works only after the layout has been bound.
 */
package com.renretor.chipsakti.account.upgrade;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

public class KeyValueView extends MyLayout {

    private TextView txvw_value_00;
    private TextView txvw_key_00;

    public KeyValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initLayout() {
        txvw_value_00 = findViewById(R.id.txvw_value_00);
        txvw_key_00 = findViewById(R.id.txvw_key_00);
    }

    /**
     * Replaces both texts each time it is called.
     */
    public void create(String key, String value) {
        txvw_key_00.setText(key);
        txvw_value_00.setText(value);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int setlayout() {
        return R.layout.account_upgrade_view_keyvalue;
    }
}
