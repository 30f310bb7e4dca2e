/*
 * Shows one saved shopping voucher. It reads the voucher JSON and the extras from the launching
 * Intent, fills the key/value rows, draws a barcode of the voucher code, and snapshots the voucher
 * layout under external storage. The status string kept as the check button's tag is the shared
 * state: initData seeds it, the check listener flips it through a TransactionService call, and
 * changeStatusUI redraws the button and banner from it and from the stored expiry. Deleting and
 * status updates both use updateStatusVobel and broadcast REFRESH on success. The share panel
 * sends the saved image to a chat app chosen by package name.
 */
package com.renretor.chipsakti.report.voucher;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.component.LoadingWarning;
import com.renretor.chipsakti.connection.grpc.proto.TransactionService;
import com.renretor.chipsakti.home.BubbleReqWindow;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.libs.ViewToImage;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.global.TexViewKV;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class VoucherDtlActivity extends MyActivity
{
    private MaterialRippleLayout mrly_print_00, mrly_check_00, mrly_back_00, mrly_share_00, mrly_sharetlg_00, mrly_sharewa_00;
    private LinearLayout lnly_note_00, rvly_info_00, lnly_share_00, lnly_share_01;
    private TexViewKV txkv_merchant_00, txkv_nilai_00, txkv_expired_00, txkv_refcode_00;
    private ImageView imvw_code_00, imvw_logo_00;
    /**
     * Expiry set in initData. Until then it holds the activity's creation time, and changeStatusUI
     * compares it, plus one day, with the current time.
     */
    private Date date_expired = new Date();
    private TextView txvw_code_00, txvw_message_00;

    @Override
    protected int setLayout() {
        return R.layout.report_voucher_activity_detail;
    }

    /**
     * Binds every view and the fixed row labels. initData and the listeners use these fields, so
     * this must have run before them.
     */
    @Override
    protected void initLayout() {
        txkv_merchant_00 = findViewById(R.id.txkv_merchant_00);
        txkv_nilai_00 = findViewById(R.id.txkv_nilai_00);
        txkv_expired_00 = findViewById(R.id.txkv_expired_00);
        txkv_refcode_00 = findViewById(R.id.txkv_refcode_00);
        imvw_code_00 = findViewById(R.id.imvw_code_00);
        txvw_code_00 = findViewById(R.id.txvw_code_00);
        lnly_note_00 = findViewById(R.id.lnly_note_00);
        mrly_print_00 = findViewById(R.id.mrly_print_00);
        mrly_check_00 = findViewById(R.id.mrly_check_00);
        mrly_back_00 = findViewById(R.id.mrly_back_00);
        rvly_info_00 = findViewById(R.id.rvly_info_00);
        txvw_message_00 = findViewById(R.id.txvw_message_00);
        imvw_logo_00 = findViewById(R.id.imvw_logo_00);
        lnly_share_00 = findViewById(R.id.lnly_share_00);
        mrly_share_00 = findViewById(R.id.mrly_share_00);
        lnly_share_01 = findViewById(R.id.lnly_share_01);
        mrly_sharetlg_00 = findViewById(R.id.mrly_sharetlg_00);
        mrly_sharewa_00 = findViewById(R.id.mrly_sharewa_00);

        setSTtyleInput(txkv_merchant_00);
        txkv_merchant_00.setKey("Produk");

        setSTtyleInput(txkv_nilai_00);
        txkv_nilai_00.setKey("Nilai Voucher");

        setSTtyleInput(txkv_expired_00);
        txkv_expired_00.setKey("Berlaku hingga");

        setSTtyleInput(txkv_refcode_00);
        txkv_refcode_00.setKey("Reff code");

        String[] textNotes = new String[]{
                "Tunjukkan ke kasir kode barcode diatas.",
                "Pastikan masa berlaku Voucher masih dalam batas waktu aktif",
                "Voucher ini hanya berlaku dalam sekali transaksi di kasir"
        };

        // Each note becomes one dash-and-text row appended to lnly_note_00, in array order.
        for(String textNote : textNotes)
            buildNote(textNote);


        ((ImageView) mrly_print_00.getChildAt(0)).setColorFilter(Color.parseColor("#007aff"));
        ((ImageView) mrly_check_00.getChildAt(0)).setColorFilter(Color.parseColor("#000000"));
        ((ImageView) mrly_back_00.getChildAt(0)).setColorFilter(Color.parseColor("#000000"));
        ((LinearLayout) ((RelativeLayout) findViewById(R.id.rvly_share_00)).getChildAt(0)).setBackground(Utility.getRectBackground("ffffff", Utility.getPixelValue(mActivity, 5)));
        // The outer share layer starts GONE and the inner panel INVISIBLE; showShare makes both
        // visible and runs the slide-in on the inner one.
        lnly_share_00.setVisibility(View.GONE);
        lnly_share_01.setVisibility(View.INVISIBLE);

        // Prompts only on Android M and later, and only while drawing over other apps is not yet
        // allowed.
        askForSystemOverlayPermission();
    }


    @Override
    protected void initData() {
        try {
            // A missing DATA JSON extra throws NullPointerException here. Malformed JSON or a
            // missing key lands in the JSONException handler, which shows an error dialog and
            // finishes the activity when it is closed.
            JSONObject jsonObject = new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("DATA JSON")));
            txkv_merchant_00.setValue(getIntent().getStringExtra("MERCHANT"));
            txkv_nilai_00.setValue("IDR " + MyCurrency.toCurrnecy(getIntent().getStringExtra("NOMINAL")));

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat formatterDate = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

            // expired_date is read as a day only (yyyy-MM-dd), so the parsed value is the start of
            // that day before Utility.getLocalTime adjusts it. A ParseException skips everything
            // below, including the status UI and the snapshot, and only prints the trace.
            this.date_expired = Utility.getLocalTime(simpleDateFormat.parse(jsonObject.getString("expired_date"))).getTime();
            txkv_expired_00.setValue(formatterDate.format(this.date_expired));

            txkv_refcode_00.setValue(jsonObject.getString("id"));
            txvw_code_00.setText(jsonObject.getString("code"));
            imvw_code_00.setImageBitmap(Utility.createBarCode(mActivity, jsonObject.getString("code")));

            // A null or empty LOGO falls back to the bundled icon. Otherwise Glide loads the image
            // asynchronously, so it may appear after this method returns.
            if(getIntent().getStringExtra("LOGO") != null && !Objects.requireNonNull(getIntent().getStringExtra("LOGO")).isEmpty())
                Glide.with(mActivity).load(getIntent().getStringExtra("LOGO")).into(imvw_logo_00);
            else
                imvw_logo_00.setImageResource(R.drawable.ic_vobel);


            // The status is kept as the button's tag; changeStatusUI and the check listener read
            // it back, and only the exact value "used" counts as used.
            mrly_check_00.setTag(jsonObject.getString("status_active"));
            changeStatusUI();

            final LinearLayout linearLayout = findViewById(R.id.lnly_evoucher_00);
            // Removes any earlier image at the path that shareMedia later sends, built from the
            // CODE extra. The ViewToImage call below uses the same folder name and the same
            // VOB-<CODE> name.
            FileProcessing.deleteImage(Environment.getExternalStorageDirectory() + "/CHIPSAKTI" + "/transaction" + "/" + "VOB" + "-" + getIntent().getStringExtra("CODE") + ".jpeg");

            Handler handle = new Handler();
            // Snapshots lnly_evoucher_00 500 ms later on the main thread, after the values set
            // above have had time to lay out.
            handle.postDelayed(() -> new ViewToImage(mActivity, "transaction", linearLayout, "VOB" + "-" + getIntent().getStringExtra("CODE"), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT) , 500);
        }
        catch (JSONException e)
        {
            e.printStackTrace();

            ErrorDialog errorDialog = new ErrorDialog(mActivity);
            errorDialog.setTitleCustom("System Error");
            errorDialog.setDescriptionCustom(e.getMessage());
            errorDialog.show();
            errorDialog.setOnCloseListener(() -> mActivity.finish());
        }
        catch (ParseException e1)
        {
            e1.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.imvw_close_00).setOnClickListener(view -> {
            // The close icon only hides the info banner; the voucher status is left unchanged.
            if(rvly_info_00.getVisibility() == View.VISIBLE)
                rvly_info_00.setVisibility(View.GONE);
        });

        mrly_check_00.setOnClickListener(view -> {
            // CODE must be a numeric string. A missing extra throws NullPointerException inside
            // the click, and a non-number throws NumberFormatException.
            long vobel_id = Long.parseLong(Objects.requireNonNull(getIntent().getStringExtra("CODE")));

            // Toggles the status: a used voucher goes back to active, any other value goes to
            // used. The tag itself changes only after the server replies with 200.
            if(mrly_check_00.getTag().toString().equals("used"))
                updateStatus(vobel_id, "active");
            else
                updateStatus(vobel_id, "used");
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.mrly_delete_00).setOnClickListener(view -> {

        });

        // Deletion asks for confirmation first. Only the positive button calls delete, and the
        // negative one does nothing.
        findViewById(R.id.mrly_delete_00).setOnClickListener(view -> {
            LoadingWarning loadingWarning = new LoadingWarning(mActivity);
            loadingWarning.setTitleCustom(getResources().getString(R.string.delete) + " Voucher");
            loadingWarning.setDescriptionCustom("Apakah anda yakin untuk menghapus voucher belanja ini?");
            loadingWarning.show();

            loadingWarning.setOnCloseListener(new LoadingWarning.OnCloseListener() {
                @Override
                public void onPositive() {
                    delete();
                }

                @Override
                public void onNegative() {

                }
            });
        });

        mrly_share_00.setOnClickListener(view -> showShare());
        findViewById(R.id.txvw_close_00).setOnClickListener(view -> lnly_share_00.setVisibility(View.GONE));

        // Both buttons pass a localized app name. shareMedia compares it with the same string
        // resources to choose the target package.
        mrly_sharetlg_00.setOnClickListener(view -> shareMedia(getResources().getString(R.string.telegram)));
        mrly_sharewa_00.setOnClickListener(view -> shareMedia(getResources().getString(R.string.whatshapp)));
    }

    /**
     * Marks the voucher as deleted and used in one updateStatusVobel request. On 200 it broadcasts
     * REFRESH and leaves the screen through onBackPressed; otherwise it shows the server message
     * in an error dialog.
     */
    final void delete()
    {
        TransactionService transactionService = new TransactionService(mActivity);
        transactionService.addParam("id", Long.parseLong(Objects.requireNonNull(getIntent().getStringExtra("CODE"))));
        transactionService.addParam("deleted", true);
        transactionService.addParam("status", "used");
        transactionService.updateStatusVobel();
        transactionService.setOnLoadListner((code, message, jsonObject) -> {
            if(code == 200) {
                sendBroadcast(new Intent("REFRESH"));
                onBackPressed();
            }
            else
            {
                Utility.showErrorDialog(this.mActivity, message);
            }
        });
    }

    /**
     * Redraws the check button from its tag. "used" gives a white clear icon on a blue oval, and
     * any other value gives a black check on a plain oval; both show the banner with a matching
     * message.
     */
    private void changeStatusUI()
    {
        if(mrly_check_00.getTag().toString().equals("used"))
        {
            ImageView imageView = (ImageView) mrly_check_00.getChildAt(0);
            imageView.setImageResource(R.drawable.ic_clear);
            imageView.setColorFilter(Color.parseColor("#ffffff"));
            mrly_check_00.setBackgroundResource(R.drawable.shadow_oval_b1y1_007aff);

            txvw_message_00.setText("Voucher sudah dipakai");
            rvly_info_00.setVisibility(View.VISIBLE);
        }
        else
        {
            ImageView imageView = (ImageView) mrly_check_00.getChildAt(0);
            imageView.setImageResource(R.drawable.ic_check);
            imageView.setColorFilter(Color.parseColor("#000000"));
            mrly_check_00.setBackgroundResource(R.drawable.shadow_oval_b1y1);

            txvw_message_00.setText("Tekan untuk menandai sudah dipakai");
            rvly_info_00.setVisibility(View.VISIBLE);
        }

        // The voucher stays markable until one day after date_expired. If the expiry was parsed as
        // midnight at the start of day D, the limit is midnight at the start of the next day. The
        // button is therefore hidden only once day D has fully passed, and the banner is hidden
        // with it whatever the status.
        Date timeNow = Utility.getLocalTime(new Date()).getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.date_expired);
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        if(calendar.getTime().before(timeNow))
        {
            mrly_check_00.setVisibility(View.GONE);
            rvly_info_00.setVisibility(View.GONE);
        }
    }

    /**
     * Gives every key/value row the same text size, colours and fonts, and hides its divider line.
     */
    private void setSTtyleInput(TexViewKV texViewKV)
    {
        texViewKV.setTextSize(15, 15);
        texViewKV.setColor(Color.parseColor("#6c737a"), Color.parseColor("#de000000"));
        texViewKV.setFont(R.font.roboto_regular, R.font.roboto_bold);
        texViewKV.hideLine();
    }

    private void buildNote(String note)
    {
        TextView txvw_minus = new TextView(mActivity, null);
        txvw_minus.setTextColor(Color.parseColor("#6c737a"));
        txvw_minus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        txvw_minus.setTypeface(ResourcesCompat.getFont(mActivity, R.font.roboto_regular));
        txvw_minus.setText("- ");

        TextView txvw_note = new TextView(mActivity, null);
        txvw_note.setTextColor(Color.parseColor("#6c737a"));
        txvw_note.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        txvw_note.setTypeface(ResourcesCompat.getFont(mActivity, R.font.roboto_regular));
        txvw_note.setText(note);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout linearLayout = new LinearLayout(mActivity, null);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Each row is attached to lnly_note_00 before its children, so it sits below the rows
        // built earlier.
        lnly_note_00.addView(linearLayout, layoutParams);
        linearLayout.addView(txvw_minus);
        linearLayout.addView(txvw_note);
    }

    /**
     * Sends the new status with deleted=false. Only a 200 reply replaces the tag, redraws the UI
     * and broadcasts REFRESH, so a failed call leaves the button as it was.
     */
    private void updateStatus(long vobel_id, String statusVoucher)
    {
        TransactionService transactionService = new TransactionService(mActivity);
        transactionService.addParam("id", vobel_id);
        transactionService.addParam("deleted", false);
        transactionService.addParam("status", statusVoucher);
        transactionService.updateStatusVobel();
        transactionService.setOnLoadListner((code, message, jsonObject) -> {
            if(code == 200) {
                mrly_check_00.setTag(statusVoucher);
                changeStatusUI();
                sendBroadcast(new Intent("REFRESH"));
            }
            else
            {
                Utility.showErrorDialog(this.mActivity, message);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open share sheet; only when the sheet is hidden does the activity
        // handle back normally.
        if(lnly_share_00.getVisibility() == View.VISIBLE)
            lnly_share_00.setVisibility(View.GONE);
        else
            super.onBackPressed();
    }

    private void showShare()
    {
        Animation aniSlide = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in);

        lnly_share_00.setVisibility(View.VISIBLE);
        lnly_share_01.setVisibility(View.VISIBLE);
        // setAnimation attaches the slide-in so it plays when the panel is next drawn.
        lnly_share_01.setAnimation(aniSlide);
    }

    private void shareMedia(String strApps)
    {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // This is the same path that initData cleared before the snapshot. The CODE extra is also
        // sent as the message text.
        String stringUri = Environment.getExternalStorageDirectory() + "/CHIPSAKTI" + "/transaction" + "/" + "VOB" + "-" + getIntent().getStringExtra("CODE") + ".jpeg";
        Uri uri = Uri.fromFile(new File(stringUri));

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");

        intent.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("CODE"));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        String whatsApp = getResources().getString(R.string.whatshapp);
        String telegram = getResources().getString(R.string.telegram);

        // Only the two known app names choose a package; any other string builds the Intent but
        // sends nothing. If the target app is missing, startActivity throws
        // ActivityNotFoundException and a toast is shown instead.
        if(strApps.equals(whatsApp))
        {
            intent.setPackage("com.whatsapp");

            try{
                startActivity(intent);
            }
            catch (ActivityNotFoundException ex){
                Toast.makeText(VoucherDtlActivity.this.mActivity, "This apps have not been installed", Toast.LENGTH_SHORT).show();
            }
        }
        else if(strApps.equals(telegram))
        {
            intent.setPackage("org.telegram.messenger");

            try{
                startActivity(intent);
            }
            catch (ActivityNotFoundException ex){
                Toast.makeText(VoucherDtlActivity.this.mActivity, "This apps have not been installed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void askForSystemOverlayPermission()
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check if Android M or higher
            if (!Settings.canDrawOverlays(this)) {
                // Show a dialog telling the user that the overlay permission is needed
                BubbleReqWindow reqWindow = new BubbleReqWindow(mActivity);
                reqWindow.show();

                reqWindow.setOnNextListener(() -> {
                    // Opens the system overlay settings page for this app's package, with request
                    // code 1.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 1);
                });
            }
        }
    }
}
