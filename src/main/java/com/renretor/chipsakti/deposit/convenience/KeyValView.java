/*
 * A row of two text views, a label and a value, inflated from its own layout, filled through
 * create() and styled separately through the two typeface setters.
 */
package com.renretor.chipsakti.deposit.convenience;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

public class KeyValView extends MyLayout {
    private TextView txvw_key_00,txvw_value_00;


    public KeyValView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.deposit_view_keyvalue;
    }

    @Override
    protected void initLayout() {
        txvw_key_00     = findViewById(R.id.txvw_key_00);
        txvw_value_00   = findViewById(R.id.txvw_value_00);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Requires initLayout to have bound both views first; each call replaces the previous texts.
     */
    public void create(String key, String val) {
        txvw_key_00.setText(key);
        txvw_value_00.setText(val);

    }

    /**
     * The font is a resource id resolved through ResourcesCompat, and the color is a packed ARGB
     * int, as Color.parseColor returns.
     */
    public void setKeyTypeface(int font, int color) {
        final Typeface typeface = ResourcesCompat.getFont(mActivity, font);

        txvw_key_00.setTypeface(typeface);

        txvw_key_00.setTextColor(color);
    }

    public void setValTypeface(int font, int color) {
        final Typeface typeface = ResourcesCompat.getFont(mActivity, font);

        txvw_value_00.setTypeface(typeface);

        txvw_value_00.setTextColor(color);
    }

}
