/*
 * Builds a read-only picker row in code: a hint label, a value text, an underline, an error label
 * and a down-arrow icon. Choices come from setData, which also arms the view; until then taps only
 * move focus. Gaining focus, or tapping while already focused, opens a FindWindow over a copy of
 * the choices. The picked item comes back through setValue, which shows the value, stores the key
 * as the text's tag and notifies the listener. getValue and getTag read back the shown value and
 * the stored key, and isValid flags an empty selection.
 */
package com.renretor.chipsakti.zlegacy.select;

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
import com.renretor.chipsakti.trans.global.FindHolder;

import java.util.ArrayList;

public class SelectView extends RelativeLayout {

    private TextView txvw_hint_00, edtx_value_00, txvw_error_00;
    private View view_line;

    /**
     * Choices handed to FindWindow; each setData call replaces them.
     */
    private ArrayList<FindHolder> findData = new ArrayList<>();
    private OnSetValueListener mListener;
    /**
     * Set by either setData and never cleared. It gates opening the window and the focus
     * highlight.
     */
    private boolean isAcrive = false;
    /**
     * Set by setEnable. When false, both the click and focus listeners return at once and leave
     * the styling unchanged.
     */
    private boolean enable = true;

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout lnly_root_00 = new LinearLayout(getContext(), null);
        RelativeLayout.LayoutParams lnly_root_param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lnly_root_00.setOrientation(LinearLayout.VERTICAL);
        addView(lnly_root_00, lnly_root_param);

        txvw_hint_00 = new TextView(getContext(), null);
        txvw_hint_00.setTextColor(Color.parseColor("#a6000000"));
        txvw_hint_00.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        Typeface myTypeFace = ResourcesCompat.getFont(getContext(), R.font.roboto_regular);
        txvw_hint_00.setTypeface(myTypeFace);
        lnly_root_00.addView(txvw_hint_00);

        edtx_value_00 = new TextView(getContext(), null);
        edtx_value_00.setTextColor(Color.parseColor("#de000000"));
        edtx_value_00.setHintTextColor(Color.parseColor("#a6000000"));
        edtx_value_00.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        edtx_value_00.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        edtx_value_00.setBackgroundResource(R.drawable.editext_transparent);
        edtx_value_00.setGravity(Gravity.CENTER_VERTICAL);
        // The value row has a fixed height of 35dp.
        LinearLayout.LayoutParams edtx_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utility.dpToPx(getContext(), 35));
        lnly_root_00.addView(edtx_value_00, edtx_param);

        view_line = new View(getContext(), null);
        view_line.setBackgroundColor(Color.parseColor("#ccd6e2"));
        // The resting underline is 0.5dp and grey with 3dp below it; the focus listener swaps in a
        // 2dp blue line with the same margin.
        LinearLayout.LayoutParams lny_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Utility.dpToPx(getContext(), 0.5));
        lny_param.bottomMargin = Utility.dpToPx(getContext(), 3);
        lnly_root_00.addView(view_line, lny_param);

        txvw_error_00 = new TextView(getContext(), null);
        txvw_error_00.setTextColor(Color.parseColor("#d0021b"));
        txvw_error_00.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        txvw_error_00.setTypeface(myTypeFace);
        lnly_root_00.addView(txvw_error_00);
        // INVISIBLE keeps the label's space, so showing an error does not shift the rows.
        txvw_error_00.setVisibility(INVISIBLE);

        ImageView imgView = new ImageView(getContext(), null);
        imgView.setImageResource(R.drawable.ic_arrow_bottom_black);
        RelativeLayout.LayoutParams img_lyo = new LayoutParams(Utility.dpToPx(getContext(), 24), Utility.dpToPx(getContext(), 24));
        img_lyo.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The arrow is pinned to the right edge, 24dp from the top.
        img_lyo.topMargin=Utility.dpToPx(getContext(), 24);

        addView(imgView, img_lyo);

        // Focusable in touch mode, so a first tap gives the view focus and the focus listener
        // opens the window. Once the view is focused, a tap reaches the click listener instead.
        setFocusableInTouchMode(true);


        setOnClickListener(v -> {

            if (!enable) return;

            // Already focused and armed, e.g. after an earlier pick left focus here: the window
            // opens again. Otherwise focus is requested and the focus listener takes over.
            if (hasFocus() && isAcrive) {
                FindWindow findWindow = new FindWindow(getContext());
                findWindow.showWithObject(findData, txvw_hint_00.getText().toString());
                findWindow.setOnSelectedListener(findHolder -> {
                    setValue(findHolder.key, findHolder.value);
                });
            } else {
                requestFocus();
            }

        });

        setOnFocusChangeListener((v, hasFocus) -> {

            if (!enable) return;

            // Highlight and window only when focus arrives after data was set. Losing focus, or
            // gaining it without data, restores the grey look.
            if (hasFocus && isAcrive) {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utility.dpToPx(getContext(), 2));
                param.bottomMargin = Utility.dpToPx(getContext(), 3);
                view_line.setBackgroundColor(Color.parseColor("#0587c8"));
                view_line.setLayoutParams(param);
                txvw_hint_00.setTextColor(Color.parseColor("#0587c8"));
                FindWindow findWindow = new FindWindow(getContext());
                findWindow.showWithObject(findData, txvw_hint_00.getText().toString());

                findWindow.setOnSelectedListener(findHolder -> {
                    setValue(findHolder.key, findHolder.value);
                });

            } else {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Utility.dpToPx(getContext(), 0.5));
                param.bottomMargin = Utility.dpToPx(getContext(), 3);
                view_line.setBackgroundColor(Color.parseColor("#ccd6e2"));
                view_line.setLayoutParams(param);
                txvw_hint_00.setTextColor(Color.parseColor("#a6000000"));
            }

        });


    }


    /**
     * Each string becomes both key and value of its holder.
     */
    public void setData(String[] sets) {
        isAcrive = true;
        findData.clear();
        for (String key : sets) {
            findData.add(new FindHolder(key, key));
        }
    }

    public void setData(ArrayList<FindHolder> sets) {
        isAcrive = true;
        findData.clear();
        findData.addAll(sets);
    }


    /**
     * Linear search returning the value of the first holder whose key equals the argument, or ""
     * when none matches. A holder with a null key makes equals throw.
     */
    public String getValue(String key) {
        String value = "";
        for (FindHolder holder : findData) {
            if (holder.key.equals(key)) {
                value = holder.value;
                break;
            }
        }
        return value;
    }


    public void setEnable(boolean act) {
        enable = act;
    }

    public void setTitle(String value) {
        this.txvw_hint_00.setText(value);
    }

    public void setHint(String value) {
        this.edtx_value_00.setHint(value);
    }

    public String getValue() {
        return edtx_value_00.getText().toString().trim();
    }


    /**
     * Returns the key stored by setValue. Before any value is set the tag is null, so toString
     * throws NullPointerException.
     */
    @Override
    public String getTag() {
        return edtx_value_00.getTag().toString().trim();
    }


    /**
     * The underline turns blue but keeps its current thickness. The listener is called after the
     * view is updated, for picks from the window as well as direct calls.
     */
    public void setValue(String key, String value) {
        edtx_value_00.setText(value);
        edtx_value_00.setTag(key);
        txvw_error_00.setVisibility(INVISIBLE);
        view_line.setBackgroundColor(Color.parseColor("#0587c8"));

        if (mListener != null) {
            mListener.onSetValue(key, value);
        }
    }

    public void setErrorMessage(String value) {
        this.txvw_error_00.setText(value);
    }

    /**
     * Starts by clearing any error and painting the line blue. An empty value then turns the line
     * red and shows the message, using the required string only if no message was set.
     */
    public boolean isValid() {
        txvw_error_00.setVisibility(INVISIBLE);
        view_line.setBackgroundColor(Color.parseColor("#0587c8"));

        if (getValue().isEmpty()) {
            if (txvw_error_00.getText().toString().isEmpty()) {
                setErrorMessage(getResources().getString(R.string.required));
            }
            view_line.setBackgroundColor(Color.parseColor("#d0021b"));
            txvw_error_00.setVisibility(VISIBLE);
            return false;
        } else {
            return true;
        }

    }

    public void showError(boolean show) {
        if (show) {
            txvw_error_00.setVisibility(VISIBLE);
        } else {
            txvw_error_00.setVisibility(INVISIBLE);
        }
    }

    public interface OnSetValueListener {
        void onSetValue(String key, String value);
    }

    public void setOnSetValueListener(OnSetValueListener listener) {
        mListener = listener;
    }
}
