/*
 * Collapsible search bar that switches between two states by visibility alone. Closed, it shows
 * the search icon; open, it shows the field and the close icon. The field's visibility is the
 * state that open and close check, so repeated calls do nothing. A host registers one
 * OnActionListener to hear the state changes and each text change. It may also name a sibling view
 * that gives up its space while the field is open.
 */
package com.renretor.chipsakti.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Collapsible search bar built in code. Closed, it shows only the search icon. A tap opens the
 * text field (onShow) and hides the view given to setHideView; the close icon clears the text,
 * folds the field (onHide) and brings that view back. Every text change goes to onTextChnage.
 */
public class SearchRZView extends LinearLayout {
    private final ImageView imvw_search_00;
    private final ImageView imvw_close_00;
    private final EditText edtx_search_00;
    private View hideView;
    private OnActionListener onActionListener;

    public SearchRZView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // END gravity keeps the lone search icon at the trailing edge while the field is hidden.
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        // Each icon is a 40 dp square with 8 dp padding, both converted to pixels by dp.
        int size = dp(context, 40);
        int pad = dp(context, 8);

        edtx_search_00 = new EditText(context);
        edtx_search_00.setSingleLine(true);
        edtx_search_00.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtx_search_00.setHint("Cari");
        edtx_search_00.setVisibility(GONE);
        // Width 0 with weight 1 lets the field take all the width the two icons leave.
        addView(edtx_search_00, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        imvw_close_00 = new ImageView(context);
        imvw_close_00.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        imvw_close_00.setPadding(pad, pad, pad, pad);
        imvw_close_00.setVisibility(GONE);
        addView(imvw_close_00, new LayoutParams(size, size));

        imvw_search_00 = new ImageView(context);
        imvw_search_00.setImageResource(android.R.drawable.ic_menu_search);
        imvw_search_00.setPadding(pad, pad, pad, pad);
        addView(imvw_search_00, new LayoutParams(size, size));
        // Also colours the close icon and the field text, so all three follow one colour.
        setImageSearchColor(Color.WHITE);

        imvw_search_00.setOnClickListener(v -> open());
        imvw_close_00.setOnClickListener(v -> close());
        edtx_search_00.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change to the text, whether typed or set in code.
                if (onActionListener != null) onActionListener.onTextChnage(s.toString());
            }
        });
    }

    public void open() {
        // Already open: returning early keeps onShow from being reported twice.
        if (edtx_search_00.getVisibility() == VISIBLE) return;
        edtx_search_00.setVisibility(VISIBLE);
        imvw_close_00.setVisibility(VISIBLE);
        imvw_search_00.setVisibility(GONE);
        if (hideView != null) hideView.setVisibility(GONE);
        // Focus moves to the field; the keyboard is not asked for here.
        edtx_search_00.requestFocus();
        if (onActionListener != null) onActionListener.onShow();
    }

    /** Clears the text (reported as an empty search) and folds the field. */
    public void close() {
        // Already closed: there is nothing to clear and onHide is not reported.
        if (edtx_search_00.getVisibility() != VISIBLE) return;
        // Clearing comes first, so the text-change callback runs before onHide.
        edtx_search_00.setText("");
        edtx_search_00.setVisibility(GONE);
        imvw_close_00.setVisibility(GONE);
        imvw_search_00.setVisibility(VISIBLE);
        if (hideView != null) hideView.setVisibility(VISIBLE);
        if (onActionListener != null) onActionListener.onHide();
    }

    public void setHint(String hint) {
        edtx_search_00.setHint(hint);
    }

    public void setImageSearchColor(int color) {
        imvw_search_00.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        imvw_close_00.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        edtx_search_00.setTextColor(color);
    }

    /** This view gives way to the open search field. */
    public void setHideView(View view) {
        // May be null or replaced at any time; open and close read it each time they run.
        hideView = view;
    }

    public void setOnActionListener(OnActionListener listener) {
        onActionListener = listener;
    }

    public interface OnActionListener {
        void onShow();

        void onHide();

        /**
         * Receives the field's full current text, not only the part that changed.
         */
        void onTextChnage(String text);
    }

    private static int dp(Context context, int value) {
        // Rounded to the nearest pixel: 8 dp at density 3.0 gives 24 px.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
