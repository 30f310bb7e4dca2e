/*
 * Lets the user crop a temporary image to a fixed 8:5 frame and writes the result back over the
 * same file. The file is named by the "ID" extra and lives under CHIPSAKTI/tmp on external
 * storage. OK deletes the original, saves the cropped bitmap under that name and returns RESULT_OK
 * with the incoming intent. Cancel reopens the capture screen named by the "CLASS" extra with the
 * same extras and discards the temporary images.
 */
package com.renretor.chipsakti.component;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.upgrade.EktpSacnnerActivity;
import com.renretor.chipsakti.account.upgrade.SelfieActivity;
import com.renretor.chipsakti.libs.FileProcessing;
import com.renretor.chipsakti.master.MyActivity;

import java.io.File;

public class CropActivity extends MyActivity {

	private CropImageView crvw_ktp_00;

	@Override
	protected int setLayout() {
		return R.layout.component_activity_crop;
	}

	@Override
	protected void initLayout() {
		crvw_ktp_00 = findViewById(R.id.crvw_ktp_00);
	}

	@Override
	protected void initData() {
		// INVISIBLE rather than GONE, so the note keeps its space and the layout does not shift.
		if (getIntent().getBooleanExtra("HIDE NOTE", false)) {
			findViewById(R.id.txvw_note_00).setVisibility(View.INVISIBLE);
		}

		String path = Environment.getExternalStorageDirectory() +
				"/CHIPSAKTI/tmp/" +
				getIntent()
						.getStringExtra("ID");

        // The 8:5 ratio fixes the shape of the crop frame. JPEG at quality 100 are the crop view's
        // compression settings.
        crvw_ktp_00.setCustomRatio(8, 5);
        File file = new File(path);
        crvw_ktp_00.setCompressFormat(Bitmap.CompressFormat.JPEG);
        crvw_ktp_00.setCompressQuality(100);

        crvw_ktp_00
                .load(Uri.fromFile(file))
                .useThumbnail(true)
                .execute(new LoadCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
	}

	@Override
	protected void initListener() {
		findViewById(R.id.mrly_ok_00).setOnClickListener(v -> {
			String id = getIntent().getStringExtra("ID");
			FileProcessing.deleteImage("/CHIPSAKTI/tmp/", id);

			FileProcessing processing = new FileProcessing();
			processing.saveToTmp(crvw_ktp_00.getCroppedBitmap(), "/CHIPSAKTI/tmp/", id);
			// The result and finish wait for FileProcessing's saved callback instead of following
			// saveToTmp directly.
			processing.setOnSavedListener((path, name) -> {
				setResult(RESULT_OK, getIntent());
				mActivity.finish();
			});
		});

        findViewById(R.id.mrly_cancel_00).setOnClickListener(v -> {
            Intent intent = getIntent();
			// The intent is reused with all its extras, so the reopened screen gets the same
			// values. That screen's own temporary image ("EKTP" or "SELF_ID") is removed before
			// finishing.
			if (intent.getStringExtra("CLASS").equals(EktpSacnnerActivity.class.getName())) {
				intent.setClass(mActivity, EktpSacnnerActivity.class);
				startActivity(intent);
				FileProcessing.deleteImage("/CHIPSAKTI/tmp/", getIntent().getStringExtra("EKTP"));
				mActivity.finish();
			} else if (intent.getStringExtra("CLASS").equals(SelfieActivity.class.getName())) {
				intent.setClass(mActivity, SelfieActivity.class);
				startActivity(intent);
				FileProcessing.deleteImage("/CHIPSAKTI/tmp/", getIntent().getStringExtra("SELF_ID"));
				mActivity.finish();
			}
			// Runs after either branch, and also when "CLASS" matches neither class, so the "ID"
			// image is removed on every cancel that reaches this point.
			FileProcessing.deleteImage("/CHIPSAKTI/tmp/", getIntent().getStringExtra("ID"));
		});
	}
}
