/*
 * Loads the user's saved withdrawal accounts from the server into a list and reports the picked
 * account in a "CREATE_FINISH" broadcast limited to this app's package. The broadcast carries the
 * bank name, bank code, account number and holder name. initLayout creates the adapter over the
 * accounts list, initData fills that list from the POST reply, and initListener wires selection
 * and the add button, so initListener depends on the adapter already existing. An empty result
 * sends the user to InputNewActivity instead, and a result of three accounts hides the add button.
 */
package com.renretor.chipsakti.trans.transfer.withdraw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountActivity extends MyActivity {

    /**
     * Passed by reference to the adapter, so adding to it and then calling notifyDataSetChanged is
     * what makes rows appear.
     */
    private ArrayList<AccountHolder> accounts = new ArrayList<>();
    private AccountAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.trans_withdraw_activity_account;
    }

    /**
     * Row for adding a new account; hidden when exactly three accounts are loaded.
     */
    private MaterialRippleLayout mrly_add_00;

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#05a64e"));

        mrly_add_00 = (MaterialRippleLayout) findViewById(R.id.mrly_add_00);
        mrly_add_00.setBackground(Utility.getRectBackground("25c36d", Utility.dpToPx(mActivity, 4)));

        RecyclerView rcvw_account_00 = (RecyclerView) findViewById(R.id.rcvw_account_00);
        adapter = new AccountAdapter(mActivity, accounts);
        rcvw_account_00.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rcvw_account_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_account_00.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Cleared first so a repeated initData does not append the server rows a second time.
        accounts.clear();
        PostManager postManager = new PostManager(mActivity, "/api/android/withdraw/account");
        postManager.execute("POST");
        // "data" holds a JSON array string, and each element needs all four keys. A missing key
        // throws, which ends the loop and keeps only the accounts parsed before it.
        postManager.setOnReceiveListener((json, result, message) -> {
            if (result == 200) {
                try {
                    JSONArray jsonArray = new JSONArray(json.getString("data"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        accounts.add(new AccountHolder(
                                obj.getString("account_number"),
                                obj.getString("bank_code"),
                                obj.getString("bank_name"),
                                obj.getString("name"))
                        );
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Runs for every result code, so a non-200 reply leaves the list empty. For example,
            // result 500 gives size 0, so the entry form opens and this screen closes.
            adapter.notifyDataSetChanged();
            if (accounts.size() == 3) {
                mrly_add_00.setVisibility(View.GONE);
            }
            if (accounts.size() == 0) {
                startActivity(new Intent(mActivity, InputNewActivity.class));
                mActivity.finish();
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener((v) -> onBackPressed());
        adapter.setOnSelectedListener(new AccountAdapter.OnSelectedListener() {
            @Override
            public void onSelected(AccountHolder account) {
                // The Handler is bound to the main thread's looper, so the broadcast and finish
                // run there 500 ms after the tap.
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent("CREATE_FINISH");
                    // Setting the package keeps the broadcast inside this app.
                    intent.setPackage(getPackageName());
                    intent.putExtra("BANK_NAME", account.bankname);
                    intent.putExtra("BANK_CODE", account.bankcode);
                    intent.putExtra("ACCOUNT", account.account);
                    intent.putExtra("NAME", account.name);
                    sendBroadcast(intent);
                    mActivity.finish();
                }, 500);
            }

            @Override
            public void onDelete(AccountHolder account) {

            }
        });
        // Replaces this screen with the entry form, which reports its result through the same
        // broadcast action.
        mrly_add_00.setOnClickListener((v) -> {
            startActivity(new Intent(mActivity, InputNewActivity.class));
            mActivity.finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Either action closes this screen; InputNewActivity also sends "CREATE_FINISH". Not
        // exported, so only the app's own broadcasts reach it.
        IntentFilter intentFilter = new IntentFilter("CREATE_FINISH");
        intentFilter.addAction("FINISH");
        ContextCompat.registerReceiver(this, broadcast, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered, for example when the
        // activity is destroyed before onResume ever ran.
        try {
            unregisterReceiver(broadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only these two actions, so getAction is non-null here, and both
            // actions end in finish.
            if (intent.getAction().equals("FINISH")) {
                mActivity.finish();
            } else if (intent.getAction().equals("CREATE_FINISH")) {
                mActivity.finish();
            }
        }
    };
}
