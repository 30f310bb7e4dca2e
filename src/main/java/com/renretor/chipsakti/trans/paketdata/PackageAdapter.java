/*
 * Shows package names as a horizontal strip of chips, each backed by a Bundle with a "name" string
 * and a "selected" flag. The adapter only reads the flag to pick the text colour and background.
 * Changing which chip is selected is left to the listener, which receives the tapped Bundle
 * itself, so it can edit the flags and call notifyDataSetChanged. The Bundle list is held by
 * reference.
 */
package com.renretor.chipsakti.trans.paketdata;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;

import java.util.ArrayList;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.OptionView> {
    private final ArrayList<Bundle> nominal;
    private OnSelectedListener onSelectedListener;

    public PackageAdapter(ArrayList<Bundle> items) {
        this.nominal = items;
    }

    @NonNull
    @Override
    public OptionView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.trans_data_adapter_package, parent, false);
        return new OptionView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionView holder, int position) {
        final Bundle item = nominal.get(position);

        // Only the row at position 0 shows view_empty_00. Both branches set visibility because a
        // recycled holder may still carry the other state.
        if(position == 0){
            holder.view_empty_00.setVisibility(View.VISIBLE);
        }else{
            holder.view_empty_00.setVisibility(View.GONE);
        }

        // getBoolean returns false when the key is absent, so a Bundle without "selected" is drawn
        // unselected.
        if(item.getBoolean("selected")){
            holder.txvw_pkgname_00.setTextColor(Color.parseColor("#19c166"));
            holder.rvly_pkg_00.setBackgroundResource(R.drawable.pakcage_select);
        }else{
            holder.txvw_pkgname_00.setTextColor(Color.parseColor("#8b9197"));
            holder.rvly_pkg_00.setBackgroundResource(R.drawable.pakcage_unselect);
        }

        holder.txvw_pkgname_00.setText(item.getString("name"));
        // The listener gets the same Bundle instance stored in the list, so flags it changes are
        // seen on the next bind.
        holder.mrly_action_00.setOnClickListener(view -> {
            if(onSelectedListener != null) onSelectedListener.onSelected(item);
        });
    }

    @Override
    public int getItemCount() {
        return nominal.size();
    }

    public static class OptionView extends RecyclerView.ViewHolder {
        private final MaterialRippleLayout mrly_action_00;
        private final TextView txvw_pkgname_00;
        private final RelativeLayout rvly_pkg_00;
        private final View view_empty_00;

        public OptionView(View itemView) {
            super(itemView);
            mrly_action_00 = itemView.findViewById(R.id.mrly_action_00);
            txvw_pkgname_00 = itemView.findViewById(R.id.txvw_pkgname_00);
            rvly_pkg_00 = itemView.findViewById(R.id.rvly_pkg_00);
            view_empty_00 = itemView.findViewById(R.id.view_empty_00);
        }
    }
    public void setOnSelectedListener (OnSelectedListener listener){
        this.onSelectedListener = listener;

    }
    public interface OnSelectedListener{
        void onSelected(Bundle item);
    }

}
