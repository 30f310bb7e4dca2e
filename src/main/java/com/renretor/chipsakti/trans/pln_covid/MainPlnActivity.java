/*
 * Requests a relief token for a customer ID and opens the summary screen with the result.
 * loadImage fetches a captcha image. check validates the form and sends the customer ID, the
 * captcha answer and the session id. On success, buildData turns the response into rows that go to
 * SummaryActivity as the DATA extra. The captcha view's tag is the state the two requests share:
 * loadImage writes the session id there and check reads it. loadImage runs on start, on refresh,
 * when check finds no tag, and after a rejection dialog closes.
 */
package com.renretor.chipsakti.trans.pln_covid;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.connection.api.PostManGlobal;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.themeapps.ThemeApps;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPlnActivity extends MyActivity {
    /**
     * Holds the captcha image; its tag stays null until a captcha load with rc "00" succeeds.
     */
    RoundedImageView imvw_captcha_00;
    private EditText edtx_number_00, edtx_capcha_00;
    private MaterialRippleLayout mrly_refresh_00;
    @Override
    protected int setLayout() {
        return R.layout.trans_plncovid_activity_main;
    }

    @Override
    protected void initLayout() {
        RelativeLayout rvly_header_00 = (RelativeLayout) findViewById(R.id.rvly_header_00);
        rvly_header_00.setBackgroundColor(ThemeApps.getTheme(mActivity));
        TextView txvw_title_00 = (TextView) findViewById(R.id.txvw_title_00);
        txvw_title_00.setText("PLN STIMULUS COVID 19");

        edtx_number_00 = (EditText) findViewById(R.id.edtx_number_00);
        imvw_captcha_00 = (RoundedImageView) findViewById(R.id.imvw_captcha_00);
        mrly_refresh_00 = (MaterialRippleLayout) findViewById(R.id.mrly_refresh_00);
        edtx_capcha_00 = (EditText) findViewById(R.id.edtx_capcha_00);
        mrly_refresh_00.setBackground(Utility.getRectBackground("43b4fb",Utility.dpToPx(mActivity,5)));
        // The cast expects the refresh layout's first child to be an ImageView, and fails if the
        // layout changes.
        ImageView imvw_reload = (ImageView) mrly_refresh_00.getChildAt(0);
        imvw_reload.setColorFilter(Color.WHITE);
    }

    @Override
    protected void initData() {
        // Loading here means a session id is normally in place before the user first taps the
        // action button.
        loadImage();
    }

    @Override
    protected void initListener() {
        mrly_refresh_00.setOnClickListener(v -> {
            loadImage();
        });
        findViewById(R.id.mrly_action_00).setOnClickListener(view -> {
            check();
        });
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> {
            onBackPressed();
        });

    }

    /**
     * Sends a GET request for a captcha. When rc is "00", it decodes data.base64_img into a
     * bitmap, shows it and stores data.session_id. Any other rc keeps the old image and tag and
     * only logs the response. A JSONException is printed and ignored. A null response shows a
     * failure dialog.
     */
    private void loadImage(){
        PostManGlobal postManGlobal = new PostManGlobal(mActivity,"https://pln-psbb.kitaon.co.id/psbb/captcha");
        postManGlobal.execute("GET");
        postManGlobal.setOnReceiveListener(object -> {
            if(object != null) {
                try {
                    if (object.getString("rc").equals("00")) {
                        JSONObject data = object.getJSONObject("data");
                        byte[] decodedString = Base64.decode(data.getString("base64_img"), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        imvw_captcha_00.setImageBitmap(decodedByte);
                        // The session id is kept with the image and sent back together with the captcha
                        imvw_captcha_00.setTag(data.getString("session_id"));
                        // The old answer belonged to the previous image, so it is cleared.
                        edtx_capcha_00.setText(null);
                    }
                    Log.d(TAG, object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                ErrorDialog errorDialog = new ErrorDialog(mActivity);
                errorDialog.setTitleCustom("Gagal");
                errorDialog.setDescriptionCustom("PLN sedang mengalami gangguan. Silahkan coba beberapa saat lagi");
                errorDialog.show();
            }
        });
    }

    /**
     * Checks run in order: customer ID, captcha answer, then a stored session. The first failing
     * check shows a toast and stops. For example, an empty ID with a typed captcha shows only the
     * ID message. A missing session also starts a new captcha load.
     */
    private void check(){
        String idPl = edtx_number_00.getText().toString();
        String capcha = edtx_capcha_00.getText().toString();

        if(idPl.isEmpty()){
            Utility.showToastError(mActivity,"ID pelanggan harus diisi!");
            return;
        }

        if(capcha.isEmpty()){
            Utility.showToastError(mActivity,"Kode Captcha harus diisi!");
            return;
        }
        if(imvw_captcha_00.getTag() == null){
            Utility.showToastError(mActivity,"Kode Captcha belum tersedia, silahkan coba lagi");
            loadImage();
            return;
        }
        String session_id = imvw_captcha_00.getTag().toString();
        // The ID and the answer are Uri-encoded, so a space or & stays inside its own query value;
        // for example, "12 34" becomes 12%2034.
        PostManGlobal postManGlobal = new PostManGlobal(mActivity,"https://pln-psbb.kitaon.co.id/psbb/token?idpel="+Uri.encode(idPl)+"&captcha="+Uri.encode(capcha)+"&session_id="+session_id);
        postManGlobal.execute("GET");
        postManGlobal.setOnReceiveListener(object -> {
            if(object != null) {
                try {
                    // Any rc other than "00" is a rejection and the server's message is shown.
                    // Closing the dialog calls loadImage, so the next try gets a new image and
                    // session id.
                    if (object.getString("rc").equals("00")) {
                        JSONObject data = object.getJSONObject("data");
                        Intent intent = new Intent(mActivity,SummaryActivity.class);
                        // A missing field in data makes buildData throw. The catch below shows an
                        // error dialog, and no screen opens.
                        intent.putExtra("DATA",buildData(data));
                        startActivity(intent);
                    } else {
                        ErrorDialog errorDialog = new ErrorDialog(mActivity);
                        errorDialog.setTitleCustom("Gagal");
                        errorDialog.setDescriptionCustom(object.getString("message"));
                        errorDialog.hideReport();
                        errorDialog.show();
                        errorDialog.setOnCloseListener(this::loadImage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reached when rc, data or message is missing, or when any field that
                    // buildData reads is missing.
                    ErrorDialog errorDialog = new ErrorDialog(mActivity);
                    errorDialog.setTitleCustom("Gagal");
                    errorDialog.setDescriptionCustom("System gangguan");
                    errorDialog.show();
                }
            }else{
                ErrorDialog errorDialog = new ErrorDialog(mActivity);
                errorDialog.setTitleCustom("Gagal");
                errorDialog.setDescriptionCustom("System gangguan");
                errorDialog.show();
            }
        });
    }

    /**
     * Turns the response into an ordered JSON array of label/value objects. SummaryActivity and
     * PrintReceiptActivity both render this format. Both treat "line" as a separator and "Token"
     * as a bold vertical row, so these labels must stay the same across all three classes. The
     * first row is the current time.
     */
    private String buildData(JSONObject object) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        // Uses the device's default locale and time zone for the print-time row.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());

        jsonArray.put(new JSONObject().put("label","tgl. Cetak").put("value",dateFormat.format(new Date())));
        jsonArray.put(new JSONObject().put("label","ID Pel").put("value", object.getString("idpel")));
        jsonArray.put(new JSONObject().put("label","No Meter").put("value",object.getString("nometer")));
        jsonArray.put(new JSONObject().put("label","Nama").put("value",object.getString("nama")));
        jsonArray.put(new JSONObject().put("label","Tarif").put("value",object.getString("tarif")));
        jsonArray.put(new JSONObject().put("label","Daya").put("value",object.getString("daya")));
        // The "-" value is never shown; both receivers check only the label.
        jsonArray.put(new JSONObject().put("label","line").put("value","-"));
        jsonArray.put(new JSONObject().put("label","Gratis/Diskon").put("value",object.getString("rpdiskon")));
        jsonArray.put(new JSONObject().put("label","Rp PTL").put("value",object.getString("rpptl")));
        jsonArray.put(new JSONObject().put("label","Rp PPN").put("value",object.getString("rpppn")));
        jsonArray.put(new JSONObject().put("label","Jml KWH").put("value",object.getString("kwh")));
        jsonArray.put(new JSONObject().put("label","line").put("value","-"));
        jsonArray.put(new JSONObject().put("label","Token").put("value",object.getString("token")));
        return jsonArray.toString();
    }

}
