/*
 * Renders a sales receipt inside a fragment. newInstance packs three strings into the argument
 * bundle, onCreateView binds the layout's containers, and onViewCreated fills them. The shop title
 * comes from local outlet, company or account records. The header, body rows and footer lines come
 * from a JSON template whose price placeholders are first replaced with amounts read from the
 * settings JSON. bulidStruk maps each content item's type to a row view, and the finished layout
 * is then passed to ViewToImage with a name built from the invoice.
 */
package com.renretor.chipsakti.report.receipt.pre;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
     * Bundle keys shared by newInstance and onViewCreated. If one side changes alone, getString
     * returns null and the requireNonNull calls throw a NullPointerException, which the
     * JSONException catch does not handle.
     */
    private static String KEY = "DATA";
    private static String INVOICE = "INVOICE";
    private static String SETTING = "SETTING_PRICE";

    /**
     * Bound in onCreateView and written by the builders, so every builder depends on onCreateView
     * having run first. Body rows, footer lines and header lines are appended to the three
     * LinearLayouts; rvly_struk_00 is the root handed to ViewToImage.
     */
    private LinearLayout lnly_bodystruk_00;
    private LinearLayout lnly_footer_00;
    private LinearLayout lnly_header_10;
    private RelativeLayout rvly_struk_00;
    private TextView txvw_name_00;
    private TextView txvw_address_00;
    private TextView txvw_footer_00;

    public ReceiptFragment() {
    }

    /**
     * data is the receipt template JSON, setting holds the numbers substituted into it, and
     * invoice only forms the name passed to ViewToImage.
     */
    public static ReceiptFragment newInstance(String data, String setting, String invoice) {

        ReceiptFragment fragment = new ReceiptFragment();

        Bundle bundle = new Bundle();
        bundle.putString(KEY, data);
        bundle.putString(INVOICE, invoice);
        bundle.putString(SETTING, setting);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned view itself.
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each record loads its fields from the activity before they are read below.
        LocketDB locket = new LocketDB();
        locket.getData(getActivity());

        AccountDB account = new AccountDB();
        account.getData(getActivity());

        CompanyDB company = new CompanyDB();
        company.getData(getActivity());

        // The title falls back from outlet name to company name to account name. Only the outlet
        // case shows an address and a note; the other two hide both views.
        if (!locket.name.isEmpty()){
            txvw_name_00.setText(locket.name);
            txvw_address_00.setText(locket.address);
            txvw_footer_00.setText(locket.note);
        } else if (!company.name.isEmpty()) {
            txvw_name_00.setText(company.name);
            txvw_footer_00.setVisibility(View.GONE);
            txvw_address_00.setVisibility(View.GONE);
        } else {
            txvw_name_00.setText(account.name);
            txvw_footer_00.setVisibility(View.GONE);
            txvw_address_00.setVisibility(View.GONE);
        }

        if (getArguments() != null) {
            // Clearing first drops any children already in the containers, so the receipt holds
            // only the rows built below.
            lnly_bodystruk_00.removeAllViews();

            lnly_footer_00.removeAllViews();
            lnly_header_10.removeAllViews();

            try {

                // The settings must hold numeric selling_price, total, discount and qty. A missing
                // key throws JSONException, so the catch reports it and the remaining rendering is
                // skipped, though ViewToImage still runs on whatever was added.
                JSONObject objSetting = new JSONObject(Objects.requireNonNull(getArguments().getString(SETTING)));
                long sellingPrice = objSetting.getLong("selling_price");
                long total = objSetting.getLong("total");
                long discount = objSetting.getLong("discount");
                objSetting.getInt("qty");

                // Placeholders are replaced in the raw text before parsing, so they can sit inside
                // any template string. For example, with total 25000 every {{total_pay}} becomes
                // the string returned by MyCurrency.toCurrnecy("Rp", 25000).
                String data = Objects.requireNonNull(getArguments().getString(KEY))
                        .replace("{{total_pay}}", MyCurrency.toCurrnecy("Rp", total))
                        .replace("{{total_discount}}", MyCurrency.toCurrnecy("Rp", discount))
                        .replace("{{selling_price}}", MyCurrency.toCurrnecy("Rp", sellingPrice));

                // Expected shape: a json object holding a header string, a content array of typed
                // rows and a footer array of text items. A string header selects the String
                // overload of buildHeader.
                JSONObject objData = new JSONObject(data).getJSONObject("json");
                buildHeader(objData.getString("header"));
                JSONArray contentLayout = objData.getJSONArray("content");
                // Rows are added in array order, so template order is printed order. A
                // JSONException in any row aborts the remaining rows and the whole footer.
                for (int body = 0; body < contentLayout.length(); body++) {
                    JSONObject obj = contentLayout.getJSONObject(body);
                    Utility.LogDbug("ReceiptFragment", obj.toString());
                    bulidStruk(obj);
                }

                JSONArray footerLayout = objData.getJSONArray("footer");
                for (int body = 0; body < footerLayout.length(); body++) {
                    JSONObject obj = footerLayout.getJSONObject(body);
                    buildFooter(obj);
                }
            } catch (JSONException e) {
                Utility.broadcastError(getActivity(), e);
                e.printStackTrace();
            }
        }

        // Runs after the builders, so ViewToImage receives rvly_struk_00 with the header, body and
        // footer already filled. The name is TRANS- followed by the invoice argument.
        new ViewToImage(getActivity(), "transaction", rvly_struk_00, "TRANS-" + getArguments().getString(INVOICE));
    }

    private void bulidStruk(JSONObject dataJson) throws JSONException {

        String type = dataJson.getString("type");
        JSONObject styles = null;

        // isNull is true both for a missing key and for a JSON null, so styles stays null in
        // either case.
        if (!dataJson.isNull("styles")) {
            styles = dataJson.getJSONObject("styles");
        }

        int rowType = -1;

        switch (type) {
            case "inline":
                rowType = 0;
                break;
            case "line":
                rowType = 1;
                break;
            case "multiline":
                rowType = 2;
                break;
            case "multivalue":
                rowType = 3;
                break;
            case "text":
                rowType = 4;
                break;
        }

        switch (rowType) {
            case 0: {
                KeyValueStruk dortView = new KeyValueStruk(getActivity(), null);

                // Inline, multiline and multivalue items without a value key are skipped silently.
                // The text type has no such check, so a missing value there throws.
                if (!dataJson.has("value")) return;

                String label = dataJson.getString("label");
                String valueC = dataJson.getString("value");

                // A label equal to kosong in any letter case switches to the vertical view with
                // its key hidden, so only the value is shown.
                if (label.equalsIgnoreCase("kosong")) {
                    KeyValueStrukVertical dortViewp = new KeyValueStrukVertical(getActivity(), null);
                    dortViewp.hideKey();
                    dortViewp.create("", valueC);
                    lnly_bodystruk_00.addView(dortViewp);
                } else {
                    if (styles == null) {
                        dortView.create(label, valueC);
                        lnly_bodystruk_00.addView(dortView);
                    } else if (styles.getString("font-weight").equals("bold")) {
                        dortView.createWithBold(label, valueC);
                        lnly_bodystruk_00.addView(dortView);
                    } else {
                        dortView.create(label, valueC);
                        lnly_bodystruk_00.addView(dortView);
                    }
                }


                break;
            }
            case 1: {
                // Separator row; it reads no fields from the item.
                LineDortView dortView = new LineDortView(getContext(), null);
                lnly_bodystruk_00.addView(dortView);
                break;
            }
            case 2: {
                KeyValueStrukVertical dortView = new KeyValueStrukVertical(getActivity(), null);

                if (!dataJson.has("value")) return;

                String label = dataJson.getString("label");
                String valueC = dataJson.getString("value");

                if (styles == null) {
                    dortView.create(label, valueC);
                    lnly_bodystruk_00.addView(dortView);
                } else if (styles.getString("font-weight").equals("bold")) {
                    dortView.createWithBold(label, valueC);
                    lnly_bodystruk_00.addView(dortView);
                } else {
                    dortView.create(label, valueC);
                    lnly_bodystruk_00.addView(dortView);
                }
                break;
            }
            case 3: {


                MultiValueStruk dortView = new MultiValueStruk(getActivity(), null);

                if (!dataJson.has("value")) return;

                String label = dataJson.getString("label");
                // Here value must be a JSON array, which MultiValueStruk receives together with
                // the label.
                JSONArray value = dataJson.getJSONArray("value");

                dortView.create(label, value);
                lnly_bodystruk_00.addView(dortView);
                break;
            }
            case 4: {
                // Plain text row with the key hidden and an empty label; the value key is
                // required.
                KeyValueStrukVertical dortView = new KeyValueStrukVertical(getActivity(), null);
                dortView.hideKey();

                String value = dataJson.getString("value");
                dortView.create("", value);
                lnly_bodystruk_00.addView(dortView);
                break;
            }
        }
    }

    /**
     * Appends one footer line in 9sp black Roboto. Any non-null styles object centers the line
     * whatever it contains; otherwise the TextView's default gravity applies.
     */
    private void buildFooter(JSONObject dataJson) throws JSONException {
        JSONObject styles = null;

        if (!dataJson.isNull("styles")) {
            styles = dataJson.getJSONObject("styles");
        }

        JSONObject finalStyles = styles;
        TextView tv = new TextView(getActivity(), null);
        tv.setText(dataJson.getString("text"));
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f);
        tv.setTypeface(ResourcesCompat.getFont(Objects.requireNonNull(getActivity()), R.font.roboto_regular));

        if (finalStyles != null) {
            tv.setGravity(Gravity.CENTER);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A negative top margin pulls each line slightly into the one above, tightening stacked
        // lines.
        lp.topMargin = Utility.getPixelValue(getActivity(), -2);

        lnly_footer_00.addView(tv, lp);
    }

    /**
     * Object variant of the header builder: 11sp black Roboto text, centered whenever styles is
     * present, which then must contain align or getString throws.
     */
    private void buildHeader(JSONObject dataJson) throws JSONException {
        JSONObject styles = null;

        if (!dataJson.isNull("styles")) {
            styles = dataJson.getJSONObject("styles");
        }

        JSONObject finalStyles = styles;
        TextView tv = new TextView(getActivity(), null);
        tv.setText(dataJson.getString("text"));
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        tv.setTypeface(ResourcesCompat.getFont(Objects.requireNonNull(getActivity()), R.font.roboto_regular));

        if (finalStyles != null) {
            if ("center".equals(styles.getString("align"))) {
                tv.setGravity(Gravity.CENTER);
            } else {
                tv.setGravity(Gravity.CENTER);
            }
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = Utility.getPixelValue(getActivity(), -2);

        lnly_header_10.addView(tv, lp);
    }

    /**
     * Header builder used for the template's header string: one 11sp black Roboto line, always
     * centered, with the same negative top margin as the footer lines.
     */
    private void buildHeader(String text) {
        TextView tv = new TextView(getActivity(), null);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        tv.setTypeface(ResourcesCompat.getFont(Objects.requireNonNull(getActivity()), R.font.roboto_regular));


        tv.setGravity(Gravity.CENTER);


        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = Utility.getPixelValue(getActivity(), -2);

        lnly_header_10.addView(tv, lp);
    }
}
