/*
 * A text field with a two-part underline that shows idle, focused and error states, plus an error
 * caption below it. Touches, showError and hideError post messages to one shared handler, which
 * recolours the underline lines. isEnable and isError decide whether a touch may change the style.
 * Text changes, IME actions and focus touches are passed to the caller through three listener
 * interfaces.
 */
package com.renretor.chipsakti.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

@SuppressLint("ClickableViewAccessibility")
public class EditextRepple extends RelativeLayout implements TextWatcher {
	private static final String TAG = "EditextRepple";

	private EditText edtx_00;
	private TextView txvw_error_00;
	private RelativeLayout rvly_line_01, rvly_line_00;
	private MaterialRippleLayout rvly_underline_00;

	/**
	 * isEnable is cleared only by setReadOnly(true). isError is set by showError and cleared by
	 * hideError.
	 */
	private boolean isEnable = true, isError = false;
	private OnFocusListener mOnfOnFocusListener;
	private TextChangeListener mListener;
	private OnClickNextListener onClickNextListener;

	public EditextRepple(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.component_editext_ripple, this, true);

		initLayout();

		initListener();
	}

	protected void initLayout() {
		rvly_line_00 = findViewById(R.id.rvly_line_00);
		rvly_line_01 = findViewById(R.id.rvly_line_01);
		rvly_underline_00 = findViewById(R.id.rvly_underline_00);
		edtx_00 = findViewById(R.id.edtx_00);
		txvw_error_00 = findViewById(R.id.txvw_error_00);

		txvw_error_00.setVisibility(INVISIBLE);
		rvly_line_01.setVisibility(INVISIBLE);
	}

	protected void initListener() {
		// Ignored while the field is read-only or showing an error, so a touch does not overwrite
		// the red error style.
		edtx_00.setOnTouchListener((v, event) -> {

			if (isEnable && !isError) {
				getSelection();
				rvly_underline_00.performRipple();
				// If the input already has focus, the listener is told and the focused style
				// follows after 400 ms. Otherwise the idle style is restored after 10 ms.
				if (edtx_00.isFocused()) {
					if (mOnfOnFocusListener != null) mOnfOnFocusListener.onFocus();
					handler.sendEmptyMessageDelayed(2, 400);
				} else {
					handler.sendEmptyMessageDelayed(1, 10);
				}
			}

			// Returning false leaves the touch to the EditText, so focus, the cursor and the
			// keyboard still work.
			return false;
		});

		edtx_00.addTextChangedListener(this);

		edtx_00.setOnEditorActionListener((v, actionId, event) -> {

			// Next, done and search all call onNext. Other actions are ignored.
			if (actionId == EditorInfo.IME_ACTION_NEXT) {
				if (onClickNextListener != null) onClickNextListener.onNext();
			}

			if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
				if (onClickNextListener != null) onClickNextListener.onNext();
			}

			// Returning false keeps the system's default handling of the action.
			return false;
		});
	}

	/**
	 * A field initialiser, so it exists once the superclass constructor returns, before initLayout
	 * and initListener run. It uses the constructing thread's Looper. Message 1 gives the idle
	 * style: a grey line with the second line hidden. Message 2 gives the focused colour on both
	 * lines, and 3 gives red on both.
	 */
	Handler handler = new Handler(msg -> {
		if (msg.what == 1) {
			rvly_line_00.setBackgroundColor(getContext().getResources().getColor(R.color.bluey_grey_75));
			rvly_line_01.setVisibility(INVISIBLE);
		} else
			if (msg.what == 2) {
				rvly_line_00.setBackgroundColor(Color.parseColor("#b3006a84"));
				rvly_line_01.setBackgroundColor(Color.parseColor("#b3006a84"));
				rvly_line_01.setVisibility(View.VISIBLE);
			} else
				if (msg.what == 3) {
					rvly_line_00.setBackgroundColor(getContext().getResources().getColor(R.color.red_dark));
					rvly_line_01.setBackgroundColor(getContext().getResources().getColor(R.color.red_dark));
					rvly_line_01.setVisibility(View.VISIBLE);
				}
		return false;
	});

	/**
	 * clearFocus is followed by a focus request on the error caption, so focus moves off the
	 * input.
	 */
	public void setLostFocus() {
		edtx_00.clearFocus();
		txvw_error_00.requestFocus();
	}

	@Override
	public void setGravity(int gravity) {
		edtx_00.setGravity(gravity);
	}

	public void setTextSize(int size) {
		edtx_00.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void setFont(int font) {
		Typeface typeface = ResourcesCompat.getFont(getContext(), font);
		edtx_00.setTypeface(typeface);
	}

	public void setTitle(String title) {
		edtx_00.setHint(title);
	}

	public void setValue(String value) {
		edtx_00.setText(value);
		setSelection();
	}

	public String getValue() {
		return edtx_00.getText().toString();
	}

	public String getTitle() {
		return edtx_00.getHint().toString();
	}

	/**
	 * Only true has an effect; false leaves the field as it was. Without a key listener and
	 * unfocusable but clickable, the field still gets clicks but accepts no typing.
	 */
	public void setReadOnly(boolean readOnly) {
		if (readOnly) {
			isEnable = false;
			edtx_00.setKeyListener(null);
			edtx_00.setFocusable(false);
			edtx_00.setClickable(true);
		}
	}

	public void showError(String message) {
		isError = true;

		txvw_error_00.setVisibility(VISIBLE);
		txvw_error_00.setText(message);

		// The red style goes through the handler like the other states.
		handler.sendEmptyMessageDelayed(3, 10);

	}

	public void hideError() {
		isError = false;

		txvw_error_00.setVisibility(INVISIBLE);
		// Restores the style that matches the current focus: the focused style if the input has
		// focus, the idle style otherwise.
		if (edtx_00.isFocused()) {
			handler.sendEmptyMessageDelayed(2, 10);
		} else {
			handler.sendEmptyMessageDelayed(1, 10);
		}
	}

	public void setInputType(int typeClass, int variation) {
		// The class and the variation are input-type flags combined with a bitwise OR.
		edtx_00.setInputType(typeClass | variation);
	}

	public void setInputType(int inputType) {
		edtx_00.setInputType(inputType);
	}

	public void setDigit() {
		// Limits keys to the digits 0–9 and replaces any key listener set before, including the
		// null one set by setReadOnly.
		edtx_00.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
	}

	/**
	 * Replaces every existing input filter with this single length filter.
	 */
	public void setMaxLength(int maxLength) {
		InputFilter[] filterArray = new InputFilter[1];
		filterArray[0] = new InputFilter.LengthFilter(maxLength);
		edtx_00.setFilters(filterArray);
	}

	public void setImeiOpt(int typeAction) {
		edtx_00.setImeOptions(typeAction);
	}

	public void setSelection() {
		edtx_00.setSelection(getValue().length());
	}

	public void setSelection(int index) {
		edtx_00.setSelection(index);
	}

	public int getSelection() {
		return edtx_00.getSelectionStart();
	}

	public void setOnTextChangeListener(TextChangeListener mListener) {
		this.mListener = mListener;
	}

	@Override
	public void beforeTextChanged(CharSequence oldText, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence newText, int start, int before, int count) {}

	@Override
	public void afterTextChanged(Editable value) {
		// Passes both the string form and the Editable itself.
		if (mListener != null) mListener.onChange(getValue(), value);
	}

	public interface TextChangeListener {
		void onChange(String text, Editable value);
	}

	public void setOnFocusListener(OnFocusListener mOnfOnFocusListener) {
		this.mOnfOnFocusListener = mOnfOnFocusListener;
	}

	public interface OnFocusListener {
		void onFocus();
	}

	public void setOnClickNextListener(OnClickNextListener onClickNextListener) {
		this.onClickNextListener = onClickNextListener;
	}

	public interface OnClickNextListener {
		void onNext();
	}
}
