/*
 * Shows one event's details from an EventListHolder packed into the "DATA" extra. It fills in the
 * name, image, address and promoter, a date range, a countdown to the start, and the description
 * and terms from HTML. The maps button opens a directions link built from the stored coordinates.
 * The choose button forwards this screen's own intent, extras included, to CategoryActivity. A
 * receiver for the "FINISH" action closes the screen; it is registered in onResume and removed in
 * onDestroy.
 */
package com.renretor.chipsakti.trans.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.themeapps.ThemeApps;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EventDetailActivity extends MyActivity {

    private EventListHolder event;

    private TextView txvw_name_00, txvw_address_00, txvw_promoter_00, txvw_time_00,
            txvw_remind_00, txvw_desc_00, txvw_term_00;

    private MaterialRippleLayout mrly_maps_00;
    private ImageView imvw_event_00;


    /**
     * Finishes the activity on a broadcast whose action is "FINISH", the only action the filter in
     * onResume admits.
     */
    BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals("FINISH")){
                finish();
            }
        }
    };

    @Override
    protected void initLayout() {

        ((RelativeLayout) findViewById(R.id.rvly_header_00)).setBackgroundColor(ThemeApps.getTheme(mActivity));

        txvw_name_00        = (TextView) findViewById(R.id.txvw_name_00);
        txvw_address_00     = (TextView) findViewById(R.id.txvw_address_00);
        mrly_maps_00        = (MaterialRippleLayout) findViewById(R.id.mrly_maps_00);
        txvw_promoter_00    = (TextView) findViewById(R.id.txvw_promoter_00);
        txvw_time_00        = (TextView) findViewById(R.id.txvw_time_00);
        txvw_remind_00      = (TextView) findViewById(R.id.txvw_remind_00);
        txvw_desc_00        = (TextView) findViewById(R.id.txvw_desc_00);
        ImageView imvw_arrow_01 = (ImageView) findViewById(R.id.imvw_arrow_01);
        txvw_term_00        = (TextView) findViewById(R.id.txvw_term_00);
        ImageView imvw_arrow_02 = (ImageView) findViewById(R.id.imvw_arrow_02);
        imvw_event_00       = (ImageView) findViewById(R.id.imvw_event_00);

        int radius = Utility.dpToPx(mActivity, 11);
        txvw_remind_00.setBackground(Utility.getRectBackground("04bccc", radius));
        imvw_arrow_01.setColorFilter(Color.parseColor("#007aff"));
        imvw_arrow_02.setColorFilter(Color.parseColor("#007aff"));

    }

    @Override
    protected void initData() {

        DateFormat format = new SimpleDateFormat("dd MMM yyyy - HH:mm", Locale.getDefault());

        event = new EventListHolder();
        // unpack keeps default values for any field it cannot read. A bad extra therefore shows
        // blanks and the current server time instead of throwing.
        event.unpack(getIntent().getStringExtra("DATA"));

        txvw_name_00.setText(event.name);

        Glide.with(mActivity).load(event.imageurl).into(imvw_event_00);

        txvw_address_00.setText(event.address);

        // Whole days between end and start, truncated, so 23 hours gives 0 and 36 hours gives 1.
        long range_day = (event.event_end.getTime() - event.event_start.getTime()) / 86400000L;

        // Under one day, even across midnight, only the end time is appended, for example "… -
        // 10:00 s/d 15:30". Longer events repeat the full end date.
        if(range_day < 1) {
            // Splitting on " - " relies on the separator in the format pattern. Index 1 is the
            // "HH:mm" part.
            String end_time = format.format(event.event_end).split(" - ")[1];
            txvw_time_00.setText(format.format(event.event_start)+" s/d "+end_time);
        } else {
            String end_time = format.format(event.event_end);
            txvw_time_00.setText(format.format(event.event_start)+" s/d "+end_time);
        }

        Date today = Utility.getCurTimeServer().getTime();
        // Days until the start, truncated toward zero. An event 12 hours ahead or 12 hours past
        // reads 0, and 2.5 days past reads -2.
        long days = (event.event_start.getTime() - today.getTime()) / 86400000L;
        txvw_remind_00.setText(days+" Hari lagi");
        // Negative counts are flipped and reworded, so -3 becomes "3 Hari yang lalu".
        if(days < 0){
            txvw_remind_00.setText((days * -1L)+" Hari yang lalu");
        }

        txvw_promoter_00.setText(event.promoter);

        // FROM_HTML_MODE_LEGACY exists only from API 24, so older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            txvw_term_00.setText(Html.fromHtml(event.term, Html.FROM_HTML_MODE_LEGACY));
            txvw_desc_00.setText(Html.fromHtml(event.description, Html.FROM_HTML_MODE_LEGACY));
        } else {
            txvw_term_00.setText(Html.fromHtml(event.term));
            txvw_desc_00.setText(Html.fromHtml(event.description));
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
        mrly_maps_00.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr="+event.longitude+","+event.latitude));
            startActivity(intent);
        });

        findViewById(R.id.mrly_choose_00).setOnClickListener(view -> {

            // getIntent returns this screen's own intent, so CategoryActivity gets the same "DATA"
            // extra; only the target class changes.
            Intent intent = getIntent();
            intent.setClass(mActivity, CategoryActivity.class);
            startActivity(intent);

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(broadcast , new IntentFilter("FINISH"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws for a receiver that is not registered, and the catch keeps
            // that error out of teardown.
            unregisterReceiver(broadcast);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.trans_event_activity_detail;
    }
}
