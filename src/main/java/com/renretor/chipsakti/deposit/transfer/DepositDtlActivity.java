/*
 * Shows the bank-transfer instructions for one deposit invoice, taking every value from Intent
 * extras: bank icon, destination account number and name, invoice number, amount and expiry time.
 * initLayout styles the header and panels and binds the views. initData fills them, starts a
 * MyTimer countdown to the expiry and requests terms-of-service HTML through loadTOC. initListener
 * wires the close button, the two copy buttons and the confirm button, which sends the invoice
 * number through PaymentService and leaves the screen on code 200.
 */
package com.renretor.chipsakti.deposit.transfer;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.PaymentService;
import com.renretor.chipsakti.connection.grpc.proto.TocService;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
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

    private ImageView imvw_bank_00, imvw_node_00;
    private TextView txvw_nominal_00, txvw_tonumber_00, txvw_toname_00, txvw_invoice_00, txvw_expired_00, txvw_left_00;
    private MaterialRippleLayout mrly_confirm_00;
    private HtmlTextView txvw_toc_00;
    /**
     * Countdown to the payment expiry, created in initData and updating txvw_left_00 through its
     * listener.
     */
    private MyTimer myTimer;
    @Override
    protected int setLayout() {
        return R.layout.deposit_activity_detail;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#0e4063"));
        RelativeLayout rvly_header_00 = findViewById(R.id.rvly_header_00);
        int corner = Utility.dpToPx(mActivity, 5);
        rvly_header_00.setBackground(Utility.getRectBackground("0e4063", 0, 0, corner, corner));

        ImageView imvw_close_00 = findViewById(R.id.imvw_close_00);
        imvw_close_00.setColorFilter(0xFFFFFFFF);

        ImageView imvw_time_00 = findViewById(R.id.imvw_time_00);
        imvw_time_00.setColorFilter(0xFF000000);

        ((RelativeLayout) findViewById(R.id.rvly_number_00)).setBackground(Utility.getRectBackground("f2f4f3", corner));
        ((RelativeLayout) findViewById(R.id.rvly_nominal_00)).setBackground(Utility.getRectBackground("f2f4f3", corner));
        ((RelativeLayout) findViewById(R.id.rvly_note_00)).setBackground(Utility.getRectBackground("0bc176", 0, 0, corner, corner));


        imvw_bank_00        = findViewById(R.id.imvw_bank_00);
        txvw_nominal_00     = findViewById(R.id.txvw_nominal_00);
        imvw_node_00        = findViewById(R.id.imvw_node_00);
        mrly_confirm_00     = findViewById(R.id.mrly_confirm_00);

        txvw_tonumber_00    = findViewById(R.id.txvw_tonumber_00);
        txvw_toname_00      = findViewById(R.id.txvw_toname_00);
        txvw_invoice_00     = findViewById(R.id.txvw_invoice_00);
        txvw_expired_00     = findViewById(R.id.txvw_expired_00);
        txvw_left_00        = findViewById(R.id.txvw_left_00);
        txvw_toc_00         = findViewById(R.id.txvw_toc_00);

        mrly_confirm_00.setBackground(Utility.getRectBackground("f9f9f9", Utility.dpToPx(mActivity, 4)));
    }

    @Override
    protected void initData() {
        loadTOC();
        Glide.with(mActivity).load(getIntent().getStringExtra("bank_icon")).placeholder(R.drawable.ic_hint_bank_transfer).into(imvw_bank_00);

        String _nominal = getIntent().getStringExtra("nominal");
        String _text = MyCurrency.toCurrnecy("Rp", _nominal);
        // The unformatted amount is kept as the tag so the copy-amount button can copy it without
        // currency formatting.
        txvw_nominal_00.setTag(_nominal);
        // Colours the last three characters of the formatted amount green through customText.
        txvw_nominal_00.setText(customText(
                _text, _text.length() - 3, _text.length()));

        txvw_tonumber_00.setText(getIntent().getStringExtra("number"));
        txvw_toname_00.setText(getIntent().getStringExtra("name"));
        txvw_invoice_00.setText(getIntent().getStringExtra("invoice"));
        // payment_status defaults to 1 when the extra is absent; any higher status hides the
        // confirm button, leaving only the copy and close actions.
        if (getIntent().getIntExtra("payment_status", 1) > 1) mrly_confirm_00.setVisibility(View.INVISIBLE);

        ((LinearLayout.LayoutParams) imvw_node_00.getLayoutParams()).leftMargin = Utility.dpToPx(mActivity, _nominal.length() * 10);

        // The expiry arrives as yyyy-MM-dd HH:mm:ss; date_format compares calendar days only, and
        // day_format prints the weekday name with the Indonesian locale.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        DateFormat date_format      = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        DateFormat day_format      = new SimpleDateFormat("EEEE", new Locale("id"));
        DateFormat hour_format      = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            // Requires the expired extra: requireNonNull throws NullPointerException when it is
            // missing, and the catch below handles only ParseException. A badly formatted string
            // is logged and leaves the timer unset.
            Date date = format.parse(Objects.requireNonNull(getIntent().getStringExtra("expired")));
            // An expiry on the same calendar day as now shows, for example, 14:30 Hari ini. Any
            // other day shows the time followed by the weekday name, whatever the distance to that
            // day.
            if (date_format.format(date).equals(date_format.format(new Date()))){
                txvw_expired_00.setText(
                        hour_format.format(date) + " Hari ini");
            }else{
                txvw_expired_00.setText(
                        hour_format.format(date) + " " + day_format.format(date));
            }
            myTimer = new MyTimer(mActivity, date);
            myTimer.setOnRunListener(new MyTimer.OnRunListener() {
                @Override
                public void onProgress(int hour, int minute, int second) {
                    // Only hours and minutes are shown; the seconds value is not used.
                    txvw_left_00.setText("Sisa waktu anda tinggal " + hour + " jam " + minute + " Menit");
                }

                @Override
                public void onFinish(int hour, int minute, int second) {
                    txvw_left_00.setText("Waktu pembayaran telah habis");
                    txvw_left_00.setTextColor(Color.RED);
                }
            });
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        mrly_confirm_00.setOnClickListener(v -> {
            PaymentService service = new PaymentService(mActivity);
            // The invoice is read back from the view, which holds the invoice extra set in
            // initData.
            service.addParam("invoice_number", txvw_invoice_00.getText().toString());
            service.setStatusVerify();
            service.setOnLoadListner((code, message, body) -> {
                // On code 200 the server message is shown as a success toast and the screen
                // closes; any other code shows the message in an error dialog.
                if (code == 200) {
                    Utility.showToastSuccess(mActivity, message);
                    onBackPressed();
                }else
                    Utility.showErrorDialog(mActivity, message);
            });
        });

        findViewById(R.id.mrly_close_00).setOnClickListener(v -> onBackPressed());

        findViewById(R.id.mrly_copy_00).setOnClickListener(v -> {
            // Dots are stripped, so a displayed number such as 123.456.789 copies as 123456789.
            String _text = txvw_tonumber_00.getText().toString().replaceAll("\\.", "");
            Utility.copyToClip(mActivity, _text, "Copy to clipboard");
        });

        findViewById(R.id.mrly_copy_11).setOnClickListener(v->{
            // Copies the tag set in initData, which is the amount exactly as received in the extra
            // rather than the formatted text.
            String _text = txvw_nominal_00.getTag().toString();
            Utility.copyToClip(mActivity, _text, "Copy to clipboard");
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the timer is only created when the expiry date could be parsed
        if (myTimer != null) myTimer.cancel();
    }

    /**
     * Applies one green foreground span over [start, end) of the text; SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps the colour from spreading to text inserted at either edge.
     */
    public SpannableString customText(String text, int start, int end){
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#0bc176")),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void loadTOC(){
        TocService service = new TocService(mActivity);
        // pay_method is the payment method id returned by the deposit request, or 0 when the extra
        // is missing.
        service.addParam("pay_method", getIntent().getIntExtra("pay_method", 0));
        service.request();
        service.setOnLoadListner((code, message, body) -> {
            if (code == 200){
                try {
                    // The body must be a JSON array whose first element carries status and
                    // description. An empty array or a missing key throws JSONException, which is
                    // logged and leaves the terms view unchanged. A false status also leaves it
                    // unchanged.
                    JSONArray array = new JSONArray(body);
                    JSONObject tocData = array.getJSONObject(0);
                    if (tocData.getBoolean("status")) {
                        txvw_toc_00.setHtml(tocData.getString("description"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
