/*
 * Wraps an EditText with a grey title TextView above it and a red error TextView below it; both
 * stay hidden until setTitle or showError makes them visible. One TextWatcher handles every text
 * change: in currency mode it rewrites the text first, then it hides the error and passes the text
 * to the OnTextChangeListener. The key lives beside the text and only the setValue overloads
 * change it. isValid reads getValue, so in currency mode only the digits count toward a filled
 * field.
 */
package com.renretor.chipsakti.referrer.component;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renretor.chipsakti.libs.MyCurrency;

/**
 * Form field built in code: a title, the input line and an error line. It keeps a key beside the
 * shown text for picked values. In select mode the input does not type: a tap calls the
 * OnSelectedListener, which is expected to set the value. In currency mode the text shows
 * thousand dots and getValue gives the plain digits.
 */
public class EditextForm extends LinearLayout {
    private final TextView txvw_title_00;
    private final EditText edtx_value_00;
    private final TextView txvw_error_00;

    /**
     * Never null: it starts as "" and both setValue overloads turn a null key into "".
     */
    private String key = "";
    private String errorMessage = "Harus diisi";
    private boolean isCurrency = false;
    private boolean isSelect = false;
    private OnSelectedListener onSelectedListener;
    private OnTextChangeListener onTextChangeListener;

    public EditextForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        txvw_title_00 = new TextView(context);
        txvw_title_00.setTextColor(Color.GRAY);
        txvw_title_00.setVisibility(GONE);
        edtx_value_00 = new EditText(context);
        edtx_value_00.setSingleLine(true);
        txvw_error_00 = new TextView(context);
        txvw_error_00.setTextColor(Color.RED);
        txvw_error_00.setVisibility(GONE);
        addView(txvw_title_00);
        addView(edtx_value_00, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(txvw_error_00);

        edtx_value_00.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (isCurrency) {
                    // Keeps only the ASCII digits, e.g. "a1b2" becomes "12"; text with no digits
                    // at all is replaced by "" below.
                    String digits = s.toString().replaceAll("[^0-9]", "");
                    String formatted = digits.isEmpty() ? "" : MyCurrency.toCurrnecy(digits);
                    if (!formatted.equals(s.toString())) {
                        // Re-enters once with the formatted text, which then matches.
                        edtx_value_00.setText(formatted);
                        edtx_value_00.setSelection(formatted.length());
                        return;
                    }
                }
                hideError();
                // In currency mode this runs on the re-entered pass, so the listener gets the
                // formatted text, not the plain digits that getValue returns.
                if (onTextChangeListener != null) onTextChangeListener.onChange(s.toString());
            }
        });
        // Set on both the input and the whole layout, so a tap on the title or the error line also
        // opens the picker; outside select mode a tap does nothing extra.
        View.OnClickListener select = v -> {
            if (isSelect && onSelectedListener != null) onSelectedListener.onSelected();
        };
        edtx_value_00.setOnClickListener(select);
        setOnClickListener(select);
    }

    public void setTitle(String title) {
        txvw_title_00.setText(title);
        txvw_title_00.setVisibility(VISIBLE);
    }

    public void setHint(String hint) {
        edtx_value_00.setHint(hint);
    }

    public void setTextSize(int sp) {
        edtx_value_00.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /** The two flags are joined, e.g. TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_EMAIL_ADDRESS. */
    public void setInputType(int typeClass, int variation) {
        int type = typeClass | variation;
        // With no class bits set, the text class is assumed, e.g. setInputType(0,
        // TYPE_TEXT_VARIATION_PASSWORD) becomes TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD.
        if ((type & InputType.TYPE_MASK_CLASS) == 0) type |= InputType.TYPE_CLASS_TEXT;
        edtx_value_00.setInputType(type);
        edtx_value_00.setSingleLine((type & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0);
    }

    public void setMaxLength(int length) {
        // Replaces every filter on the input with this single one.
        edtx_value_00.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setCurrency(boolean currency) {
        isCurrency = currency;
    }

    public void setReadOnly(boolean readOnly) {
        // The input stays clickable because the constructor's setOnClickListener made it so, which
        // lets a select field still take taps.
        edtx_value_00.setFocusable(!readOnly);
        edtx_value_00.setFocusableInTouchMode(!readOnly);
        edtx_value_00.setCursorVisible(!readOnly);
    }

    /** Turns the field into a picker: no typing, a tap asks the OnSelectedListener. */
    public void setTypeSelect() {
        isSelect = true;
        setReadOnly(true);
    }

    public void setValue(String value) {
        // The key is set before the text, so the OnTextChangeListener fired by setText already
        // sees the new key; in currency mode the key keeps the raw value while the text gets
        // formatted.
        key = value == null ? "" : value;
        edtx_value_00.setText(value);
    }

    public void setValue(String key, String value) {
        // The order is reversed here, so the change listener runs while getKey still returns the
        // previous key.
        edtx_value_00.setText(value);
        this.key = key == null ? "" : key;
    }

    /** The text as typed; in currency mode without the thousand dots. */
    public String getValue() {
        String value = edtx_value_00.getText().toString();
        return isCurrency ? value.replaceAll("[^0-9]", "") : value;
    }

    public String getKey() {
        return key;
    }

    public void setErrorMessage(String message) {
        errorMessage = message;
    }

    public void showError(boolean show) {
        // The message is read when the error is shown, so setErrorMessage must come before
        // showError to change what appears.
        txvw_error_00.setText(errorMessage);
        txvw_error_00.setVisibility(show ? VISIBLE : GONE);
    }

    public void hideError() {
        txvw_error_00.setVisibility(GONE);
    }

    /** Empty fields fail and show the error line. */
    public boolean isValid() {
        // Whitespace-only text fails too.
        boolean valid = !getValue().trim().isEmpty();
        showError(!valid);
        // Select fields are not focusable, so focus moves only to typed fields.
        if (!valid && !isSelect) edtx_value_00.requestFocus();
        return valid;
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // Sends focus requests for the whole form, such as requestFocus(), to the input line.
        return edtx_value_00.requestFocus(direction, previouslyFocusedRect);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected();
    }

    public interface OnTextChangeListener {
        void onChange(String text);
    }
}
