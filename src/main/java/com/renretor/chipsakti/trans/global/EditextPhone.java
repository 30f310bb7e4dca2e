/*
 * Phone number input built on MyLayout through its setlayout, initLayout and initListener hooks,
 * with an info icon and a 2 dp indicator line under the field. The indicator changes color with
 * focus. getValue checks the text and returns the number from OperatorPrifix, or an empty string
 * after showing the reason in a tooltip anchored on the icon. The tooltip's dismiss callback
 * restores the icon and indicator colors that showError changed.
 */
package com.renretor.chipsakti.trans.global;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

public class EditextPhone extends MyLayout {

    private ImageView imvw_info_00;
    private EditText edtx_phone_00;
    private View view_indicator_00;

    public EditextPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.trans_global_edtxphone;
    }

    @Override
    protected void initLayout() {
        imvw_info_00 = (ImageView) findViewById(R.id.imvw_info_00);
        edtx_phone_00 = (EditText) findViewById(R.id.edtx_phone_00);
        view_indicator_00 = findViewById(R.id.view_indicator_00);

        // Posted so that focus is cleared after the view is laid out, which keeps the field from
        // starting focused.
        edtx_phone_00.post(() -> edtx_phone_00.clearFocus());

        imvw_info_00.setColorFilter(Color.parseColor("#007aff"));

        view_indicator_00.setBackgroundColor(Color.parseColor("#007aff"));
        setHight(2);
    }

    @Override
    protected void initListener() {
        // Only the color changes with focus; both branches keep the indicator at 2 dp.
        edtx_phone_00.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                view_indicator_00.setBackgroundColor(Color.parseColor("#007aff"));
                setHight(2);
            } else {
                view_indicator_00.setBackgroundColor(Color.parseColor("#26000000"));
                setHight(2);
            }
        });
    }

    /**
     * Builds a new TextView for each tooltip, with medium font and white 14 sp text on a
     * background from Utility.getRectBackground that uses the error color and 5 dp.
     */
    private TextView getTexview() {
        Typeface faceMedium = ResourcesCompat.getFont(mActivity, R.font.roboto_medium);

        TextView txvw_tooltip_00 = new TextView(mActivity, null);
        txvw_tooltip_00.setTypeface(faceMedium);
        txvw_tooltip_00.setTextColor(Color.WHITE);
        txvw_tooltip_00.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        txvw_tooltip_00.setBackground(Utility.getRectBackground("ff233e", Utility.dpToPx(mActivity, 5)));

        return txvw_tooltip_00;
    }

    /**
     * Returns an empty string on any failure, so callers must treat an empty result as invalid.
     * Checks run in order: empty text, fewer than 10 characters, then the prefix lookup. For
     * example, a 9-character entry such as 081234567 stops at the length check and never reaches
     * OperatorPrifix.
     */
    public String getValue() {
        if (edtx_phone_00.getText().toString().isEmpty()) {
            showError("Nomor HP Harus diisi !");
            return "";
        } else if (edtx_phone_00.getText().toString().length() < 10) {
            showError(" Nomor HP tidak valid !");
            return "";
        } else {
            OperatorPrifix operatorPrifix = new OperatorPrifix();
            // getInfo must run before getStatus and getPhoneNumber, which read the result of this
            // lookup.
            operatorPrifix.getInfo(edtx_phone_00.getText().toString());
            if (!operatorPrifix.getStatus()) {
                showError(" Prefix tidak dikenali !");
                return "";
            } else {
                return operatorPrifix.getPhoneNumber();
            }
        }
    }

    /**
     * Switches the icon and indicator to the error color, then shows the message in a tooltip on
     * the icon's start side.
     */
    private void showError(String error) {
        imvw_info_00.setColorFilter(Color.parseColor("#ff233e"));
        view_indicator_00.setBackgroundColor(Color.parseColor("#ff233e"));
        setHight(2);

        new SimpleTooltip.Builder(mActivity)
                .anchorView(imvw_info_00)
                .text(error)
                .animated(true)
                .contentView(getTexview())
                .gravity(Gravity.START)
                .transparentOverlay(true)
                .onDismissListener(tooltip -> {
                    imvw_info_00.setColorFilter(Color.parseColor("#007aff"));
                    // On dismiss the indicator returns to the unfocused color whether or not the
                    // field still has focus.
                    view_indicator_00.setBackgroundColor(Color.parseColor("#26000000"));
                    setHight(2);
                })
                .build()
                .show();
    }

    /**
     * Converts value from dp with Utility.dpToPx and sets it as the indicator's height; the
     * indicator's layout params must be RelativeLayout ones or the cast fails.
     */
    private void setHight(float value) {
        RelativeLayout.LayoutParams myParam = (RelativeLayout.LayoutParams) view_indicator_00.getLayoutParams();
        myParam.height = (int) Utility.dpToPx(mActivity, value);
        view_indicator_00.setLayoutParams(myParam);
    }
}
