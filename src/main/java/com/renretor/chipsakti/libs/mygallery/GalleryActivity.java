/*
 * Shows the images of the folder given in the PATH extra as a three-column grid. The user can
 * select up to MAX_SELECTED of them. Taps toggle GalleryHolder.isSelected, keep select_counter and
 * mapSelected in step, and refresh the counter text. Confirming returns the chosen paths with
 * RESULT_OK, which reaches the original caller because FolderActivity forwarded its result. It
 * also broadcasts "FINISH". Back reopens FolderActivity instead.
 */
package com.renretor.chipsakti.libs.mygallery;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GalleryActivity extends MyActivity
{
    private ArrayList<GalleryHolder> galleries = new ArrayList<>();
    private GalleryAdapter mAdapter;

    private TextView txvw_counter_00;

    /**
     * Number of selected images. Always equals mapSelected's size, because both change together in
     * the tap listener.
     */
    private int select_counter = 0;
    private int max = 0;

    /**
     * Keyed by path, so each image appears once in the returned list.
     */
    private HashMap<String, String> mapSelected = new HashMap<>();

    @Override
    protected int setLayout() {
        return R.layout.libs_activity_mygallery;
    }

    @Override
    protected void initLayout() {
        RecyclerView rcvw_gallery_00 = findViewById(R.id.rcvw_gallery_00);
        RecyclerView.LayoutManager layout = new GridLayoutManager(mActivity, 3);
        rcvw_gallery_00.setLayoutManager(layout);
        this.mAdapter = new GalleryAdapter(this.galleries, this.mActivity);
        rcvw_gallery_00.setAdapter(this.mAdapter);

        txvw_counter_00 = findViewById(R.id.txvw_counter_00);
    }

    @Override
    protected void initData() {
        this.select_counter = 0;
        // A missing extra gives 0, and then no image can be selected because 0 >= 0 blocks every
        // tap.
        this.max = getIntent().getIntExtra("MAX_SELECTED", 0);
        // Example: with MAX_SELECTED 5 this reads "0/5 dipilih".
        txvw_counter_00.setText(select_counter + "/" + this.max + " dipilih");

        String dir = getIntent().getStringExtra("PATH");
        File[] files = new File(dir).listFiles();
        // listFiles() returns null when the folder cannot be read
        if (files != null)
            for (File file: files) {
                file = new File(dir + "/" + file.getName());
                if (!file.exists())
                    continue;
                // The match is a case-sensitive substring test, so "a.JPG" is skipped and
                // "a.jpg.bak" is included.
                if (file.getName().contains(".png") || file.getName().contains(".jpeg") || file.getName().contains(".jpg"))
                    this.galleries.add(new GalleryHolder(file.getAbsolutePath(), file.lastModified()));
            }

        // Newest first, by last-modified time.
        Collections.sort(this.galleries, new GalleryHolder.sortDESC());
        this.mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener((byReference, position) -> {
            // At the limit, only taps that deselect go through. Example: with max 2 and two
            // selected, a third image is ignored, while tapping a selected one drops the count to
            // 1.
            if (select_counter>=max && !byReference.isSelected)
                return;
            byReference.isSelected = !byReference.isSelected;
            // Redraws just this cell so its selected overlay matches the flag.
            mAdapter.notifyItemChanged(position);
            if (!byReference.isSelected) {
                select_counter-=1;
                mapSelected.remove(byReference.path);
            } else {
                select_counter+=1;
                mapSelected.put(byReference.path, byReference.path);
            }
            txvw_counter_00.setText(select_counter + "/" + max + " dipilih");
        });

        this.findViewById(R.id.mrly_back_00).setOnClickListener(view -> {
            onBackPressed();
        });
        this.findViewById(R.id.mrly_select_00).setOnClickListener(view -> {
            // Confirming with nothing selected does nothing.
            if (select_counter==0)
                return;

            ArrayList<String> listSelected = new ArrayList<>();
            // HashMap order is returned, not the grid order.
            for ( Map.Entry<String, String> entry : mapSelected.entrySet())
                listSelected.add(entry.getValue());

            Intent backIntent = new Intent();
            backIntent.putStringArrayListExtra("DATA", listSelected);
            setResult(Activity.RESULT_OK, backIntent);
            // Closes any FolderActivity still registered for "FINISH" before this screen finishes.
            sendBroadcast(new Intent("FINISH"));
            finish();
        });
    }
    @Override
    public void onBackPressed() {
        // Does not call super. It restarts FolderActivity with the same intent and forwarded
        // result, so the caller's request stays open and the current selections are dropped.
        Intent intent = getIntent();
        intent.setClass(mActivity, FolderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }
}
