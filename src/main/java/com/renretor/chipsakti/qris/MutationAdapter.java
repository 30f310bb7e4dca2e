/*
 * Draws MutationHolder rows in a RecyclerView. The list is the activity's own object, kept by
 * reference, so the activity changes it and then calls notifyDataSetChanged. Each bind formats the
 * description, remaining balance, signed amount and date, and routes a row click to an optional
 * listener.
 */
package com.renretor.chipsakti.qris;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MutationAdapter extends RecyclerView.Adapter<MutationAdapter.OptionView> {

    private ArrayList<MutationHolder> list;
    private OnSelectedListener mListener;
    private Context mContext;

    /**
     * Keeps the given list, not a copy, so the caller's changes appear on the next notify.
     */
    MutationAdapter(Context context, ArrayList<MutationHolder> items)  {
        this.list = items;
        this.mContext = context;
    }

    public class OptionView extends RecyclerView.ViewHolder {

        private TextView txvw_date_00, txvw_desc_00, txvw_nominal_00, txvw_current_00;
        private MaterialRippleLayout mrly_action_00;

        public OptionView(View view) {
            super(view);

            txvw_date_00 = view.findViewById(R.id.txvw_date_00);
            txvw_desc_00 = view.findViewById(R.id.txvw_desc_00);
            txvw_nominal_00 = view.findViewById(R.id.txvw_nominal_00);
            txvw_current_00 = view.findViewById(R.id.txvw_current_00);
            mrly_action_00 = view.findViewById(R.id.mrly_action_00);

        }

    }

    @NonNull
    @Override
    public OptionView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_mutation_adapter, parent, false);
        return new OptionView(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OptionView viewHolder, @SuppressLint("RecyclerView") final int position) {

        final MutationHolder mholder = list.get(position);

        // Every "FAILED" in the description is replaced with the localized failed string.
        viewHolder.txvw_desc_00.setText(mholder.description.replaceAll("FAILED",mContext.getResources().getString(R.string.failed)));

        viewHolder.txvw_current_00.setText(mContext.getString(R.string.remaining) + " Rp " + MyCurrency.toCurrnecy(mholder.current));

        // Type 1, a credit, is shown plain in one color; any other type gets a leading minus and a
        // second color.
        if (mholder.type == 1) {
            viewHolder.txvw_nominal_00.setText("Rp " + MyCurrency.toCurrnecy(mholder.nominal));
            viewHolder.txvw_nominal_00.setTextColor(Color.parseColor("#1bc422"));
        } else {
            viewHolder.txvw_nominal_00.setText("-Rp " + MyCurrency.toCurrnecy(mholder.nominal));
            viewHolder.txvw_nominal_00.setTextColor(Color.parseColor("#ffa004"));
        }

        // Stored dates are parsed as "yyyy-MM-dd HH:mm"; DateFormat.parse reads only the leading
        // text, so trailing seconds do not fail. The result goes through Utility.getLocalTime and
        // is shown as "dd MMM, yyyy HH:mm".
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        DateFormat format1 = new SimpleDateFormat("dd MMM, yyyy HH:mm", Locale.getDefault());

        try {
            Date time = Utility.getLocalTime(format.parse(mholder.date)).getTime();
            viewHolder.txvw_date_00.setText(format1.format(time));
        } catch (ParseException e) {
            // On a parse failure the date text is not set for this bind.
            e.printStackTrace();
        }

        // Passes the position captured at bind time; nothing happens when no listener is set.
        viewHolder.mrly_action_00.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSelect(mholder, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnSelectedListener(OnSelectedListener listene) {
        this.mListener = listene;
    }

    public interface OnSelectedListener {
        void onSelect(MutationHolder data, int pos);
    }

}
