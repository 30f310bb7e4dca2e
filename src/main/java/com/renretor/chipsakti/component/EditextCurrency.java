/*
 * A layout around one EditText that reformats numeric input as the user types and keeps the raw
 * digits apart. After each change the watcher strips dots, stores the remaining digits in the
 * EditText's tag and writes back the MyCurrency.toCurrnecy form. getValue parses the tag, not the
 * visible text. Callers can follow each change and each focus change through the two listener
 * interfaces.
 */
package com.renretor.chipsakti.component;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

public class EditextCurrency extends MyLayout {
	private EditText edtx_00;
	/**
	 * The last formatted text written back. A change equal to it is the watcher's own echo or is
	 * already formatted, so it is not formatted again.
	 */
	private String mNominal = "0";

	private TextChangeListener textChangeListener;
	private EditextCurrency.OnFocusChangeListener onFocusChangeListener;

	public EditextCurrency(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int setlayout() {
		return R.layout.component_view_editextcurency;
	}

	@Override
	protected void initLayout() {
		edtx_00 = findViewById(R.id.edtx_00);
	}

	@Override
	protected void initListener() {
		TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!s.toString().equals(mNominal)) {
					// Detached while setText runs so the watcher does not re-enter itself for its
					// own edit. It is reattached at the end of the block.
					edtx_00.removeTextChangedListener(this);
					// Dots are removed before formatting, e.g. "12.500" gives the tag "12500".
					String newValue = s.toString().replaceAll("[.]", "");
					edtx_00.setTag(newValue);
					newValue = MyCurrency.toCurrnecy(newValue);
					mNominal = newValue;
					edtx_00.setText(mNominal);
					edtx_00.setSelection(mNominal.length());

					// A formatted zero shows as an empty field, so the hint can appear. The tag
					// still holds the stripped digits.
					if (mNominal.equals("0")) edtx_00.setText("");

					edtx_00.addTextChangedListener(this);
				}
				// Called on every change, reformatted or not, with the text of s.
				if (textChangeListener != null) textChangeListener.afterTextChanged(s.toString());
			}
		};
		edtx_00.addTextChangedListener(textWatcher);
		edtx_00.setOnFocusChangeListener((v, hasFocus) -> {
			if (onFocusChangeListener != null) onFocusChangeListener.onFocus(hasFocus);
		});
	}

	public void setValue(String value) {
		edtx_00.setText(value);
	}

	public void setValue(long nominal) {
		edtx_00.setText("" + nominal);
	}

	/**
	 * Any exception is swallowed and 0 is returned, e.g. before any typing the tag is null and the
	 * call yields 0. A tag that is not a whole number also gives 0.
	 */
	public long getValue() {
		long value = 0;
		try {
			value = Long.parseLong(edtx_00.getTag().toString());
		} catch (Exception ignored) {
		}

		return value;
	}

	public void setBackground(int background) {
		edtx_00.setBackgroundResource(background);
	}

	public void setPadding(int left, int right) {
		edtx_00.setPadding(
				Utility.dpToPx(mActivity, left),
				0,
				Utility.dpToPx(mActivity, right),
				0
		);
	}

	public void setHint(String hint) {
		edtx_00.setHint(hint);
	}

	public void setBackgroundDrawableShape(Drawable drawable) {
		edtx_00.setBackground(drawable);
	}

	public void setTextColor(int textColor) {
		edtx_00.setTextColor(textColor);
	}

	public void setTextSize(int size) {
		edtx_00.setTextSize(size);
	}

	/**
	 * Replaces every existing input filter with this single length filter.
	 */
	public void setMaxLength(int maxLength) {
		InputFilter[] filterArray = new InputFilter[1];
		filterArray[0] = new InputFilter.LengthFilter(maxLength);
		edtx_00.setFilters(filterArray);
	}

	public void setFont(int font) {
		Typeface typeface = ResourcesCompat.getFont(mActivity, font);
		edtx_00.setTypeface(typeface);
	}

	public void setTextChangeListener(TextChangeListener textChangeListener) {
		this.textChangeListener = textChangeListener;
	}

	public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
		this.onFocusChangeListener = onFocusChangeListener;
	}

	public interface TextChangeListener {
		void afterTextChanged(String value);
	}

	public interface OnFocusChangeListener {
		void onFocus(boolean hasFocus);
	}
}
