/*
 * Renders a point-of-sale receipt inside a fragment and then turns the finished view into an
 * image. newInstance packs the receipt JSON, price settings and invoice number into the arguments,
 * and onCreateView binds the layout containers. onViewCreated then fills the shop title from the
 * locket, company or account record and substitutes the price placeholders into the receipt text.
 * It builds the header, body rows and footer lines in that order, and finally hands the whole
 * receipt container to ViewToImage. Each body row is dispatched on its "type" field to a matching
 * row view.
 */
package com.renretor.chipsakti.report.receipt.pos;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.database.table.CompanyDB;
import com.renretor.chipsakti.connection.database.table.LocketDB;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.libs.ViewToImage;
import com.renretor.chipsakti.report.receipt.KeyValueStruk;
import com.renretor.chipsakti.report.receipt.KeyValueStrukVertical;
import com.renretor.chipsakti.report.receipt.LineDortView;
import com.renretor.chipsakti.report.receipt.MultiValueStruk;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onViewCreated, so a rename must touch
     * both places.
     */
    private static final String KEY = "DATA";
    private static final String INVOICE = "INVOICE";
    private static final String SETTING = "SETTING_PRICE";
    /**
     * Containers that onViewCreated empties and refills with generated header, body and footer
     * views.
     */
    private LinearLayout lnly_bodystruk_00, lnly_footer_00, lnly_header_10;
    private TextView txvw_name_00, txvw_footer_00, txvw_address_00;
    /**
     * Root of the whole receipt; this view, with everything added into it, is what gets converted
     * to an image.
     */
    private RelativeLayout rvly_struk_00;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; data
     * must arrive through newInstance arguments instead.
     */
    public ReceiptFragment() {
    }

    /**
     * data is the receipt JSON whose "json" object holds header, content and footer; setting is
     * the price JSON with admin, total, discount, flag_boq and qty; invoice is the invoice number
     * used in the image name.
     */
    public static ReceiptFragment newInstance(String data, String setting, String invoice) {
        ReceiptFragment fragment = new ReceiptFragment();
        Bundle args = new Bundle();
        args.putString(KEY, data);
        args.putString(INVOICE, invoice);
        args.putString(SETTING, setting);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.report_order_fragment_struk, container, false);
        lnly_bodystruk_00 = view.findViewById(R.id.lnly_bodystruk_00);
        lnly_footer_00 = view.findViewById(R.id.lnly_footer_00);
        lnly_header_10 = view.findViewById(R.id.lnly_header_10);
        txvw_name_00 = view.findViewById(R.id.txvw_name_00);
        rvly_struk_00 = view.findViewById(R.id.rvly_struk_00);
        txvw_address_00 = view.findViewById(R.id.txvw_address_00);
        txvw_footer_00 = view.findViewById(R.id.txvw_footer_00);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three records are loaded each time, because which one supplies the title is only
        // decided below.
        LocketDB locketDB = new LocketDB();
        locketDB.getData(getActivity());

        AccountDB accountDB = new AccountDB();
        accountDB.getData(getActivity());

        CompanyDB companyDB = new CompanyDB();
        companyDB.getData(getActivity());

        // Title precedence: a non-empty locket name shows name, address and note. Otherwise the
        // company name is used, and failing that the account name, with address and footer hidden
        // in both cases.
        if (!locketDB.name.isEmpty()) {
            txvw_name_00.setText(locketDB.name);
            txvw_address_00.setText(locketDB.address);
            txvw_footer_00.setText(locketDB.note);
        } else {
            if (!companyDB.name.isEmpty()) {
                txvw_name_00.setText(companyDB.name);
                txvw_footer_00.setVisibility(View.GONE);
                txvw_address_00.setVisibility(View.GONE);
            } else {
                txvw_name_00.setText(accountDB.name);
                txvw_footer_00.setVisibility(View.GONE);
                txvw_address_00.setVisibility(View.GONE);
            }
        }

        if (getArguments() != null) {
            // Clearing first means a rebuild never stacks rows on top of views left from an
            // earlier pass.
            lnly_bodystruk_00.removeAllViews();
            lnly_footer_00.removeAllViews();
            lnly_header_10.removeAllViews();
            try {

                // Each getLong/getBoolean/getInt throws JSONException when its key is missing,
                // which skips every build step below.
                JSONObject settingPrice = new JSONObject(Objects.requireNonNull(getArguments().getString(SETTING)));
                long admin = settingPrice.getLong("admin");
                long total = settingPrice.getLong("total");
                long discount = settingPrice.getLong("discount");
                boolean flag_boq = settingPrice.getBoolean("flag_boq");
                int qty = settingPrice.getInt("qty");

                // Admin fee is charged per item when flag_boq is set
                if (flag_boq) {
                    // Example: admin 2500 with qty 3 gives 7500 before it is formatted into the
                    // {{admin}} placeholder.
                    admin = admin * qty;
                }

                // Placeholders are replaced in the raw JSON text before parsing, so they work
                // anywhere in the document, and String.replace swaps every occurrence.
                String data = getArguments().getString(KEY);
                data = Objects.requireNonNull(data)
                        .replace("{{total_pay}}", MyCurrency.toCurrnecy("Rp", total))
                        .replace("{{total_discount}}", MyCurrency.toCurrnecy("Rp", discount))
                        .replace("{{admin}}", MyCurrency.toCurrnecy("Rp", admin));
                // Only the nested "json" object is used; it must hold a string "header" and the
                // arrays "content" and "footer".
                JSONObject json = (new JSONObject(data)).getJSONObject("json");

                String header = json.getString("header");
                buildHeader(header);

                JSONArray body = json.getJSONArray("content");
                for (int i = 0; i < body.length(); i++) {
                    JSONObject row = body.getJSONObject(i);
                    Utility.LogDbug("ReceiptFragment", row.toString());
                    bulidStruk(row);
                }

                JSONArray footer = json.getJSONArray("footer");
                for (int i = 0; i < footer.length(); i++) {
                    JSONObject row = footer.getJSONObject(i);
                    buildFooter(row);
                }
            } catch (JSONException e) {
                Utility.broadcastError(getActivity(), e);
                e.printStackTrace();
            }
        }

        // This runs after the try whether or not parsing succeeded, so the image shows whatever
        // was built. The "transaction" folder and "TRANS-" prefix match the path
        // ReceiptPostActivity.shareMedia reads, so change them together.
        new ViewToImage(getActivity(), "transaction", rvly_struk_00, "TRANS-" + getArguments().getString(INVOICE));
    }

    /**
     * Adds one view per content row based on "type": inline, line, multiline, multivalue or text.
     * Unknown types add nothing. For inline, multiline and multivalue, a row without "value"
     * returns early with nothing added.
     */
    private void bulidStruk(JSONObject row) throws JSONException {
        String type = row.getString("type");
        JSONObject styles = null;
        if (!row.isNull("styles")) {
            styles = row.getJSONObject("styles");
        }
        switch (type) {
            case "inline":
                // Built before the label is checked, so it goes unused when the label is "kosong".
                KeyValueStruk keyValueStruk = new KeyValueStruk(getActivity(), null);
                if (row.has("value")) {
                    String label = row.getString("label");
                    String value = row.getString("value");
                    // A label of "kosong" in any letter case switches to a vertical row with its
                    // key hidden, and the label text is dropped.
                    if (label.equalsIgnoreCase("kosong")) {
                        KeyValueStrukVertical keyValueStrukVertical = new KeyValueStrukVertical(getActivity(), null);
                        keyValueStrukVertical.hideKey();
                        if (styles != null) {
                            // The size defaults to 10 and reaches the view only through the bold
                            // call; the non-bold create ignores it.
                            int text_size = 10;
                            if (styles.has("text-size")) text_size = styles.getInt("text-size");
                            if (styles.has("font-weight")) {
                                if (styles.getString("font-weight").equals("bold")) {
                                    keyValueStrukVertical.createWithBold("", value, text_size);
                                } else {
                                    keyValueStrukVertical.create("", value);
                                }
                            } else {
                                keyValueStrukVertical.create("", value);
                            }
                        } else {
                            keyValueStrukVertical.create("", value);
                        }
                        lnly_bodystruk_00.addView(keyValueStrukVertical);
                    } else {
                        if (styles == null) {
                            keyValueStruk.create(label, value);
                            lnly_bodystruk_00.addView(keyValueStruk);
                        } else {
                            // With styles present, only a bold font-weight is drawn bold; any
                            // other or missing weight falls back to plain text.
                            if (styles.optString("font-weight").equals("bold")) {
                                keyValueStruk.createWithBold(label, value);
                            } else {
                                keyValueStruk.create(label, value);
                            }
                            lnly_bodystruk_00.addView(keyValueStruk);
                        }
                    }
                } else {
                    return;
                }
                break;
            // A line row needs no fields beyond its type.
            case "line":
                LineDortView lineD = new LineDortView(getContext(), null);
                lnly_bodystruk_00.addView(lineD);
                break;
            case "multiline":
                KeyValueStrukVertical keyValueStrukVertical = new KeyValueStrukVertical(getActivity(), null);
                if (row.has("value")) {
                    String label = row.getString("label");
                    String value = row.getString("value");
                    if (styles == null) {
                        keyValueStrukVertical.create(label, value);
                        lnly_bodystruk_00.addView(keyValueStrukVertical);
                    } else {
                        // Unlike the inline case, styles here must contain "font-weight":
                        // getString throws otherwise, and that ends the whole build in
                        // onViewCreated.
                        if (styles.getString("font-weight").equals("bold")) {
                            keyValueStrukVertical.createWithBold(label, value);
                            lnly_bodystruk_00.addView(keyValueStrukVertical);
                        } else {
                            keyValueStrukVertical.create(label, value);
                            lnly_bodystruk_00.addView(keyValueStrukVertical);
                        }
                    }
                } else {
                    return;
                }
                break;
            case "multivalue":
                MultiValueStruk multiValueStruk = new MultiValueStruk(getActivity(), null);
                if (row.has("value")) {
                    String label = row.getString("label");
                    // For multivalue, "value" must be a JSON array; a plain string throws
                    // JSONException.
                    JSONArray array = row.getJSONArray("value");
                    multiValueStruk.create(label, array);
                    lnly_bodystruk_00.addView(multiValueStruk);
                } else {
                    return;
                }
                break;
            case "text":
                // A text row has no label and no has("value") guard, so a missing value throws.
                KeyValueStrukVertical keyValueStrukVertical2 = new KeyValueStrukVertical(getActivity(), null);
                keyValueStrukVertical2.hideKey();
                keyValueStrukVertical2.create("", row.getString("value"));
                lnly_bodystruk_00.addView(keyValueStrukVertical2);
                break;
        }
    }

    /**
     * Each footer row becomes one black 9sp Roboto TextView filled from its "text" field.
     */
    private void buildFooter(JSONObject row) throws JSONException {
        JSONObject styles = null;
        if (!row.isNull("styles")) {
            styles = row.getJSONObject("styles");
        }
        TextView tv = new TextView(getActivity(), null);
        tv.setText(row.getString("text"));
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);

        tv.setTypeface(ResourcesCompat.getFont(Objects.requireNonNull(getActivity()),
                R.font.roboto_regular));

        // Any non-null styles object centres the line; its contents are never inspected.
        if (styles != null) {
            tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        }

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A negative top margin of -2 pulls stacked lines closer together; buildHeader uses the
        // same spacing.
        llp.topMargin = Utility.getPixelValue(getActivity(), -2);
        lnly_footer_00.addView(tv, llp);
    }

    /**
     * The whole header string goes into one centred 11sp TextView, so any line breaks inside it
     * come from the text itself.
     */
    private void buildHeader(String text) {
        TextView tv = new TextView(getActivity(), null);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

        tv.setTypeface(ResourcesCompat.getFont(Objects.requireNonNull(getActivity()),
                R.font.roboto_regular));
        tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.topMargin = Utility.getPixelValue(getActivity(), -2);
        lnly_header_10.addView(tv, llp);
    }
}
