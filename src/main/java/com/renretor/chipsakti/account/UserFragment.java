/*
 * Shows the stored phone number and email, and lets the user change the phone number after a PIN
 * check. When PinCheck passes, a PincheckWindow opens, and its choice opens NewNumberActivity. A
 * "CHANGE_PHONE_SUCCESS" broadcast reloads mAccountDB and refreshes both labels; the receiver is
 * registered in onResume and unregistered in onDestroy.
 */
package com.renretor.chipsakti.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.phone.NewNumberActivity;
import com.renretor.chipsakti.account.pin.PincheckWindow;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.trans.global.PinCheck;

public class UserFragment extends MyFragment {

    public static UserFragment newInstance() {
        Bundle args = new Bundle();
        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Debounce flag; after a tap on the phone row, further taps are ignored for 300 ms.
     */
    private boolean isClick = true;

    private TextView txvw_phone_00;
    private TextView txvw_email_00;

    private PincheckWindow pincheckWindow;

    @Override
    protected void initLayout(View root) {
        txvw_phone_00 = root.findViewById(R.id.txvw_phone_00);
        txvw_email_00 = root.findViewById(R.id.txvw_email_00);
    }

    @Override
    protected void initListener() {
        // The row is looked up on the activity, so the fragment's layout must already be attached
        // there. The listener chain runs PinCheck.check first, then its listener shows the window,
        // and the window's choose listener starts NewNumberActivity and dismisses the window.
        mActivity.findViewById(R.id.mrly_phone_00).setOnClickListener(view -> {
            if (isClick) {
                PinCheck mPinCheck = new PinCheck();
                mPinCheck.setOnCheckListener(() -> {
                    pincheckWindow = new PincheckWindow(mActivity);
                    pincheckWindow.show();
                    pincheckWindow.setChooseListener(s -> {
                        Intent intent = new Intent(mActivity, NewNumberActivity.class);
                        startActivity(intent);
                        pincheckWindow.dismiss();
                    });
                });
                mPinCheck.check(mActivity, getLoadingBar());
                isClick = false;
                new Handler().postDelayed(() -> isClick = true, 300);
            }
        });
    }

    @Override
    protected void initData() {
        // mAccountDB is not declared in this class. It is loaded only when null, so an existing
        // instance is reused without a read; the receiver re-reads it before calling initData.
        if (mAccountDB == null) {
            mAccountDB = new AccountDB();
            mAccountDB.getData(mActivity);
        }
        txvw_phone_00.setText(mAccountDB.phoneNumber);
        txvw_email_00.setText(mAccountDB.email);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(broadcast, new IntentFilter("CHANGE_PHONE_SUCCESS"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(broadcast, new IntentFilter("CHANGE_PHONE_SUCCESS"));
        }
    }

    private BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter matches only this action, so the check fails only for a broadcast sent
            // straight to this receiver.
            if (intent.getAction().equals("CHANGE_PHONE_SUCCESS")) {
                mAccountDB.getData(mActivity);
                initData();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering a receiver that is not registered throws; the exception is caught and
            // its stack trace printed.
            mActivity.unregisterReceiver(broadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setlayout() {
        return R.layout.account_fragment_user;
    }

}
