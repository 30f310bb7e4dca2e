// Stand-in for the YouTube Android Player API (a downloaded jar, never on a registry): a plain view whose player records the video it is given and plays nothing.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final StandInPlayer player = new StandInPlayer();

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Calls back onInitializationSuccess at once with this view's player. */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, player, false);
    }

    public YouTubePlayer getPlayer() {
        return player;
    }

    /** Records the video id (cued or loaded); nothing is played. */
    public static class StandInPlayer implements YouTubePlayer {
        private String videoId;
        private boolean playing;

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            playing = false;
            Log.d("YouTubePlayer", "cueVideo " + videoId);
        }

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            playing = true;
            Log.d("YouTubePlayer", "loadVideo " + videoId);
        }

        @Override
        public void play() {
            playing = videoId != null;
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void release() {
            playing = false;
        }

        public String getVideoId() {
            return videoId;
        }
    }
}
