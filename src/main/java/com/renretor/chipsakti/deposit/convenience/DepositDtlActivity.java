/*
 * Shows the instructions for a created deposit: target number, method name, invoice, an amount
 * breakdown, the expiry time with a live countdown, and terms text. Every value except the terms
 * comes from intent extras set by ConvenienceActivity. The terms are loaded through TocService
 * using the "pay_method" id. The countdown timer exists only when the expiry string parses, and
 * onDestroy cancels it.
 */
package com.renretor.chipsakti.deposit.convenience;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.TocService;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.MyTimer;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DepositDtlActivity extends MyActivity {
    private ImageView imvw_bank_00;
    private TextView txvw_tonumber_00, txvw_toname_00, txvw_invoice_00, txvw_expired_00, txvw_left_00;
    private KeyValView kvvw_bill_00, kvvw_admin_00, kvvw_discadmin_00, kvvw_total_00;
    private HtmlTextView txvw_toc_00;
    /**
     * Stays null when the expiry extra cannot be parsed, because the timer is created only inside
     * that try block.
     */
    private MyTimer myTimer;

    @Override
    protected int setLayout() {
        return R.layout.deposit_activity_detailalfa;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#0e4063"));

        final RelativeLayout rvly_header_00 = findViewById(R.id.rvly_header_00);
        // Converts 5 dp to pixels; this radius is shared by the rounded backgrounds below.
        int r = Utility.dpToPx(mActivity, 5);

        rvly_header_00.setBackground(Utility.getRectBackground("0e4063", 0, 0, r, r));

        ((ImageView) findViewById(R.id.imvw_close_00)).setColorFilter(Color.WHITE);
        ((ImageView) findViewById(R.id.imvw_time_00)).setColorFilter(Color.BLACK);

        ((RelativeLayout) findViewById(R.id.rvly_number_00)).setBackground(Utility.getRectBackground("f2f4f3", r));

        final RelativeLayout rvly_nominal_00 = findViewById(R.id.rvly_nominal_00);
        rvly_nominal_00.setBackground(Utility.getRectBackground("f2f4f3", r));

        final RelativeLayout rvly_total_00 = findViewById(R.id.rvly_total_00);
        rvly_total_00.setBackground(Utility.getRectBackground("dedede", 0, 0, r, r));

        imvw_bank_00        = findViewById(R.id.imvw_bank_00);
        txvw_tonumber_00    = findViewById(R.id.txvw_tonumber_00);
        txvw_toname_00      = findViewById(R.id.txvw_toname_00);
        txvw_invoice_00     = findViewById(R.id.txvw_invoice_00);
        txvw_expired_00     = findViewById(R.id.txvw_expired_00);
        txvw_left_00        = findViewById(R.id.txvw_left_00);

        kvvw_bill_00        = findViewById(R.id.kvvw_bill_00);
        kvvw_admin_00       = findViewById(R.id.kvvw_admin_00);
        kvvw_discadmin_00   = findViewById(R.id.kvvw_discadmin_00);
        kvvw_total_00       = findViewById(R.id.kvvw_total_00);

        txvw_toc_00         = findViewById(R.id.txvw_toc_00);

        kvvw_total_00.setKeyTypeface(R.font.roboto_bold, Color.parseColor("#de000000"));
        kvvw_total_00.setValTypeface(R.font.roboto_bold, Color.parseColor("#de000000"));

        final LinearLayout lnly_toc_00 = findViewById(R.id.lnly_toc_00);

        lnly_toc_00.setBackground(Utility.getRectBackground("ffffff", r));

    }

    @Override
    protected void initData() {
        Glide.with(mActivity)
                .load(getIntent().getStringExtra("bank_icon"))
                .placeholder(R.drawable.ic_hint_bank_transfer)
                .into(imvw_bank_00);

        txvw_tonumber_00.setText(getIntent().getStringExtra("number"));
        txvw_toname_00.setText(getIntent().getStringExtra("name"));
        txvw_invoice_00.setText("Invoice Number " + getIntent().getStringExtra("invoice"));

        // Missing extras default to 0, so a missing amount shows as a zero amount rather than
        // failing.
        long nominal    = getIntent().getLongExtra("bill", 0);
        long admin      = getIntent().getLongExtra("admin", 0);
        long disc_admin = getIntent().getLongExtra("disc_admin", 0);

        kvvw_bill_00.create("Nominal", MyCurrency.toCurrnecy("Rp", nominal));
        kvvw_admin_00.create("Biaya admin", MyCurrency.toCurrnecy("Rp", admin));
        kvvw_discadmin_00.create("Potongan admin", MyCurrency.toCurrnecy("Rp", disc_admin));
        // The total is recomputed here rather than read from an extra: a bill of 100000 with admin
        // 3000 and discount 1000 shows 102000.
        kvvw_total_00.create("Total", MyCurrency.toCurrnecy("Rp", nominal + admin - disc_admin));


        // Must match the "yyyy-MM-dd HH:mm:ss" string that ConvenienceActivity derives from the
        // server's expired_at; a mismatch throws ParseException and leaves both the expiry label
        // and the countdown blank.
        final DateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        final DateFormat toLocalDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Weekday names are always in Indonesian, whatever the device locale.
        final DateFormat toLocalDay = new SimpleDateFormat("EEEE", new Locale("id"));
        final DateFormat toLocalTime = new SimpleDateFormat("HH:mm", Locale.getDefault());

        try {
            Date expired_at = serverFormat.parse(Objects.requireNonNull(getIntent().getStringExtra("expired")));

            final String lTime = toLocalTime.format(expired_at);
            final String lDate = toLocalDate.format(expired_at);
            final String cDate = toLocalDate.format(new Date());
            final String lDay = toLocalDay.format(expired_at);

            // Compares calendar-date strings, so an expiry later today reads "Hari ini" and any
            // other day shows its weekday name instead.
            if (lDate.equals(cDate))
                txvw_expired_00.setText(lTime + " Hari ini");

            else
                txvw_expired_00.setText(lTime + " " + lDay);

            myTimer = new MyTimer(mActivity, expired_at);
            myTimer.setOnRunListener(new MyTimer.OnRunListener() {
                @Override
                public void onProgress(int earn_h, int earn_m, int earn_s) {
                    // Only hours and minutes are shown; the seconds value is ignored.
                    final String time = "Sisa waktu anda tinggal " + earn_h + " jam " + earn_m + " Menit";

                    txvw_left_00.setText(time);
                }

                @Override
                public void onFinish(int time_h, int time_m, int time_s) {
                    // Once time runs out, the countdown text is replaced by a red expiry message.
                    txvw_left_00.setText("Waktu pembayaran telah habis");
                    txvw_left_00.setTextColor(Color.RED);
                }
            });
        } catch (ParseException e) {
            e.printStackTrace();
        }

        TocService service = new TocService(mActivity);
        service.addParam("pay_method", getIntent().getIntExtra("pay_method", 0));
        service.request();
        service.setOnLoadListner((statusCode, message, response) -> {
            if (statusCode == 200) {
                try {
                    JSONArray array = new JSONArray(response);
                    // Only the first element is read; an empty array throws JSONException, which
                    // is caught, so the terms stay blank.
                    JSONObject tocData = array.getJSONObject(0);

                    final boolean status = tocData.getBoolean("status");

                    // The HTML terms are shown only when the server marks them active; a false
                    // status or a non-200 reply leaves the view empty.
                    if (status) {
                        txvw_toc_00.setHtml(tocData.getString("description"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_close_00).setOnClickListener(v -> onBackPressed());

        findViewById(R.id.mrly_copy_00).setOnClickListener(v -> {
            // Dots are removed so the clipboard receives bare digits even if the number is shown
            // with separators.
            String tonumber = txvw_tonumber_00.getText().toString().replaceAll("\\.", "");

            Utility.copyToClip(mActivity, tonumber, "Copy to clipboard");
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is not created when the expiry date could not be parsed
        if (myTimer != null)
            myTimer.cancel();
    }
}
