/*
 * Hosts the POS receipt screen on top of ReceiptMaster. A "data" JSON extra is passed to
 * renderData, which splits it into receipt, price settings and invoice fields, keeps them, and
 * shows a ReceiptFragment through createReceipt. The base-class callbacks for print, share and
 * settings reuse the stored mainData and settingData. onPrint and onShare therefore depend on
 * renderData having succeeded first. onBackPressed returns the packed invoice holder as the
 * activity result.
 */
package com.renretor.chipsakti.report.receipt.pos;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.view.Gravity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.MyToast;
import com.renretor.chipsakti.component.printer.MainPrinterActivity;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.report.order.detail.OrderHolder;
import com.renretor.chipsakti.report.receipt.PrintReceiptActivity;
import com.renretor.chipsakti.report.receipt.ReceiptMaster;
import com.renretor.chipsakti.report.receipt.SettingWindow;

import java.io.File;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptPostActivity extends ReceiptMaster {
    /**
     * mainData is the parsed "receipt" object and settingData is "setting_price"; both stay null
     * until renderData succeeds.
     */
    private JSONObject mainData, settingData;
    /**
     * Names the shared image file; it stays empty until renderData reads "inv_number".
     */
    private String invoice_number = "";
    private OrderHolder orderHolder;

    @Override
    protected void onBuildUI() {
        requestReceipt();
    }

    private void requestReceipt() {
        try {
            // A missing extra throws from requireNonNull, while bad JSON is only logged and leaves
            // the screen without a receipt.
            JSONObject data = new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("data")));
            renderData(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveSettingPrice(String settingPrice) {
        try {
            // Re-renders with the new prices; when PRINT_AUTO is "1", a print in mode 2 follows.
            renderData(new JSONObject(settingPrice));

            SettingDB settingDB = new SettingDB();
            settingDB.getData(mActivity, "PRINT_AUTO");
            if (settingDB.value.equals("1")) {
                onPrint(PRINT_RECEIPT);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void toVoucher() {

    }

    @Override
    protected void onPrint(int mode) {
        switch (mode) {
            case PRINT_RECEIPT:
                Intent intent = new Intent(mActivity, PrintReceiptActivity.class);
                try {
                    long admin = settingData.getLong("admin");
                    long total = settingData.getLong("total");
                    long discount = settingData.getLong("discount");

                    // The printer gets only the "json" field as text, with the same placeholder
                    // substitution as ReceiptFragment, so the printed and shown totals agree.
                    String data = mainData.getString("json");
                    boolean flag_boq = settingData.getBoolean("flag_boq");
                    int qty = settingData.getInt("qty");

                    // Admin fee is charged per item when flag_boq is set
                    if (flag_boq) {
                        admin = admin * qty;
                    }

                    data = data
                            .replace("{{admin}}", MyCurrency.toCurrnecy("Rp", admin))
                            .replace("{{total_pay}}", MyCurrency.toCurrnecy("Rp", total))
                            .replace("{{total_discount}}", MyCurrency.toCurrnecy("Rp", discount));
                    intent.putExtra("DATA", data);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a missing field, a red toast shows the exception message and the print
                    // screen is not opened.
                    MyToast toast = new MyToast(mActivity, null);
                    toast.setMessage(e.getMessage());
                    toast.setIcon(R.drawable.ic_clear, Color.RED);
                    toast.show(Toast.LENGTH_SHORT,
                            Gravity.CENTER,
                            0, 0);
                }
                break;
        }
    }

    @Override
    protected void onShare(String target, int mode) {
        try {
            String header = "";
            // The header is title-cased with UpperAfterSpace only when it is longer than one
            // character; otherwise the share text is empty or unchanged.
            String data = mainData.getString("json");
            JSONObject json = new JSONObject(data);
            if (json.has("header")) {
                header = json.getString("header");
                if (header.length() > 1) {
                    header = Utility.UpperAfterSpace(header);
                }
            }
            shareMedia(target, header);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSetting(int mode) {
        switch (mode) {
            case SettingWindow.TYPE_PRINTER:
                Intent i = new Intent(mActivity, MainPrinterActivity.class);
                startActivity(i);
                break;
        }
    }

    /**
     * Fields are assigned in order, so a JSONException partway through leaves the earlier ones set
     * from this call. The fragment is only replaced when every key is present.
     */
    private void renderData(JSONObject data) {
        try {
            orderHolder = new OrderHolder();

            JSONObject respData = new JSONObject(data.getString("receipt"));
            JSONObject settingPrice = data.getJSONObject("setting_price");
            mainData = respData;
            settingData = settingPrice;
            invoice_number = data.getString("inv_number");

            orderHolder = new OrderHolder();
            orderHolder.invNumber = data.getString("inv_number");
            orderHolder.invId = data.getString("inv_id");

            // Receipt and settings travel as strings because the fragment keeps them in its Bundle
            // arguments.
            Fragment fragment = ReceiptFragment.newInstance(
                    respData.toString(),
                    settingPrice.toString(),
                    data.getString("inv_number"));

            createReceipt(fragment);
            // The whole input object is passed on to the base class, not just the receipt part.
            setData(data.toString());
        } catch (JSONException e) {
            Utility.broadcastError(mActivity, e);
            e.printStackTrace();
        }
    }

    private void shareMedia(String target, String text) {
        // Empty VM policy so a file:// URI can be passed to another app
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Reuses the folder and "TRANS-" name that ReceiptFragment gives ViewToImage, keyed by the
        // current invoice_number.
        String inputPath = Environment.getExternalStorageDirectory() + "/CHIPSAKTI/transaction/TRANS-"
                + invoice_number + ".jpeg";
        Uri imageUri = Uri.fromFile(new File(inputPath));

        Intent sendIntend = new Intent(Intent.ACTION_SEND);
        sendIntend.setType("image/jpeg");
        sendIntend.putExtra(Intent.EXTRA_TEXT, text);
        sendIntend.putExtra(Intent.EXTRA_STREAM, imageUri);
        sendIntend.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        String to_whatshapp = getResources().getString(R.string.whatshapp);
        String to_telegram = getResources().getString(R.string.telegram);

        // The target is matched against the string resources, and any other value sends nothing.
        if (target.equals(to_whatshapp)) {
            sendIntend.setPackage("com.whatsapp");
            try {
                startActivity(sendIntend);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(mActivity, "This apps have not been installed", Toast.LENGTH_SHORT).show();
            }
        } else if (target.equals(to_telegram)) {
            sendIntend.setPackage("org.telegram.messenger");

            try {
                startActivity(sendIntend);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(mActivity, "This apps have not been installed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent();
        // The holder is packed only after renderData has created it; RESULT_OK is returned either
        // way.
        if (orderHolder != null) {
            i.putExtra("DATA", orderHolder.pack().toString());
        }
        setResult(Activity.RESULT_OK, i);
        mActivity.finish();
    }
}
