/*
 * Builds the deposit screen: it fetches the payment groups from PaymentService, puts bank transfer
 * in a fixed MethodView row and adds one MethodView per other group to a container, then sends a
 * tap to the matching next screen or dialog. Taps on bank transfer and convenience store first ask
 * the server for a pending deposit through checkPending. If one exists, PendingDepositActivity
 * opens for a result, and onActivityResult resumes the same choice through onSelected. The shared
 * isClick flag ignores repeat taps for 300 ms after each accepted one. A broadcast with action
 * FINISH closes the screen, and a remote-config admin fee is saved to preferences.
 */
package com.renretor.chipsakti.deposit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.firebase.MyRemoteCfg;
import com.renretor.chipsakti.connection.grpc.proto.PaymentService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.data.PaymentGroup;
import com.renretor.chipsakti.deposit.convenience.ConvenienceActivity;
import com.renretor.chipsakti.deposit.transfer.NominalActivity;
import com.renretor.chipsakti.deposit.transfer.PendingDepositActivity;
import com.renretor.chipsakti.deposit.va.ChooseVaDialog;
import com.renretor.chipsakti.deposit.va.MainVaActivity;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainDepositActvity extends MyActivity {

    /**
     * Request code for PendingDepositActivity; onActivityResult reacts only to this code with
     * RESULT_OK.
     */
    private static final int REQ_PANDING = 12;
    /**
     * Fixed row for the bank transfer group, filled in request() rather than added dynamically.
     */
    private MethodView mthd_transfer_00;
    /**
     * Container for every non-transfer group; it is emptied on each server response before new
     * rows are added.
     */
    private LinearLayout lnly_other_00;
    private TextView txvw_other_00;
    // guards against double taps; re-enabled 300 ms after each accepted tap
    private boolean isClick = true;

    /**
     * Closes this activity when a broadcast with action FINISH arrives. A broadcast intent with no
     * action would make requireNonNull throw.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.requireNonNull(intent.getAction()).equalsIgnoreCase("FINISH")) {
                mActivity.finish();
            }
        }
    };

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));

        mthd_transfer_00 = findViewById(R.id.mthd_transfer_00);
        lnly_other_00 = findViewById(R.id.lnly_other_00);
        txvw_other_00 = findViewById(R.id.txvw_other_00);
        // The transfer row and its label stay hidden until the server lists a BANK_TRANSFER group,
        // so an empty or failed response shows neither.
        txvw_other_00.setVisibility(View.GONE);
        mthd_transfer_00.setVisibility(View.GONE);
        mthd_transfer_00.create(PaymentGroup.BANK_TRANSFER, "Transfer bank", R.drawable.ic_transfer);
        mthd_transfer_00.hideLine();
    }

    @Override
    protected void initData() {
        // Two independent requests: the method list drives the UI, and the admin fee only lands in
        // preferences.
        request();
        getAdminVa();
    }

    /**
     * Loads the deposit groups. Each entry of list_payment_method with the BANK_TRANSFER id fills
     * the fixed row. Every other entry becomes a new MethodView with its own icon and its
     * payment_methods array. For example, a response with ids BANK_TRANSFER and CONVENIENCE_STORE
     * shows the transfer row plus one added row. A non-200 code leaves the container empty, and a
     * JSON error stops at the failing entry, keeping the rows added so far.
     */
    private void request() {
        PaymentService service = new PaymentService(mActivity);
        service.getListDeposit();
        service.setOnLoadListner((code, message, body) -> {
            // Cleared before checking the code, so a repeated response never duplicates rows.
            lnly_other_00.removeAllViews();
            if (code == 200) {
                try {
                    JSONObject object = new JSONObject(body);
                    JSONArray array = object.getJSONArray("list_payment_method");
                    for (int a = 0; a < array.length(); a++) {
                        JSONObject jo = array.getJSONObject(a);

                        int id = jo.getInt("id");
                        if (id == PaymentGroup.BANK_TRANSFER) {
                            txvw_other_00.setVisibility(View.VISIBLE);
                            mthd_transfer_00.setVisibility(View.VISIBLE);
                            mthd_transfer_00.setMethod(jo.getJSONArray("payment_methods"));
                        } else {
                            MethodView mv = new MethodView(mActivity, null);
                            int icon = PaymentGroup.getIcon(jo.getInt("id"));
                            mv.create(id, jo.getString("name"), icon);
                            mv.setMethod(jo.getJSONArray("payment_methods"));
                            // A convenience store row is disabled when its first method's status
                            // is anything but 1; for example, status 2 puts the blocking overlay
                            // on the row. An empty payment_methods array throws here and ends the
                            // loop through the catch.
                            if (id == PaymentGroup.CONVENIENCE_STORE) {
                                if (mv.getData().getJSONObject(0).getInt("status") != 1)
                                    mv.setDisable();
                            }
                            lnly_other_00.addView(mv);

                            // `id` is captured per row, so each listener knows its own group.
                            // Convenience store goes through the pending check first, and every
                            // other group goes straight to onSelected.
                            mv.setOnSelectedListener((name, data) -> {
                                if (isClick) {
                                    if (id == PaymentGroup.CONVENIENCE_STORE)
                                        checkPending(id, data);
                                    else
                                        onSelected(id, data);
                                    isClick = false;
                                    new Handler().postDelayed(() -> isClick = true, 300);
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());

        // Bank transfer always checks for a pending deposit before the method dialog opens.
        mthd_transfer_00.setOnSelectedListener((name, data) -> {
            if (isClick) {
                checkPending(PaymentGroup.BANK_TRANSFER, data);
                isClick = false;
                new Handler().postDelayed(() -> isClick = true, 300);
            }
        });

        // The history screen gets the pending-check response body and code as they came, whatever
        // the status, so it must handle error codes itself.
        findViewById(R.id.mrly_history_00).setOnClickListener(v -> {
            if (isClick) {
                PaymentService service = new PaymentService(mActivity);
                service.checkPending();
                service.setOnLoadListner((code, message, body) -> {
                    Intent intent = new Intent(mActivity, HistoryActivity.class);
                    intent.putExtra("data", body);
                    intent.putExtra("status", code);
                    startActivity(intent);
                });
                isClick = false;
                new Handler().postDelayed(() -> isClick = true, 300);
            }
        });
    }

    /**
     * Sends a chosen group to its flow. Bank transfer opens ChooseMethodDialog and then
     * NominalActivity with the packed method. Virtual account first fetches the user's account
     * through nicepay. Convenience store opens ConvenienceActivity with only the first method. Any
     * other id uses ChooseVaDialog directly. This method is also reached from checkPending and
     * onActivityResult, so `data` must be the group's payment_methods array.
     */
    public void onSelected(int id, JSONArray data) {
        if (id == PaymentGroup.BANK_TRANSFER) {
            ChooseMethodDialog dialog = new ChooseMethodDialog(mActivity);
            dialog.show(data);
            dialog.setOnSelected(holder -> {
                if (isClick) {
                    Intent intent = new Intent(mActivity, NominalActivity.class);
                    intent.putExtra("group", id);
                    intent.putExtra("method", holder.pack().toString());
                    startActivity(intent);
                    isClick = false;
                    new Handler().postDelayed(() -> isClick = true, 300);
                }
            });
        } else if (id == PaymentGroup.VIRTUAL_ACCOUNT) {
            nicepay(data);
        } else if (id == PaymentGroup.CONVENIENCE_STORE) {
            Intent intent = new Intent(mActivity, ConvenienceActivity.class);
            try {
                intent.putExtra("title", "Convenience Store");
                // If the array is empty, the intent starts without the method extra, because the
                // exception is only logged.
                intent.putExtra("method", data.getJSONObject(0).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            startActivity(intent);
        } else {
            ChooseVaDialog dialog = new ChooseVaDialog(mActivity);
            dialog.show(data);
            dialog.setOnSelected(holder -> {
                Intent intent = new Intent(mActivity, MainVaActivity.class);
                intent.putExtra("data", holder.data.toString());
                startActivity(intent);
            });
        }
    }

    /**
     * Asks the server for a pending deposit. A 200 reply with a non-empty body means one exists,
     * and the user sees it first; any other reply continues straight to onSelected with the same
     * id and methods.
     */
    private void checkPending(int id, JSONArray data) {
        PaymentService service = new PaymentService(mActivity);
        service.checkPending();
        service.setOnLoadListner((code, message, body) -> {
            if (code == 200 && !body.isEmpty()) {
                Log.d(TAG, body);
                Intent intent = new Intent(mActivity, PendingDepositActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("data", body);
                // The group id and methods go with the request so the pending screen can return
                // them and the original choice can resume.
                intent.putExtra("method_data", data.toString());
                startActivityForResult(intent, REQ_PANDING);
            } else {
                onSelected(id, data);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_PANDING && resultCode == RESULT_OK) {
            try {
                // Expects the result to carry the same `id` and `method_data` keys that
                // checkPending sent.
                JSONArray array = new JSONArray(data.getStringExtra("method_data"));
                onSelected(data.getIntExtra("id", 0), array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on every start but unregistered only in onDestroy.
        registerReceiver(receiver, new IntentFilter("FINISH"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * Fetches the user's NicePay account with a loading bar, keyed by the account name. On 200 it
     * stores the account and, if present, the customer name, then offers the virtual account list.
     * Any other code shows the server message as an error toast. A JSON error after the first save
     * leaves that value stored and shows no dialog.
     */
    private void nicepay(JSONArray data) {
        PaymentService service = new PaymentService(mActivity);
        service.addParam("name", mAccountDB.name);
        service.setLoading(getLoadingBar());
        service.nicePay();
        service.setOnLoadListner((code, message, body) -> {
            if (code == 200) {
                try {
                    JSONObject object = new JSONObject(body);
                    MyPreference.save(mActivity, "NICEPAY_VA", object.getString("nicepay_va_additional_account"));
                    if (object.has("json_data"))
                        MyPreference.save(mActivity, "NICEPAY_VA_NAME", object.getJSONObject("json_data").getString("customerNm"));
                    ChooseVaDialog dialog = new ChooseVaDialog(mActivity);
                    dialog.show(data);
                    dialog.setOnSelected(holder -> {
                        if (isClick) {
                            Intent intent = new Intent(mActivity, MainVaActivity.class);
                            intent.putExtra("data", holder.data.toString());
                            startActivity(intent);
                            isClick = false;
                            new Handler().postDelayed(() -> isClick = true, 300);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToastError(mActivity, message);
            }
        });
    }

    /**
     * Reads the admin fee for virtual accounts from remote config and stores it as an int under
     * PREF_VA_ADMIN. A value that is not an integer makes parseInt throw inside the callback.
     */
    private void getAdminVa() {
        MyRemoteCfg cfg = new MyRemoteCfg(mActivity);
        cfg.get("deposit_va_admin");
        cfg.setOnLoadListener((json_name, packet) -> {
            int admin = Integer.parseInt(packet);
            MyPreference.save(mActivity, "PREF_VA_ADMIN", admin);
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.deposit_activity_main;
    }
}
