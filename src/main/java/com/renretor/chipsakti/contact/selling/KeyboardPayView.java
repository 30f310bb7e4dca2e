/*
 * A custom number pad that builds a digit string and reports the whole string to one listener
 * after every key press. The constructor inflates the pad layout and wires the keys. Each digit
 * key sends its click to onClick, which appends the clicked view's tag text. The delete key drops
 * the last character. The host parses and formats the string itself, and setCashback only writes a
 * label without touching the digits.
 */
package com.renretor.chipsakti.contact.selling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MyCurrency;

public class KeyboardPayView extends RelativeLayout implements View.OnClickListener {

    /**
     * Raw digits typed so far, with no formatting; the digit keys and the delete key both edit
     * this buffer, and setEmpty swaps in a new one.
     */
    private StringBuilder value = new StringBuilder();
    /**
     * Checked before each append; once the length reaches it, a press adds nothing but the
     * listener is still called with the unchanged string.
     */
    private int maxlength = 100;

    private TextView txvw_cashback_00;

    public KeyboardPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.contact_selling_paymethod_keyboard, this, true);
        initListener();
    }

    /**
     * Each key's tag holds the text it types, one digit or "00" for the double-zero key; every
     * digit key shares this view as its click listener.
     */
    protected void initListener() {
        MaterialRippleLayout mrly_key_01 = findViewById(R.id.mrly_key_01);
        View tzvw_key_01 = findViewById(R.id.tzvw_key_01);
        tzvw_key_01.setTag("1");
        mrly_key_01.setOnClickListener(this);

        MaterialRippleLayout mrly_key_02 = findViewById(R.id.mrly_key_02);
        View tzvw_key_02 = findViewById(R.id.tzvw_key_02);
        tzvw_key_02.setTag("2");
        mrly_key_02.setOnClickListener(this);

        MaterialRippleLayout mrly_key_03 = findViewById(R.id.mrly_key_03);
        View tzvw_key_03 = findViewById(R.id.tzvw_key_03);
        tzvw_key_03.setTag("3");
        mrly_key_03.setOnClickListener(this);

        MaterialRippleLayout mrly_key_04 = findViewById(R.id.mrly_key_04);
        View tzvw_key_04 = findViewById(R.id.tzvw_key_04);
        tzvw_key_04.setTag("4");
        mrly_key_04.setOnClickListener(this);

        MaterialRippleLayout mrly_key_05 = findViewById(R.id.mrly_key_05);
        View tzvw_key_05 = findViewById(R.id.tzvw_key_05);
        tzvw_key_05.setTag("5");
        mrly_key_05.setOnClickListener(this);

        MaterialRippleLayout mrly_key_06 = findViewById(R.id.mrly_key_06);
        View tzvw_key_06 = findViewById(R.id.tzvw_key_06);
        tzvw_key_06.setTag("6");
        mrly_key_06.setOnClickListener(this);

        MaterialRippleLayout mrly_key_07 = findViewById(R.id.mrly_key_07);
        View tzvw_key_07 = findViewById(R.id.tzvw_key_07);
        tzvw_key_07.setTag("7");
        mrly_key_07.setOnClickListener(this);

        MaterialRippleLayout mrly_key_08 = findViewById(R.id.mrly_key_08);
        View tzvw_key_08 = findViewById(R.id.tzvw_key_08);
        tzvw_key_08.setTag("8");
        mrly_key_08.setOnClickListener(this);

        MaterialRippleLayout mrly_key_09 = findViewById(R.id.mrly_key_09);
        View tzvw_key_09 = findViewById(R.id.tzvw_key_09);
        tzvw_key_09.setTag("9");
        mrly_key_09.setOnClickListener(this);

        MaterialRippleLayout mrly_key_0 = findViewById(R.id.mrly_key_0);
        View tzvw_key_0 = findViewById(R.id.tzvw_key_0);
        tzvw_key_0.setTag("0");
        mrly_key_0.setOnClickListener(this);

        MaterialRippleLayout mrly_key_00 = findViewById(R.id.mrly_key_00);
        View tzvw_key_00 = findViewById(R.id.tzvw_key_00);
        tzvw_key_00.setTag("00");
        mrly_key_00.setOnClickListener(this);

        txvw_cashback_00 = findViewById(R.id.txvw_cashback_00);

        // On an empty buffer nothing is removed, but onDelete still fires with an empty value, so
        // the listener has to treat that as zero.
        findViewById(R.id.mrly_delete_00).setOnClickListener(view -> {
            if (value.length() > 0) {
                value.deleteCharAt(value.length() - 1);
            }

            if (mOnTypeListener != null)
                mOnTypeListener.onDelete(value.toString());
        });

    }


    /**
     * Only replaces the buffer; the listener is not told, so a shown amount stays until the next
     * key press.
     */
    public void setEmpty() {
        this.value = new StringBuilder();
    }

    /**
     * Writes the label only; a negative amount, such as 10000 typed against a 15000 price giving
     * -5000, is passed to the formatter as is.
     */
    public void setCashback(long cashback) {
        this.txvw_cashback_00.setText("Kembalian IDR" + MyCurrency.toCurrnecy(cashback));
    }

    @Override
    public void onClick(View view) {
        // Tags are appended as text, so pressing 1, 5 and then 00 gives the string 1500.
        if (value.length() < maxlength) {
            value.append(view.getTag().toString());
        }
        if (mOnTypeListener != null)
            mOnTypeListener.onType(value.toString());
    }

    public void setMaxLength(int length) {
        maxlength = length;
    }

    /**
     * One listener at a time; setting another replaces it, and null silences both callbacks.
     */
    private OnTypeListener mOnTypeListener;

    public void setOnTypeListener(OnTypeListener onTypeListener) {
        this.mOnTypeListener = onTypeListener;
    }

    public interface OnTypeListener {
        void onType(String value);

        void onDelete(String value);
    }

}
