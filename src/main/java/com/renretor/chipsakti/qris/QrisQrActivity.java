/*
 * Shows a QRIS payment QR code with a countdown and waits for the server to confirm payment.
 * initData reads the intent extras "waiting_time", "trans_number" and "qris_data", starts a
 * MyTimer that ends waiting_time seconds from now, draws the QR bitmap and schedules the payment
 * poll. initListener hooks that timer to the minute and second labels and to the expiry dialog.
 * Back press asks for confirmation and then cancels the transaction on the server. A successful
 * server response to either request ends with the activity finishing.
 */
package com.renretor.chipsakti.qris;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.upgrade.SuccessWindow;
import com.renretor.chipsakti.component.ConfirmWindow;
import com.renretor.chipsakti.connection.grpc.proto.QrisService;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.MyTimer;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QrisQrActivity extends MyActivity {
    //Variable
    private MyTimer timer;
    /**
     * Counts failed poll responses. It starts at 1, and a retry is made only while it is at most
     * 3.
     */
    private int qtyReqWaiting = 1;

    // Component
    private TextView txvw_second_00,
            txvw_minute_00,
            txvw_callcenter_00,
            txvw_number_00;

    private RoundedImageView imvw_qrcode_00;

    @Override
    protected void initLayout() {
        txvw_second_00  = findViewById(R.id.txvw_second_00);
        txvw_minute_00  = findViewById(R.id.txvw_minute_00);
        txvw_callcenter_00  = findViewById(R.id.txvw_callcenter_00);
        imvw_qrcode_00  = findViewById(R.id.imvw_qrcode_00);
        txvw_number_00  = findViewById(R.id.txvw_number_00);
    }

    @Override
    protected void initData() {
        Calendar calendar = Calendar.getInstance();
        // Seconds until the QR expires. If the extra is missing it is 0, so the timer's end time
        // is the current moment.
        int waitingTime = getIntent().getIntExtra("waiting_time",0);
        calendar.add(Calendar.SECOND,waitingTime);
        timer = new MyTimer(mActivity,calendar.getTime());

        // get whatsapp
        OperatorPrifix opr = new OperatorPrifix();
        opr.getInfo("6281200000000");
        // The call-center label shows the app name plus the number that OperatorPrifix returns
        // after getInfo.
        txvw_callcenter_00.setText(getResources().getString(R.string.app_name) +" WhatsApps " + opr.getPhoneNumber());

        txvw_number_00.setText(getIntent().getStringExtra("trans_number"));

        // The first poll is posted 100 ms after initData and not made inline. It gets the same
        // waiting time the timer was built with.
        new Handler().postDelayed(() -> waitingPayment(waitingTime), 100);

        String data = getIntent().getStringExtra("qris_data");

        //generating qr data
        Map<EncodeHintType, ErrorCorrectionLevel> qrParam = new HashMap<>();
        // Level H lets the code stay readable even when part of it is damaged or covered.
        qrParam.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        int qrcodeSize = 300;
        qrcodeSize = Math.min(qrcodeSize,300);

        // With no qris_data extra, no bitmap is drawn and the image view keeps its layout default.
        if(data != null) CreateQRCode(data,"UTF-8",qrParam,qrcodeSize,qrcodeSize);
    }

    @Override
    protected void initListener() {
        // setup back Button
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        // This uses the timer created in initData, so initData must run before this method or this
        // call throws a NullPointerException.
        timer.setOnRunListener(new MyTimer.OnRunListener() {
            @Override
            public void onProgress(int runningInMilis, int minute, int second) {
                // Pads to two digits: 7 becomes "07" and 12 stays "12".
                txvw_minute_00.setText((minute >= 10 ? "" : "0") + minute);
                txvw_second_00.setText(""+(second >= 10 ? "" : "0")+second);
            }

            @Override
            public void onFinish(int runningInMilis, int minute, int second) {
                // At expiry the seconds label shows a single "0", and the expiry dialog replaces
                // any further countdown.
                txvw_second_00.setText("0");
                showExpiredDialog();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.qris_activity_qrcode;
    }

    /**
     * Encodes data as a QR BitMatrix and copies it pixel by pixel into an ARGB bitmap shown in
     * imvw_qrcode_00. The string is first turned into charset bytes and decoded back with the same
     * charset.
     */
    private void CreateQRCode(String data, String charset, Map hintMap, int QRCodeHeight, int QRCodeWidth) {
        try {
            //generating qr code in bitmatrix type
            BitMatrix matrix = new MultiFormatWriter().encode(new String(data.getBytes(charset), charset), BarcodeFormat.QR_CODE, QRCodeWidth, QRCodeHeight, hintMap);
            //converting bitmatrix to bitmap
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                // Row-major index: with width 300, pixel (x=4, y=2) lands at 2*300+4 = 604.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Set modules are black and unset ones are the light grey #f6f6f6, not white.
                    pixels[offset + x] = matrix.get(x, y) ? Color.parseColor("#000000") : Color.parseColor("#f6f6f6");
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            imvw_qrcode_00.setImageBitmap(bitmap);
        } catch (WriterException | UnsupportedEncodingException er) {
            // If encoding fails, the exception is only printed and the image view is left
            // unchanged.
            er.printStackTrace();
        }
    }

    private void showExpiredDialog() {
        SuccessWindow alert = new SuccessWindow(mActivity);
        // Closing this dialog through its button finishes the activity, so an expired QR cannot
        // stay on screen.
        alert.show("QR Expired","Kode qr sudah tidak valid, silahkan buat transaksi ulang","Menu Utama");
        alert.setOnHomeClickListener(() -> mActivity.finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown created in initData when the screen is destroyed.
        timer.cancel();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back does not close the screen by itself. Only
        // the confirm dialog followed by a successful cancel request closes it.
        ConfirmWindow alert = new ConfirmWindow(mActivity);
        alert.show("Tutup Hamalan","Anda akan yakin untuk keluar dari halaman ini ?");
        alert.setChooseListener(which -> {
            // Any choice other than 1 leaves the screen open and the transaction untouched.
            if(which == 1) cancel();
        });
    }

    /**
     * Asks the server to wait for payment of the transaction in trans_number for up to waitingTime
     * seconds. A 200 reply is read as JSON, and other replies trigger a limited retry.
     */
    private void waitingPayment(int waitingTime) {
        // initRequest
        QrisService req = new QrisService(mActivity);
        req.addParam("transaction_no",getIntent().getStringExtra("trans_number"));
        req.addParam("waiting_time",waitingTime);
        req.disableLoading();
        req.waitingForQrisPayment();
        req.setOnLoadListner((statusCode, message, json) -> {
            if(statusCode == 200) {
                try {
                    JSONObject data = new JSONObject(json);

                    String transactionStatus = data.getString("transaction_status");
                    String paymentStatus = data.getString("payment_status");
                    String issuer = data.getString("issuer_name");
                    long amount = data.getLong("amount");

                    // Only VALID together with PAID shows the success dialog. Any other 200 status
                    // just returns, and no new poll is started.
                    if (transactionStatus.equals("VALID") && paymentStatus.equals("PAID")) {
                        SuccessWindow alert = new SuccessWindow(mActivity);
                        // The issuer is compared with the text "null", which is what getString
                        // yields for a JSON null. In that case the message falls back to generic
                        // QRIS wording.
                        if(!issuer.equals("null")) {
                            alert.show("Pembayaran Berhasil","Pembayaran melalui "+issuer+" dengan nominal " + MyCurrency.toCurrnecy(amount) + " Berhasil","Oke");
                        } else {
                            alert.show("Pembayaran Berhasil","Pembayaran QRIS dengan nominal " + MyCurrency.toCurrnecy(amount) + " Berhasil","Oke");
                        }
                        alert.setOnHomeClickListener(() -> mActivity.finish());
                    }
                } catch (JSONException err) {
                    err.printStackTrace();
                }
            } else {
                // The counter is checked before it is incremented. Failures seen at counts 1, 2
                // and 3 each start a new poll, and the fourth failure (count 4) stops, so at most
                // four requests are made.
                if(qtyReqWaiting <= 3) waitingPayment(waitingTime);

                qtyReqWaiting++;
            }
        });
    }

    @Override
    protected void inCommingNotif(String title, String message, String data) {
        String QRIS_TITLE = "QRIS";

        // The match is case-insensitive, so a title of "Pembayaran qris" counts. It only shows a
        // toast and leaves the screen open.
        if(title != null && title.toUpperCase().contains(QRIS_TITLE)) {
            Utility.showToastSuccess(mActivity,"Pembayaran QRIS berhasil silahkan cek mutasi");
        }
    }

    private void cancel() {
        // initRequest
        QrisService req = new QrisService(mActivity);
        req.addParam("transaction_no",getIntent().getStringExtra("trans_number"));
        req.cancelQris();
        req.setOnLoadListner((statusCode, message, json) -> {
            // The screen closes only after the server accepts the cancel. On any other status the
            // server message is shown and the QR stays.
            if(statusCode == 200) {
                Utility.showToastSuccess(mActivity, "Transaksi dibatalkan");
                // then back activity
                mActivity.finish();
            } else {
                Utility.showErrorDialog(mActivity, message);
            }
        });
    }
}
