/*
 * Checks a scanned ticket against the server and shows the result. It takes the event id from the
 * "EVENT" extra and the ticket number from "CODE", then posts them to the scan endpoint with a
 * spinning indicator instead of PostManager's loading display. On reply it hides the spinner,
 * shows the server message, and plays a success or error sound with a green tick or red cross.
 */
package com.renretor.chipsakti.trans.event;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.api.ObjectAPI;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.master.MyActivity;

public class ScanReaderActivity extends MyActivity {
    TextView txvw_header_00, txvw_title_00;
    ImageView imvw_indicator_00, imvw_status_00;
    RelativeLayout rvly_body_00;


    protected int setLayout() {
        return R.layout.trans_event_activity_reader;
    }


    protected void initLayout() {
        txvw_title_00 = (TextView) findViewById(R.id.txvw_title_00);
        imvw_indicator_00 = (ImageView) findViewById(R.id.imvw_indicator_00);
        rvly_body_00 = (RelativeLayout) findViewById(R.id.rvly_body_00);
        imvw_status_00 = (ImageView) findViewById(R.id.imvw_status_00);
        txvw_header_00 = (TextView) findViewById(R.id.txvw_header_00);
    }

    protected void initListener() {
        findViewById(R.id.mrly_close_00).setOnClickListener(view -> onBackPressed());
    }

    protected void initData() {
        txvw_title_00.setText("Check ...");
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate);
        imvw_indicator_00.setAnimation(animation);
        // The result panel stays hidden until the response arrives.
        rvly_body_00.setVisibility(View.GONE);

        PostManager post = new PostManager(mActivity, "/api/android/event/scan");
        post.addParam(new ObjectAPI("id_event", getIntent().getStringExtra("EVENT")));
        post.addParam(new ObjectAPI("no_ticket", getIntent().getStringExtra("CODE")));
        post.showloading(false);
        post.execute("POST");
        post.setOnReceiveListener((response, status, message) -> {
            imvw_indicator_00.clearAnimation();
            imvw_indicator_00.setVisibility(View.GONE);
            rvly_body_00.setVisibility(View.VISIBLE);

            // The header shows the server's message for both outcomes.
            txvw_header_00.setText(message);

            // Only status 200 counts as a valid ticket; any other status shows the error state.
            if (status == 200) {
                MediaPlayer mediaPlayer = MediaPlayer.create(mActivity,R.raw.scan_success);
                // Each player releases itself once its sound finishes, so repeated scans do not
                // leave players held.
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();
                imvw_status_00.setImageResource(R.drawable.ic_check);
                imvw_status_00.setColorFilter(Color.GREEN);
            } else  {
                imvw_status_00.setImageResource(R.drawable.ic_clear);
                imvw_status_00.setColorFilter(Color.RED);
                MediaPlayer mediaPlayer = MediaPlayer.create(mActivity,R.raw.scan_error);
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();
            }

        });

    }
}
