/*
 * Compound view for one bank entry: create() shows the CashHolder's bank name and makes a tap
 * report that holder to the OnSelectedListener. Layout and view lookup come through MyLayout's
 * setlayout and initLayout hooks.
 */
package com.renretor.chipsakti.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyLayout;

public class FinanceAdapter extends MyLayout {
	private TextView txvw_name_00;
	private MaterialRippleLayout mrly_select_00;
	private OnSelectedListener mListener;
	
	public FinanceAdapter(Context context, @Nullable AttributeSet attrs){
		super(context, attrs);
	}

	@Override
	protected int setlayout(){
		return R.layout.contact_finance_adapter;
	}

	@Override
	protected void initLayout() {
		txvw_name_00 = findViewById(R.id.txvw_name_00);
		
		mrly_select_00 = findViewById(R.id.mrly_select_00);
	}
	
	@Override
	protected void initListener() {
		
	}
	
	/**
	 * Needs the views found by initLayout. The listener is read at tap time, so it can be set
	 * before or after this call.
	 */
	public void create(CashHolder base){
		txvw_name_00.setText(base.bank_name);
		
		mrly_select_00.setOnClickListener(view -> {
			if (mListener != null) mListener.onSelect(base);
		});
	}
	
	public void setOnSelectedListener(OnSelectedListener _listener){
		this.mListener = _listener;
	}
	public interface OnSelectedListener{
		void onSelect(CashHolder base);
	}
}
