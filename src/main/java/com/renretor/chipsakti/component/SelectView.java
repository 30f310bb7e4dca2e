/*
 * Builds a select-style field entirely in code: a small hint label, a 35 dp value line with its
 * own hint, an underline, a reserved error line, and a down arrow pinned to the right. The field
 * never picks a value itself. It asks its OnSetValueListener through onSetValue when it gains
 * focus or is clicked while focused, and a choice comes back through setValue, which also stores
 * the key as the value text's tag. Focus changes restyle the underline and the hint label. isValid
 * checks that the shown text is not blank and, if it is, shows either a custom message or the
 * required string.
 */
package com.renretor.chipsakti.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

public class SelectView extends RelativeLayout {
    private OnSetValueListener mListener;

    private TextView txvw_hint_00;
    private TextView edtx_value_00;
    private TextView txvw_error_00;

    private View view_line;

    private String key = "";

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout(){
        RelativeLayout.LayoutParams param00 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(param00);

        LinearLayout lnly_root_00 = new LinearLayout(getContext(), null);
        RelativeLayout.LayoutParams param01 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lnly_root_00.setOrientation(LinearLayout.VERTICAL);
        this.addView(lnly_root_00, param01);

        txvw_hint_00 = new TextView(getContext(), null);
        txvw_hint_00.setTextColor(Color.parseColor("#a6000000"));
        txvw_hint_00.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.roboto_regular);
        txvw_hint_00.setTypeface(font);
        lnly_root_00.addView(txvw_hint_00);

        // A plain TextView with a transparent background, so nothing can be typed. Text only
        // arrives through setValue.
        edtx_value_00 = new TextView(getContext(), null);
        edtx_value_00.setTextColor(Color.parseColor("#de000000"));
        edtx_value_00.setHintTextColor(Color.parseColor("#a6000000"));
        edtx_value_00.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        Typeface font00 = ResourcesCompat.getFont(getContext(), R.font.roboto_regular);
        edtx_value_00.setTypeface(font00);
        edtx_value_00.setBackgroundResource(R.drawable.editext_transparent);
        edtx_value_00.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams param02 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utility.dpToPx(getContext(), 35));
        lnly_root_00.addView(edtx_value_00, param02);

        view_line = new View(getContext(), null);
        view_line.setBackgroundColor(Color.parseColor("#ccd6e2"));
        // The line starts half a dp tall in grey and grows to 2 dp in blue while focused. The 3 dp
        // bottom margin is reapplied on each change because new LayoutParams replace the old ones.
        LinearLayout.LayoutParams param03 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Utility.dpToPx(getContext(), 0.5));
        param03.bottomMargin = Utility.dpToPx(getContext(), 3);
        lnly_root_00.addView(view_line, param03);

        txvw_error_00 = new TextView(getContext(), null);
        txvw_error_00.setTextColor(Color.parseColor("#d0021b"));
        txvw_error_00.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        txvw_error_00.setTypeface(font);
        lnly_root_00.addView(txvw_error_00);

        // INVISIBLE keeps the error line's height reserved, so showing a message does not push the
        // views below it.
        txvw_error_00.setVisibility(INVISIBLE);

        ImageView imvw_arrow_00 = new ImageView(getContext(), null);
        imvw_arrow_00.setImageResource(R.drawable.ic_arrow_bottom_black);
        // The arrow is a direct child of this RelativeLayout, overlapping the column's right edge
        // 24 dp below the top.
        LayoutParams param04 = new LayoutParams(Utility.dpToPx(getContext(), 24), Utility.dpToPx(getContext(), 24));
        param04.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param04.topMargin = Utility.dpToPx(getContext(), 24);
        this.addView(imvw_arrow_00, param04);

        // Lets a touch give this view focus, which the click and focus listeners below rely on.
        setFocusableInTouchMode(true);

        this.setOnClickListener(view -> {
            // A click while already focused asks for a value directly. Otherwise focus is
            // requested and the focus listener makes the same onSetValue call, so either path ends
            // in a single request.
            if (hasFocus()){
                if (mListener != null) mListener.onSetValue();
            }else{
                requestFocus();
            }

        });

        this.setOnFocusChangeListener((view, hasFocus) -> {
            // Gaining focus both asks for a value and switches the underline to a 2 dp blue line
            // and the hint label to the same blue.
            if (hasFocus){
                if (mListener != null) mListener.onSetValue();
                LinearLayout.LayoutParams param05 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utility.dpToPx(getContext(), 2));
                param05.bottomMargin = Utility.dpToPx(getContext(), 3);
                view_line.setBackgroundColor(Color.parseColor("#0587c8"));
                view_line.setLayoutParams(param05);
                txvw_hint_00.setTextColor(Color.parseColor("#0587c8"));
            }else{
                // Losing focus restores the 0.5 dp grey line and the grey hint, but keeps whatever
                // value and error are shown.
                LinearLayout.LayoutParams param06 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Utility.dpToPx(getContext(), 0.5));
                param06.bottomMargin = Utility.dpToPx(getContext(), 3);
                view_line.setBackgroundColor(Color.parseColor("#ccd6e2"));
                view_line.setLayoutParams(param06);
                txvw_hint_00.setTextColor(Color.parseColor("#a6000000"));
            }
        });
    }

    public void setTitle(String title){
        txvw_hint_00.setText(title);
    }

    public void setHint(String hint){
        edtx_value_00.setHint(hint);
    }

    public String getValue(){
        // The text is trimmed, so a value made only of spaces counts as empty in isValid.
        return edtx_value_00.getText().toString().trim();
    }

    @Override
    public String getTag() {
        // Returns the key that setValue stored as the value view's tag. Before any setValue, or
        // after one with a null key, the tag is null and toString throws NullPointerException.
        return edtx_value_00.getTag().toString().trim();
    }

    public void setValue(String key, String value){
        this.key = key;
        edtx_value_00.setText(value);
        // Stores the key twice: in the field read by getKey and as the tag read by getTag.
        edtx_value_00.setTag(key);
        txvw_error_00.setVisibility(INVISIBLE);
        // Clears any error and paints the line blue whether or not the view has focus, keeping the
        // line's current thickness.
        view_line.setBackgroundColor(Color.parseColor("#0587c8"));
    }

    public String getKey(){
        return key;
    }

    public void setErrorMessage(String message){
        txvw_error_00.setText(message);
    }

    public boolean isValid(){
        // Each check first resets to the passing look, so a field that was red turns blue again
        // once it holds text.
        txvw_error_00.setVisibility(INVISIBLE);
        view_line.setBackgroundColor(Color.parseColor("#0587c8"));
        if (getValue().isEmpty()){
            // The required text is used only while no message has been set. A message from
            // setErrorMessage, such as "Pick a city", stays and is reused on every later failure,
            // since nothing here clears it.
            if (txvw_error_00.getText().toString().isEmpty()) setErrorMessage(getResources().getString(R.string.required));
            view_line.setBackgroundColor(Color.parseColor("#d0021b"));
            txvw_error_00.setVisibility(VISIBLE);
            return false;
        }else{
            return true;
        }
    }

    public void showError(boolean show){
        if (show){
            // Only toggles the error line. Unlike isValid, it leaves the message text and the
            // underline color untouched.
            txvw_error_00.setVisibility(VISIBLE);
        }else{
            txvw_error_00.setVisibility(INVISIBLE);
        }
    }

    public void setOnSetValueListener(OnSetValueListener listener){
        mListener = listener;
    }

    public interface OnSetValueListener {
        void onSetValue();
    }

}
