/*
 * Renders a large banner and saves it as an image. create() shows a loading window, enlarges the
 * banner container to 3160 by 1480 px, puts the shop name into it, then schedules createBanner() 5
 * s later. createBanner() sizes a bitmap from the scroll views' content, draws the container into
 * it, writes banner_kecil.png under CHIPSAKTI on external storage and adds the image to
 * MediaStore; on success it opens MyGalleryActivity and finishes the host activity. An exception
 * while saving closes the loading window and shows an error toast instead.
 */
package com.renretor.chipsakti.home.banner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.LoadingWindow;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

import java.io.File;
import java.io.FileOutputStream;

public class Banner1SetupView extends MyLayout {

    private TextView txvw_text_00;
    private RelativeLayout rvly_image_00;
    /**
     * Created anew on each create() call and dismissed by createBanner() on both outcomes.
     */
    private LoadingWindow loadingWindow;

    public Banner1SetupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.home_banner_view_stup1;
    }

    @Override
    protected void initLayout() {
        rvly_image_00 = findViewById(R.id.rvly_image_00);
        txvw_text_00 = findViewById(R.id.txvw_text_00);
    }

    @Override
    protected void initListener() {

    }

    public void create(String name) {
        // initiate
        loadingWindow = new LoadingWindow(mActivity);
        loadingWindow.show();

        // size
        RelativeLayout.LayoutParams kr_params = (RelativeLayout.LayoutParams) rvly_image_00.getLayoutParams();
        // Fixed pixel values, independent of screen density.
        kr_params.height = 1480;
        kr_params.width = 3160;

        txvw_text_00.setText(name);

        // The delay gives layout passes time to apply the new size and text before capture; it
        // runs on the calling thread's looper.
        new Handler().postDelayed(this::createBanner, 5000);
    }

    private void createBanner() {
        HorizontalScrollView horizontalScrollView = findViewById(R.id.hzvw_00);
        NestedScrollView nestedScrollView = findViewById(R.id.nstd_body_00);

        // Bitmap size comes from the scrolled content, not directly from the params set in
        // create().
        int totalHeight = nestedScrollView.getChildAt(0).getHeight();
        int totalWidth = horizontalScrollView.getChildAt(0).getWidth();

        Bitmap bitmap = getBitmapFromView(rvly_image_00, totalHeight, totalWidth);
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        String directory = extStorageDirectory + "/CHIPSAKTI/";

        new File(directory).mkdirs();
        // Same file name every time, so each save overwrites the previous banner.
        File file = new File(directory, "banner_kecil.png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            // Also copies the bitmap into the shared media store under the title Screen, separate
            // from the PNG file.
            MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), bitmap, "Screen", "screen");
        } catch (Exception e) {
            e.printStackTrace();
            loadingWindow.dismiss();
            Utility.showToastError(mActivity, "Gagal menyimpan file");
            return;
        }

        loadingWindow.dismiss();
        Utility.showToastSuccess(mActivity, "File disimpan di folder CHIPSAKTI");
        openFolder();
    }

    public Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        // ARGB_8888 uses 4 bytes per pixel, so 3160 by 1480 px needs 18,707,200 bytes.
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();

        // Without a background the canvas is filled white first, so the PNG has no transparent
        // areas behind the view.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        view.draw(canvas);
        return returnedBitmap;
    }

    private void openFolder() {
        Intent intent = new Intent(mActivity, MyGalleryActivity.class);
        mActivity.startActivity(intent);
        // Finishing the activity held in mActivity means going back from the gallery does not
        // return to this banner screen.
        mActivity.finish();
    }
}
