/*
 * Inflates the report_order_keyvaluestrukhorizontal layout and fills its label and value text
 * views, either plain or bold, without parsing the value.
 */
package com.renretor.chipsakti.report.receipt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

public class KeyValueStrukVertical extends RelativeLayout {
    private TextView txvw_key_00, txvw_value_00;

    public KeyValueStrukVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater=LayoutInflater.from(context);
        inflater.inflate(R.layout.report_order_keyvaluestrukhorizontal,this,true);

        txvw_key_00=findViewById(R.id.txvw_key_00);
        txvw_value_00=findViewById(R.id.txvw_value_00);
    }
    public void create(String key, String value){
        txvw_key_00.setText(key);
        txvw_value_00.setText(value);
    }

    /**
     * Bolds each text from index 0 to its full length.
     */
    public void createWithBold(String key, String value){
        txvw_key_00.setText(Utility.BoldText(getContext(),key,0,key.length()));
        txvw_value_00.setText(Utility.BoldText(getContext(),value,0,value.length()));
    }

    /**
     * Same as the two-argument form, then sets the value's size; TextView.setTextSize with a
     * single number reads it as scaled pixels (sp).
     */
    public void createWithBold(String key, String value,int sizeText){
        txvw_key_00.setText(Utility.BoldText(getContext(),key,0,key.length()));
        txvw_value_00.setText(Utility.BoldText(getContext(),value,0,value.length()));
        txvw_value_00.setTextSize(sizeText);
    }
    /**
     * GONE removes the label from the layout entirely, instead of leaving blank space as INVISIBLE
     * would.
     */
    public void hideKey() {
        txvw_key_00.setVisibility(GONE);
    }
}
