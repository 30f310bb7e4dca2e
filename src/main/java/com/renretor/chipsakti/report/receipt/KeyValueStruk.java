/*
 * Inflates one receipt row made of a label and a value and fills it through create or
 * createWithBold. For the label "waktu", in any letter case, the value is read as a time in the
 * yyyy-MM-dd HH:mm pattern, passed through Utility.getLocalTime and written back in that same
 * pattern. Any other label shows its value as given.
 */
package com.renretor.chipsakti.report.receipt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class KeyValueStruk extends RelativeLayout {
    private TextView txvw_key_00,txvw_value_00;
    public KeyValueStruk(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater=LayoutInflater.from(context);
        inflater.inflate(R.layout.report_order_keyvaluestruk,this,true);

        txvw_key_00=findViewById(R.id.txvw_key_00);
        txvw_value_00=findViewById(R.id.txvw_value_00);
    }
    public void create(String key,String value){
        txvw_key_00.setText(key);
        if(key.equalsIgnoreCase("waktu"))
        {
            @SuppressLint("SimpleDateFormat") DateFormat dtf =new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            Date result = null;
            try {
                // The value is trimmed before parsing; if it does not fit the pattern, the catch
                // below shows the untrimmed original text instead.
                result = dtf.parse(value.trim());
                Calendar c1 = Utility.getLocalTime(result);
                String date = dtf.format(c1.getTime());
                txvw_value_00.setText(date);
            } catch (ParseException e) {
                e.printStackTrace();
                txvw_value_00.setText(value);
            }
        }else{
            txvw_value_00.setText(value);
        }

    }

    public void createWithBold(String key, String value){
        // Both texts are bolded across their full length, from index 0 to length.
        txvw_key_00.setText(Utility.BoldText(getContext(),key,0,key.length()));
        txvw_value_00.setText(Utility.BoldText(getContext(),value,0,value.length()));
    }
}
