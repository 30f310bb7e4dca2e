/*
 * Read-only image viewer that reuses the chat_activity_preview layout with the sender area hidden.
 * It shows the caption from the "TEXT" extra and loads "URL" with Glide. It parses "DATE" as
 * yyyy-MM-dd HH:mm:ss and shows it as today, a weekday or a full date, each followed by the time.
 */
package com.renretor.chipsakti.chat.main;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PreviewROActivity extends MyActivity {

    private ImageView imvw_prev_00;
    private MaterialRippleLayout mrly_back_00;
    private TextView txvw_date_00;

    @Override
    protected void initLayout() {
        imvw_prev_00 = findViewById(R.id.imvw_prev_00);
        mrly_back_00 = findViewById(R.id.mrly_back_00);
        txvw_date_00 = findViewById(R.id.txvw_date_00);
        ImageView imvw_icon = (ImageView) mrly_back_00.getChildAt(0);

        imvw_icon.setColorFilter(Color.WHITE);
        // Hides the sender area of the shared layout; this screen has no send action.
        findViewById(R.id.rvly_sender_00).setVisibility(View.GONE);
        imvw_prev_00.setScaleType(ImageView.ScaleType.FIT_CENTER);
        txvw_date_00.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        TextView txvw_description_00 = findViewById(R.id.txvw_description_00);
        txvw_description_00.setVisibility(View.VISIBLE);
        txvw_description_00.setText(getIntent().getStringExtra("TEXT"));

        Glide.with(mActivity).load(getIntent().getStringExtra("URL")).into(imvw_prev_00);

        // If DATE does not match this pattern, the ParseException is caught, its stack trace is
        // printed, and the date label keeps its layout text.
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        try {
            Date postDate = ft.parse(getIntent().getStringExtra("DATE"));

            DateFormat fsTime = new SimpleDateFormat("HH:mm", Locale.getDefault());
            DateFormat fsDay = new SimpleDateFormat("EEEE", Locale.getDefault());
            DateFormat fsDate = new SimpleDateFormat("dd-MM-yy", Locale.getDefault());

            long diff = Utility.getCurTimeServer().getTime().getTime() - postDate.getTime();
            // Whole days, truncated: a post 3.5 days old gives 302,400,000 / 86,400,000 = 3.
            long days = diff / (1000 * 60 * 60 * 24);

            // Checked in order. The same dd-MM-yy string shows "today" plus the time. Otherwise, a
            // post in the past by fewer than 7 whole days shows the weekday name plus the time,
            // for example a post from 2 days ago. Anything else shows dd-MM-yy plus the time.
            if (fsDate.format(postDate).equals(fsDate.format(Utility.getCurTimeServer().getTime()))) {
                txvw_date_00.setText(getResources().getString(R.string.today) + " " + fsTime.format(postDate));
            } else if (Utility.getCurTimeServer().getTime().after(postDate) && days < 7) {
                txvw_date_00.setText(fsDay.format(postDate) + " " + fsTime.format(postDate));
            } else {
                txvw_date_00.setText(fsDate.format(postDate) + " " + fsTime.format(postDate));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        mrly_back_00.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected int setLayout() {
        return R.layout.chat_activity_preview;
    }
}
