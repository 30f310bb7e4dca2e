/*
 * Lists images from the media store whose path contains "CHIPSAKTI" and lets the user view or
 * share each one. initLayout builds the adapter over the shared holders list, and initData fills
 * that list from a MediaStore query and then refreshes the adapter. initListener hooks up the open
 * and share callbacks. Paths are stored relative to external storage and rebuilt into absolute
 * file paths when an image is opened or shared.
 */
package com.renretor.chipsakti.home.banner;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class MyGalleryActivity extends MyActivity {

    /**
     * The adapter reads this same list object, so rows added here appear once notifyDataSetChanged
     * is called.
     */
    private final ArrayList<MyGalleryHolder> holders = new ArrayList<>();
    private MyGalleryAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.home_activity_mygalery;
    }

    @Override
    protected void initLayout() {
        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        RecyclerView rcvw_data_00 = findViewById(R.id.rcvw_data_00);

        txvw_title_00.setText(getResources().getString(R.string.app_name) + " Gallery");
        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));

        adapter = new MyGalleryAdapter(mActivity, holders);
        rcvw_data_00.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The LIKE pattern matches any file path containing CHIPSAKTI anywhere. Results are sorted
        // by DATE_ADDED ascending, so the oldest image comes first.
        String search = "%" + "CHIPSAKTI" + "%";
        String[] column = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, MediaStore.Images.Media.DATA + " LIKE ?", new String[]{search}, MediaStore.Images.Media.DATE_ADDED);

        for (int i=0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
            long bytesSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));

            MyGalleryHolder myGalleryHolder = new MyGalleryHolder();
            myGalleryHolder.name = fileName;
            // Strips the external storage root so the row shows a shorter path. With a root of
            // /storage/emulated/0, /storage/emulated/0/Pictures/CHIPSAKTI/a.jpg becomes
            // /Pictures/CHIPSAKTI/a.jpg.
            myGalleryHolder.path = filePath.replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
            DecimalFormat dFormat = new DecimalFormat("#.##");
            // Converts bytes to units of 1048576 and formats the result with at most two decimals.
            // For example, 2500000 bytes gives 2.384…, shown as "2.38 MB", and 1048576 bytes shows
            // as "1 MB".
            double fValue = Double.parseDouble(String.valueOf(bytesSize)) / 1048576L;
            myGalleryHolder.size = dFormat.format(fValue) + " MB";

            holders.add(myGalleryHolder);
        }

        cursor.close();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_close_00).setOnClickListener(view -> onBackPressed());
        adapter.setOnSelectedListener(new MyGalleryAdapter.OnSelectedListener() {
            @Override
            public void onOpen(MyGalleryHolder holder, int position) {
                StrictMode.VmPolicy builder = new StrictMode.VmPolicy.Builder().build();
                StrictMode.setVmPolicy(builder);

                // Rebuilds the absolute path by putting back the storage root that initData
                // removed.
                String path = Environment.getExternalStorageDirectory() + holder.path;

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
                startActivity(intent);
            }

            @Override
            public void onShare(MyGalleryHolder holder) {
                StrictMode.VmPolicy builder = new StrictMode.VmPolicy.Builder().build();
                StrictMode.setVmPolicy(builder);

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                File sdcard = Environment.getExternalStorageDirectory();
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(sdcard.getAbsoluteFile() + holder.path)));
                intent.setType("image/jpeg");
                // Wraps the send intent in a chooser titled "Kirim" so the user picks the
                // receiving app.
                startActivity(Intent.createChooser(intent, "Kirim"));
            }
        });
    }
}
