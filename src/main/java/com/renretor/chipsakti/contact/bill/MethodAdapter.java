/*
 * Row view for one payment method. initLayout finds the label and the tap area, and create then
 * puts the holder's bank_name on the label and makes a tap report that holder and the given
 * position to the listener. A tap with no listener set does nothing.
 */
package com.renretor.chipsakti.contact.bill;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyLayout;

public class MethodAdapter extends MyLayout {

    private TextView txvw_name_00;
    private MaterialRippleLayout mrly_select_00;

    private OnSelectedListener mListener;

    public MethodAdapter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected int setlayout() {
        return R.layout.contact_bill_method_adapter;
    }

    @Override
    protected void initLayout() {
        txvw_name_00 = findViewById(R.id.txvw_name_00);
        mrly_select_00 = findViewById(R.id.mrly_select_00);
    }

    @Override
    protected void initListener() {

    }

    public void create(BillHolder data, int pos){
        txvw_name_00.setText(data.bank_name);
        // The listener is read at tap time, so setting it after create, as BillFragment does,
        // still takes effect.
        mrly_select_00.setOnClickListener(view -> {
            if(mListener != null){
                mListener.onSelect(data,pos);
            }
        });
    }

    public interface OnSelectedListener{
        void onSelect(BillHolder data, int pos);
    }

    public void setOnSelectedListener(OnSelectedListener listener){
        mListener = listener;
    }

}
