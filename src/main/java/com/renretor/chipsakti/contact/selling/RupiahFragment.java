/*
 * Collects a fixed discount amount and a name for it, then returns both to the hosting activity as
 * its result when a SEND_RUPIAH broadcast arrives. The receiver is registered on the activity on
 * the first resume and unregistered in onDestroy. On the broadcast the value is checked before the
 * name, and the first empty field gets an error. Only when both are filled are DISCOUNT_VALUE and
 * DISCOUNT_NAME set with RESULT_OK, and the activity is finished.
 */
package com.renretor.chipsakti.contact.selling;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyFragment;

public class RupiahFragment extends MyFragment {

    private TextInputEditText edtx_value_00, edtx_name_00;
    private TextInputLayout txip_value_00, txip_name_00;
    /**
     * Prevents the same receiver from being registered again on every resume; onDestroy resets it.
     */
    private boolean receiverRegistered = false;

    public static RupiahFragment newInstance() {
        Bundle mBundle = new Bundle();
        RupiahFragment mFragment = new RupiahFragment();
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected void initLayout(View v) {
        edtx_value_00 = (TextInputEditText) v.findViewById(R.id.edtx_value_00);
        txip_value_00 = (TextInputLayout) v.findViewById(R.id.txip_value_00);

        edtx_name_00 = (TextInputEditText) v.findViewById(R.id.edtx_name_00);
        txip_name_00 = (TextInputLayout) v.findViewById(R.id.txip_name_00);
    }

    @Override
    protected void initListener() {
        // Focusing a field clears the error the receiver may have set on it.
        edtx_value_00.setOnFocusChangeListener((view, b) -> {
            if (b){
                txip_value_00.setErrorEnabled(false);
            }
        });

        edtx_name_00.setOnFocusChangeListener((view, b) -> {
            if (b){
                txip_name_00.setErrorEnabled(false);
            }
        });
    }

    private BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // The value is sent as the raw text of the field, as a string and not a number.
            if (action.equals("SEND_RUPIAH")){
                String value = edtx_value_00.getText().toString();
                String name = edtx_name_00.getText().toString();

                // The checks stop at the first empty field, so the name error only appears once
                // the value has been filled in.
                if (value.isEmpty()){
                    txip_value_00.setErrorEnabled(true);
                    txip_value_00.setError("Error");
                }else if (name.isEmpty()){
                    txip_name_00.setErrorEnabled(true);
                    txip_name_00.setError("Error");
                }else {
                    Intent i = new Intent();
                    i.putExtra("DISCOUNT_VALUE", edtx_value_00.getText().toString());
                    i.putExtra("DISCOUNT_NAME", edtx_name_00.getText().toString());

                    mActivity.setResult(Activity.RESULT_OK, i);
                    mActivity.finish();
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (!receiverRegistered) {
            mActivity.registerReceiver(broadcast, new IntentFilter("SEND_RUPIAH"));
            receiverRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The call is wrapped because unregistering a receiver that is not registered throws
        // IllegalArgumentException; the flag is reset in either case.
        try {
            mActivity.unregisterReceiver(broadcast);
        }catch (Exception e){
            e.printStackTrace();
        }
        receiverRegistered = false;
    }

    @Override
    protected int setlayout() {
        return R.layout.contact_selling_rupiah_fragment;
    }
}
