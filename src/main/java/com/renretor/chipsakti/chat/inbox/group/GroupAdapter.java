/*
 * Lists inbox groups, and each row is a GroupView that gets its GroupHolder through create and
 * then the current search text through filter. A selection inside a row's nested list is passed
 * outward with the row position added, so the listener receives the Bundle, the group position and
 * the item index. Only the first row shows the divider line.
 */
package com.renretor.chipsakti.chat.inbox.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;

import java.util.ArrayList;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.AdapterView>{
    private static final String TAG = "GroupAdapter";
    private ArrayList<GroupHolder> mList;
    /**
     * Starts empty, so every group shows all of its items until filter is called.
     */
    private String filter = "";

    public GroupAdapter(ArrayList<GroupHolder> mList) {
        this.mList = mList;
    }

    public void filter(String filter){
        // Only stores the text. A row picks it up when it is next bound, so rows already on screen
        // keep their old filter until they are bound again.
        this.filter = filter;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_inbox_adapter_group, parent, false);

        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position){
        GroupHolder current = mList.get(position);

        // create must come first, because it builds the row's item adapter that filter then
        // notifies.
        holder.group_item_00.create(current);
        holder.group_item_00.filter(filter);

        if (position ==0){
            holder.view_line_00.setVisibility(View.VISIBLE);
        } else {
            holder.view_line_00.setVisibility(View.GONE);
        }
        // position is captured at bind time, so the reported group position is the one this row
        // had when it was last bound.
        holder.group_item_00.setOnSelectedListener((data, index) -> {
            if (onSelectedListener!=null)
                onSelectedListener.onSelected(data, position, index);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /* Define listener */
    public interface OnSelectedListener {
        void onSelected(Bundle data, int position, int index);
    }

    private OnSelectedListener onSelectedListener;

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }


    public static class AdapterView extends RecyclerView.ViewHolder {
        private GroupView group_item_00;
        private View view_line_00;

        public AdapterView(View itemView) {
            super(itemView);

            this.group_item_00 = (GroupView) itemView.findViewById(R.id.group_item_00);
            this.view_line_00 = itemView.findViewById(R.id.view_line_00);
        }
    }
}
