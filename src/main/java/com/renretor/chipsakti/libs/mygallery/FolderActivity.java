/*
 * Shows the device's image folders as a list so the user can pick one, then opens GalleryActivity
 * for that folder. initData reads every image row from the MediaStore. It groups the rows by
 * trimmed bucket name, counts them, and fills the list that FolderAdapter shares by reference.
 * Choosing a folder passes this activity's own intent on to GalleryActivity with the result
 * forwarded. A "FINISH" broadcast closes this screen.
 */
package com.renretor.chipsakti.libs.mygallery;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FolderActivity extends MyActivity
{
    /**
     * Same list object the adapter reads, so it is mutated in place and never reassigned.
     */
    private ArrayList<FolderHolder> galleries = new ArrayList<>();
    private FolderAdapter mAdapter;
    private TextView txvw_counter_00;

    @Override
    protected int setLayout() {
        return R.layout.libs_activity_mygallery;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onDestroy.
        this.registerReceiver(this.broadcast, new IntentFilter("FINISH"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(this.broadcast);
    }

    /**
     * Closes this screen when GalleryActivity broadcasts "FINISH" after a confirmed selection.
     */
    BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent.getAction().equals("FINISH"))
                mActivity.finish();
        }
    };

    @Override
    protected void initLayout() {
        findViewById(R.id.mrly_select_00).setVisibility(View.GONE);

        RecyclerView rcvw_gallery_00 = findViewById(R.id.rcvw_gallery_00);
        RecyclerView.LayoutManager layout = new LinearLayoutManager(this.getApplicationContext());
        rcvw_gallery_00.setLayoutManager(layout);
        rcvw_gallery_00.setItemAnimator(new DefaultItemAnimator());
        // initListener relies on this adapter already existing.
        this.mAdapter = new FolderAdapter(this.galleries, this.mActivity);
        rcvw_gallery_00.setAdapter(this.mAdapter);

        txvw_counter_00 = findViewById(R.id.txvw_counter_00);
        txvw_counter_00.setText("Pilih Folder");
    }

    @Override
    protected void initData() {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA};
        this.galleries.clear();
        HashMap<String, String> list_gallery = new HashMap<>();
        HashMap<String, Integer> list_count = new HashMap<>();
        // No selection, arguments or sort order are given, so every external image row is returned
        // and grouping happens below.
        Cursor cursor = getContentResolver().query(images, projection, null, null, null);
        if (cursor != null)
        {
            while (cursor.moveToNext()) {
                String column_name = projection[0];
                String name = cursor.getString(cursor.getColumnIndex(column_name));
                // A null bucket becomes "", so such images group under an empty folder name, which
                // sorts first.
                if (name == null)
                    name = "";
                String cover = cursor.getString(cursor.getColumnIndex(projection[1]));
                File file = new File(cover);
                // The folder's path is taken from the image's parent directory, not from the
                // bucket. If two directories share a bucket name, the first existing file seen
                // decides the path.
                cover = file.getParent();
                // Example: rows A/x.jpg (exists), A/y.jpg (exists) and B/z.jpg (missing) give A a
                // count of 2 with a path. B gets a count of 1 but no path entry, so B is not
                // listed.
                if (file.exists() && !list_gallery.containsKey(name.trim())) {
                    list_count.put(name.trim(), 1);
                    list_gallery.put(name.trim(), cover);
                } else {
                    int count = 0;
                    try {
                        // Unboxing a missing key throws, which leaves count at 0, so a first
                        // unlisted row still counts as 1.
                        count = list_count.get(name.trim());
                    } catch (Exception e1) {
                    }
                    count+=1;
                    list_count.remove(name.trim());
                    list_count.put(name.trim(), count);
                }
            }
            cursor.close();
        }

        // Only names with a recorded path become folders. Their counts come from list_count.
        for (Map.Entry<String, String> files : list_gallery.entrySet())
            this.galleries.add(new FolderHolder(files.getKey(), files.getValue(), list_count.get(files.getKey())));

        // String.compareTo is case-sensitive, so uppercase names sort before lowercase ones.
        Collections.sort(this.galleries, (o1, o2) -> o1.getName().compareTo(o2.getName()));

        this.mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener((byReference, position) -> {
            // Reusing the incoming intent keeps the caller's extras, such as MAX_SELECTED, and
            // adds NAME and PATH.
            Intent intent = getIntent();
            intent.setClass(mActivity, GalleryActivity.class);
            intent.putExtra("NAME", byReference.name);
            intent.putExtra("PATH", byReference.path);
            // Passes the original caller's result request to GalleryActivity, so its setResult
            // reaches that caller. Finishing here then leaves one picker screen open.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
        });
        this.findViewById(R.id.mrly_back_00).setOnClickListener(view -> {
            onBackPressed();
        });
    }
    @Override
    public void onBackPressed() {
        // Set before super so the caller receives a cancel.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }
}
