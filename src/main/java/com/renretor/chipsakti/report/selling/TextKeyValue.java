/*
 * A compound view that inflates report_selling_textkeyvalue into itself and shows a title above a
 * value, as set by TableFragment.
 */
package com.renretor.chipsakti.report.selling;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;

public class TextKeyValue extends RelativeLayout {

    private TextView txvw_title_00, txvw_value_00;

    /**
     * Taking AttributeSet lets this view be declared in XML layouts.
     */
    public TextKeyValue(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.report_selling_textkeyvalue, this, true);

        txvw_title_00 = (TextView)findViewById(R.id.txvw_title_00);
        txvw_value_00 = (TextView)findViewById(R.id.txvw_value_00);
    }

    public void setTitle(String title){
        txvw_title_00.setText(title);
        // Setting the title also resets the value to "-", so calling this after setValue erases
        // the figure.
        txvw_value_00.setText("-");
    }

    public void setValue(String value){
        txvw_value_00.setText(value);
    }

    public String getValue(){
        return txvw_value_00.getText().toString();
    }

    public void setValueColor(int color){
        txvw_value_00.setTextColor(color);
    }

    public void setLineCenter(){
        // The flag is ORed into the existing paint flags. No method here removes the
        // strike-through again.
        txvw_value_00.setPaintFlags(txvw_value_00.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
