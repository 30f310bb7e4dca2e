/*
 * Shows a prepaid receipt and handles its printing, sharing and setting-price result through the
 * ReceiptMaster hooks it overrides. requestReceipt takes the receipt JSON either straight from the
 * "data" extra or by fetching the invoice, and both paths end in renderData. renderData stores the
 * receipt, its setting_price and the invoice number in fields. onPrint and onShare read those
 * fields, so they rely on a successful renderData first. onSaveSettingPrice re-renders with the
 * saved values before optionally printing, and back returns the packed order holder as the result.
 */
package com.renretor.chipsakti.report.receipt.pre;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.view.Gravity;
import android.widget.Toast;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.MyToast;
import com.renretor.chipsakti.component.printer.MainPrinterActivity;
import com.renretor.chipsakti.connection.database.table.SettingDB;
import com.renretor.chipsakti.connection.grpc.proto.BillingService;
import com.renretor.chipsakti.home.favorite.FavoriteHolder;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.report.order.detail.DetailOrderActivity;
import com.renretor.chipsakti.report.order.detail.OrderHolder;
import com.renretor.chipsakti.report.receipt.PrintReceiptActivity;
import com.renretor.chipsakti.report.receipt.ReceiptMaster;
import com.renretor.chipsakti.report.receipt.SettingWindow;
import com.renretor.chipsakti.report.voucher.TransVocActivity;
import com.renretor.chipsakti.themeapps.MainMenu;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptActivity extends ReceiptMaster {
    /**
     * Parsed receipt object. Its "json" string holds the print template with {{…}} placeholders
     * and an optional header.
     */
    private JSONObject mainData;
    /**
     * setting_price object whose selling_price, total and discount fill the print placeholders.
     */
    private JSONObject settingData;
    /**
     * Names the shared image file TRANS-<number>.jpeg.
     */
    private String invoice_number = "";
    /**
     * Null until renderData succeeds. toVoucher dereferences it, while onBackPressed checks for
     * null.
     */
    private OrderHolder orderHolder;

    @Override
    protected void onBuildUI() {
        requestReceipt();
    }
    @Override
    protected void toVoucher() {
        // The invoice id goes to the voucher screen and this screen finishes, so going back does
        // not return here.
        Intent arl = new Intent(mActivity, TransVocActivity.class);
        arl.putExtra("INVOICE", orderHolder.invId);
        startActivity(arl);
        mActivity.finish();
    }
    private void requestReceipt() {
        try {
            String data = getIntent().getStringExtra("data");
            if (data != null) {
                renderData(new JSONObject(data));
                return;
            }
            // WaitingActivity hands on its own intent, without "data": the invoice of its INVOICE
            // extra is looked up.
            BillingService apicall = new BillingService(mActivity);
            // A missing or non-numeric INVOICE extra throws a NumberFormatException here, which
            // the JSONException catch below does not handle.
            apicall.addParam("invoice_id", Long.parseLong(getIntent().getStringExtra("INVOICE")));
            apicall.setLoading(getLoadingBar());
            apicall.getDataInvoice();
            apicall.setOnLoadListner((statusCode, message, response) -> {
                try {
                    // The invoice response is passed through receiptData before rendering. Any
                    // non-200 status only shows the message as a toast.
                    if (statusCode == 200) renderData(DetailOrderActivity.receiptData(new JSONObject(response)));
                    else Utility.showToastError(mActivity, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveSettingPrice(String jsonData) {
        try {
            renderData(new JSONObject(jsonData));
            SettingDB db = new SettingDB();
            db.getData(mActivity, "PRINT_AUTO");
            // Printing starts only when the stored PRINT_AUTO value is "1". renderData has just
            // replaced settingData, so the print uses the newly saved prices.
            if(db.value.equals("1")) {
                onPrint(PRINT_RECEIPT);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onPrint(int id) {
        if (id == PRINT_RECEIPT) {
            Intent prt = new Intent(mActivity, PrintReceiptActivity.class);
            try {
                Utility.LogDbug("ReceiptMaster", "mainData : "+mainData);
                long sell = settingData.getLong("selling_price");
                long total = settingData.getLong("total");
                long disc = settingData.getLong("discount");
                // Each placeholder is replaced with its value formatted with the "Rp" prefix. A
                // missing key skips the print and shows the exception message in a red toast.
                prt.putExtra("DATA", mainData.getString("json")
                        .replace("{{total_pay}}", MyCurrency.toCurrnecy("Rp", total))
                        .replace("{{total_discount}}", MyCurrency.toCurrnecy("Rp", disc))
                        .replace("{{selling_price}}", MyCurrency.toCurrnecy("Rp", sell))
                );
                startActivity(prt);
            } catch (JSONException ie) {
                ie.printStackTrace();
                MyToast msg = new MyToast(mActivity, null);
                msg.setMessage(ie.getMessage());
                msg.setIcon(R.drawable.ic_clear, Color.RED);
                msg.show(Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
            }
        }
    }
    @Override
    protected void onShare(String appName, int id) {
        try {
            String header = "";
            String json = mainData.getString("json");
            JSONObject data = new JSONObject(json);
            if (data.has("header")) {
                header = data.getString("header");
                // Headers of length 0 or 1 are used as they are; longer ones go through
                // UpperAfterSpace before sharing.
                if (header.length()>1) {
                    header = Utility.UpperAfterSpace(header);
                }
            }
            shareMedia(appName, header);
        } catch (JSONException ie) {
            ie.printStackTrace();
        }
    }
    @Override
    protected void onSetting(int Id) {
        if (Id == SettingWindow.TYPE_PRINTER) {
            Intent printer = new Intent(mActivity, MainPrinterActivity.class);
            startActivity(printer);
        }
    }

    private void renderData(JSONObject dt) {
        try {
            orderHolder = new OrderHolder();
            // receipt is read with getString and parsed again, which accepts the value whether it
            // is stored as a nested object or as a JSON string.
            JSONObject data = new JSONObject(dt.getString("receipt"));
            JSONObject settingPrice = dt.getJSONObject("setting_price");
            JSONObject product = dt.getJSONObject("product");
            mainData = data;
            settingData = settingPrice;
            invoice_number = dt.getString("inv_number");
            orderHolder = new OrderHolder();
            orderHolder.invNumber = dt.getString("inv_number");
            orderHolder.invId = dt.getString("inv_id");
            createReceipt(ReceiptFragment.newInstance(data.toString(), settingPrice.toString(), dt.getString("inv_number")));
            // Receives the whole object as text, including setting_price, once the fragment has
            // been created.
            setData(dt.toString());
            // Only the first favorite matching the product category is checked
            for (FavoriteHolder item : new MainMenu(mActivity).getFavorit(mActivity)) {
                if (item.categoryID.equals(product.getString("category_id"))) {
                    // Code "116" on the matching favorite makes the voucher option appear.
                    if (item.code.equals("116")) {
                        showVoucher();
                    }
                    break;
                }
            }
        } catch (JSONException ie) {
            // A missing key stops rendering partway, keeping the fields set so far, and the error
            // is broadcast.
            Utility.broadcastError(mActivity, ie);
            ie.printStackTrace();
        }
    }

    private void shareMedia(String appName, String msg) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Points at TRANS-<invoice_number>.jpeg in the external storage folder. This method does
        // not check that the file exists.
        File mediaFile = new File(Environment.getExternalStorageDirectory() + "/CHIPSAKTI/transaction/TRANS-" + invoice_number + ".jpeg");
        Uri uri = Uri.fromFile(mediaFile);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_TEXT, msg);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        String whatshapp = getResources().getString(R.string.whatshapp);
        String telegram = getResources().getString(R.string.telegram);
        // Each recognised app is targeted by package name. The third option falls back to a second
        // package, and an appName matching none of them sends nothing.
        if (appName.equals(whatshapp)) {
            share.setPackage("com.whatsapp");
            try {
                startActivity(share);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(mActivity, "This apps have not been installed", Toast.LENGTH_SHORT).show();
            }
        } else if (appName.equals("WhatsApp Business")) {
            share.setPackage("com.whatsapp.w4b");
            try {
                startActivity(share);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(mActivity, "This apps have not been installed", Toast.LENGTH_SHORT).show();
            }
        } else if (appName.equals(telegram)) {
            share.setPackage("org.telegram.messenger");
            try {
                startActivity(share);
            } catch (ActivityNotFoundException ex) {
                try {
                    share.setPackage("org.thunderdog.challegram");
                    startActivity(share);
                } catch (ActivityNotFoundException exx) {
                    Toast.makeText(mActivity, "This apps have not been installed", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If renderData never succeeded, RESULT_OK is still returned, only without DATA.
        Intent intent = new Intent();
        if(orderHolder != null)
            intent.putExtra("DATA", orderHolder.pack().toString());
        setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }
}
