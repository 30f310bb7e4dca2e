package com.renretor.chipsakti.component.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.FileProcessing;

/**
 * Shows one saved picture full screen. Extras: PATH, the picture's absolute file path, and ACTION,
 * true to offer a retake: that returns RESULT_OK with the intent action "EDIT". Back returns
 * RESULT_CANCELED.
 */
public class PreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.component_camera_activity_preview);

        ImageView imvw_preview_00 = findViewById(R.id.imvw_preview_00);
        imvw_preview_00.setImageBitmap(FileProcessing.openImageReal(getIntent().getStringExtra("PATH")));

        View txvw_edit_00 = findViewById(R.id.txvw_edit_00);
        txvw_edit_00.setVisibility(getIntent().getBooleanExtra("ACTION", false) ? View.VISIBLE : View.GONE);
        txvw_edit_00.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent("EDIT"));
            finish();
        });
        findViewById(R.id.imvw_back_00).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
