/*
 * A row that pairs a title label with a value label, inflated into this RelativeLayout. setTitle
 * also resets the value to the "-" placeholder, create sets both labels at once, and setColor
 * takes hex colours without the leading '#'. setLineCenter strikes through the value text.
 */
package com.renretor.chipsakti.report.receipt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renretor.chipsakti.R;

public class TextKeyValue extends RelativeLayout {

    private TextView txvw_title_00;
    private TextView txvw_value_00;


    public TextKeyValue(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.report_order_textkeyvalue, this, true);
        txvw_title_00 = findViewById(R.id.txvw_title_00);
        txvw_value_00 = findViewById(R.id.txvw_value_00);

    }

    public void setTitle(String title){
        txvw_title_00.setText(title);
        // Setting the title resets the value to "-", so setValue must come after setTitle or the
        // value is lost.
        txvw_value_00.setText("-");
    }

    public void setValue(String value){
        txvw_value_00.setText(value);
    }

    public void create(String title, String value){
        txvw_title_00.setText(title);
        txvw_value_00.setText(value);
    }

    public String getValue(){
        // Returns whatever is displayed, which is "-" if only setTitle has been called.
        return txvw_value_00.getText().toString();
    }

    public void setColor(String color_title, String color_value){
        // Expects bare hex digits such as "ffffff". Color.parseColor throws
        // IllegalArgumentException for text it cannot parse.
        txvw_title_00.setTextColor(Color.parseColor("#"+ color_title));
        txvw_value_00.setTextColor(Color.parseColor("#"+ color_value));
    }

    public void setLineCenter(){
        // ORs in the strike-through flag and keeps the existing paint flags. Nothing in this class
        // clears the flag afterwards.
        txvw_value_00.setPaintFlags(txvw_value_00.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);;
    }
}
