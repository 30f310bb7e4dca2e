/*
 * Renders one reason as a tappable chip: create sets the label and picks green with white text for
 * a selected holder or light gray with dark text otherwise, and a tap only reports the holder to
 * the registered listener. Toggling and redrawing are left to the listener's owner, which calls
 * create again with the changed holder.
 */
package com.renretor.chipsakti.chat.rating;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

public class ReasonAdapter extends MyLayout{
    private TextView txvw_reason_00;
    private RelativeLayout rvly_root_00;

    public ReasonAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.chat_rating_adapter_reason;
    }

    @Override
    protected void initLayout() {
        txvw_reason_00 = findViewById(R.id.txvw_reason_00);
        rvly_root_00 = findViewById(R.id.rvly_root_00);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Can be called repeatedly on the same view; each call restyles the chip from the holder's
     * current selected flag and replaces the click listener.
     */
    public void create(ReasonHolder reason) {
        txvw_reason_00.setText(reason.reason);
        int px = Utility.dpToPx(getContext(), 3);
        if (reason.selected) {
            rvly_root_00.setBackground(Utility.getRectBackground("3dd14e", px));
            txvw_reason_00.setTextColor(Color.parseColor("#ffffff"));
        }else{
            rvly_root_00.setBackground(Utility.getRectBackground("f7f7f7", px));
            txvw_reason_00.setTextColor(Color.parseColor("#de000000"));
        }
        // The chip does not change the holder itself; with no listener set, taps do nothing.
        rvly_root_00.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onSelect(reason);
        });
    }

    private OnSelectedListener mListener;

    public interface OnSelectedListener {
       void onSelect(ReasonHolder reason);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }
}
