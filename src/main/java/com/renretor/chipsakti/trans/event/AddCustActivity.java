/*
 * Collects a customer's name, ID type, ID number and email in a form and returns them to the
 * calling activity as Intent extras. It overrides the setLayout, initLayout, initData and
 * initListener hooks of its base activity. initData fills views that initLayout binds, so
 * initLayout has to run first. The ID type is picked from generated rows in a popup whose height
 * is animated open and closed. Save checks the fields top to bottom, shows only the first failure,
 * and finishes with RESULT_OK, while cancel finishes with RESULT_CANCELED.
 */
package com.renretor.chipsakti.trans.event;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.util.ArrayList;

public class AddCustActivity extends MyActivity {
    /**
     * Error labels for name, ID type, ID number and email, in that order; hideError resets each
     * one to the required text and hides it.
     */
    private TextView txvw_error_01, txvw_error_02, txvw_error_03, txvw_error_04;
    private LinearLayout lnly_idtype_00;
    private RelativeLayout rvly_popup_00;
    private EditText edtx_idtype_00, edtx_name_00, edtx_noid_00, edtx_email_00;
    private RelativeLayout rvly_type_00;

    /**
     * Choices listed in the ID-type popup; the count also sets the popup height used by both the
     * toggle and row clicks.
     */
    private ArrayList<String> types = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.trans_event_activity_addcust;
    }

    @Override
    protected void initLayout() {
        txvw_error_01 = (TextView) findViewById(R.id.txvw_error_01);
        txvw_error_02 = (TextView) findViewById(R.id.txvw_error_02);
        txvw_error_03 = (TextView) findViewById(R.id.txvw_error_03);
        txvw_error_04 = (TextView) findViewById(R.id.txvw_error_04);

        lnly_idtype_00 = findViewById(R.id.lnly_idtype_00);
        rvly_popup_00 = findViewById(R.id.rvly_popup_00);
        edtx_idtype_00 = findViewById(R.id.edtx_idtype_00);
        rvly_type_00 = findViewById(R.id.rvly_type_00);
        edtx_name_00 = findViewById(R.id.edtx_name_00);
        edtx_noid_00 = findViewById(R.id.edtx_noid_00);
        edtx_email_00 = findViewById(R.id.edtx_email_00);

        // The popup starts hidden, so the first tap on the type field takes the open branch of the
        // toggle.
        rvly_popup_00.setVisibility(View.GONE);

        hideError();
    }

    @Override
    protected void initData() {
        // Clearing first keeps the list from collecting duplicates if initData runs more than
        // once.
        types.clear();
        types.add("KTP");
        types.add("SIM");
        types.add("PASPOR");

        createType();

        // When the caller passes ACTION EDIT, the form is prefilled from the same extra keys that
        // the save handler writes back.
        if (getIntent().getStringExtra("ACTION").equals("EDIT")) {
            edtx_name_00.setText(getIntent().getStringExtra("NAME"));
            edtx_email_00.setText(getIntent().getStringExtra("EMAIL"));
            edtx_idtype_00.setText(getIntent().getStringExtra("ID_TYPE"));
            edtx_noid_00.setText(getIntent().getStringExtra("NO_ID"));
        }
    }

    @Override
    protected void initListener() {
        rvly_type_00.setOnClickListener(v -> {
            // Each row counts 62 dp (a 60 dp item plus a 2 dp divider) and 16 dp is added; with
            // three types that is 3*62+16 = 202 dp, converted to pixels.
            int hei = Utility.dpToPx(mActivity, (types.size() * 62) + 16);
            // If the popup is showing, it hides and the list animates from full height to 0;
            // otherwise it shows and animates from 0 to full height.
            if (rvly_popup_00.getVisibility() == View.VISIBLE) {
                rvly_popup_00.setVisibility(View.GONE);
                Utility.startAnim(lnly_idtype_00, hei, 0);
            } else {
                rvly_popup_00.setVisibility(View.VISIBLE);
                Utility.startAnim(lnly_idtype_00, 0, hei);
            }
        });
        // Tapping the backdrop hides the popup at once, with no height animation on the list.
        rvly_popup_00.setOnClickListener(v -> {
            rvly_popup_00.setVisibility(View.GONE);
        });
        findViewById(R.id.mrly_cancel_00).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        findViewById(R.id.mrly_save_00).setOnClickListener(v -> {
            // The reset undoes texts that an earlier attempt replaced, such as the KTP message, so
            // each save reports only its own first failure.
            hideError();
            if (edtx_name_00.getText().toString().isEmpty()) {
                txvw_error_01.setVisibility(View.VISIBLE);
                return;
            }
            if (edtx_idtype_00.getText().toString().isEmpty()) {
                txvw_error_02.setVisibility(View.VISIBLE);
                return;
            }
            if (edtx_noid_00.getText().toString().isEmpty()) {
                txvw_error_03.setVisibility(View.VISIBLE);
                return;
            } else {
                // Only KTP numbers get a length rule: exactly 16 characters, of any kind, so a
                // 15-character entry fails; SIM and PASPOR numbers only need to be non-empty.
                if (edtx_idtype_00.getText().toString().equalsIgnoreCase("KTP")) {
                    if (edtx_noid_00.getText().length() != 16) {
                        txvw_error_03.setVisibility(View.VISIBLE);
                        txvw_error_03.setText("Nomor KTP tidak valid");
                        return;
                    }
                }
            }
            if (edtx_email_00.getText().toString().isEmpty()) {
                txvw_error_04.setVisibility(View.VISIBLE);
                return;
            } else {
                // The plain "@" test runs before the regex, and both checks show the same message.
                if (!edtx_email_00.getText().toString().contains("@")) {
                    txvw_error_04.setText("Email tidak valid");
                    txvw_error_04.setVisibility(View.VISIBLE);
                    return;
                } else {
                    if (!isValidEmailAddress(edtx_email_00.getText().toString())) {
                        txvw_error_04.setText("Email tidak valid");
                        txvw_error_04.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }

            // These extra keys match the ones initData reads in EDIT mode, so an edit returns in
            // the same shape it arrived in.
            Intent intent = new Intent();
            intent.putExtra("NAME", edtx_name_00.getText().toString());
            intent.putExtra("ID_TYPE", edtx_idtype_00.getText().toString());
            intent.putExtra("NO_ID", edtx_noid_00.getText().toString());
            intent.putExtra("EMAIL", edtx_email_00.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Builds one ripple row per type inside lnly_idtype_00, with dividers between rows;
     * removeAllViews runs first so a rebuild replaces the rows instead of appending to them.
     */
    private void createType() {
        lnly_idtype_00.removeAllViews();

        int hei = Utility.dpToPx(mActivity, 60);
        int padH2 = Utility.dpToPx(mActivity, 2);
        Typeface typefaceText = ResourcesCompat.getFont(mActivity, R.font.roboto_regular);

        int i = 0;
        for (String tex : types) {
            i++;

            MaterialRippleLayout mrlyTmp = new MaterialRippleLayout(mActivity, null);
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, hei);

            TextView txvw = new TextView(mActivity, null);
            txvw.setTypeface(typefaceText);
            txvw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            txvw.setTextColor(Color.parseColor("#de000000"));
            txvw.setGravity(Gravity.CENTER_VERTICAL);
            txvw.setText(tex);

            // The tag holds the type text so the click handler can read back which value was
            // chosen.
            mrlyTmp.setTag(tex);

            LinearLayout.LayoutParams lParams2 = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            lParams2.leftMargin = Utility.dpToPx(mActivity, 20);

            lnly_idtype_00.addView(mrlyTmp, lParams);
            mrlyTmp.addView(txvw, lParams2);

            // i is 1-based after the increment, so the test is false only for the last item; with
            // three types, dividers follow rows 1 and 2.
            if (i < types.size()) {
                View vtmp = new View(mActivity, null);
                LinearLayout.LayoutParams lParams3 = new LinearLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, padH2);
                vtmp.setBackgroundColor(Color.parseColor("#33000000"));
                lnly_idtype_00.addView(vtmp, lParams3);
            }

            // Choosing a row collapses the popup using the same height formula as the toggle, then
            // writes the chosen type into the ID-type field.
            mrlyTmp.setOnClickListener(view -> {
                int heiTmp = Utility.dpToPx(mActivity, (types.size() * 62) + 16);
                rvly_popup_00.setVisibility(View.GONE);
                Utility.startAnim(lnly_idtype_00, heiTmp, 0);
                edtx_idtype_00.setText(mrlyTmp.getTag().toString());
            });
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each label's space, so the fields do not shift when an
     * error appears.
     */
    private void hideError() {
        txvw_error_01.setText(getResources().getString(R.string.required));
        txvw_error_02.setText(getResources().getString(R.string.required));
        txvw_error_03.setText(getResources().getString(R.string.required));
        txvw_error_04.setText(getResources().getString(R.string.required));
        txvw_error_01.setVisibility(View.INVISIBLE);
        txvw_error_02.setVisibility(View.INVISIBLE);
        txvw_error_03.setVisibility(View.INVISIBLE);
        txvw_error_04.setVisibility(View.INVISIBLE);
    }

    public static boolean isValidEmailAddress(String email) {
        return email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)+") && email.length() > 0;
    }
}
