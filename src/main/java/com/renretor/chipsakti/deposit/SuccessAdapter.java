/*
 * Shows completed deposits in a RecyclerView, each row with a Glide-loaded bank image, the top-up
 * amount in rupiah, the bank name, a clock time and a date label. The date label is chosen by
 * comparing the creation time with the server time from Utility.getCurTimeServer. Taps go to an
 * optional OnSelectedListener with the bound item and position.
 */
package com.renretor.chipsakti.deposit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SuccessAdapter extends RecyclerView.Adapter<SuccessAdapter.OptionView> {
    private ArrayList<HistoryHolder> list;
    private OnSelectedListener mListener;
    private Context mContext;

    SuccessAdapter(Context context, ArrayList<HistoryHolder> list) {
        this.list = list;
        mContext = context;
    }

    @NonNull
    @Override
    public OptionView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.deposit_adapter_success, parent, false);

        return new OptionView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionView holder, final int position) {
        final HistoryHolder item = list.get(position);

        Glide.with(mContext)
                .load(item.image)
                .into(holder.imvw_bank_00);
        // The amount is prefixed with a fixed Indonesian phrase and formatted by MyCurrency with
        // the Rp symbol.
        holder.txvw_nominal_00.setText("Topup senilai " + MyCurrency.toCurrnecy("Rp", item.nominal));
        holder.txvw_bank_00.setText(item.bank);

        DateFormat df1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Weekday names use the Indonesian locale, so the label reads in Indonesian whatever the
        // device language is.
        DateFormat df2 = new SimpleDateFormat("EEEE", new Locale("id", "ID"));
        DateFormat df3 = new SimpleDateFormat("dd-MM-yy", new Locale("id", "ID"));
        // The clock time comes from Utility.getLocalTime of the creation time, while the date
        // labels below use item.created directly.
        holder.txvw_time_00.setText(df1.format(Utility.getLocalTime(item.created).getTime()));

        Date currentTime = Utility.getCurTimeServer().getTime();
        // This is whole days elapsed, rounded down at 86,400,000 ms per day, so a deposit made 3
        // days and 5 hours ago gives 3.
        long dayCount = (currentTime.getTime() - item.created.getTime()) / (1000 * 60 * 60 * 24);
        // Both dates use dd-MM-yy, so the equality check below matches a calendar day rather than
        // a 24-hour window.
        String current = df3.format(item.created);
        String today = df3.format(currentTime);

        // Today label, weekday name within the last week, otherwise the full date
        if (current.equals(today)) {
            holder.txvw_date_00.setText(mContext.getResources().getString(R.string.today1));
        }
        else if (currentTime.after(item.created) && dayCount < 7) {
            holder.txvw_date_00.setText(df2.format(item.created));
        }
        else {
            holder.txvw_date_00.setText(df3.format(item.created));
        }

        holder.mrly_action_00.setOnClickListener(v -> {
            if (mListener != null) {
                // The position passed is the one captured when this row was bound.
                mListener.onSelect(item, position);
            }
        });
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

    public static class OptionView extends RecyclerView.ViewHolder {
        private ImageView imvw_bank_00;
        private TextView txvw_nominal_00, txvw_time_00, txvw_bank_00, txvw_date_00;
        private MaterialRippleLayout mrly_action_00;

        public OptionView(View v) {
            super(v);

            RelativeLayout rvly_image_00 = v.findViewById(R.id.rvly_image_00);
            imvw_bank_00 = v.findViewById(R.id.imvw_bank_00);
            txvw_date_00 = v.findViewById(R.id.txvw_date_00);
            txvw_time_00 = v.findViewById(R.id.txvw_time_00);
            txvw_nominal_00 = v.findViewById(R.id.txvw_nominal_00);
            txvw_bank_00 = v.findViewById(R.id.txvw_bank_00);
            mrly_action_00 = v.findViewById(R.id.mrly_action_00);

            // The oval background does not depend on the row, so it is set once per holder here
            // instead of on every bind.
            rvly_image_00.setBackground(Utility.getOvalBackground("f8f8f8"));
        }
    }
}
