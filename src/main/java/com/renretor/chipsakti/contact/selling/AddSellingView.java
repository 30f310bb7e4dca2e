/*
 * Provides one product input row with name, price and value text fields, each wrapped in a
 * TextInputLayout that can show an error under it. AddSellingActivity creates these rows and, on
 * save, calls isValid and then getData on each one. getData runs isValid itself, so the error
 * state is refreshed on every read, and an incomplete row yields an empty Bundle.
 */
package com.renretor.chipsakti.contact.selling;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

import java.util.Objects;

public class AddSellingView extends MyLayout {

    private TextInputLayout txip_name_00, txip_price_00, txip_value_00;
    private TextInputEditText edtx_name_00, edtx_price_00, edtx_value_00;

    public AddSellingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initLayout() {
        txip_name_00 = findViewById(R.id.txip_name_00);
        txip_price_00 = findViewById(R.id.txip_price_00);
        txip_value_00 = findViewById(R.id.txip_value_00);
        edtx_name_00 = findViewById(R.id.edtx_name_00);
        edtx_price_00 = findViewById(R.id.edtx_price_00);
        edtx_value_00 = findViewById(R.id.edtx_value_00);

        // After 200 ms, removes focus from all three fields and clears isFistOpen.
        new Handler().postDelayed(() -> {
            edtx_name_00.clearFocus();
            edtx_price_00.clearFocus();
            edtx_value_00.clearFocus();
            isFistOpen = false;
        }, 200);
    }

    boolean isFistOpen = true;

    @Override
    protected void initListener() {
        edtx_price_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public boolean isValid(){
        // Errors from an earlier check are switched off first, so only the field failing now is
        // marked.
        txip_name_00.setErrorEnabled(false);
        txip_price_00.setErrorEnabled(false);
        txip_value_00.setErrorEnabled(false);

        String name = Objects.requireNonNull(edtx_name_00.getText()).toString();
        String price = Objects.requireNonNull(edtx_price_00.getText()).toString();
        String value = Objects.requireNonNull(edtx_value_00.getText()).toString();

        // Fields are checked in the order name, price, value, and the method returns at the first
        // empty one, so at most one error shows at a time. Only emptiness is checked here; the
        // text is not parsed.
        if(name.isEmpty()){
            txip_name_00.setErrorEnabled(true);
            txip_name_00.setError("Harus diisi!");
            return false;
        }
        if(price.isEmpty()){
            txip_price_00.setErrorEnabled(true);
            txip_price_00.setError("Harus diisi!");
            return false;
        }
        if(value.isEmpty()){
            txip_value_00.setErrorEnabled(true);
            txip_value_00.setError("Masukkan jumlah barang minimal 1 item barang");
            return false;
        }

        return true;
    }

    public Bundle getData(){
        String name = Objects.requireNonNull(edtx_name_00.getText()).toString();
        String price = Objects.requireNonNull(edtx_price_00.getText()).toString();
        String value = Objects.requireNonNull(edtx_value_00.getText()).toString();

        Bundle bundle = new Bundle();
        // An invalid row gives an empty Bundle, so a caller reading a key such as "name" from it
        // gets null.
        if(!isValid()){
            return bundle;
        }

        bundle.putString("name", name);
        bundle.putString("price", price);
        bundle.putString("value", value);
        return bundle;
    }

    @Override
    protected int setlayout() {
        return R.layout.contact_selling_view_manual;
    }
}
