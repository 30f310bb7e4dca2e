/*
 * Shows one label/value row. The constructor inflates a layout into this view, finds the key text,
 * the value text and a divider line, and applies the regular font, so each row starts unbolded
 * until setBold or setFont is called. The setters then change the text, sizes, colours and fonts
 * of the two texts. A hidden string can also be stored on the value view's tag through setTemp and
 * read back through getTemp.
 */
package com.renretor.chipsakti.trans.global;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

public class TexViewKV extends RelativeLayout {

    private TextView txvw_key_00, txvw_value_00;
    private View view1;

    public TexViewKV(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this with attach set to true makes the inflated views children of this layout,
        // so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.trans_plntoken_texviewkv, this, true);
        txvw_key_00 = findViewById(R.id.txvw_key_00);
        txvw_value_00 = findViewById(R.id.txvw_value_00);
        view1 = findViewById(R.id.view1);
        this.setNormal();
    }

    public void setKey(String key){
        this.txvw_key_00.setText(key);
    }

    public void setValue(String value){
        this.txvw_value_00.setText(value);
    }

    public void setTemp(String value){
        // The tag is never displayed; it only holds a string for getTemp.
        this.txvw_value_00.setTag(value);
    }


    public void hideLine(){
        // This looks up the same divider that view1 already holds.
        findViewById(R.id.view1).setVisibility(View.GONE);
    }

    public void setTextSize(int keySize,int valueSize){
        // Sizes are read as sp, so 14 becomes 14sp and follows the user's font scale.
        this.txvw_key_00.setTextSize(TypedValue.COMPLEX_UNIT_SP, keySize);
        this.txvw_value_00.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueSize);
    }

    public void setBold() {
        Typeface customFont = ResourcesCompat.getFont(this.getContext(), R.font.roboto_bold);
        txvw_key_00.setTypeface(customFont);
        txvw_value_00.setTypeface(customFont);
    }

    public void setNormal() {
        Typeface customFont = ResourcesCompat.getFont(this.getContext(), R.font.roboto_regular);
        txvw_key_00.setTypeface(customFont);
        txvw_value_00.setTypeface(customFont);
    }

    public String getTemp(){
        try {
            // If setTemp was never called, the tag is null and this call throws; the catch below
            // then makes the result "".
            return txvw_value_00.getTag().toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public void setColor(int colorK, int colorV) {
        txvw_key_00.setTextColor(colorK);
        txvw_value_00.setTextColor(colorV);
    }

    public void setMarginLine(int dps) {
        // The cast needs the divider's params to be RelativeLayout params, which is the case while
        // the divider sits directly in this RelativeLayout.
        RelativeLayout.LayoutParams params = (LayoutParams) view1.getLayoutParams();
        params.topMargin = Utility.getPixelValue(this.getContext(), dps);
        view1.setLayoutParams(params);
    }

    public void setFont(int res, int res2) {
        Typeface customFont = ResourcesCompat.getFont(this.getContext(), res);
        txvw_key_00.setTypeface(customFont);
        customFont = ResourcesCompat.getFont(this.getContext(), res2);
        txvw_value_00.setTypeface(customFont);
    }
}
