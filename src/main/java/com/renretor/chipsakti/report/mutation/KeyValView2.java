/*
 * A compound view that shows one key/value pair in two text views. It supplies its layout resource
 * and binds the two views, which `create` fills and the two typeface setters restyle.
 */
package com.renretor.chipsakti.report.mutation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

public class KeyValView2 extends MyLayout {

    private TextView txvw_key_00, txvw_value_00;

    public KeyValView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.mutation_view_keyvalue2;
    }

    @Override
    protected void initLayout() {
        txvw_key_00 = findViewById(R.id.txvw_key_00);
        txvw_value_00 = findViewById(R.id.txvw_value_00);
    }

    @Override
    protected void initListener() {

    }

    public void create(String key, String value) {
        txvw_key_00.setText(key);
        txvw_value_00.setText(value);
    }

    /**
     * `CONST_FONT` is a font resource id loaded through `ResourcesCompat` with the inherited
     * `mActivity`. `color` is a resolved color int, not a color resource id.
     */
    public void setKeyTypeface(int CONST_FONT, int color) {
        Typeface tf = ResourcesCompat.getFont(mActivity, CONST_FONT);
        txvw_key_00.setTypeface(tf);
        txvw_key_00.setTextColor(color);
    }

    /**
     * This mirrors `setKeyTypeface` but styles only the value text.
     */
    public void setValTypeface(int CONST_FONT, int color) {
        Typeface tf = ResourcesCompat.getFont(mActivity, CONST_FONT);
        txvw_value_00.setTypeface(tf);
        txvw_value_00.setTextColor(color);
    }

}
