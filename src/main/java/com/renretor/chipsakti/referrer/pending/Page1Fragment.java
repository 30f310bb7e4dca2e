/*
 * First page of BlockingActivity's pager. It shows the account name as the recipient and fills its
 * description from the "PAGE1" broadcast that BlockingActivity sends. Its next button broadcasts
 * "NEXT" so the activity scrolls to the second page.
 */
package com.renretor.chipsakti.referrer.pending;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyFragment;

import java.util.Objects;

public class Page1Fragment extends MyFragment {

    private MaterialRippleLayout mrly_next_00;

    private TextView txvw_to_00, txvw_discription_00;

    /**
     * Sets the description to the "page1" extra; when the extra is absent it is null, which a
     * TextView shows as empty.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "PAGE1")) {
                txvw_discription_00.setText(intent.getStringExtra("page1"));
            }
        }
    };


    public static Page1Fragment newInstance() {
        Bundle args = new Bundle();
        Page1Fragment fragment = new Page1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initLayout(View view) {
        mrly_next_00 = view.findViewById(R.id.mrly_next_00);
        txvw_to_00 = view.findViewById(R.id.txvw_to_00);
        txvw_discription_00 = view.findViewById(R.id.txvw_discription_00);


    }

    @Override
    protected void initListener() {
        // Sent through the host activity so BlockingActivity's "NEXT" receiver picks it up and
        // scrolls the pager.
        mrly_next_00.setOnClickListener(v -> mActivity.sendBroadcast(new Intent("NEXT")));
    }

    @Override
    protected void initData() {
        txvw_to_00.setText(mAccountDB.name);
    }

    @Override
    protected int setlayout() {
        return R.layout.referrer_pending_page1;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The receiver is registered on the host activity; onDestroy removes it, and its catch
        // covers the case where it was never registered.
        mActivity.registerReceiver(receiver, new IntentFilter("PAGE1"));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            mActivity.unregisterReceiver(receiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
