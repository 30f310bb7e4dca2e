/*
 * Wraps a Material text input layout and its edit field, loaded from a layout resource, as one
 * reusable form field. Callers set it up as typed input with create() or as a picker trigger with
 * createSelect(). They then read the entry with getKey() and getValue(), or fill it with
 * setValue().
 */
package com.renretor.chipsakti.trans.game.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

import java.util.Objects;

public class MyEditext extends MyLayout {

    private TextInputLayout txip_00;
    private TextInputEditText edtx_00;
    private OnSelectListener onSelectListener;

    public MyEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.trans_game_view_editext;
    }

    @Override
    protected void initLayout() {
        txip_00 = findViewById(R.id.txip_00);
        edtx_00 = findViewById(R.id.edtx_00);
    }

    @Override
    protected void initListener() {

    }

    /**
     * The tag holds the field name that getKey() later returns; the filter cuts input at maxlen
     * characters.
     */
    public void create(String name, String s, int maxlen, int inputType) {
        txip_00.setHint(s);
        edtx_00.setTag(name);
        edtx_00.setInputType(inputType);
        edtx_00.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlen)});
    }

    public void createSelect(String name, String s) {
        txip_00.setHint(s);
        edtx_00.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mActivity, R.drawable.ic_arrow_drop_down), null);
        // Gaining focus reports the name and hint to the listener, then clears focus so the next
        // tap fires again; with no listener set, focus stays and nothing is reported.
        edtx_00.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (onSelectListener != null) {
                    onSelectListener.onSelect(name, s);
                    edtx_00.clearFocus();
                }
            }
        });
    }

    public void setValue(String name, String value) {
        edtx_00.setTag(name);
        edtx_00.setText(value);
    }

    public String getValue() {
        return Objects.requireNonNull(edtx_00.getText()).toString();
    }

    /**
     * Throws NullPointerException if neither create() nor setValue() has set a tag.
     */
    public String getKey() {
        return Objects.requireNonNull(edtx_00.getTag()).toString();
    }

    public interface OnSelectListener {
        /**
         * Receives the name and hint given to createSelect(), in that order.
         */
        void onSelect(String title, String type);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }
}
