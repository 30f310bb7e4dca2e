/*
 * A percentage discount form whose submission is triggered by a SEND_PERCENTAGE broadcast rather
 * than a button of its own. The receiver checks the value field first, then the name field. When
 * both are filled, it puts them into the host activity's result as PERCENT_VALUE and DISCOUNT_NAME
 * and finishes that activity. The receiver is registered on the activity in onResume, once thanks
 * to a flag, and removed in onDestroy.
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

public class PercentageFragment extends MyFragment {

    private TextInputEditText edtx_value_00, edtx_name_00;
    private TextInputLayout txip_value_00, txip_name_00;
    /**
     * Keeps repeated onResume calls from registering the receiver twice; reset in onDestroy.
     */
    private boolean receiverRegistered = false;


    public static PercentageFragment newInstance() {
        Bundle args = new Bundle();
        PercentageFragment fragment = new PercentageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setlayout() {
        return R.layout.contact_selling_precentage_fragment;
    }

    @Override
    protected void initLayout(View v) {
        edtx_value_00 = v.findViewById(R.id.edtx_value_00);
        txip_value_00 = v.findViewById(R.id.txip_value_00);
        edtx_name_00 = v.findViewById(R.id.edtx_name_00);
        txip_name_00 = v.findViewById(R.id.txip_name_00);
    }

    @Override
    protected void initListener() {
        edtx_value_00.setOnFocusChangeListener((view, b) -> {
            // Focusing a field clears the error the broadcast may have turned on for it.
            if (b) txip_value_00.setErrorEnabled(false);
        });

        edtx_name_00.setOnFocusChangeListener((view, b) -> {
            if (b) txip_name_00.setErrorEnabled(false);
        });
    }

    private BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("SEND_PERCENTAGE")) {
                String value = edtx_value_00.getText().toString();
                String name = edtx_name_00.getText().toString();

                // Only the first empty field is flagged: with both empty, only the value field
                // shows an error.
                if (value.isEmpty()) {
                    txip_value_00.setErrorEnabled(true);
                } else if (name.isEmpty()) {
                    txip_name_00.setErrorEnabled(true);
                } else {
                    Intent data = new Intent();
                    // Both are returned as text read again from the fields.
                    data.putExtra("PERCENT_VALUE", edtx_value_00.getText().toString());
                    data.putExtra("DISCOUNT_NAME", edtx_name_00.getText().toString());
                    mActivity.setResult(Activity.RESULT_OK, data);
                    mActivity.finish();
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (!receiverRegistered) {
            mActivity.registerReceiver(broadcast, new IntentFilter("SEND_PERCENTAGE"));
            receiverRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // the exception is printed and ignored.
        try {
            mActivity.unregisterReceiver(broadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
        receiverRegistered = false;
    }

}
