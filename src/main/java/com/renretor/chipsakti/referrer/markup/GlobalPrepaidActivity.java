/*
 * Edits one agent package's global prepaid margin as a whole amount up to 500. It reuses the
 * postpaid layout and rewrites that layout's title, info and note texts for prepaid. Like the
 * postpaid screen, a tag-driven text watcher enables the save button, the save press validates and
 * sends the value through updateGlobalPackage with type "PRE", and a success closes the screen.
 */
package com.renretor.chipsakti.referrer.markup;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.PackageService;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

public class GlobalPrepaidActivity extends MyActivity {

    private MaterialRippleLayout mrly_save_00;
    private EditText edtx_nominal_00;


    @Override
    protected int setLayout() {
        // This shares one layout with GlobalPostActivity, so the texts set in initLayout are what
        // tell the two screens apart.
        return R.layout.reffer_markup_activity_globalpost;
    }

    @Override
    protected void initLayout() {
        TextView txvw_title_00 =  (TextView) findViewById(R.id.txvw_title_00);
        txvw_title_00.setText("Edit global markup prepaid");
        TextView txvw_info_00 =  (TextView) findViewById(R.id.txvw_info_00);
        txvw_info_00.setText("Semua nilai markup produk prepaid akan disetting sama sesuai nilai yang kamu masukkan");
        TextView txvw_note_00 =  (TextView) findViewById(R.id.txvw_note_00);
        // The note repeats the 500 cap, which send enforces separately as a literal, so the two
        // must be changed together.
        txvw_note_00.setText("Margin maksimal Rp 500");
        LinearLayout lnly_body_00 = (LinearLayout) findViewById(R.id.lnly_body_00);
        lnly_body_00.setBackground(Utility.getShapeLine(mActivity, 1, 3, Color.parseColor("#cecece"), Color.WHITE));
        edtx_nominal_00 = (EditText) findViewById(R.id.edtx_nominal_00);
        edtx_nominal_00.setBackground(Utility.getShapeLine(mActivity, 2, 3, Color.parseColor("#0770cd"), Color.WHITE));
        mrly_save_00 = (MaterialRippleLayout) findViewById(R.id.mrly_save_00);
        mrly_save_00.setBackground(Utility.getRectBackground("990770cd", Utility.dpToPx(mActivity, 4)));
        // Tag 0 means disabled; send is only reachable after the text watcher has set the tag to
        // 1.
        mrly_save_00.setTag(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        mrly_save_00.setOnClickListener(view -> {
            // The comparison runs on the tag's string form because setTag stores an Integer such
            // as 1.
            if (mrly_save_00.getTag().toString().equals("1")) {
                send();
            }
        });
        edtx_nominal_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field or typing exactly "0" turns the button back to the faded,
                // disabled state; any other text re-enables it.
                if (s.toString().isEmpty() || s.toString().equals("0") ) {
                    mrly_save_00.setTag(0);
                    mrly_save_00.setBackground(Utility.getRectBackground("990770cd", Utility.dpToPx(mActivity, 4)));
                } else {
                    mrly_save_00.setTag(1);
                    mrly_save_00.setBackground(Utility.getRectBackground("0770cd", Utility.dpToPx(mActivity, 4)));
                }
            }
        });
    }

    private void send() {
        String nominal = edtx_nominal_00.getText().toString().trim();
        if (nominal.isEmpty()) {
            Utility.showToastError(mActivity, "Margin harus diisi!");
            return;
        }

        long nom;
        try {
            // Long.parseLong rejects decimals and non-digits, so "250.5" ends here with the cap
            // message instead of a format error.
            nom = Long.parseLong(nominal);
        } catch (NumberFormatException e) {
            Utility.showToastError(mActivity, "Margin maksimal Rp 500");
            return;
        }

        // Example: "500" is accepted and "501" is refused; there is no lower bound check beyond
        // the watcher's "0" test.
        if (nom > 500) {
            Utility.showToastError(mActivity, "Margin maksimal Rp 500");
            return;
        }


        PackageService p = new PackageService(mActivity);
        p.addParam("package_id", getIntent().getStringExtra("package_id_agent"));
        // Level 3 and the "PRE" type are fixed, so this request always updates the prepaid margin
        // of the package named in the intent.
        p.addParam("level", 3);
        p.addParam("type", "PRE");
        p.addParam("markup", nom);
        p.updateGlobalPackage();
        p.setOnLoadListner((code, message, response) -> {
            if (code == 200) {
                Utility.showToastSuccess(mActivity, "Paketan berhasil di perbaharui");
                // A success toast is shown and the activity simply finishes, returning no result
                // code to its caller.
                mActivity.finish();
            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }
}
