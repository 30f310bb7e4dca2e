/*
 * A custom numeric keypad that inflates its key layout, tags each digit label with its character
 * and collects taps into an internal buffer. Digit taps go through onClick, which appends the
 * tagged digit and passes the whole buffer to the OnTypeListener. The delete key removes the last
 * digit and reports the new length. The host sets the listener and an optional length limit, and
 * calls setEmpty to clear the buffer after a rejected entry; the listener is not told about that
 * clear.
 */
package com.renretor.chipsakti.account.pin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;

public class KeyboardPinView extends RelativeLayout implements View.OnClickListener {
    /**
     * Digits entered so far, shared by onClick, the delete handler and setEmpty.
     */
    private StringBuilder value = new StringBuilder();
    private OnTypeListener mOnTypeListener;
    /**
     * Upper bound on appended digits, 100 unless setMaxLength lowers it; onClick also stops at six
     * digits by itself.
     */
    private int maxlength = 100;
    public KeyboardPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.account_pin_keyboard, this, true);
        initListener();
    }

    protected void initListener() {
        // Digit keys 0 to 9 all share onClick, and the string tag set on each key's label view is
        // the character that onClick appends.
        MaterialRippleLayout mrly_key_01 = (MaterialRippleLayout) findViewById(R.id.mrly_key_01);
        findViewById(R.id.tzvw_key_01).setTag("1");
        mrly_key_01.setOnClickListener(this);

        MaterialRippleLayout mrly_key_02 = (MaterialRippleLayout) findViewById(R.id.mrly_key_02);
        findViewById(R.id.tzvw_key_02).setTag("2");
        mrly_key_02.setOnClickListener(this);

        MaterialRippleLayout mrly_key_03 = (MaterialRippleLayout) findViewById(R.id.mrly_key_03);
        findViewById(R.id.tzvw_key_03).setTag("3");
        mrly_key_03.setOnClickListener(this);

        MaterialRippleLayout mrly_key_04 = (MaterialRippleLayout) findViewById(R.id.mrly_key_04);
        findViewById(R.id.tzvw_key_04).setTag("4");
        mrly_key_04.setOnClickListener(this);

        MaterialRippleLayout mrly_key_05 = (MaterialRippleLayout) findViewById(R.id.mrly_key_05);
        findViewById(R.id.tzvw_key_05).setTag("5");
        mrly_key_05.setOnClickListener(this);

        MaterialRippleLayout mrly_key_06 = (MaterialRippleLayout) findViewById(R.id.mrly_key_06);
        findViewById(R.id.tzvw_key_06).setTag("6");
        mrly_key_06.setOnClickListener(this);

        MaterialRippleLayout mrly_key_07 = (MaterialRippleLayout) findViewById(R.id.mrly_key_07);
        findViewById(R.id.tzvw_key_07).setTag("7");
        mrly_key_07.setOnClickListener(this);

        MaterialRippleLayout mrly_key_08 = (MaterialRippleLayout) findViewById(R.id.mrly_key_08);
        findViewById(R.id.tzvw_key_08).setTag("8");
        mrly_key_08.setOnClickListener(this);

        MaterialRippleLayout mrly_key_09 = (MaterialRippleLayout) findViewById(R.id.mrly_key_09);
        findViewById(R.id.tzvw_key_09).setTag("9");
        mrly_key_09.setOnClickListener(this);

        MaterialRippleLayout mrly_key_00 = (MaterialRippleLayout) findViewById(R.id.mrly_key_00);
        findViewById(R.id.tzvw_key_00).setTag("0");
        mrly_key_00.setOnClickListener(this);


        // Delete trims one digit when any exist, then reports the remaining length even if the
        // buffer was already empty; for example "123" becomes "12" and onDelete(2) fires.
        findViewById(R.id.mrly_delete_00).setOnClickListener(v -> {
            if (value.length() > 0) {
                value.deleteCharAt(value.length()-1);
            }

            if (mOnTypeListener != null) {
                mOnTypeListener.onDelete(value.length());
            }
        });
    }

    public void setEmpty(){
        // Swaps in a fresh buffer without calling the listener, so the caller must reset any
        // display of entered digits itself.
        value = new StringBuilder();
    }

    @Override
    public void onClick(View v) {
        // With six digits already entered, further taps are ignored and the listener is not called
        // again, so a full entry is reported only once until the buffer is cleared.
        if (value.length() == 6) {
            return;
        }

        if (value.length() < maxlength) {
            value.append(v.getTag().toString());
        }

        if (mOnTypeListener != null) {
            // The listener receives the full buffer, not the single digit; taps on 4 then 7 report
            // "4" and then "47".
            mOnTypeListener.onType(value.toString());
        }
    }

    public void setMaxLength(int maxlength) {
        this.maxlength = maxlength;
    }

    public void setOnTypeListener(OnTypeListener onTypeListener) {
        mOnTypeListener = onTypeListener;
    }

    /**
     * Callback contract: onType gets the current entry after each digit tap, and onDelete gets the
     * length left after a delete.
     */
    public interface OnTypeListener {
        void onType(String st);
        void onDelete(int jml);
    }
}
