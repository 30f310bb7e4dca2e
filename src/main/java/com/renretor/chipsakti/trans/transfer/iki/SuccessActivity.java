/*
 * Shows the result of a finished balance transfer, using the name and amount passed in the intent,
 * and lets the user share the receipt as an image. A share button renders the receipt view to a
 * JPEG in a CHIPSAKTI folder on external storage and shows a loading screen. It then posts a
 * delayed handler message that carries which button was pressed. The handler dismisses the loader
 * and calls shareMedia, which sends the file to the app chosen by comparing that tag with two
 * string resources. saveToJpeg and shareMedia share the file_name and loadingScreenTrans fields,
 * so saveToJpeg must run first.
 */
package com.renretor.chipsakti.trans.transfer.iki;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.LoadingScreenTrans;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public class SuccessActivity extends MyActivity {

    /**
     * A new instance is made on every saveToJpeg call and is dismissed either by the handler or by
     * the write-failure branch.
     */
    LoadingScreenTrans loadingScreenTrans;

    @Override
    protected int setLayout() {
        return R.layout.trans_transfer_activity_success;
    }

    @Override
    protected void initLayout() {

        RelativeLayout rvly_icon_00 = (RelativeLayout) findViewById(R.id.rvly_icon_00);

        rvly_icon_00.setBackground(Utility.getOvalBackground("67e7a1"));

        // A missing NOMINAL extra shows as 0; SummaryTrnsferActivity puts the amount as a double.
        double nominal = getIntent().getDoubleExtra("NOMINAL", 0);
        String name = getIntent().getStringExtra("NAME");

        TextView txvw_nominal_00 = (TextView) findViewById(R.id.txvw_nominal_00);
        // Concatenating a double gives a decimal string, so 50000 reaches the formatter as
        // "50000.0".
        txvw_nominal_00.setText(MyCurrency.toCurrnecy("Rp", nominal + ""));

        TextView txvw_name_00 = (TextView) findViewById(R.id.txvw_name_00);
        txvw_name_00.setText(name);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        View mrly_back_00 = findViewById(R.id.mrly_back_00);
        mrly_back_00.setOnClickListener(v -> {

            onBackPressed();

        });

        View mrly_whatsapp_00 = findViewById(R.id.mrly_whatsapp_00);
        mrly_whatsapp_00.setOnClickListener(v -> {

            // This resource string is the tag that shareMedia later compares to pick the target
            // app.
            String whatsappabbreviation = getResources().getString(R.string.whatshapp);
            // Both buttons write to the same name "TF_1", so each share overwrites the previous
            // image.
            saveToJpeg(findViewById(R.id.rvlt_struk_00),"TF_1",whatsappabbreviation);

        });

        View mrly_telegram_00 = findViewById(R.id.mrly_telegram_00);
        mrly_telegram_00.setOnClickListener(v -> {

            String telegramabbreviation = getResources().getString(R.string.telegram);
            saveToJpeg(findViewById(R.id.rvlt_struk_00),"TF_1",telegramabbreviation);

        });

    }

    private void saveToJpeg(View view, String file_name, String tag){

        // Kept in a field because shareMedia runs later from the handler and must rebuild the same
        // path.
        this.file_name = file_name;

        String uri = Environment.getExternalStorageDirectory()+"/CHIPSAKTI/"+this.file_name+".jpeg";

        File file = new File(uri);
        // Any earlier image with this name is removed before the new one is written.
        if (file.exists()) {
            file.delete();
        }

        loadingScreenTrans = new LoadingScreenTrans(this);
        loadingScreenTrans.show();

        Bitmap bitmap = createBitmapFromView(view);

        File imageFile = null;

        // imageFile is assigned only when external storage reports MEDIA_MOUNTED.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){

                File sdCard = new File(Environment.getExternalStorageDirectory(),"CHIPSAKTI");
                if(!sdCard.exists()){

                    sdCard.mkdirs();

                }

                imageFile = new File(sdCard.getAbsolutePath() + "/"+file_name+".jpeg");
        }

        try{

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            // JPEG quality 50 out of 100 trades image detail for a smaller file.
            bitmap.compress(Bitmap.CompressFormat.JPEG,50,outputStream);
            outputStream.flush();
            outputStream.close();

        }catch (IOException e){

            e.printStackTrace();
            // The loader has to be dismissed here because on this path no handler message is
            // posted to do it.
            loadingScreenTrans.dismiss();
            Toast.makeText(mActivity, "Failed to save image", Toast.LENGTH_SHORT).show();
            return;

        }

                // share after a short delay, handled by the handler below
                Message message = new Message();
                // The handler does not check what, so any value would reach shareMedia.
                message.what = 1;

                Bundle bundle = new Bundle();
                bundle.putString("TAG",tag);
                message.setData(bundle);
                // The share starts 1000 ms after the file is written, and the loader stays visible
                // until then.
                handler.sendMessageDelayed(message,1000);

    }

    /**
     * The handler is created as a field initializer while the activity is constructed, so messages
     * run on that thread's looper.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            loadingScreenTrans.dismiss();

            // saveToJpeg always puts "TAG" into the bundle, so requireNonNull holds for messages
            // sent from there.
            shareMedia(Objects.requireNonNull(msg.getData().getString("TAG")));

            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    /**
     * Empty until saveToJpeg sets it; shareMedia reads it to rebuild the path and to fill the
     * share text.
     */
    private String file_name = "";

    public Bitmap createBitmapFromView(View view) {

        // Replaces the layout params of the live view, so the receipt keeps wrap-content sizing on
        // screen afterwards.
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // UNSPECIFIED lets the view report its full content size, even the parts that are off
        // screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 2000 receipt takes about 8.6 MB before
        // compression.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

        view.draw(canvas);

        return bitmap;
    }

    private void shareMedia(String tag){

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Must match the path saveToJpeg writes: the CHIPSAKTI folder plus file_name and ".jpeg".
        String image = Environment.getExternalStorageDirectory()+"/CHIPSAKTI/"+file_name+".jpeg";

        Uri uri = Uri.fromFile(new File(image));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");

        // The share text is just the file name, for example "TF_1".
        shareIntent.putExtra(Intent.EXTRA_TEXT, file_name);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        String whatsappabbreviation = getResources().getString(R.string.whatshapp);
        String telegramabbreviation = getResources().getString(R.string.telegram);

        // A tag that matches neither resource string starts nothing and shows no message.
        if(tag.equals(whatsappabbreviation)){

            shareIntent.setPackage("com.whatsapp");
            try {
                startActivity(shareIntent);
            }catch (ActivityNotFoundException ex){

                // Raised when the package set on the intent is not installed.
                Toast.makeText(mActivity, "This apps have not been installed", Toast.LENGTH_SHORT).show();

            }

        }
        else if(tag.equals(telegramabbreviation)){

            shareIntent.setPackage("org.telegram.messenger");
            try {
                startActivity(shareIntent);
            }catch (ActivityNotFoundException ex){
                Toast.makeText(mActivity, "This apps have not been installed", Toast.LENGTH_SHORT).show();
            }

        }

    }

}
