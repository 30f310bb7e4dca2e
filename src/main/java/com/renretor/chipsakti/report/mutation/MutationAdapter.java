/*
 * A `RecyclerView` adapter over a `MutationHolder` list owned by the caller, which must call a
 * notify method after changing it. Each row shows the description, the remaining balance, a signed
 * and colored amount, and a reformatted date. Tapping a row passes its holder and bound position
 * to the listener registered with `setOnSelectedListener`.
 */
package com.renretor.chipsakti.report.mutation;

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
    private Context mContext;
    private OnSelectedListener mListener;

    MutationAdapter(Context mContext, ArrayList<MutationHolder> list) {
        this.list = list;
        this.mContext = mContext;
    }

    public interface OnSelectedListener {
        void onSelect(MutationHolder item, int pos);
    }

    @NonNull
    @Override
    public OptionView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_mutation_adapter, parent, false);
        return new OptionView(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionView holder, @SuppressLint("RecyclerView") final int position) {
        final MutationHolder item = list.get(position);
        // Every occurrence of "FAILED" in the description is replaced with the localized failed
        // string.
        holder.txvw_desc_00.setText(item.description.replaceAll("FAILED", mContext.getResources().getString(R.string.failed)));
        holder.txvw_current_00.setText(mContext.getString(R.string.remaining) + " Rp " + MyCurrency.toCurrnecy(item.current));
        // Type 1 amounts show as green "Rp" values. Any other type shows as orange "-Rp".
        if (item.type == 1) {
            holder.txvw_nominal_00.setText("Rp " + MyCurrency.toCurrnecy(item.nominal));
            holder.txvw_nominal_00.setTextColor(Color.parseColor("#1bc422"));
        }else {
            holder.txvw_nominal_00.setText("-Rp " + MyCurrency.toCurrnecy(item.nominal));
            holder.txvw_nominal_00.setTextColor(Color.parseColor("#ffa004"));
        }


        // format date
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // A date such as "yyyy-MM-dd HH:mm" is re-rendered as "dd MMM, yyyy HH:mm" after shifting
        // it through `Utility.getLocalTime`.
        DateFormat fmtF = new SimpleDateFormat("dd MMM, yyyy HH:mm", Locale.getDefault());
        try {
            // item.date must be "yyyy-MM-dd HH:mm". If parsing fails, the raw date text is shown.
            Date dt = fmt.parse(item.date);
            // `getLocalTime` returns a calendar whose `getTime()` gives the adjusted moment to
            // format.
            dt = Utility.getLocalTime(dt).getTime();
            holder.txvw_date_00.setText(fmtF.format(dt));
        } catch (ParseException pe) {
            pe.printStackTrace();
            holder.txvw_date_00.setText(item.date);
        }

        // `mListener` is read at click time, so a listener set after binding still receives taps.
        // The position passed is the one from this bind.
        holder.mrly_action_00.setOnClickListener(view -> {
            if (mListener != null) mListener.onSelect(item, position);
        });
    }

    /**
     * Holds the row's views, looked up once when the row is created and reused on every bind.
     */
    public class OptionView extends RecyclerView.ViewHolder {
        private TextView txvw_date_00, txvw_desc_00, txvw_nominal_00, txvw_current_00;
        private MaterialRippleLayout mrly_action_00;

        public OptionView(View itemView) {
            super(itemView);
            txvw_date_00 = itemView.findViewById(R.id.txvw_date_00);
            txvw_desc_00 = itemView.findViewById(R.id.txvw_desc_00);
            txvw_nominal_00 = itemView.findViewById(R.id.txvw_nominal_00);
            txvw_current_00 = itemView.findViewById(R.id.txvw_current_00);
            mrly_action_00 = itemView.findViewById(R.id.mrly_action_00);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }
}
