/*
 * Lets the user pick or type a deposit amount for the chosen payment method, checks it, and asks
 * the payment service to create a payment before opening the detail screen. The method arrives as
 * JSON in the "method" intent extra and is kept in data; its image, description and id are reused
 * when the detail intent is built. Preset amounts sit in a RecyclerView list. Typing into the
 * amount field swaps that list for an action button, and clearing the field swaps them back. A
 * preset tap and the action button both end in audit(), which validates the amount, gathers
 * billing details and location, and sends the request.
 */
package com.renretor.chipsakti.deposit.convenience;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.connection.grpc.proto.PaymentService;
import com.renretor.chipsakti.deposit.transfer.NominalAdapter;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ConvenienceActivity extends MyActivity {
    private TextView txvw_title_00,txvw_current_00;
    private EditText edtx_nominal_00;
    private MaterialRippleLayout mrly_action_00;
    private GPSTracker gpsTracker;
    private ImageView imvw_bank_00;
    private LinearLayout lnly_nominal_00;
    /**
     * Last text the watcher itself wrote into the field; afterTextChanged compares against it so
     * its own formatted output is not reformatted again.
     */
    private String mNominal = "";
    /**
     * Parsed payment method, empty until initData succeeds; audit later reads its "image",
     * "description" and "id" keys inside the response handler.
     */
    private JSONObject data = new JSONObject();


    private NominalAdapter nominalAdapter;
    /**
     * Backing list shared with nominalAdapter by reference, so filling it in initData and calling
     * notifyDataSetChanged is enough to show the presets.
     */
    private ArrayList<String> nominals = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.deposit_activity_nominal;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));
        txvw_title_00       = findViewById(R.id.txvw_title_00);
        imvw_bank_00        = findViewById(R.id.imvw_bank_00);
        edtx_nominal_00     = findViewById(R.id.edtx_nominal_00);

        txvw_current_00     = findViewById(R.id.txvw_current_00);
        mrly_action_00      = findViewById(R.id.mrly_action_00);

        lnly_nominal_00     = findViewById(R.id.lnly_nominal_00);
        RecyclerView rcvw_nominal_00 = findViewById(R.id.rcvw_nominal_00);
        rcvw_nominal_00.setLayoutManager(new LinearLayoutManager(mActivity));


        // The action button starts hidden and is shown by hideNominals only once the field holds
        // text.
        mrly_action_00.setVisibility(View.GONE);
        mrly_action_00.setBackground(Utility.getRectBackground("1476cf", Utility.dpToPx(mActivity, 3)));


        // Created here because initData calls notifyDataSetChanged on it, so initLayout must have
        // run first.
        nominalAdapter = new NominalAdapter(nominals);

        rcvw_nominal_00.setAdapter(nominalAdapter);
    }

    @Override
    protected void initData() {
        gpsTracker = new GPSTracker(mActivity);
        try {
            // The "method" extra is required: when it is missing, requireNonNull throws
            // NullPointerException, which the JSONException handler below does not catch.
            data = new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("method")));

            final String title = getIntent().getStringExtra("title");

            Glide.with(mActivity)
                    .load(Config.getImageUrl(data.getString("image")))
                    .placeholder(R.drawable.ic_hint_bank_transfer)
                    .into(imvw_bank_00);

            txvw_title_00.setText(title);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // mBalance comes from the base activity and is formatted with an "Rp" prefix.
        final String currency = "Sisa saldo saat ini " +
                MyCurrency.toCurrnecy("Rp", mBalance.balance);

        txvw_current_00.setText(currency);

        // Clearing first keeps the five presets from being appended twice if initData runs again.
        nominals.clear();
        nominals.add("50000");
        nominals.add("100000");
        nominals.add("150000");
        nominals.add("200000");
        nominals.add("500000");

        nominalAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());

        edtx_nominal_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field brings the preset list back and hides the action button.
                if (s.toString().isEmpty()) {
                    showNominals();
                } else {
                    // The swap runs only on the first character typed; later keystrokes leave the
                    // already visible button alone instead of replaying its animation.
                    if (mrly_action_00.getVisibility() == View.GONE)
                        hideNominals();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips text this watcher just produced itself, which would otherwise be formatted
                // a second time.
                if (!s.toString().equals(mNominal)) {
                    // Reformat with thousand separators without re-triggering this watcher
                    edtx_nominal_00.removeTextChangedListener(this);

                    // Dots are treated as thousand separators and removed, so for example "1.500"
                    // becomes "1500" before it is reformatted.
                    final String digits = s.toString().replaceAll("[.]", "");

                    // The tag keeps the bare digit string next to the formatted text shown in the
                    // field.
                    edtx_nominal_00.setTag(digits);

                    String formatted = MyCurrency.toCurrnecy(digits);
                    mNominal = formatted;

                    edtx_nominal_00.setText(formatted);
                    // Moves the cursor to the end, because replacing the whole text would
                    // otherwise leave it at the start.
                    edtx_nominal_00.setSelection(formatted.length());

                    // A value that formats as "0" empties the field. The listener is detached at
                    // this point, so onTextChanged does not run and showNominals is called
                    // directly.
                    if (formatted.equals("0")) {
                        edtx_nominal_00.setText("");
                        showNominals();
                    }

                    // Reattached only after every setText above, so none of those edits trigger
                    // this watcher recursively.
                    edtx_nominal_00.addTextChangedListener(this);
                }
            }
        });

        // A tapped preset passes its string, for example "50000", straight to audit.
        nominalAdapter.setOnSelectedListener(this::audit);

        // Strips the dot separators from the displayed text so audit receives plain digits.
        mrly_action_00.setOnClickListener(v -> audit(edtx_nominal_00.getText().toString().replace(".","")));
    }

    @Override
    public void onBackPressed() {
        mActivity.finish();
    }

    private void showNominals() {
        // The no-argument Handler posts to the current thread's looper; after 100 ms it drops
        // focus, hides the keyboard and animates the button out and the list in.
        new Handler().postDelayed(() -> {
            edtx_nominal_00.clearFocus();

            Utility.hideKeyboard(mActivity);

            mrly_action_00.clearAnimation();
            mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out));
            mrly_action_00.setVisibility(View.GONE);

            lnly_nominal_00.clearAnimation();
            lnly_nominal_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in));
            lnly_nominal_00.setVisibility(View.VISIBLE);
        },100);
    }

    private void hideNominals() {

        mrly_action_00.clearAnimation();
        mrly_action_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in));
        mrly_action_00.setVisibility(View.VISIBLE);
        mrly_action_00.setVisibility(View.VISIBLE);

        lnly_nominal_00.clearAnimation();
        lnly_nominal_00.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out));
        lnly_nominal_00.setVisibility(View.GONE);
    }

    private void audit(String nominal) {
        // Long.parseLong throws NumberFormatException for text that is not plain digits.
        final long amount = Long.parseLong(nominal);

        // For example, 15000 stops here, while 20000 goes on to the next check.
        if (amount < 20000) {
                Utility.showToastError(mActivity, "Minimal nominal Rp 20.000");
                return;
        }

        // Amounts must be whole multiples of 10000: 30000 passes, but 25000 leaves a remainder of
        // 5000 and is rejected.
        if (amount % 10000 != 0) {
                Utility.showToastError(mActivity, "Nominal yang di izinkan kelipatan Rp 10.000");
                return;
        }

        // Location must be available, because the billing city, country and postal code all come
        // from gpsTracker.
        if (!gpsTracker.isCanGetLocation()) {
                Utility.showToastError(mActivity, "Silahkan hidupkan lokasi GPS anda");
                return;
        }

        // These defaults are kept when the address JSON cannot be parsed or lacks the "kota" or
        // "Negara" key.
        String city = "Bekasi";
        String country = "Indonesia";

        try {
                final JSONObject object = new JSONObject(gpsTracker.getSpesifictAddress());

                city = object.getString("kota");
                country = object.getString("Negara");
        } catch (JSONException e) {
                e.printStackTrace();
        }

        PaymentService paymentService = new PaymentService(mActivity);
        paymentService.setLoading(getLoadingBar());

        // Every billing field is read from the stored account or from the location lookup above.
        paymentService.addParam("amount",               amount);
        paymentService.addParam("billing_name",         mAccountDB.name);
        paymentService.addParam("billing_phone",        mAccountDB.phoneNumber);
        paymentService.addParam("billing_email",        mAccountDB.email);
        paymentService.addParam("billing_city",         city);
        paymentService.addParam("billing_state",        country);
        paymentService.addParam("billing_postal_code",  gpsTracker.getZip());
        paymentService.addParam("billing_country",      country);
        paymentService.addParam("user_ip" ,             "");
        paymentService.alfaPay();
        paymentService.setOnLoadListner((statusCode, message, response) -> {
                // Only status 200 leads to the detail screen; any other status shows the server
                // message in a dialog.
                if (statusCode == 200) {

                    final Intent intent = new Intent(mActivity, DepositDtlActivity.class);

                    try {

                        final JSONObject json = new JSONObject(response);
                        final JSONObject jdata = json.getJSONObject("json_data");
                        final String account_number = json.getString("account_number");
                        // Turns a timestamp of the form yyyy-MM-ddTHH:mm:ss.fff into yyyy-MM-dd
                        // HH:mm:ss, the pattern DepositDtlActivity parses.
                        final String expired = json.getString("expired_at").
                                replace("T", " ").
                                split("\\.")[0];
                        intent.putExtra("bank_icon",     Config.getImageUrl(data.getString("image")));
                        intent.putExtra("number",        account_number);
                        intent.putExtra("name",          data.getString("description"));
                        intent.putExtra("pay_method",    data.getInt("id"));
                        intent.putExtra("invoice",       json.getString("invoice_number"));
                        intent.putExtra("bill",          json.getLong("nominal"));
                        intent.putExtra("expired",       expired);
                        intent.putExtra("total",         json.getLong("total"));
                        // Admin fee and its markup are summed into one value, and the cashback is
                        // passed as the admin discount, so the detail screen can show both.
                        intent.putExtra("admin",         jdata.getLong("admin") + jdata.getLong("admin_markup"));
                        intent.putExtra("disc_admin",    jdata.getLong("cashback"));

                        startActivity(intent);

                        // Finishing here means going back from the detail screen does not return
                        // to this amount screen.
                        mActivity.finish();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                        Utility.showErrorDialog(mActivity, message);
                }
        });
    }
}
