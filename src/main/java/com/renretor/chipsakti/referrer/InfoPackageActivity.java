/*
 * Explains the referral bonus rules on one screen and, when the user agrees, asks PackageService
 * to create a free package for the member. initData fills the four explanation texts, and the
 * agree button runs createPackage. createPackage needs a non-empty package id in mAccountDB. On a
 * 200 reply it opens GlobalPkgActivity with the new package's id and closes this screen.
 */
package com.renretor.chipsakti.referrer;

import android.content.Intent;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.PackageService;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.referrer.markup.GlobalPkgActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoPackageActivity extends MyActivity {
    private TextView txvw_data_01,
                     txvw_data_02,
                     txvw_data_03,
                     txvw_data_04;

    private MaterialRippleLayout mrly_agree_00;

    @Override
    protected void initLayout() {
        mrly_agree_00 = findViewById(R.id.mrly_agree_00);
        mrly_agree_00.setBackground(Utility.getRectBackground("1476cf", Utility.dpToPx(mActivity, 3)));

        txvw_data_01 = findViewById(R.id.txvw_data_01);
        txvw_data_02 = findViewById(R.id.txvw_data_02);
        txvw_data_03 = findViewById(R.id.txvw_data_03);
        txvw_data_04 = findViewById(R.id.txvw_data_04);
    }

    @Override
    protected void initData() {
        // The last two arguments span the leading term of each text: 0 to 5 covers the five
        // letters of "Bonus", and the same span fits "Teman" below.
        txvw_data_01.setText(Utility.BoldText(mActivity,
                "Bonus transaksi adalah bonus yang akan kamu dapatkan dari setiap transaksi berhasil yang dilakukan oleh teman kamu dan akan di pindahkan menjadi saldo kamu setiap akhir bulan",
                0,
                5));

        txvw_data_02.setText(Utility.BoldText(mActivity,
                "Teman adalah downline, warung, atau siapapun yang terdaftar di system Chipsakti menggunakan kode refferal yang kamu miliki",
                0,
                5));

        // 13 is the length of "Kode Referral": four letters, a space and the eight letters of
        // "Referral".
        txvw_data_03.setText(Utility.BoldText(mActivity,
                "Kode Referral adalah kode yang dimiliki oleh setiap agen/dealer Chipsakti setelah melakukan setting aktifasi markup produk",
                0,
                13));

        txvw_data_04.setText("Untuk membantu agar produk Chipsakti diterima oleh banyak teman kamu, kami melakukan program promo Flash Sale yang diselenggarakan pada waktu tertentu. Pada saat terjadi program Flash Sale semua setting markup akan diabaikan, sehingga atas transaksi oleh teman kamu saat program flash sale berlangsung, maka kamu tidak akan mendapatkan komisi");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());


        mrly_agree_00.setOnClickListener(v -> createPackage());
    }

    private void createPackage() {
        // Precondition: mAccountDB.mPackage must be non-empty; otherwise only an error dialog is
        // shown and no request is made.
        if (mAccountDB.mPackage.isEmpty()) {
            Utility.showErrorDialog(mActivity, "Anda belum memiliki paket untuk transaksi");
            return;
        }


        // The new package is named after the member, priced at 0, owned by the member and tied to
        // the member's current package id.
        PackageService service = new PackageService(mActivity);
        service.addParam("name", "Free Paket " + mAccountDB.memberID);
        service.addParam("price", 0);
        service.addParam("owner", mAccountDB.memberID);
        service.addParam("target", "ANDROID");
        service.addParam("package_id", mAccountDB.mPackage);

        service.createPackage();
        service.setOnLoadListner((statusCode, message, body) -> {
            // Only status 200 counts as success; any other code shows the server's message in an
            // error dialog.
            if (statusCode == 200) {
                Intent intent = new Intent(mActivity, GlobalPkgActivity.class);
                try {
                    Utility.showToastSuccess(mActivity, "Paket berhasil dibuat");
                    // The reply body must be a JSON object with an "id" field, passed on under the
                    // extra key package_id_agent. The toast is shown before parsing, so on a
                    // JSONException the toast still appears but the screen neither navigates nor
                    // closes.
                    intent.putExtra("package_id_agent", new JSONObject(body).getString("id"));
                    startActivity(intent);
                    // Finishing takes this screen out of the back stack, so going back from
                    // GlobalPkgActivity does not return here.
                    mActivity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.referrer_activty_infobonus;
    }

}
