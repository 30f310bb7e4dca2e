/*
 * Binds a list of event entries to RecyclerView rows, showing each event's name, image, days until
 * or since its start, price range, address and time span. onCreateViewHolder inflates a row, and
 * AdapterView looks up and styles its views once. onBindViewHolder then fills those views from the
 * list entry at that position. The list passed in is kept by reference, so the owner changes it
 * and calls a notify method to refresh. Taps on a row or on its map button go to the single
 * OnSelectedListener set through setOnSelectedListener.
 */
package com.renretor.chipsakti.trans.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Eventdapter extends RecyclerView.Adapter<Eventdapter.AdapterView> {
    private static final String TAG = Eventdapter.class.getSimpleName();

    private Context mContext;
    private ArrayList<EventListHolder> mList;
    /**
     * Callback for row taps: onSelected receives the whole entry, while onDirect receives only its
     * two coordinates.
     */
    public interface OnSelectedListener {
        void onSelected(EventListHolder value);
        void onDirect(double longitude, double latitude);
    }
    private OnSelectedListener onSelectedListener;



    /**
     * Keeps the caller's list itself, so items the caller adds later appear once it notifies the
     * adapter.
     */
    Eventdapter(Context context, ArrayList<EventListHolder> list) {
        mList = list;
        mContext = context;
    }

    @Override
    public AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trans_adapter_event, parent, false);

        return new AdapterView(view);
    }

    public EventListHolder getData(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(AdapterView holder, int position) {
        final EventListHolder item  = mList.get(position);
        holder.txvw_name_00.setText(item.name);

        // Glide loads the image asynchronously and, when a recycled row is rebound, replaces the
        // earlier request for this ImageView.
        Glide.with(mContext).load(item.imageurl).into(holder.imvw_prev_00);

        // Counts whole days from the server clock to the start. Integer division truncates toward
        // zero, so a start 36 hours ahead gives 1, 12 hours ahead gives 0, and 36 hours ago gives
        // -1, which the branch below shows as "1 Hari yang lalu".
        Date current = Utility.getCurTimeServer().getTime();
        long diffInMillis = item.event_start.getTime() - current.getTime();
        long remaining = diffInMillis / (1000 * 60 * 60 * 24);
        holder.txvw_remind_00.setText(remaining + " Hari lagi");
        if (remaining < 0) {
            remaining = remaining * -1;
            holder.txvw_remind_00.setText(remaining + " Hari yang lalu");
        }

        holder.txvw_price_00.setText("IDR " + item.rangeprice);
        // A price range that holds the literal text "null" is shown as an empty field instead of
        // "IDR null".
        if (item.rangeprice.equals("null"))
            holder.txvw_price_00.setText("");

        holder.txvw_address_00.setText(item.address);
        String endTime;
        DateFormat simpleFormat = new SimpleDateFormat("dd MMM yyyy - HH:mm", Locale.getDefault());

        // Events shorter than a full day, even ones crossing midnight such as 22:00 to 06:00, show
        // only the HH:mm of the end, as in "... - 09:00 s/d 17:00". Longer events repeat the full
        // date for the end.
        long diff = (item.event_end.getTime() - item.event_start.getTime()) / 86400000;
        if (diff < 1) {
            // Index 1 of the split on " - " is the HH:mm part of the pattern above.
            endTime = simpleFormat.format(item.event_end).split(" - ")[1];
            holder.txvw_time_00.setText(simpleFormat.format(item.event_start) + " s/d " + endTime);
        } else {
            endTime = simpleFormat.format(item.event_end);
            holder.txvw_time_00.setText(simpleFormat.format(item.event_start) + " s/d " + endTime);
        }

        // The lambdas read onSelectedListener when clicked, not when bound, so a listener set
        // after binding still receives taps. With no listener set, taps do nothing.
        holder.mrly_maps_00.setOnClickListener(view -> {
            if (onSelectedListener != null)
                onSelectedListener.onDirect(item.longitude, item.latitude);
        });

        holder.frame_root_00.setOnClickListener(view -> {
            if (onSelectedListener != null)
                onSelectedListener.onSelected(item);
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Declared as an inner, non-static class so its constructor can reach the adapter's mContext
     * for the dp conversions.
     */
    public class AdapterView extends RecyclerView.ViewHolder {
        private FrameLayout frame_root_00;
        private TextView txvw_name_00, txvw_remind_00, txvw_price_00, txvw_address_00, txvw_time_00;
        private RelativeLayout rvly_banner_00;
        private ImageView imvw_prev_00;
        private MaterialRippleLayout mrly_maps_00;

        public AdapterView(View view) {
            super(view);

            frame_root_00 = (FrameLayout) view.findViewById(R.id.frame_root_00);
            txvw_name_00 = (TextView) view.findViewById(R.id.txvw_name_00);
            imvw_prev_00 = (ImageView) view.findViewById(R.id.imvw_prev_00);
            rvly_banner_00 = (RelativeLayout) view.findViewById(R.id.rvly_banner_00);
            txvw_remind_00 = (TextView) view.findViewById(R.id.txvw_remind_00);
            txvw_price_00 = (TextView) view.findViewById(R.id.txvw_price_00);
            txvw_address_00 = (TextView) view.findViewById(R.id.txvw_address_00);
            txvw_time_00 = (TextView) view.findViewById(R.id.txvw_time_00);
            mrly_maps_00 = (MaterialRippleLayout) view.findViewById(R.id.mrly_maps_00);

            // Sizes of 3 dp and 11 dp are converted to pixels for the screen density and handed to
            // the background builders that style the banner and the countdown label.
            int pad_tblr = Utility.dpToPx(mContext, 3);
            int pad_lb = Utility.dpToPx(mContext, 11);
            rvly_banner_00.setBackground(Utility.getRectBackground("70000000", pad_tblr, pad_tblr, 0, 0));
            txvw_remind_00.setBackground(Utility.getRectBackground("04bccc", pad_lb));


        }
    }
}
