/*
 * Collects a bank-transfer sender's name, phone, identity number and occupation, validates them,
 * and starts ObjectToActivity with them as extras. Occupation choices come from a POST request
 * made when data is initialized. The history screen and the identity-finder screen can prefill the
 * form through activity results; both paths clear the form first and may unpack a HistoryHolder
 * whose "other" string carries phone and occupation joined by "::". A "FINISH" broadcast,
 * registered on resume, closes the screen.
 */
package com.renretor.chipsakti.trans.transfer.bank;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.InputType;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.api.ObjectAPI;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.global.FindHolder;
import com.renretor.chipsakti.zlegacy.EditextIdView;
import com.renretor.chipsakti.zlegacy.select.SelectView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MainTransferActivity extends MyActivity {

    /**
     * Request codes that onActivityResult uses to tell which screen returned.
     */
    private static final int REQ_HISTORY = 11;
    private static final int REQ_EKTP = 12;

    private SelectView slvw_occupation_00;
    private EditextIdView edtx_name_00, edtx_phone_00, edtx_identity_00;

    @Override
    protected int setLayout() {
        return R.layout.trans_transfer_activity_bankmain;
    }

    @Override
    protected void initLayout() {
        slvw_occupation_00 = findViewById(R.id.slvw_occupation_00);
        edtx_name_00 = findViewById(R.id.edtx_name_00);
        edtx_phone_00 = findViewById(R.id.edtx_phone_00);
        edtx_identity_00 = findViewById(R.id.edtx_identity_00);
        edtx_name_00.setHint("Nama pengirim");
        edtx_name_00.setErrorMessage("Nama pengirim harus diisi");
        edtx_name_00.setMaxLength(30);
        edtx_phone_00.setHint("Nomor Handphone");
        edtx_phone_00.setErrorMessage("Nomor Handphone tidak valid");
        edtx_phone_00.setInputType(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_PHONE);
        edtx_phone_00.setMaxLength(13);
        edtx_identity_00.setHint("Nomor KTP");
        edtx_identity_00.setErrorMessage("Nomor KTP harus diisi");
        edtx_identity_00.setMaxLength(16);

        slvw_occupation_00.setTitle("Pekerjaan");
        slvw_occupation_00.setHint("Pilih Pekerjaan");
        slvw_occupation_00.setErrorMessage("Pekerjaan harus diisi");
    }

    @Override
    protected void initData() {
        getOccupation();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.mrly_confirm_00).setOnClickListener(view -> audit());
        findViewById(R.id.mrly_history_00).setOnClickListener(view -> startActivityForResult(new Intent(mActivity, HistorySenderAct.class), REQ_HISTORY));
        // Only gaining focus opens the identity finder; onActivityResult clears focus afterwards
        // so a later tap can gain focus and open it again.
        edtx_identity_00.setOnFocusListener(hasFocus -> {
            if(hasFocus)
                startActivityForResult(new Intent(mActivity, EktpFinderActivity.class), REQ_EKTP);
        });
    }

    /**
     * Returns at the first failing check, in the order identity, name, phone, operator prefix with
     * length, then occupation. Example: "0812345" has 7 characters, so even with a recognized
     * prefix the length test fails and the phone error is shown.
     */
    private void audit(){
        if(!edtx_identity_00.isValid())
            return;
        if(!edtx_name_00.isValid())
            return;
        if(!edtx_phone_00.isValid())
            return;
        OperatorPrifix prifix = new OperatorPrifix();
        prifix.getInfo(edtx_phone_00.getValue());
        if(!prifix.isValidated() || edtx_phone_00.getValue().length()<10){
            edtx_phone_00.showError(true);
            return;
        }
        if(!slvw_occupation_00.isValid())
            return;

        request();
    }

    /**
     * Sends the phone as returned by OperatorPrifix.getPhoneNumber, not the raw field text, and
     * sends the occupation both as its tag and its value.
     */
    private void request(){
        OperatorPrifix prifix = new OperatorPrifix();
        prifix.getInfo(edtx_phone_00.getValue());
        Intent intent = new Intent(mActivity, ObjectToActivity.class);
        intent.putExtra("SENDER_NAME", edtx_name_00.getValue());
        intent.putExtra("SENDER_IDENTITY", edtx_identity_00.getValue());
        intent.putExtra("SENDER_PHONE", prifix.getPhoneNumber());
        intent.putExtra("SENDER_OCCUPATION", slvw_occupation_00.getTag());
        intent.putExtra("SENDER_OCCUPATION_VALUE", slvw_occupation_00.getValue());

        startActivity(intent);
    }

    // Closes this screen when a "FINISH" broadcast is sent
    BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter only admits "FINISH", so this check matches every broadcast the receiver
            // is registered for.
            if(intent.getAction().equals("FINISH"))
                mActivity.finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(broadcast, new IntentFilter("FINISH"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps destroy from failing in that case.
        try {
            unregisterReceiver(broadcast);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        edtx_identity_00.clearFocus();
        if(requestCode == REQ_HISTORY && resultCode == Activity.RESULT_OK){
            clearData();
            HistoryHolder holder = new HistoryHolder();
            holder.unPack(data.getStringExtra("DATA"));
            setVal(holder);
        }
        if(requestCode == REQ_EKTP && resultCode == Activity.RESULT_OK){
            clearData();
            // IS_HISTORY decides whether a full history record came back or only an identity
            // number; in the second case the other fields stay cleared.
            if(data.getBooleanExtra("IS_HISTORY", false)) {
                HistoryHolder holder = new HistoryHolder();
                holder.unPack(data.getStringExtra("DATA"));
                setVal(holder);
            }else {
                edtx_identity_00.setValue(data.getStringExtra("IDENTITY_NUMBER"));
            }
        }
    }

    private void setVal(HistoryHolder holder){
        edtx_identity_00.setValue(holder.value2);
        edtx_name_00.setValue(holder.value1);
        // The text before the first "::" in other is the phone number.
        edtx_phone_00.setValue(holder.other.split("::")[0]);
        // The -1 limit keeps trailing empty parts, so "0812::" gives ["0812", ""] and index 1 is
        // an empty occupation; without it the array would be ["0812"] and index 1 would throw. The
        // occupation is used as the tag, and its label is looked up from the loaded choices.
        String occupation = holder.other.split("::", -1)[1];
        slvw_occupation_00.setValue(occupation, slvw_occupation_00.getValue(occupation));
    }

    /**
     * Empties every field before a prefill so values from an earlier selection do not survive when
     * the new record lacks them.
     */
    private void clearData(){
        edtx_identity_00.setValue(null);
        edtx_phone_00.setValue(null);
        edtx_name_00.setValue(null);
        slvw_occupation_00.setValue(null, null);
    }

    /** Loads the occupation choices: option OCCUPATION, whose data is a JSON string of code to label. */
    private void getOccupation(){
        PostManager api = new PostManager(mActivity, "/api/android/upgrade_akun/option_global");
        api.addParam(new ObjectAPI("key", "OCCUPATION"));
        api.showloading(false);
        api.execute("POST");
        api.setOnReceiveListener((result, code, status) -> {
            if (code == 200) {
                try {
                    // The response's "data" field is itself a JSON string, so it is parsed a
                    // second time; each key becomes a FindHolder of code and label, in the
                    // JSONObject's key order.
                    JSONObject data = new JSONObject(result.getString("data"));
                    ArrayList<FindHolder> list = new ArrayList<>();
                    for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        list.add(new FindHolder(key, data.getString(key)));
                    }
                    // Replies other than 200, and JSON errors, leave the occupation choices unset.
                    slvw_occupation_00.setData(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
