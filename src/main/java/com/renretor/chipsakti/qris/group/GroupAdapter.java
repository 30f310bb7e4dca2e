/*
 * RecyclerView adapter that renders each GroupHolder as a GroupView section and passes item taps
 * up with the section's position added.
 */
package com.renretor.chipsakti.qris.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;

import java.util.ArrayList;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.AdapterView> {
    private static final String         TAG = "GroupAdapter";
    private OnSelectedListener onSelectedListener;
    private ArrayList<GroupHolder> mList;
    private String filter = "";

    public GroupAdapter(ArrayList<GroupHolder> list) {
        mList = list;
    }

    /**
     * Only stores the text; rows pick it up the next time they are bound, so a rebind such as
     * notifyDataSetChanged is needed to apply it.
     */
    public void filter(String filter) {
        this.filter = filter;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qris_adapter_group, parent, false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position) {
        GroupHolder object = mList.get(position);
        // create must run before filter, because filter uses the item adapter that create builds;
        // each bind rebuilds the recycled section from scratch.
        holder.group_item_00.create(object);
        holder.group_item_00.filter(filter);
        // The position is captured at bind time, so it refers to the list as it was when this row
        // was bound.
        holder.group_item_00.setOnSelectedListener(bundle -> {
            if (onSelectedListener != null)
                onSelectedListener.onSelected(bundle, position);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(Bundle bundle, int index);
    }

    public static class AdapterView extends RecyclerView.ViewHolder {
        private GroupView group_item_00;

        public AdapterView(@NonNull View itemView) {
            super(itemView);
            group_item_00 = itemView.findViewById(R.id.group_item_00);
        }
    }
}
