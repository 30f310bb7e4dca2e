/*
 * Binds each promo Bundle into a row that shows an icon loaded with Glide, a name, a description
 * and a live hh:mm:ss countdown. onBindViewHolder parses the Bundle's "expired" string into a Date
 * and passes it to createTimer. createTimer replaces any timer the recycled holder still runs with
 * a new MyTimer, whose ticks fill the three time fields and whose finish sends a RELOAD_FLASHSALE
 * broadcast. The owner calls destroy to cancel the latest timer, and row taps go to the
 * OnSelectedListener with the row's Bundle and position.
 */
package com.renretor.chipsakti.home.promo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyTimer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.AdapterView> {

    private final Context mContext;
    private final ArrayList<Bundle> list;

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnSelectedListener onSelectedListener;

    /**
     * Holds the most recently created timer across all rows; each holder also keeps its own in
     * AdapterView.timer.
     */
    private MyTimer timer;
    /**
     * Needs a full date-time with seconds, so onBindViewHolder appends ":00" to a "yyyy/MM/dd
     * HH:mm" value before parsing.
     */
    private final DateFormat format = new SimpleDateFormat(
            "yyyy/MM/dd HH:mm:ss", new Locale("id"));

    PromoAdapter(Context context, ArrayList<Bundle> list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_promo_adapter , parent, false);

        return new AdapterView(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position) {
        final Bundle data = list.get(position);

        Glide.with(mContext)
                .load(data.getString("promo_icon"))
                .placeholder(R.drawable.ic_launcher_on_2)
                .into(holder.imvw_icon_00);
        holder.txvw_name_00.setText(data.getString("promo_name"));
        holder.txvw_desc_00.setText(data.getString("description"));
        // Both views are reset on every bind because holders are recycled. The divider is then
        // hidden only under the last row, so with 3 items rows 0 and 1 keep it.
        holder.divider.setVisibility(View.VISIBLE);
        holder.lnly_expired_00.setVisibility(View.GONE);

        if((position+1) == list.size())
            holder.divider.setVisibility(View.INVISIBLE);

        // Stays at the current moment when the string is missing or does not parse, so the
        // countdown target is already reached.
        Date expired = new Date();
        String dtnow = data.getString("expired");
        try {
            expired = format.parse(dtnow+":00");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The caller sets the start flag to true when the countdown runs to a slot's start and
        // false when it runs to the slot's end, and the label is chosen from it.
        if(data.getBoolean("start")) {
            holder.txvw_time_00.setText("Mulai Dalam");
        }else{
            holder.txvw_time_00.setText("Berakhir Dalam");
        }
        createTimer(holder, expired);

        // The lambda captures this bind's Bundle and position.
        holder.mrly_select_00.setOnClickListener(v -> {
            if(onSelectedListener != null)
                onSelectedListener.onOpen(data, position);
        });
    }

    /**
     * Shows the countdown block again and cancels the holder's previous timer before starting a
     * new one, so a recycled row never has two timers writing into its views.
     */
    void createTimer(AdapterView holder, Date expired){
        holder.lnly_expired_00.setVisibility(View.VISIBLE);

        if(holder.timer != null)
            holder.timer.cancel();
        timer = new MyTimer(mContext, expired);
        holder.timer = timer;
        timer.setOnRunListener(new MyTimer.OnRunListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgress(int hour, int minut, int second) {
                // Pads each value to two digits, e.g. 7 becomes "07" while 12 stays "12".
                String h = hour < 10 ? "0"+hour : "" + hour;
                String m = minut < 10 ? "0"+minut : "" + minut;
                String s = second < 10 ? "0"+second : "" + second;

                holder.txvw_hour_00.setText(h);
                holder.txvw_minute_00.setText(m);
                holder.txvw_second_00.setText(s);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish(int hour, int minut, int second) {
                // Changes no views; the broadcast lets a receiver reload the flash sale data.
                mContext.sendBroadcast(new Intent("RELOAD_FLASHSALE"));
            }
        });
    }

    /**
     * Cancels only the timer held in the field, which is the one from the latest createTimer call.
     */
    void destroy(){
        if(timer != null)
            timer.cancel();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class AdapterView extends RecyclerView.ViewHolder {

        private final LinearLayout lnly_expired_00;
        private final View divider;

        CircleImageView imvw_icon_00;

        TextView txvw_name_00, txvw_desc_00, txvw_hour_00, txvw_minute_00, txvw_second_00, txvw_time_00;

        ImageView imvw_arrow_00;

        MaterialRippleLayout mrly_select_00;

        /**
         * Timer currently driving this row, kept so the next bind can cancel it.
         */
        MyTimer timer;

        AdapterView(View itemView) {
            super(itemView);

            mrly_select_00 = itemView.findViewById(R.id.mrly_select_00);
            imvw_icon_00 = itemView.findViewById(R.id.imvw_icon_00);
            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            txvw_desc_00 = itemView.findViewById(R.id.txvw_desc_00);
            imvw_arrow_00 = itemView.findViewById(R.id.imvw_arrow_00);
            txvw_hour_00 = itemView.findViewById(R.id.txvw_hour_00);
            txvw_minute_00 = itemView.findViewById(R.id.txvw_minute_00);
            txvw_second_00 = itemView.findViewById(R.id.txvw_second_00);
            lnly_expired_00 = itemView.findViewById(R.id.lnly_expired_00);
            txvw_time_00 = itemView.findViewById(R.id.txvw_time_00);
            divider = itemView.findViewById(R.id.view1);

            imvw_arrow_00.setColorFilter(Color.BLACK);
        }
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onOpen(Bundle promo, int position);
    }
}
