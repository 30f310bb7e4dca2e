/*
 * A RecyclerView adapter that shows the "value" string of each Bundle in a row and reports a tap
 * on that row to an OnSelectedListener, passing the Bundle and its position. It keeps the list it
 * is given rather than a copy, so adds and clears made by OptionChooser on that list appear once
 * notifyDataSetChanged is called.
 */
package com.renretor.chipsakti.contact.collective.chooser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;

import java.util.ArrayList;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.AdapterView> {
    private static final String TAG = "HistoryAdapter";
    private final ArrayList<Bundle> mList;
    private OnSelectedListener onSelectedListener;

    public OptionAdapter(ArrayList<Bundle> historyList) {
        // Only the reference is stored; the caller still owns the list and changes it.
        mList = historyList;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.collective_chooser_adapter_options, parent, false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position) {
        // position and data are captured at bind time, and the listener receives exactly these
        // values for the row.
        final Bundle data = mList.get(position);
        holder.txvw_value_00.setText(data.getString("value"));
        holder.rvly_options_00.setOnClickListener(view -> {
            // The listener is read when the tap happens, so a listener set after binding is still
            // called.
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(data, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener l) {
        onSelectedListener = l;
    }

    public interface OnSelectedListener {
        void onSelected(Bundle options, int position);
    }

    /**
     * The holder caches the two row views once, so binding does no lookups.
     */
    public static class AdapterView extends RecyclerView.ViewHolder {
        private final TextView txvw_value_00;
        private final RelativeLayout rvly_options_00;

        public AdapterView(@NonNull View itemView) {
            super(itemView);
            txvw_value_00 = itemView.findViewById(R.id.txvw_value_00);
            rvly_options_00 = itemView.findViewById(R.id.rvly_options_00);
        }
    }
}
