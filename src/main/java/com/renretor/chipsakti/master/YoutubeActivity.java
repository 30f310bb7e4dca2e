/*
 * Plays one YouTube video, with the video id and header title taken from the intent extras "video"
 * and "title". onCreate sets up the layout and back button, then schedules player initialization
 * one second later on a Handler, and onDestroy drops that pending task. On success the player
 * loads the video; a failure is only logged.
 */
package com.renretor.chipsakti.master;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.data.GlobalData;

public class YoutubeActivity extends YouTubeBaseActivity {
    private YouTubePlayerView youtube;
    /**
     * Created during construction on the main thread, so the delayed startYoutube call also runs
     * on the main thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.master_activity_youtube);

        youtube = (YouTubePlayerView)findViewById(R.id.youtube);


        // The youtube field must be assigned before this, since startYoutube reads it when the
        // 1000 ms delay ends.
        handler.postDelayed(this::startYoutube, 1000);

        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());
        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        txvw_title_00.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void onDestroy() {
        // Removes the pending startYoutube task, so closing the screen within the first second
        // never initializes a player for a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void startYoutube(){
        // GlobalData.YOUTUBE_ID is passed as the player library's developer key; the video id
        // comes separately from the intent.
        youtube.initialize(GlobalData.YOUTUBE_ID, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                                YouTubePlayer youTubePlayer, boolean b) {
                youTubePlayer.loadVideo(getIntent().getStringExtra("video"));
                Log.d("YoutubeActivity", "onInitializationSuccess");
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                YouTubeInitializationResult youTubeInitializationResult) {
                Log.d("YoutubeActivity", "onInitializationFailure");
            }
        });
    }
}
