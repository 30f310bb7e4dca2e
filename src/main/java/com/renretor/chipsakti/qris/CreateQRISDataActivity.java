/*
 * Builds a QRIS payment request from a nominal and an invoice reference, then hands the server's
 * reply to QrisQrActivity. On start it loads the fee and cashback settings and, from that call's
 * callback, the waiting and validity times, keeping them in fields that the amount listener and
 * send() read later. Each edit of the nominal recomputes the total, stores the raw number in the
 * total view's tag and switches the buy button between its idle and active look. Picking a past
 * transaction in HistoryActivity opens a price dialog whose result fills the invoice and nominal
 * fields.
 */
package com.renretor.chipsakti.qris;

import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.EditextCurrency;
import com.renretor.chipsakti.connection.database.table.QrisBalanceDB;
import com.renretor.chipsakti.connection.grpc.proto.GlobalService;
import com.renretor.chipsakti.connection.grpc.proto.QrisService;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateQRISDataActivity extends MyActivity {

    /**
     * Its tag holds 0 or 1 to record which background is shown, so the amount listener rebuilds
     * the drawable only when the state changes.
     */
    private MaterialRippleLayout mrly_buy_00;

    private EditextCurrency edtx_nominal_00;
    private EditText edtx_invoice_00;
    private TextView txvw_total_00;
    private TextView txvw_note_11;

    /**
     * Fee and cashback from the pricing settings; both stay 0 if the request fails or a setting is
     * absent, and the total then equals the nominal.
     */
    private long qrishFee = 0;
    private long qrisDiscount = 0;
    /**
     * Times from the constant settings, passed unchanged to QrisQrActivity; they are still 0 if
     * the user pays before those settings arrive.
     */
    private int waitingTime = 0;
    private int validTime = 0;

    @Override
    protected int setLayout() {
        return R.layout.qris_activity_createqrisdata;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.WHITE);

        edtx_invoice_00 = findViewById(R.id.edtx_invoice_00);
        int color = getResources().getColor(R.color.colorPrimaryDark);
        edtx_invoice_00.setBackground(Utility.getShapeLine(mActivity,1,5,color
                ,Color.parseColor("#fafafa")));

        edtx_nominal_00 = findViewById(R.id.edtx_nominal_00);
        edtx_nominal_00.setBackgroundDrawableShape(Utility.getShapeLine(mActivity,1,5,color
                ,Color.parseColor("#fafafa")));
        edtx_nominal_00.setFont(R.font.roboto_medium);
        edtx_nominal_00.setTextSize(15);
        edtx_nominal_00.setMaxLength(15);
        edtx_nominal_00.setPadding(10,10);
        edtx_nominal_00.setHint("Nominal");

        RelativeLayout rvly_total_00 = findViewById(R.id.rvly_total_00);
        rvly_total_00.setBackground(Utility.getShapeLine(mActivity,1,5,color
                ,Color.parseColor("#fafafa")));
        mrly_buy_00 = findViewById(R.id.mrly_buy_00);
        mrly_buy_00.setBackground(Utility.getRectBackground(Color.parseColor("#8f929c"),Utility.dpToPx(mActivity,5)));
        // Starts in the idle state, tag 0, to match the idle background set just above.
        mrly_buy_00.setTag(0);

        txvw_note_11 = findViewById(R.id.txvw_note_11);
        txvw_total_00 = findViewById(R.id.txvw_total_00);
        // The tag starts as a Long 0, so send() can parse it and returns at once before any amount
        // is typed.
        txvw_total_00.setTag(0L);
    }

    @Override
    protected void initData() {
        // Pricing loads first and requests the constant settings from its callback; the listener
        // below relies on the views found in initLayout.
        getAdditionPricing();

        edtx_nominal_00.setTextChangeListener(text -> {

            long nominal = edtx_nominal_00.getValue();
            long total = 0;

            // Empty text or a single "0" counts as no amount: the total stays 0, the button goes
            // idle, and send() will not fire a request.
            if(!text.isEmpty() && !text.equals("0")){

                // Example: nominal 50000, fee 1500 and cashback 500 give (50000 + 1500) - 500 =
                // 51000.
                total  = (nominal + qrishFee) - qrisDiscount;

                if(mrly_buy_00.getTag().toString().equals("0")){
                    mrly_buy_00.setBackground(Utility.getRectBackground(Color.parseColor("#04acf4"),Utility.dpToPx(mActivity,5)));
                    mrly_buy_00.setTag(1);
                }
            }else {
                if(mrly_buy_00.getTag().toString().equals("1")){
                    mrly_buy_00.setBackground(Utility.getRectBackground(Color.parseColor("#8f929c"),Utility.dpToPx(mActivity,5)));
                    mrly_buy_00.setTag(0);
                }
            }

            String valueString = MyCurrency.toCurrnecy("Rp",total);
            txvw_total_00.setText(valueString);
            // The raw total goes into the tag because the shown text is formatted currency; send()
            // reads this tag.
            txvw_total_00.setTag(total);

        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.mrly_choose_00).setOnClickListener(view -> {
            // Request code 1 is the value onActivityResult checks before opening the price dialog.
            startActivityForResult(new Intent(mActivity,HistoryActivity.class),1);
        });
        mrly_buy_00.setOnClickListener(view -> {
            send();
        });
    }

    private void send(){

        // Reads the last computed total from the tag; 0 means no usable amount, so no request is
        // sent.
        long total = Long.parseLong(txvw_total_00.getTag().toString());
        if(total == 0) return;

        QrisService service = new QrisService(mActivity);
        service.addParam("amount",total);
        service.addParam("reference_no",edtx_invoice_00.getText().toString());
        service.requestQrisData();

        service.setOnLoadListner((code, message, body) -> {

            // Runs for every reply, success or failure, before the code is checked.
            new QrisBalanceDB().updateStatus(mActivity,false);

            if(code == 200){
                try {

                    JSONObject respon = new JSONObject(body);
                    String transaction_no = respon.getString("transaction_no");
                    String qris_data = respon.getString("qris_data");

                    Intent int_qris_qr = new Intent(mActivity, QrisQrActivity.class);
                    int_qris_qr.putExtra("trans_number",transaction_no);
                    int_qris_qr.putExtra("qris_data",qris_data);
                    int_qris_qr.putExtra("valid_second",validTime);
                    int_qris_qr.putExtra("waiting_time",waitingTime);
                    startActivity(int_qris_qr);
                    // On success this form is closed, so going back from the QR screen does not
                    // return to it.
                    mActivity.finish();

                } catch (JSONException e) {
                    // A reply missing either field is only logged; the form stays open with no
                    // message.
                    e.printStackTrace();
                }

            }else {
                Utility.showErrorDialog(mActivity,message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply from the history picker, request 1, with data is handled; both
        // prices fall back to 0 when their extras are absent.
        if(requestCode == 1 && resultCode == RESULT_OK
                && data != null){

            SettingPriceDialog dialog = new SettingPriceDialog(mActivity);
            long basic_price = data.getLongExtra("basic",0);
            long selling_price = data.getLongExtra("selling",0);
            dialog.show(data.getStringExtra("invoice")
                    ,basic_price
                    ,selling_price);
            // Saving the dialog overwrites both the invoice field and the nominal with the chosen
            // values.
            dialog.setOnSaveListener((invoice, price) -> {
                edtx_invoice_00.setText(invoice);
                edtx_nominal_00.setValue(price);
            });

        }
    }

    private void getAdditionPricing() {
        GlobalService service = new GlobalService(mActivity);
        service.addParam("type", "qris_additional_pricing");
        service.getSettingByType();
        service.setOnLoadListner((code, message, body) -> {

            if (code == 200) {
                try {
                    JSONArray data = new JSONArray(body);
                    // Entries are matched by name and unknown names are ignored; a JSON error
                    // stops the loop, keeping any value already read.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObject = data.getJSONObject(i);
                        JSONObject objData = jsonObject.getJSONObject("additional_data");

                        if(jsonObject.getString("name").equals("QRIS_TRANSACTION_FEE")){
                            qrishFee = objData.getLong("amount");
                        }else if(jsonObject.getString("name").equals("QRIS_TRANSACTION_CASHBACK")){
                            qrisDiscount = objData.getLong("amount");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The note text carries "#admin" and "#discount" placeholders that are replaced
                // with the loaded amounts; on a non-200 reply they remain as written.
                String textnote = txvw_note_11.getText().toString();
                textnote = textnote.replace("#admin",MyCurrency.toCurrnecy("Rp",qrishFee));
                textnote = textnote.replace("#discount",MyCurrency.toCurrnecy("Rp",qrisDiscount));

                txvw_note_11.setText(textnote);
            }

            // Called whatever the reply code, so the waiting and validity times are still
            // requested when pricing fails.
            getQrisConstant();
        });
    }

    private void getQrisConstant(){
        GlobalService service = new GlobalService(mActivity);
        service.addParam("type", "qris_constant");
        service.getSettingByType();
        service.setOnLoadListner((code, message, body) -> {

            if (code == 200) {
                try {
                    JSONArray data = new JSONArray(body);
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObject = data.getJSONObject(i);
                        JSONObject objData = jsonObject.getJSONObject("additional_data");

                        // Same name matching as the pricing settings, reading "waiting_time" and
                        // "valid_time" from each entry's additional data.
                        if(jsonObject.getString("name").equals("QRIS_PAYMENT_WAITING_TIME")){
                            waitingTime = objData.getInt("waiting_time");
                        }else if(jsonObject.getString("name").equals("QRIS_DATA_VALID_TIME")){
                            validTime = objData.getInt("valid_time");
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
