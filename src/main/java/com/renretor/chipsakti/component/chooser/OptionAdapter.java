/*
 * Binds a list of Bundles to rows that show each Bundle's "value" string and report taps. The list
 * is kept by reference, so its owner changes it and then calls notifyDataSetChanged. Each row's
 * click handler passes its Bundle and position to the single OnSelectedListener, which is read at
 * click time and so can be set or replaced whenever.
 */
package com.renretor.chipsakti.component.chooser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;

import java.util.ArrayList;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.AdapterView> {
    private static final String TAG = "HistoryAdapter";
    /**
     * This is the caller's own list object: OptionChooser passes its bundles list, so its add and
     * clear change what this adapter shows.
     */
    private final ArrayList<Bundle> mList;

    private OptionAdapter.OnSelectedListener onSelectedListener;

    public OptionAdapter(ArrayList<Bundle> list) {
        mList = list;
    }

    @Override
    public OptionAdapter.AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself, but the parent is
        // still passed so the layout's XML params apply.
        View row = inflater.inflate(R.layout.component_chooser_adapter_options, parent, false);

        return new OptionAdapter.AdapterView(row);
    }

    @Override
    public void onBindViewHolder(
            OptionAdapter.AdapterView holder, final int position) {
        final Bundle data = mList.get(position);

        // A Bundle without a "value" entry yields null, which TextView shows as empty text.
        holder.txvw_value_00.setText(data.getString("value"));
        // The lambda captures data and position as of this bind, and a rebind after a notify
        // replaces it.
        holder.rvly_options_00.setOnClickListener(view -> {
            // Checked at tap time, so a listener set after binding still gets taps; with none set,
            // a tap does nothing.
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(data, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class AdapterView extends RecyclerView.ViewHolder {
        private final TextView txvw_value_00;
        private final RelativeLayout rvly_options_00;

        /**
         * Both views are looked up once per holder, so binding does not search the view tree
         * again.
         */
        public AdapterView(View view) {
            super(view);
            txvw_value_00 = view.findViewById(R.id.txvw_value_00);

            rvly_options_00 = view.findViewById(R.id.rvly_options_00);
        }
    }

    public void setOnSelectedListener(OptionAdapter.OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(Bundle b, int position);
    }
}
