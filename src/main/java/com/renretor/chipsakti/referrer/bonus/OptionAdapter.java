/*
 * Shows a list of OptionHoder entries in a RecyclerView, one inflated row per entry, labelled with
 * the entry's name and year joined by a space. Tapping a row passes that entry to the
 * OnSelectedListener. The click handler reads the listener field only at tap time, so
 * setOnSelectedListener may be called before or after rows are bound. Taps made while no listener
 * is set do nothing.
 */
package com.renretor.chipsakti.referrer.bonus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.util.ArrayList;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.AdapterView> {
    private Context mContext;
    private ArrayList<OptionHoder> mList;
    private OnSelectedListener onSelectedListener;

    public OptionAdapter(Context mContext, ArrayList<OptionHoder> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public OptionAdapter.AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.reffer_adapter_option, parent, false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position) {
        OptionHoder item = mList.get(position);
        // An OptionHoder built with two arguments has an empty year, so its label ends in a single
        // space.
        holder.txvw_value_00.setText(item.name + " "+ item.year);
        holder.mrly_root_00.setOnClickListener(v -> {
            if (onSelectedListener != null) onSelectedListener.onSelected(item);
        });
    }



    @Override
    public int getItemCount() {
        // The count comes from the live list, so the caller's changes to it appear only after the
        // adapter is notified.
        return mList.size();
    }

    public interface OnSelectedListener {
        void onSelected(OptionHoder item);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public class AdapterView extends RecyclerView.ViewHolder {

        private TextView txvw_value_00;
        private MaterialRippleLayout mrly_root_00;

        public AdapterView(@NonNull View itemView) {
            super(itemView);

            txvw_value_00 = itemView.findViewById(R.id.txvw_value_00);
            mrly_root_00 = itemView.findViewById(R.id.mrly_root_00);

        }
    }

}
