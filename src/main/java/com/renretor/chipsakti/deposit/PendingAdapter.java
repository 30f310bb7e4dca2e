/*
 * Shows pending deposit rows in a RecyclerView, each with a bank image loaded through Glide, a
 * rupiah amount and a status label whose color and lower text depend on the numeric status. Rows
 * with status 1, 5 or 6 run a MyTimer that counts down to the item's expiry and writes hh:mm:ss
 * into the row. Rows with status 3 or 4 show their creation date and hide the time. Each timer is
 * tied to the holder that displays it, so a rebind cancels the old one before a new one starts,
 * and the owner must call onDestroy to stop every timer still listed. Taps go to an optional
 * OnSelectedListener.
 */
package com.renretor.chipsakti.deposit;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.MyTimer;
import com.renretor.chipsakti.libs.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PendingAdapter extends RecyclerView.Adapter<PendingAdapter.OptionView> {
    private ArrayList<HistoryHolder> list;
    private OnSelectedListener mListener;
    private Context mContext;
    /**
     * Each bind of a status 1, 5 or 6 row overwrites this field with the most recently created
     * timer. All live timers are kept in timers so onDestroy can cancel each of them.
     */
    private MyTimer timer;
    /**
     * Holds only timers still attached to a holder, because a rebind removes the holder's previous
     * timer from this list.
     */
    private ArrayList<MyTimer> timers = new ArrayList<>();

    PendingAdapter(Context context, ArrayList<HistoryHolder> list) {
        this.list = list;
        mContext = context;
    }

    @NonNull
    @Override
    public OptionView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.deposit_adapter_pending, parent, false);

        return new OptionView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OptionView holder, final int position) {
        final HistoryHolder item = list.get(position);

        Glide.with(mContext)
                .load(item.image)
                .placeholder(R.drawable.ic_hint_bank_transfer)
                .into(holder.imvw_bank_00);

        holder.txvw_nominal_00.setText(MyCurrency.toCurrnecy("Rp", item.nominal));
        holder.txvw_status_00.setText(item.statusDesc);
        // Both texts are made visible on every bind because a recycled holder may come from a
        // status 3 or 4 row that hid the time.
        holder.txvw_desc_00.setVisibility(View.VISIBLE);
        holder.txvw_time_00.setVisibility(View.VISIBLE);
        // A recycled holder can still own the countdown of the row it showed before. Cancelling
        // and dropping it stops that timer from writing into this row, and keeps timers from
        // growing with each scroll.
        if (holder.timer != null) {
            holder.timer.cancel();
            timers.remove(holder.timer);
            holder.timer = null;
        }
        final int radius = Utility.dpToPx(mContext, 2);

        if (item.status == 1) {
            holder.txvw_status_00.setBackground(Utility.getRectBackground("f69901", radius));
        }
        else if (item.status == 6) {
            holder.txvw_status_00.setBackground(Utility.getRectBackground("2fd8f9", radius));
        }
        else if (item.status == 5) {
            holder.txvw_status_00.setBackground(Utility.getRectBackground("47b5ff", radius));
        }
        else if (item.status == 3 || item.status == 4) {
            holder.txvw_status_00.setBackground(Utility.getRectBackground("f63701", radius));
            holder.txvw_time_00.setVisibility(View.INVISIBLE);
            DateFormat df1 = new SimpleDateFormat("dd MMM yyyy, HH:mm", new Locale("id"));
            holder.txvw_desc_00.setText(df1.format(item.created));
        }

        // This runs after the color chain, so the countdown label is what the row shows. The new
        // timer is stored on the holder, in timers and in the timer field, so both a later rebind
        // and onDestroy can reach it.
        if (item.status == 1 || item.status == 6 || item.status == 5) {
            holder.txvw_desc_00.setText("Kadaluwarsa dalam");
            timer = new MyTimer(mContext, item.expired);
            holder.timer = timer;
            timers.add(timer);
            timer.setOnRunListener(new MyTimer.OnRunListener() {

                @Override
                public void onProgress(int hour, int min, int sec) {
                    // Each part is zero-padded to two digits, so 1 hour 5 minutes 9 seconds shows
                    // as 01:05:09.
                    String hh = hour < 10 ? "0" + hour : hour + "";
                    String mm = min < 10 ? "0" + min : min + "";
                    String ss = sec < 10 ? "0" + sec : sec + "";
                    holder.txvw_time_00.setText(hh + ":" + mm + ":" + ss);
                }

                // Nothing is done when the countdown ends, so the row keeps the last text written
                // by onProgress.
                @Override
                public void onFinish(int hour, int min, int sec) {
                }
            });
        }

        holder.mrly_select_00.setOnClickListener(v -> {
            if (mListener != null) {
                // The position passed is the one captured when this row was bound.
                mListener.onSelect(item, position);
            }

            // The row stays disabled for 200 ms after a tap, so a quick second tap does not call
            // the listener again.
            holder.mrly_select_00.setEnabled(false);
            new Handler().postDelayed(() -> holder.mrly_select_00.setEnabled(true), 200);
        });
    }

    /**
     * The owning screen calls this when it goes away, so the timers stop updating views.
     */
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        for (MyTimer t : timers) {
            t.cancel();
        }
        timers.clear();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnSelectedListener {
        void onSelect(HistoryHolder item, int position);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Holds the row views and the countdown currently bound to them, which onBindViewHolder reads
     * so it can cancel that countdown on rebind.
     */
    public static class OptionView extends RecyclerView.ViewHolder {
        private ImageView imvw_bank_00;
        private MaterialRippleLayout mrly_select_00;
        private TextView txvw_nominal_00, txvw_status_00, txvw_desc_00, txvw_time_00;
        private MyTimer timer;

        public OptionView(View v) {
            super(v);

            imvw_bank_00 = v.findViewById(R.id.imvw_bank_00);
            // This field is looked up by the mrly_action_00 id.
            mrly_select_00 = v.findViewById(R.id.mrly_action_00);
            txvw_time_00 = v.findViewById(R.id.txvw_time_00);
            txvw_nominal_00 = v.findViewById(R.id.txvw_nominal_00);
            txvw_status_00 = v.findViewById(R.id.txvw_status_00);
            txvw_desc_00 = v.findViewById(R.id.txvw_desc_00);
        }
    }
}
