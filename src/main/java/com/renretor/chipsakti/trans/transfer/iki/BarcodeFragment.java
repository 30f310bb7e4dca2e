/*
 * Shows this account's phone number as a QR code that another user can scan to start a transfer to
 * it. initData loads the account, wraps the number as a transfer instruction with BarcodeData and
 * hands the encoded text to CreateQRCode. CreateQRCode turns the ZXing bit matrix into a
 * black-on-light-grey bitmap, and mergeBitmaps stamps the launcher icon in its centre before it
 * goes into the image view. imvw_barcode_00 is bound in initLayout and written in CreateQRCode, so
 * initLayout has to have run before initData.
 */
package com.renretor.chipsakti.trans.transfer.iki;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.libs.BarcodeData;
import com.renretor.chipsakti.master.MyFragment;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class BarcodeFragment extends MyFragment {

    private ImageView imvw_barcode_00;

    public static BarcodeFragment newInstance() {
        BarcodeFragment fragment = new BarcodeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int setlayout() {
        return R.layout.trans_transfer_fragment_barcode;
    }

    @Override
    protected void initLayout(View v) {
        imvw_barcode_00 = v.findViewById(R.id.imvw_barcode_00);
    }

    @Override
    protected void initData() {
        //barcode image
        int QRcodeWidth = 300;
        int QRcodeHeight = 300;
        // The smaller side is used for both dimensions so the code is square and fits both bounds;
        // with 300 and 300 it is 300.
        int QRHeight = Math.min(QRcodeWidth, QRcodeHeight);
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // Level H is the strongest QR error correction, which keeps the code readable even though
        // mergeBitmaps covers its centre with the icon.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

        // mAccountDB comes from MyFragment; phoneNumber is read right after getData, so that call
        // has to have loaded the account for the code to carry a number.
        mAccountDB = new AccountDB();
        mAccountDB.getData(mActivity);

        // instruction 1: transfer to this account's phone number
        BarcodeData mData = new BarcodeData(1, mAccountDB.phoneNumber);
        Log.d("BarcodeFragment", mData.getBarcode());

        // The encoded string is parsed back here only to log its instruction and data; the image
        // is built from mData alone.
        BarcodeData isi = new BarcodeData(mData.getBarcode());
        Log.d("BarcodeFragment", isi.getIntruction() + " : " + isi.getData());

        CreateQRCode(mData.getBarcode(), "UTF-8", hints, QRHeight, QRHeight);
    }

    @Override
    protected void initListener() {
        getView().findViewById(R.id.mrly_close_00).setOnClickListener(v -> mActivity.finish());
    }

    /**
     * Note the parameter order: heightPix comes before widthPix, while encode takes width first.
     */
    private void CreateQRCode(String qrCodeData, String charset, Map hintMap, int heightPix, int widthPix) {
        try {
            // Encoding to bytes and decoding with the same charset throws
            // UnsupportedEncodingException for an unknown charset name, which the catch below
            // absorbs.
            String selectedText = new String(qrCodeData.getBytes(charset), charset);
            BitMatrix matrix = new MultiFormatWriter().encode(
                    selectedText,
                    BarcodeFormat.QR_CODE,
                    widthPix,
                    heightPix,
                    hintMap);

            // The size is read back from the matrix rather than taken from widthPix and heightPix,
            // so the pixel array and bitmap always match what the writer returned.
            int codeWidth = matrix.getWidth();
            int codeHeight = matrix.getHeight();
            int[] pixels = new int[codeWidth * codeHeight];

            for (int y = 0; y < codeHeight; y++) {
                // Pixels are stored row by row: (x, y) lands at y * codeWidth + x, so (5, 2) in a
                // 300-wide code is index 605.
                int offset = y * codeWidth;
                for (int x = 0; x < codeWidth; x++) {
                    pixels[offset + x] = Color.parseColor(matrix.get(x, y) ? "#000000" : "#f6f6f6");
                }

            }
            Bitmap bitmap = Bitmap.createBitmap(codeWidth, codeHeight, Bitmap.Config.ARGB_8888);
            // A stride of codeWidth matches the row-major layout filled above.
            bitmap.setPixels(pixels, 0, codeWidth, 0, 0, codeWidth, codeHeight);
            Bitmap launcherIcon = BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher);
            imvw_barcode_00.setImageBitmap(mergeBitmaps(launcherIcon,bitmap));

        } catch (WriterException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the code onto a new bitmap of the same size and config, then draws the overlay scaled
     * to 50x50 at the centre; for a 300x300 code the offset is (300 - 50) / 2 = 125, covering
     * pixels 125 to 174 on each axis.
     */
    private Bitmap mergeBitmaps(Bitmap overlay, Bitmap bitmap) {
        int height = bitmap.getHeight();
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), height, bitmap.getConfig());
        Canvas newCanvas = new Canvas(resultBitmap);
        int canvasWidth = newCanvas.getWidth();
        int canvasHeight = newCanvas.getHeight();
        newCanvas.drawBitmap(bitmap, new Matrix(), null);
        int overlayWidth = 50;
        int overlayHeight = 50;
        Bitmap scaledOverlay = Bitmap.createScaledBitmap(overlay, overlayWidth, overlayHeight, false);
        newCanvas.drawBitmap(scaledOverlay, (canvasWidth - scaledOverlay.getWidth()) / 2,
                (canvasHeight - scaledOverlay.getHeight()) / 2, null);
        return resultBitmap;
    }
}
