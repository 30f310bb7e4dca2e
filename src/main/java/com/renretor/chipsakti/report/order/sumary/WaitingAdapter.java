/*
 * Binds order rows for the waiting section. Each row shows the customer number, the product name
 * and a live countdown, and tapping a row reports that order to a listener. At most the first two
 * entries are shown. Each bind starts a MyTimer whose callbacks rewrite the row's time text. The
 * timers are collected so that destroy can cancel them all when the owning view is paused or
 * destroyed.
 */
package com.renretor.chipsakti.report.order.sumary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyTimer;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.report.order.detail.OrderHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WaitingAdapter extends RecyclerView.Adapter<WaitingAdapter.AdapterView> {

    private ArrayList<OrderHolder> mList;
    private Context mContext;
    private OnSelectedListener onSelectedListener;
    /**
     * Holds only the most recently created timer; the timers list holds every timer created.
     */
    private MyTimer timer;
    private final ArrayList<MyTimer> timers = new ArrayList<>();

    public WaitingAdapter(Context context, ArrayList<OrderHolder> list) {

        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public WaitingAdapter.AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_order_waiting_adapter, parent, false);

        return new WaitingAdapter.AdapterView(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position) {
        final OrderHolder item = mList.get(position);

        // The time text first shows the expiry as day, full month name and year in the Indonesian
        // locale, converted to local time. The timer callbacks then overwrite this text.
        final DateFormat formatLocal = new SimpleDateFormat("dd MMMM yyyy", new Locale("id", "ID"));
        final Date expiredLocal = Utility.getLocalTime(item.expiredDate).getTime();

        holder.txvw_phone_00.setText(item.invNumber);
        holder.txvw_time_00.setText(formatLocal.format(expiredLocal));
        holder.txvw_desc_00.setText(item.description);
        holder.mrly_action_00.setOnClickListener((View v) -> {

            if (onSelectedListener != null)
                onSelectedListener.onSelected(item);
        });

        // The same divider rule as ProcessAdapter: the second row hides its divider.
        if (position + 1 == 2)
            holder.view.setVisibility(View.INVISIBLE);
        else
            holder.view.setVisibility(View.VISIBLE);

        if (mList.size() == 1)
            holder.view.setVisibility(View.INVISIBLE);

        // The countdown target is two minutes after the moment of binding, so each rebind, such as
        // the one in onResume, starts a fresh two-minute countdown.
        Calendar sTime = Calendar.getInstance();
        sTime.add(Calendar.MINUTE, 2);
        // Every bound row's timer is kept, and destroy() cancels them all.
        timer = new MyTimer(mContext, sTime.getTime());
        timers.add(timer);
        timer.setOnRunListener(new MyTimer.OnRunListener() {

            @Override
            public void onProgress(int hours, int minute, int second) {

                String tH, tM, tS;

                // Each value becomes its plain decimal text, for example 5 becomes "5", and the
                // "0" comparisons below rely on that form.
                tH = (hours < 10) ? ("") + hours : "" + hours;
                tM = (minute < 10) ? ("") + minute : "" + minute;
                tS = (second < 10) ? ("") + second : "" + second;

                // Leading zero units are dropped. For example, (0, 0, 42) shows "42 Detik", (0, 5,
                // 3) shows "5 Menit 3 Detik" and (1, 5, 3) shows "1 Jam 5 Menit 3 Detik".
                if (tH.equals("0")) {
                    holder.txvw_time_00.setText(tM + " Menit " + tS + " Detik");
                    if (tM.equals("0"))
                        holder.txvw_time_00.setText(tS + " Detik");
                } else
                    holder.txvw_time_00.setText(tH + " Jam " + tM + " Menit " + tS + " Detik");
            }

            @Override
            public void onFinish(int hours, int minute, int second) {

                // When the countdown ends, the text changes to "Expired" and stays that way until
                // the row is bound again.
                holder.txvw_time_00.setText("Expired");
            }
        });
    }

    void destroy() {

        for (MyTimer t : timers)
            t.cancel();
        // Clearing the list means a later call cancels nothing twice. Rows bound afterwards are
        // tracked again from an empty list.
        timers.clear();
    }

    @Override
    public int getItemCount() {

        // The same two-row cap as ProcessAdapter, so only the first two waiting orders get timers.
        if (mList.size() <= 2)
            return mList.size();
        else
            return 2;
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public class AdapterView extends RecyclerView.ViewHolder {

        private TextView txvw_phone_00, txvw_time_00, txvw_desc_00;
        private MaterialRippleLayout mrly_action_00;
        private View view;

        public AdapterView(View view) {
            super(view);

            txvw_phone_00 = (TextView) view.findViewById(R.id.txvw_phone_00);
            txvw_time_00 = (TextView) view.findViewById(R.id.txvw_time_00);
            txvw_desc_00 = (TextView) view.findViewById(R.id.txvw_desc_00);
            mrly_action_00 = (MaterialRippleLayout) view.findViewById(R.id.mrly_action_00);
            this.view = view.findViewById(R.id.view);
        }
    }

    public interface OnSelectedListener {

        public void onSelected(OrderHolder holder);
    }
}
