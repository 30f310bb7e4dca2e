/*
 * Shows each amount string as a formatted row and reports the raw string of a tapped row through
 * OnSelectedListener. The adapter holds the caller's list by reference, so the owner refills that
 * list and calls notifyDataSetChanged to update the rows.
 */
package com.renretor.chipsakti.deposit.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;

import java.util.ArrayList;

public class NominalAdapter extends RecyclerView.Adapter<NominalAdapter.AdapterView> {
    private ArrayList<String> mList;
    /**
     * Keeps the caller's list rather than a copy; changes to it appear after a notify call.
     */
    public NominalAdapter(ArrayList<String> data) {
        mList = data;
    }
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.deposit_adapter_nominal, parent, false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position) {
        String nominal = mList.get(position);
        // The row shows the formatted amount, while a click passes the unformatted string, which
        // NominalActivity parses as a long.
        holder.txvw_nominal_00.setText(MyCurrency.toCurrnecy(nominal));
        holder.mrly_action_00.setOnClickListener(v -> {
            // With no listener set, taps on a row do nothing.
            if (onSelectedListener != null)
                onSelectedListener.onSelected(nominal);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's views once per holder, so each bind only sets the text and a click
     * handler.
     */
    public static class AdapterView extends RecyclerView.ViewHolder {
        private TextView txvw_nominal_00;
        private MaterialRippleLayout mrly_action_00;
        public AdapterView(@NonNull View itemView) {
            super(itemView);
            txvw_nominal_00     = itemView.findViewById(R.id.txvw_nominal_00);
            mrly_action_00      = itemView.findViewById(R.id.mrly_action_00);
        }
    }

    private OnSelectedListener onSelectedListener;

    public interface OnSelectedListener{
        void onSelected(String nominal);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }
}
