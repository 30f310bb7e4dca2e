/*
 * Shows a pending deposit passed in as JSON text in the "data" intent extra, and lets the user
 * either cancel it or open its payment detail screen. initLayout binds the views, initData parses
 * the JSON into objData and fills the text views, and initListener wires the buttons; objData is
 * the state they share, so the how-to button depends on initData having parsed it. Cancelling asks
 * PaymentService to cancel and, on status 200, returns RESULT_OK with the incoming intent. The
 * how-to button picks the bank-transfer or the convenience detail screen by payment_group_id,
 * starts it and finishes this screen.
 */
package com.renretor.chipsakti.deposit.transfer;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.connection.grpc.proto.PaymentService;
import com.renretor.chipsakti.data.PaymentGroup;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingDepositActivity extends MyActivity {

    private MaterialRippleLayout   mrly_newdeposit_00, mrly_howto_00;

    private TextView txvw_invoice_00,
            txvw_to_00, txvw_name_00,
            txvw_nominal_00,
            txvw_expired_00;

    /**
     * Starts as an empty object, so if parsing fails the how-to click throws JSONException on the
     * missing payment_group_id, which is only logged, and nothing opens.
     */
    private JSONObject objData = new JSONObject();

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.WHITE);;


        mrly_newdeposit_00 = findViewById(R.id.mrly_newdeposit_00);
        // Both buttons get a rounded rectangle background whose 4dp corner radius is converted to
        // pixels for the current screen density.
        mrly_newdeposit_00.setBackground(Utility.getRectBackground("f9f9f9", Utility.dpToPx(mActivity, 4)));
        mrly_howto_00 = findViewById(R.id.mrly_howto_00);
        mrly_howto_00.setBackground(Utility.getRectBackground("176db6", Utility.dpToPx(mActivity, 4)));


        // initData writes to these views, so initLayout must have bound them before it runs.
        txvw_invoice_00 = (TextView) findViewById(R.id.txvw_invoice_00);
        txvw_to_00 = (TextView) findViewById(R.id.txvw_to_00);
        txvw_name_00 = (TextView) findViewById(R.id.txvw_name_00);
        txvw_nominal_00 = (TextView) findViewById(R.id.txvw_nominal_00);
        txvw_expired_00 = (TextView) findViewById(R.id.txvw_expired_00);

    }

    @Override
    protected void initData() {
        try {

            // Any missing key or malformed JSON throws JSONException, which stops filling the
            // remaining fields; fields already set keep their text.
            String json = getIntent().getStringExtra("data");
            Log.d(TAG, json);
            objData = new JSONObject(json);
            txvw_invoice_00.setText(objData.getString("invoice_number"));
            // Bank name followed by the account number in parentheses with no space, e.g. name
            // "Bank A" and account "123" give "Bank A(123)".
            String toText = objData.getString("name") + "(" + objData.getString("account_number") + ")";
            txvw_to_00.setText(toText);
            txvw_name_00.setText(objData.getString("description"));
            txvw_nominal_00.setText(MyCurrency.toCurrnecy("Rp", objData.getString("total")));

            Date expired = Utility.getDate(objData.getString("expired_at"));
            // Shows the day, the full month name in Indonesian, the year and a 24-hour time,
            // because the locale is "id".
            DateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm", new Locale("id"));
            txvw_expired_00.setText(dateFormat.format(expired));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

        findViewById(R.id.mrly_close_00).setOnClickListener(view -> onBackPressed());

        mrly_newdeposit_00.setOnClickListener(v -> {

            ConfirmDialog confirmDialog = new ConfirmDialog(mActivity);
            confirmDialog.show(
                    "Pembatalan Deposit?", "Untuk membuat deposit baru anda harus membatalkan deposit ini",
                    "Pastikan anda belum melakukan transfer untuk deposit ini",
                    "Tutup", "Batalkan Deposit"
            );
            // Only status 0 leads to cancellation; any other value does nothing here.
            confirmDialog.setOnActionListener(status -> {
                if (status == 0) {
                    cancelDeposit();
                }
            });

        });

        mrly_howto_00.setOnClickListener(view -> {

            try {
                // Any group other than BANK_TRANSFER goes to the convenience-store detail screen.
                if (objData.getInt("payment_group_id") == PaymentGroup.BANK_TRANSFER) {
                    toDetailTransfer(objData);
                } else {
                    toDetailAlfa(objData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });

    }

    /**
     * On status 200 the result is RESULT_OK carrying the same intent the screen was opened with,
     * and the screen closes; on any other status the server message is shown and the screen stays
     * open.
     */
    private void cancelDeposit() {
        PaymentService service = new PaymentService(mActivity);
        service.addZonID(mActivity);
        service.cancelDeposit();
        service.setOnLoadListner((status, message, body) -> {
            if (status == 200) {
                setResult(RESULT_OK, getIntent());
                mActivity.finish();
            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    /**
     * Copies the JSON fields into extras; if any key is missing, the exception skips both
     * startActivity and finish, so the user stays on this screen.
     */
    private void toDetailTransfer(JSONObject data) {
        Intent intent = new Intent(mActivity, DepositDtlActivity.class);

        try {
            intent.putExtra("invoice", data.getString("invoice_number"));
            intent.putExtra("name", data.getString("description"));
            intent.putExtra("number", data.getString("account_number"));
            intent.putExtra("bank_name", data.getString("name"));
            // Builds the image address by concatenating it onto Config.IMAGE_PATH, unlike the
            // convenience path, which uses Config.getImageUrl.
            intent.putExtra("bank_icon", Config.IMAGE_PATH + data.getString("image"));
            intent.putExtra("nominal", data.getString("total"));
            intent.putExtra("pay_method", data.getInt("payment_method"));
            // Every "T" becomes a space and everything from the first dot on is dropped, e.g.
            // "…T10:15:00.123Z" becomes "… 10:15:00".
            intent.putExtra("expired", data.getString("expired_at").replace("T", " ").split("\\.")[0]);
            startActivity(intent);
            // Finishing after the start means going back from the detail screen does not return
            // here.
            mActivity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void toDetailAlfa(JSONObject data) {
        Intent intent = new Intent(mActivity, com.renretor.chipsakti.deposit.convenience.DepositDtlActivity.class);
        JSONObject objJson;
        String strExp, strNumber;
        try {
            // The payment number, admin fee and cashback come from the nested json_data object,
            // while bill and total are read as longs from the top level.
            objJson = data.getJSONObject("json_data");
            strNumber = objJson.getString("payment_number");
            strExp = data.getString("expired_at").replace("T", " ").split("\\.")[0];


            intent.putExtra("bank_icon", Config.getImageUrl(data.getString("image")));
            intent.putExtra("number", strNumber);
            intent.putExtra("name", data.getString("description"));
            intent.putExtra("id", data.getString("id"));
            intent.putExtra("invoice", data.getString("invoice_number"));
            intent.putExtra("bill", data.getLong("nominal"));
            intent.putExtra("expired", strExp);
            intent.putExtra("total", data.getLong("total"));
            intent.putExtra("admin", objJson.getLong("admin"));
            // The cashback value is passed under the disc_admin key.
            intent.putExtra("disc_admin", objJson.getLong("cashback"));
            intent.putExtra("pay_method", data.getInt("payment_method"));
            startActivity(intent);
            mActivity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.deposit_transfer_activty_pending;
    }
}
