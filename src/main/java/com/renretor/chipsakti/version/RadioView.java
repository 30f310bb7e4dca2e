/*
 * A selectable row that draws its state as an enabled or disabled radio icon and stores that state
 * as an integer tag on the icon, 0 or 1. A tap toggles the row, or only selects it once
 * setRequired has been called. It then reports the new state to an optional OnSelectedListener,
 * which the caller uses to coordinate several rows.
 */
package com.renretor.chipsakti.version;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

public class RadioView extends MyLayout {

    private TextView txvw_radio_00;
    private ImageView imvw_radio_00;

    /**
     * Set by setRequired and never cleared, so a tap can select a required row but never deselect
     * it.
     */
    private boolean mRequired = false;

    public RadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.version_view_chooser;
    }

    @Override
    protected void initLayout() {
        txvw_radio_00 = findViewById(R.id.txvw_radio_00);
        txvw_radio_00.setTag(0);

        imvw_radio_00 = findViewById(R.id.imvw_radio_00);
        imvw_radio_00.setTag(0);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.lnly_radio_00).setOnClickListener(v -> {

            if (mRequired) {
                setSelected(true);
            } else {
                // The tag holds an Integer, so it is compared through its string form; "0" means
                // the row is unselected, so this tap selects it.
                if (imvw_radio_00.getTag().toString().equals("0")) {
                    setSelected(true);
                } else {
                    setSelected(false);
                }
            }

            // The flag is read back from the tag after the change, so a tap on an unselected row
            // reports true.
            if (onSelectedListener != null)
                onSelectedListener.onSelected(this, imvw_radio_00.getTag().toString().equals("1"));
        });
    }


    public void setRequired() {
        mRequired = true;
    }

    /**
     * Swaps the icon and writes the matching tag. The tap handler decides the toggle from the tag,
     * not from the image.
     */
    public void setSelected(boolean selected) {

        imvw_radio_00.setColorFilter(getResources().getColor(R.color.googlePlay));

        if (selected) {
            imvw_radio_00.setImageResource(R.drawable.radio_enable);
            imvw_radio_00.setTag(1);

        } else {
            imvw_radio_00.setImageResource(R.drawable.radio_disable);
            imvw_radio_00.setTag(0);
        }
    }


    public void setTitle(String title) {

        txvw_radio_00.setText(title);
    }


    private OnSelectedListener onSelectedListener;

    public void setOnSelectedListener(OnSelectedListener onClickListener) {
        this.onSelectedListener = onClickListener;
    }

    public interface OnSelectedListener {
        void onSelected(RadioView view, boolean selected);
    }
}
