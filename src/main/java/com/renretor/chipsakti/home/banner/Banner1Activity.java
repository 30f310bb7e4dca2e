/*
 * Screen for one printable banner: it shows the preview image and title from the starting intent,
 * a numbered HTML guide, and a shop name the user sets through NameDialog. The download button
 * refuses an empty name; otherwise it hands the name to the embedded Banner1SetupView, which
 * renders and saves the banner. The preview box height is set once its width is known, at width
 * divided by 2.1.
 */
package com.renretor.chipsakti.home.banner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class Banner1Activity extends MyActivity {

    private TextView txvw_title_00;
    private TextView txvw_name_00;
    private HtmlTextView txvw_description_00;
    private MaterialRippleLayout mrly_change_00;
    private MaterialRippleLayout mrly_download_00;
    private TextView txvw_textroot_00;
    private RelativeLayout rvly_imageroot_00;
    private ImageView imvw_image_00;
    private Banner1SetupView banner_settup_01;

    @Override
    protected void initLayout() {
        RelativeLayout rvly_banner_00 = findViewById(R.id.rvly_banner_00);

        // shop name
        txvw_textroot_00 = findViewById(R.id.txvw_textroot_00);
        // Starts empty, so download stays blocked until a name is chosen in the dialog.
        txvw_textroot_00.setText("");

        banner_settup_01 = findViewById(R.id.banner_settup_01);

        // image
        imvw_image_00 = findViewById(R.id.imvw_image_00);
        // Posted so it runs after layout, when the container's width has been measured; the image
        // view serves only as the post target.
        imvw_image_00.post(this::setImageSize);

        mrly_change_00 = findViewById(R.id.mrly_change_00);
        // White button background with 7 dp rounded corners.
        mrly_change_00.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(mActivity, 7)));

        // field
        txvw_title_00 = findViewById(R.id.txvw_title_00);
        txvw_name_00 = findViewById(R.id.txvw_name_00);
        txvw_description_00 = findViewById(R.id.txvw_description_00);

        // download
        rvly_imageroot_00 = findViewById(R.id.rvly_imageroot_00);
        mrly_download_00 = findViewById(R.id.mrly_download_00);
        mrly_download_00.setBackground(Utility.getRectBackground("0770cd", Utility.dpToPx(mActivity, 7)));
    }

    @Override
    protected void initData() {
        // The same intent extra fills both the header title and the name field.
        txvw_name_00.setText(getIntent().getStringExtra("name"));
        txvw_title_00.setText(getIntent().getStringExtra("name"));

        txvw_description_00.setHtml("<b>1.</b> Masukkan nama warungmu di <b>Ubah Nama Toko</b>" +
                "<br><br><b>2. Download</b> spanduk ini untuk dipasang di warungmu" +
                "<br><br><b>3.</b> Setelah di download, kemudian <b>pergi ke percetakan</b> spanduk dan minta cetak spanduk" +
                "<br><br><b>4.</b> Lalu <b>tinggal pasang</b> deh, spanduk di warung mu.");

        // A missing image extra yields resource 0, which leaves the image view empty.
        imvw_image_00.setImageResource(getIntent().getIntExtra("image", 0));
    }

    @Override
    protected void initListener() {
        mrly_change_00.setOnClickListener(view -> {
            NameDialog dialog = new NameDialog(mActivity);
            // The dialog opens prefilled with the current shop name; its selection callback
            // replaces the text.
            dialog.show(txvw_textroot_00.getText().toString());
            dialog.setOnSelectedListener(s -> txvw_textroot_00.setText(s));
        });

        mrly_download_00.setOnClickListener(view -> {
            // An empty name shows an error toast and stops; no rendering starts.
            if (txvw_textroot_00.getText().toString().isEmpty()) {
                Utility.showToastError(mActivity, "Silahkan isi nama toko anda");
                return;
            }

            // Rendering happens later inside the setup view, so this listener returns at once.
            banner_settup_01.create(txvw_textroot_00.getText().toString());
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
    }

    private void setBodySize(RelativeLayout layout) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // Height becomes 69% of the current width, e.g. 1000 px wide gives 690 px.
        params.height = (int) (layout.getWidth() * 0.69);
    }

    private void setImageSize() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvly_imageroot_00.getLayoutParams();
        // Integer truncation of width / 2.1, e.g. 1050 px wide gives 500 px; setLayoutParams makes
        // the new height take effect.
        params.height = (int) (rvly_imageroot_00.getWidth() / 2.1);
        rvly_imageroot_00.setLayoutParams(params);
    }

    @Override
    protected int setLayout() {
        return R.layout.home_banner_activity_banner1;
    }
}
