/*
 * Collects a referrer's global margin in two steps: first a prepaid margin capped at 500, then a
 * postpaid percentage capped at 5. The type field records the current step. Each press of save
 * validates the input against that step's cap and sends it through PackageService. The request is
 * markUpAgent when the "is_edit" extra is false and markupProductDiff when it is true. A success
 * on the prepaid step switches the screen to the postpaid step, and a success on the postpaid step
 * closes the activity.
 */
package com.renretor.chipsakti.referrer.markup;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.PackageService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.referrer.ReffMainActivity;

public class GlobalPkgActivity extends MyActivity {

    private TextView txvw_Save_00;
    private TextView txvw_first_00;
    private TextView txvw_second_00;
    private TextView txvw_title_00;
    private TextView txvw_desc_00;
    private TextView txvw_note_00;
    private MaterialRippleLayout mrly_save_00;
    private EditText edtx_nominal_00;
    private ImageView imvw_check_00;

    /**
     * Holds "PRE" or "POST". It picks the cap used in createData, and the save callbacks read it
     * again when the response arrives to decide whether to advance or finish.
     */
    private String type = "PRE";
    /**
     * Filled from the "is_edit" extra; when true, createData hands off to editMarkup instead of
     * building a create request.
     */
    private boolean mEdit = false;

    /**
     * The prepaid cap is a plain nominal amount, while the postpaid cap below is a percentage;
     * both also serve as the prefilled default for their step.
     */
    private static final int maxPre = 500;
    private static final int maxPos = 5;


    @Override
    protected int setLayout() {
        return R.layout.refferr_markup_activity_globalpkg;
    }

    @Override
    protected void initLayout() {
        mrly_save_00 = (MaterialRippleLayout) findViewById(R.id.mrly_save_00);
        mrly_save_00.setBackground(Utility.getRectBackground("0770cd", Utility.dpToPx(mActivity, 4)));
        txvw_Save_00 = (TextView) findViewById(R.id.txvw_Save_00);
        txvw_first_00 = (TextView) findViewById(R.id.txvw_first_00);
        txvw_second_00 = (TextView) findViewById(R.id.txvw_second_00);
        txvw_title_00 = (TextView) findViewById(R.id.txvw_title_00);
        txvw_desc_00 = (TextView) findViewById(R.id.txvw_desc_00);
        edtx_nominal_00 = (EditText) findViewById(R.id.edtx_nominal_00);
        txvw_note_00 = (TextView) findViewById(R.id.txvw_note_00);
        imvw_check_00 = (ImageView) findViewById(R.id.imvw_check_00);
        imvw_check_00.setBackground(Utility.getOvalBackground("#2ce250"));
        // The check icon stays hidden on the prepaid step; only secondPage makes it visible.
        imvw_check_00.setVisibility(View.GONE);
        edtx_nominal_00.setBackground(Utility.getShapeLine(mActivity, 2, 3, Color.parseColor("#0770cd"), Color.WHITE));
    }

    @Override
    protected void initData() {
        // A missing extra defaults to false, so the screen runs the create flow; the views it
        // touches come from initLayout, which must already have run.
        mEdit = getIntent().getBooleanExtra("is_edit", false);
        firstPage();
    }

    @Override
    protected void initListener() {
        // The back control goes through the overridden onBackPressed, which only shows a dialog,
        // so neither it nor the system back key leaves this screen.
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        mrly_save_00.setOnClickListener(view -> {
            createData();
        });
    }



    private void firstPage() {
        type = "PRE";
        // Overwrites whatever the field held with the cap itself, so saving without typing sends
        // 500.
        edtx_nominal_00.setText(""+maxPre);
        txvw_first_00.setTextColor(Color.parseColor("#404852"));
        // The same colour with an alpha prefix (#AARRGGBB) fades the label of the inactive step.
        txvw_second_00.setTextColor(Color.parseColor("#66404852"));
        txvw_title_00.setText("Markup Global Prepaid");
        txvw_desc_00.setText("Semua nilai markup produk prepaid akan disetting sama sesuai nilai yang kamu masukkan");
        edtx_nominal_00.setHint("Dalam nominal");
        txvw_note_00.setText("Margin maksimal " + maxPre);
    }

    private void secondPage() {
        type = "POST";
        // Replaces the prepaid value with the postpaid cap, so the field shows 5 when this step
        // starts.
        edtx_nominal_00.setText(""+maxPos);
        imvw_check_00.setVisibility(View.VISIBLE);
        txvw_second_00.setTextColor(Color.parseColor("#404852"));
        txvw_first_00.setTextColor(Color.parseColor("#66404852"));
        txvw_title_00.setText("Markup Global Postpaid");
        txvw_desc_00.setText("Margin produk postpaid didasarkan dari jumlah fee dari setiap produk, anda bisa setting dalam bentuk prosentase, contoh: PLN dapat fee Rp 2.450, jika margin di set 2% maka keuntungan anda =2%x2.450=49 dari setiap transaksi PLN");
        edtx_nominal_00.setHint("Dalam persen");
        txvw_note_00.setText("Margin maksimal " + maxPos + "%");
        // Only the final step relabels the save button; the first step keeps the layout's own
        // text.
        txvw_Save_00.setText("Simpan");
    }

    private void createData() {
        String nominal = edtx_nominal_00.getText().toString().trim();

        if (nominal.isEmpty()) {
            Utility.showToastError(mActivity, "Margin harus diisi!");
            return;
        }

        double nom;
        try {
            // Parsed as a double, so fractional input such as "2.5" is accepted, while text like
            // "abc" stops here with an error toast.
            nom = Double.parseDouble(nominal);
        } catch (NumberFormatException e) {
            Utility.showToastError(mActivity, "Margin tidak valid!");
            return;
        }

        // Example: "600" on the prepaid step gives 600.0 > 500 and is rejected; "5.5" on the
        // postpaid step gives 5.5 > 5 and is rejected, but "5" passes.
        if (type.equals("PRE") && nom > maxPre) {
            Utility.showToastError(mActivity, "Margin maksimal Rp " + maxPre);
            return;
        }

        if (type.equals("POST") && nom > maxPos) {
            Utility.showToastError(mActivity, "Margin maksimal " + maxPos + "%");
            return;
        }

        if (mEdit) {
            editMarkup(nom);
            return;
        }

        // Create path: the current account's package becomes package_id, and the agent package
        // comes from the launching intent.
        PackageService p = new PackageService(mActivity);
        p.addParam("package_id", mAccountDB.mPackage);
        p.addParam("package_id_agen", getIntent().getStringExtra("package_id_agent"));
        // The level is fixed at 3 here, whereas the edit path reads it from a stored preference.
        p.addParam("level", 3);
        p.addParam("type", type );
        p.addParam("markup", nom);
        p.markUpAgent();
        p.setOnLoadListner((code, message, response) -> {
            if (code == 200) {
                if (type.equals("PRE")) {
                    // After the prepaid save succeeds, the same save button now submits the
                    // postpaid value because type has become "POST".
                    secondPage();
                } else {
                    Utility.showToastSuccess(mActivity, "Paketan anda berhasil dibuat");
                    // After the postpaid save succeeds, the flow opens the referrer main screen
                    // and closes this one.
                    startActivity(new Intent(mActivity, ReffMainActivity.class));
                    mActivity.finish();
                }
            } else {
                Utility.showToastError(mActivity, message);
            }
        });

    }

    private void editMarkup (double nom) {
        PackageService p = new PackageService(mActivity);
        // In the edit request, the roles swap compared with create: the agent package is
        // package_id and the account's package goes in as package_upline_id.
        p.addParam("package_id", getIntent().getStringExtra("package_id_agent"));
        p.addParam("package_upline_id", mAccountDB.mPackage);
        // The preference key "LEVEL_PARENT" supplies the level; what getInt returns when the key
        // is absent depends on MyPreference.
        p.addParam("level", MyPreference.getInt(mActivity, "LEVEL_PARENT"));
        p.addParam("type", type);
        p.addParam("markup", nom);
        p.markupProductDiff();
        p.setOnLoadListner((code, message, response) -> {
            if (code == 200) {
                if (type.equals("PRE")) {
                    secondPage();
                } else {
                    Utility.showToastSuccess(mActivity, "Data paketan berhasil di perbaharui");
                    // Instead of starting a new screen, the edit path reports RESULT_OK to
                    // whatever started this activity for a result.
                    setResult(RESULT_OK);
                    mActivity.finish();
                }
            } else {
                Utility.showToastError(mActivity, message);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The dialog names the current step, so the wording switches from Prepaid to Postpaid
        // after the first save succeeds.
        Utility.showErrorDialog(mActivity, "Anda harus mengisi nilai Margin Untuk " + (type.equals("PRE") ? "Prepaid" : "Postpaid") + " terlebih dahulu");
    }
}
