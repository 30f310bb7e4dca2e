/*
 * A RelativeLayout that builds a read-only selection field in code. A title, a value line, an
 * underline and an error text are stacked in a vertical column, with a dropdown arrow laid over
 * the right side. Callers fill the field with setValue, which stores a separate key next to the
 * shown text, and check it with isValid. isValid turns the underline red and reveals the error
 * text when the value is empty. The error text is set beforehand with setErrorMessage and is only
 * shown or hidden later.
 */
package com.renretor.chipsakti.remittance;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

public class SelectView extends RelativeLayout {

    private TextView txvw_hint_00, edtx_value_00, txvw_error_00;
    private View view_line;
    /**
     * Starts empty so getKey returns "" rather than null before setValue is called. It is
     * independent of the text that is shown.
     */
    private String key = "";

    public SelectView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        initLayout();
    }

    private void initLayout() {
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));


        LinearLayout lnly_body_01= new LinearLayout(getContext(),null);
        LayoutParams lyot_body_01= new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lnly_body_01.setOrientation(LinearLayout.VERTICAL);
        addView(lnly_body_01,lyot_body_01);

        txvw_hint_00 = new TextView(getContext(),null);
        txvw_hint_00.setTextColor(Color.parseColor("#" + "de" + "000000"));
        txvw_hint_00.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        Typeface typefaceMedium = ResourcesCompat.getFont(getContext(),R.font.roboto_regular);
        txvw_hint_00.setTypeface(typefaceMedium);
        lnly_body_01.addView(txvw_hint_00);

        // A plain TextView, so the user cannot type into it; its text changes only through
        // setValue or code that holds this view.
        edtx_value_00 = new TextView(getContext(), null);
        edtx_value_00.setTextColor(Color.parseColor("#" + "de" + "000000"));
        edtx_value_00.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        Typeface typefaceBold = ResourcesCompat.getFont(getContext(),R.font.roboto_medium);
        edtx_value_00.setTypeface(typefaceBold);
        edtx_value_00.setBackgroundResource(R.drawable.editext_transparent);
        edtx_value_00.setGravity(Gravity.CENTER_VERTICAL);
        // The value row has a fixed height of 38 dp, and gravity keeps its text centred vertically
        // inside that height.
        LinearLayout.LayoutParams lyot_value_00 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Utility.dpToPx(getContext(), 38));
        lnly_body_01.addView(edtx_value_00, lyot_value_00);
        edtx_value_00.setHintTextColor(Color.parseColor("#" + "4D" + "747a80"));

        view_line = new View(getContext(), null);
        view_line.setBackgroundColor(Color.parseColor("#" + "dbdee1"));
        LinearLayout.LayoutParams lyot_line_00 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,Utility.dpToPx(getContext(),1));
        lyot_line_00.bottomMargin = Utility.dpToPx(getContext(),3);
        lnly_body_01.addView(view_line, lyot_line_00);

        txvw_error_00 = new TextView(getContext(), null);
        txvw_error_00.setTextColor(Color.parseColor("#" + "d0021b"));
        txvw_error_00.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txvw_error_00.setTypeface(typefaceMedium);
        lnly_body_01.addView(txvw_error_00);
        // INVISIBLE rather than GONE keeps the error line's space reserved, so showing an error
        // later does not change the field's height.
        txvw_error_00.setVisibility(View.INVISIBLE);

        ImageView imvw_dropdown_00 = new ImageView(getContext(), null);
        imvw_dropdown_00.setImageResource(R.drawable.ic_arrow_down);
        imvw_dropdown_00.setColorFilter(Color.BLACK);
        int arrowSize = Utility.dpToPx(getContext(), 24);
        LayoutParams lyot_imvw_dropdown_00 = new LayoutParams(arrowSize, arrowSize);
        // The arrow is added to the RelativeLayout itself, on top of the column, so it is centred
        // over the full field height, including the error row.
        lyot_imvw_dropdown_00.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lyot_imvw_dropdown_00.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(imvw_dropdown_00, lyot_imvw_dropdown_00);
    }

    /**
     * The two flags are OR-ed into one value, for example a text class combined with one of its
     * variations.
     */
    public void setInputType(int typeClass, int variation) {
        this.edtx_value_00.setInputType(typeClass | variation);
    }

    public void setTitle(String title) {
        this.txvw_hint_00.setText(title);
    }

    public void setHint(String hint) {
        this.edtx_value_00.setHint(hint);
    }

    /**
     * Trimmed, so a value made only of spaces counts as empty in isValid.
     */
    public String getValue() {

        return edtx_value_00.getText().toString().trim();
    }

    public String getKey() {

        return key;
    }

    public String getTitle() {

        return txvw_hint_00.getText().toString();
    }

    /**
     * Replaces any existing input filters with this single length filter.
     */
    public void setMaxLength(int length) {
        InputFilter[] arrayOfInputFilter = new InputFilter[1];
        arrayOfInputFilter[0] = new InputFilter.LengthFilter(length);
        this.edtx_value_00.setFilters(arrayOfInputFilter);
    }

    /**
     * The key and the shown text are changed together; nothing else here clears the key.
     */
    public void setValue(String key, String value) {
        this.key = key;
        this.edtx_value_00.setText(value);
    }

    public void setErrorMessage(String message) {
        this.txvw_error_00.setText(message);

    }

    /**
     * The error state is reset first, so a field that failed before but now has a value returns to
     * a grey line with the error hidden. Example: a value of "  " trims to "", so the line turns
     * red, the error shows and the method returns false.
     */
    public boolean isValid() {
        txvw_error_00.setVisibility(INVISIBLE);
        view_line.setBackgroundColor(Color.parseColor("#" + "dbdee1"));

        if (getValue().isEmpty()) {
            view_line.setBackgroundColor(Color.parseColor("#" + "d0021b"));
            txvw_error_00.setVisibility(VISIBLE);

            return false;
        }

        return true;
    }

    /**
     * Only the error text's visibility changes; the underline keeps whatever colour isValid last
     * set.
     */
    public void showError(boolean show) {
        if (show)
            txvw_error_00.setVisibility(VISIBLE);
        else
            txvw_error_00.setVisibility(INVISIBLE);
    }
}
