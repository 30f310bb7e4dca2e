/*
 * Previews the image named by the "path" extra and uploads it as payment proof for the "invoice"
 * extra. Tapping send builds a PaymentService request and registers a result listener. On status
 * 200 it shows a success toast and finishes; any other status shows an error dialog with the
 * returned message. Cancel acts as back.
 */
package com.renretor.chipsakti.deposit;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.proto.PaymentService;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

public class ImageSenderActivity extends MyActivity {

    private MaterialRippleLayout mrly_cancel_00, mrly_send_00;
    private RoundedImageView imvw_image_00;

    @Override
    protected void initLayout() {
        mrly_cancel_00 = findViewById(R.id.mrly_cancel_00);
        mrly_send_00 = findViewById(R.id.mrly_send_00);
        imvw_image_00 = findViewById(R.id.imvw_image_00);
        mrly_cancel_00.setBackground(Utility.getRectBackground("f9f9f9", Utility.dpToPx(mActivity, 4)));
        mrly_send_00.setBackground(Utility.getRectBackground("0770cd", Utility.dpToPx(mActivity, 4)));
    }

    @Override
    protected void initData( ) {
        Bitmap myBitmap = FileProcessing.openImage(getIntent().getStringExtra("path"));
        imvw_image_00.setImageBitmap(myBitmap);
    }

    @Override
    protected void initListener() {
        mrly_cancel_00.setOnClickListener(v -> onBackPressed());
        mrly_send_00.setOnClickListener(v -> send());
    }

    private void send() {
        // Here the "path" extra is appended to the external storage directory. initData passes the
        // same extra to FileProcessing.openImage without that prefix.
        String path = Environment.getExternalStorageDirectory() + getIntent().getStringExtra("path");
        PaymentService service = new PaymentService(mActivity);
        service.addParam("path", path);
        // The upload name is "proof_" followed by the current time in milliseconds.
        service.addParam("fileName", "proof_" + System.currentTimeMillis());
        service.addParam("fileType",getIntent().getStringExtra("fileType"));
        service.addParam("invoice",getIntent().getStringExtra("invoice"));
        service.uploadReceipt();
        service.setOnLoadListner((status, message, data) -> {
            // Only status 200 closes the screen. Any other status leaves it open for another
            // attempt after the error dialog.
            if (status == 200){
                Utility.showToastSuccess(mActivity, message);
                mActivity.finish();
            }else {
                Utility.showErrorDialog(mActivity, message);
            }
            Log.d(TAG, "Status " + status + "  | Message " + message);
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.deposit_activity_imagesender;
    }

}
