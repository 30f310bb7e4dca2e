/*
 * Shows the receipt from the DATA extra on screen and lets the user print it or share it as an
 * image. initData adds one view per row and fills the header from company data, counter data or
 * fixed text. It then passes the receipt layout to ViewToImage, named from the ID extra.
 * shareMedia later looks for a JPEG named after subject in a transaction folder, so both names
 * must keep the same prefix. Printing reuses this screen's intent. Back and close send a FINISH
 * broadcast before finishing.
 */
package com.renretor.chipsakti.trans.pln_covid;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.CompanyDB;
import com.renretor.chipsakti.connection.database.table.LocketDB;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.libs.ViewToImage;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.report.receipt.KeyValueStruk;
import com.renretor.chipsakti.report.receipt.KeyValueStrukVertical;
import com.renretor.chipsakti.report.receipt.LineDortView;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class SummaryActivity extends MyActivity {
    private MaterialRippleLayout mrly_share_00, mrly_print_00, mrly_sharetlg_00, mrly_sharewa_00;
    private TextView txvw_close_00, txvw_name_00, txvw_address_00;
    private RelativeLayout rvly_share_00, rvly_struk_00;
    private LinearLayout lnly_bodystruk_00;

    /**
     * Used by shareMedia as both the share text and the image file name.
     */
    private String subject = "";

    @Override
    protected int setLayout() {
        return R.layout.trans_plncovid_activity_struk;
    }

    @Override
    protected void initLayout() {
        lnly_bodystruk_00 = (LinearLayout) findViewById(R.id.lnly_bodystruk_00);
        txvw_name_00 = (TextView) findViewById(R.id.txvw_name_00);
        txvw_address_00 = (TextView) findViewById(R.id.txvw_address_00);

        mrly_print_00 = (MaterialRippleLayout) findViewById(R.id.mrly_print_00);
        mrly_share_00 = (MaterialRippleLayout) findViewById(R.id.mrly_share_00);
        rvly_share_00 = (RelativeLayout) findViewById(R.id.rvly_share_00);
        txvw_close_00 = (TextView) findViewById(R.id.txvw_close_00);
        mrly_sharetlg_00 = (MaterialRippleLayout) findViewById(R.id.mrly_sharetlg_00);
        mrly_sharewa_00 = (MaterialRippleLayout) findViewById(R.id.mrly_sharewa_00);
        rvly_struk_00 = (RelativeLayout) findViewById(R.id.rvly_struk_00);
        LinearLayout lnly_child = (LinearLayout) rvly_share_00.getChildAt(0);
        lnly_child.setBackground(Utility.getRectBackground("ffffff", Utility.getPixelValue(mActivity, 5)));
        // The share panel and its close text start hidden; the share button reveals them.
        rvly_share_00.setVisibility(View.GONE);
        txvw_close_00.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        try {
            // Concatenation turns a missing ID extra into the text null, which gives
            // PLN_COVID_null.
            subject = "PLN_COVID_" + getIntent().getStringExtra("ID");

            // Leaves the body with only rows from DATA.
            lnly_bodystruk_00.removeAllViews();

            JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("DATA"));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String label = object.getString("label");
                String value = object.getString("value");

                // The same three row kinds as the printer: Token is bold and vertical, line is a
                // dotted separator, and the rest are key/value rows.
                if(label.equals("Token")) {
                    KeyValueStrukVertical strukVertical = new KeyValueStrukVertical(mActivity, null);
                    strukVertical.createWithBold(label, value);
                    lnly_bodystruk_00.addView(strukVertical);
                }else if(label.equals("line")){
                    LineDortView lineDortView = new LineDortView(mActivity,null);
                    lnly_bodystruk_00.addView(lineDortView);
                }else{
                    KeyValueStruk keyValueStruk = new KeyValueStruk(mActivity, null);
                    keyValueStruk.create(label, value);
                    lnly_bodystruk_00.addView(keyValueStruk);
                }
            }

            LocketDB locketDB = new LocketDB();
            locketDB.getData(mActivity);
            CompanyDB companyDB = new CompanyDB();
            companyDB.getData(mActivity);

            // A null company name leaves the header text as the layout defines it. An empty one
            // falls back to the counter's name and address, then to fixed text.
            if(companyDB.name != null) {
                if (!companyDB.name.isEmpty()) {
                    txvw_name_00.setText(companyDB.name);
                    txvw_address_00.setText(companyDB.address);

                } else {
                    if (!locketDB.name.isEmpty()) {
                        txvw_name_00.setText(locketDB.name);
                        txvw_address_00.setText(locketDB.address);

                    } else {
                        txvw_name_00.setText("CHIPSAKTI");
                        txvw_address_00.setText("PT. PLN Persero");

                    }
                }
            }


            // Runs after the rows and header are filled, so it receives the completed layout.
            new ViewToImage(mActivity, "transaction", rvly_struk_00, "PLN_COVID_"+getIntent().getStringExtra("ID"));

        } catch (Exception e) {
            e.printStackTrace();
            Utility.showToastError(mActivity, "Struk gagal dibuat");
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_close_00).setOnClickListener(view -> {
            onBackPressed();
        });

        // setClass changes only the target, so DATA and ID reach the printer screen unchanged.
        mrly_print_00.setOnClickListener(view -> {
            Intent intent = getIntent();
            intent.setClass(mActivity, PrintReceiptActivity.class);
            startActivity(intent);
        });
        mrly_share_00.setOnClickListener(view -> {
            Animation push_up_in = AnimationUtils.loadAnimation(mActivity,
                    R.anim.push_up_in);

            rvly_share_00.setVisibility(View.VISIBLE);
            txvw_close_00.setVisibility(View.VISIBLE);
            txvw_close_00.setAnimation(push_up_in);

            rvly_share_00.setAnimation(push_up_in);

        });
        // The panel is hidden only if it is showing; the close text is always hidden. Both use
        // push_down_out.
        txvw_close_00.setOnClickListener(view -> {

            Animation push_down_out = AnimationUtils.loadAnimation(mActivity,
                    R.anim.push_down_out);
            if (rvly_share_00.getVisibility() == View.VISIBLE) {
                rvly_share_00.setVisibility(View.GONE);
                rvly_share_00.setAnimation(push_down_out);
            }

            txvw_close_00.setVisibility(View.GONE);
            txvw_close_00.setAnimation(push_down_out);

        });

        mrly_sharetlg_00.setOnClickListener(view -> {
            shareMedia(getResources().getString(R.string.telegram));
        });

        mrly_sharewa_00.setOnClickListener(view -> {
            shareMedia(getResources().getString(R.string.whatshapp));
        });


    }

    /**
     * Sends a broadcast with action FINISH so that any receiver registered for it can react, then
     * finishes this screen. The close button also goes through here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setAction("FINISH");
        mActivity.sendBroadcast(intent);
        mActivity.finish();
    }


    /**
     * Shares the JPEG named after subject from the transaction folder on external storage. The
     * target package is chosen by comparing app with two string resources. A name that matches
     * neither sends nothing. If the target app is missing, startActivity throws
     * ActivityNotFoundException and a toast is shown instead.
     */
    private void shareMedia(String app) {
        // An empty VM policy lets a file:// Uri be handed to another app
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        File dir = new File(Environment.getExternalStorageDirectory() + "/CHIPSAKTI/transaction/");
        File file = new File(dir + "/" + subject + ".jpeg");
        Uri uri = Uri.fromFile(file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_TEXT, subject);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants read access on the shared Uri to the receiving app.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        String whatsappName = getResources().getString(R.string.whatshapp);
        String telegramName = getResources().getString(R.string.telegram);

        if (app.equals(whatsappName)) {
            shareIntent.setPackage("com.whatsapp");
            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mActivity, "This apps have not been installed", Toast.LENGTH_SHORT).show();
            }
        } else if (app.equals(telegramName)) {
            shareIntent.setPackage("org.telegram.messenger");
            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mActivity, "This apps have not been installed", Toast.LENGTH_SHORT).show();
            }
        }


    }
}
