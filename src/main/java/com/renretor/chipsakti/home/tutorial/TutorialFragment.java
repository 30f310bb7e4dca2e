/*
 * Hosts the tutorial list. It creates a RecyclerView backed by a TutorialAdapter that shares the
 * fragment's own mList. The list is filled from TutorialFB, and a tapped entry is opened either in
 * the YouTube player screen or in the web view screen, depending on its type. Both initData and
 * initListener use mAdapter, so initLayout must run before them.
 */
package com.renretor.chipsakti.home.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.firebase.TutorialFB;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.master.YoutubeActivity;
import com.renretor.chipsakti.news.NewsWebActivity;

import java.util.ArrayList;

public class TutorialFragment extends MyFragment {

    private final ArrayList<TutorialHolder> mList = new ArrayList<>();

    private TutorialAdapter mAdapter;

    public TutorialFragment() {
    }

    public static TutorialFragment newInstance() {
        Bundle args = new Bundle();
        TutorialFragment fragment = new TutorialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setlayout() {
        return R.layout.home_frag_tutorial;
    }

    @Override
    protected void initLayout(View v) {
        RecyclerView rcvw_data_00 = v.findViewById(R.id.rcvw_data_00);
        rcvw_data_00.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new TutorialAdapter(mActivity, mList);
        rcvw_data_00.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Emptying the list first keeps a repeated initData from appending the same entries twice.
        mList.clear();
        TutorialFB tFB = new TutorialFB(mActivity);
        tFB.get();
        // Each list the reader delivers is appended to mList, the same list object the adapter
        // reads from, and then every row is redrawn.
        tFB.setOnReadListener(val -> {
            mList.addAll(val);
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initListener() {
        mAdapter.setOnSelectedListener((data, pos) -> {
            Intent i;
            // type is a long compared against the int constant. Only 1 opens the video player;
            // every other value, including the default 0 and TYPE_WEB (2), falls through to the
            // web page screen.
            if (data.type == TutorialHolder.TYPE_VIDEO) {
                i = new Intent(mActivity, YoutubeActivity.class);
                i.putExtra("title", data.name);
                i.putExtra("video", data.link);

            } else {
                // The web screen reads its extras under the upper-case keys "TITLE" and "URL",
                // while the video screen uses lower-case "title" and "video".
                i = new Intent(mActivity, NewsWebActivity.class);
                i.putExtra("TITLE", data.name);
                i.putExtra("URL", data.link);
            }

            startActivity(i);
        });
    }
}
