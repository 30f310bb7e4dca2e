/*
 * A MyLayout-based view that inflates component_introduction_view, tints its three icons with one
 * color and forwards taps on its action and close buttons to an OnActionListener. The three
 * overrides are MyLayout hooks. The listener can be set at any time, because each click handler
 * reads it on every tap.
 */
package com.renretor.chipsakti.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

public class IntroductionView extends MyLayout {

    private OnActionListener mListener;

    public IntroductionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.component_introduction_view;
    }

    @Override
    protected void initLayout() {
        ImageView
                imvw_icon_00 = findViewById(R.id.imvw_icon_00),
                imvw_icon_01 = findViewById(R.id.imvw_icon_01),
                imvw_icon_02 = findViewById(R.id.imvw_icon_02);

        // All three icons get the same tint, drawn over their drawable colors.
        imvw_icon_00.setColorFilter(Color.parseColor("#ec3131"));
        imvw_icon_01.setColorFilter(Color.parseColor("#ec3131"));
        imvw_icon_02.setColorFilter(Color.parseColor("#ec3131"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_action_00).setOnClickListener(v -> {
            // Taps made before a listener is set are ignored.
            if (mListener != null) {
                mListener.onAction();
            }

        });

        findViewById(R.id.mrly_close_00).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClose();
            }

        });
    }

    public void setOnSelectedListener(OnActionListener listener) {
        this.mListener = listener;
    }

    public interface OnActionListener {
        void onAction();

        void onClose();
    }
}
