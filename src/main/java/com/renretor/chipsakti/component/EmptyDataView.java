/*
 * A placeholder layout with two text views, filled through setTitle and setMessage, for showing a
 * notice when there is no data.
 */
package com.renretor.chipsakti.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

public class EmptyDataView extends MyLayout {

	private TextView txvw_empty_00, txvw_empty_01;

	public EmptyDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int setlayout() {
		return R.layout.component_empty;
	}

	@Override
	protected void initLayout() {
		txvw_empty_00 = findViewById(R.id.txvw_empty_00);
		txvw_empty_01 = findViewById(R.id.txvw_empty_01);
	}

	/**
	 * Nothing is loaded or wired here. Both texts come only from the two setters, which rely on
	 * initLayout having found the views.
	 */
	@Override
	protected void initData() {
	}

	@Override
	protected void initListener() {
	}

	public void setTitle(String title) {
		txvw_empty_00.setText(title);
	}

	public void setMessage(String message) {
		txvw_empty_01.setText(message);
	}
}
