/*
 * Wraps a text field in an underlined input row with an error label, a blocking overlay and an
 * optional second bar. The focus listener thickens and recolours the underline while the field is
 * focused. In currency mode it also swaps the text between dot-free digits and the formatted
 * amount, and getValue strips dots so callers get digits without separators. setValue, isValid and
 * showError drive the error label, and setDisable and setEnable toggle the overlay. Text edits and
 * focus changes reach the optional listeners after the view's own handling.
 */
package com.renretor.chipsakti.zlegacy;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

import java.util.Objects;

public class EditextIdView extends MyLayout {

    private EditText edtx_value_00;
    private TextView txvw_error_00;
    private TextInputLayout txip_value_00;
    private RelativeLayout rvly_block_00;
    /**
     * view1 is the underline restyled on focus. view2 is the bar shown by showStreak, whose width
     * setValue scales to the text length.
     */
    private View view1, view2;

    /**
     * When true, getValue drops every dot and each focus change rewrites the text. It is set only
     * through setCurrency.
     */
    private boolean isCurrency = false;
    private boolean enable = true;

    private OnFocusListener mOnFocusListener;
    private OnTextChangeListener mOnTextChangeListener;


    public EditextIdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    @Override
    protected int setlayout() {
        return R.layout.zlegacy_textinput;
    }

    @Override
    protected void initLayout() {
        edtx_value_00 = findViewById(R.id.edtx_value_00);
        txvw_error_00 = findViewById(R.id.txvw_error_00);
        txip_value_00 = findViewById(R.id.txip_value_00);
        rvly_block_00 = findViewById(R.id.rvly_block_00);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        // INVISIBLE rather than GONE keeps the label's space, so showing an error later does not
        // shift the layout.
        txvw_error_00.setVisibility(INVISIBLE);


        view1.setBackgroundColor(Color.parseColor("#ccd6e2"));
        // The overlay and the second bar start hidden; setDisable and showStreak bring them back.
        rvly_block_00.setVisibility(GONE);
        view2.setVisibility(GONE);
    }

    @Override
    protected void initListener() {
        edtx_value_00.setOnFocusChangeListener((view, focus) -> {

            LinearLayout.LayoutParams params;
            if (focus) {
                // On focus the formatted amount is replaced by the dot-free digits from getValue,
                // e.g. "1.500.000" becomes "1500000", so the user edits plain digits.
                if (isCurrency) {
                    edtx_value_00.setText(getValue());
                }
                // The focused underline is 2dp and blue; the else branch restores the 0.5dp grey
                // line.
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utility.dpToPx(getContext(), 2));
                view1.setBackgroundColor(Color.parseColor("#0587c8"));
                view1.setLayoutParams(params);
            } else {


                // Leaving focus passes the dot-free digits to MyCurrency.toCurrnecy and shows its
                // result.
                if (isCurrency) {
                    edtx_value_00.setText(MyCurrency.toCurrnecy(getValue()));
                }

                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Utility.dpToPx(getContext(), 0.5));
                view1.setBackgroundColor(Color.parseColor("#ccd6e2"));
                view1.setLayoutParams(params);
                // An empty field keeps any visible error when focus leaves; only a non-empty value
                // hides it.
                if (!getValue().isEmpty()) {
                    txvw_error_00.setVisibility(INVISIBLE);
                }
            }

            // The external listener runs after the view's own restyling and reformatting.
            if (mOnFocusListener != null) {
                mOnFocusListener.isFocus(focus);
            }
        });
        edtx_value_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires for the setText calls made on focus changes in currency mode,
                // since a TextWatcher reacts to programmatic text changes too.
                if (mOnTextChangeListener != null) {
                    mOnTextChangeListener.afterChange(s.toString());
                }
            }
        });
    }

    /**
     * Both arguments are OR-ed into one input type, then each is checked on its own. number
     * selects the multi-line layout, and type selects which characters the key listener accepts.
     */
    public void setInputType(int number, int type) {


        edtx_value_00.setInputType(number | type);

        if (number == InputType.TYPE_TEXT_FLAG_MULTI_LINE) {

            LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) txip_value_00.getLayoutParams();
            FrameLayout.LayoutParams param2 = (FrameLayout.LayoutParams) edtx_value_00.getLayoutParams();

            // Both the TextInputLayout and the field are set to 50dp high, with 3 lines shown and
            // up to 5 allowed.
            param1.height = (Utility.dpToPx(mActivity, 50));
            param2.height = (Utility.dpToPx(mActivity, 50));

            edtx_value_00.setSingleLine(false);

            edtx_value_00.setMaxLines(5);
            edtx_value_00.setLines(3);


            txip_value_00.setLayoutParams(param1);
            edtx_value_00.setLayoutParams(param2);


        }

        if (type == InputType.TYPE_CLASS_NUMBER || type == InputType.TYPE_CLASS_PHONE) {
            // A DigitsKeyListener limits typed characters to 0-9; the decimal branch below also
            // allows a dot.
            edtx_value_00.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }

        if (type == InputType.TYPE_NUMBER_FLAG_DECIMAL) {
            edtx_value_00.setKeyListener(DigitsKeyListener.getInstance("0123456789."));

        }
    }

    /**
     * Only hides the blocking overlay; focus is not given back to the field.
     */
    public void setEnable() {
        rvly_block_00.setVisibility(GONE);
    }

    /**
     * Throws NullPointerException when the TextInputLayout has no hint.
     */
    public String getHint() {
        return Objects.requireNonNull(txip_value_00.getHint()).toString();
    }

    /**
     * Puts the hint on the EditText itself, whereas setHint puts it on the TextInputLayout.
     */
    public void setTitle(String value) {
        edtx_value_00.setHint(value);
    }

    public void setHint(String value) {
        txip_value_00.setHint(value);
    }

    public String getValue() {
        if (isCurrency) {
            return edtx_value_00.getText().toString().trim().replace(".", "");
        } else {
            return edtx_value_00.getText().toString();
        }

    }

    /**
     * Setting a value clears the error and paints the underline blue without changing its
     * thickness.
     */
    public void setValue(String value) {
        edtx_value_00.setText(value);
        txvw_error_00.setVisibility(INVISIBLE);
        view1.setBackgroundColor(Color.parseColor("#0587c8"));

        if (view2.getVisibility() == VISIBLE) {
            // The bar is 8dp per character of getValue, e.g. "12345" gives 40dp. In currency mode
            // dots are not counted.
            int width = getValue().length() * 8;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view2.getLayoutParams();
            layoutParams.width = Utility.dpToPx(mActivity, width);
            view2.setLayoutParams(layoutParams);
        }
    }

    public void setErrorMessage(String value) {
        txvw_error_00.setText(value);
    }

    /**
     * First hides the label. For an empty value it then shows the label, filling in the required
     * string only when no message was set through setErrorMessage.
     */
    public boolean isValid() {
        txvw_error_00.setVisibility(INVISIBLE);
        if (getValue().isEmpty()) {
            if (txvw_error_00.getText().toString().isEmpty()) {
                setErrorMessage(getResources().getString(R.string.required));
            }
            txvw_error_00.setVisibility(VISIBLE);
            return false;
        }
        return true;
    }

    /**
     * Focus is cleared and moved to the overlay first, so the field stops taking input; then the
     * overlay is shown over it.
     */
    public void setDisable() {
        edtx_value_00.clearFocus();
        txip_value_00.clearFocus();
        rvly_block_00.requestFocus();
        rvly_block_00.setVisibility(VISIBLE);
    }

    public void disableLine() {
        view1.setVisibility(INVISIBLE);
    }

    public void setValueColor(int color) {
        edtx_value_00.setTextColor(color);
    }

    public void showStreak() {
        view2.setVisibility(VISIBLE);
    }

    public void setCurrency(boolean currency) {
        isCurrency = currency;
    }

    public void showError(boolean show) {
        if (show) {
            txvw_error_00.setVisibility(VISIBLE);
        } else {
            txvw_error_00.setVisibility(INVISIBLE);
        }
    }

    /**
     * Replaces every existing input filter with a single length limit.
     */
    public void setMaxLength(int number) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(number);
        edtx_value_00.setFilters(FilterArray);
    }

    public void setOnTextChangeListener(OnTextChangeListener mListener) {
        mOnTextChangeListener = mListener;
    }

    public void setOnFocusListener(OnFocusListener mListener) {
        mOnFocusListener = mListener;
    }

    public interface OnTextChangeListener {
        void afterChange(String val);
    }

    public interface OnFocusListener {
        void isFocus(boolean focus);
    }
}
