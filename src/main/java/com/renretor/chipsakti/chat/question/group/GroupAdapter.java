/*
 * Binds a list of GroupHolder groups to rows that each hold a GroupView, which shows the group's
 * entries in its own nested list. On each bind the row's GroupView is rebuilt from the group and
 * given the current search text. Its entry taps are forwarded to this adapter's listener together
 * with the group's position.
 */
package com.renretor.chipsakti.chat.question.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;

import java.util.ArrayList;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.AdapterView> {

    private static final String TAG = "GroupAdapter";
    /**
     * Held by reference; changes made by the owner appear after a notify call.
     */
    private ArrayList<GroupHolder> mList;
    private String filter = "";
    private OnSelectedListener onSelectedListener;

    public interface OnSelectedListener {
        void onSelected(Bundle bundle, int position);
    }

    public GroupAdapter(ArrayList<GroupHolder> list) {
        mList = list;
    }

    /**
     * Only stores the text; rows apply it when they are next bound, so the caller must trigger a
     * rebind for visible groups to update.
     */
    public void filter(String search) {
        filter = search;
    }

    @Override
    public AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_question_adapter_group, parent, false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(AdapterView holder, int position) {
        final GroupHolder model = mList.get(position);

        // create must run before filter, because filter uses the item adapter that create builds.
        holder.group_item_00.create(model);
        holder.group_item_00.filter(filter);
        holder.group_item_00.setOnSelectedListener(bundle -> {
            if (onSelectedListener != null) {
                // position is the index captured when the row was bound.
                onSelectedListener.onSelected(bundle, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public static class AdapterView extends RecyclerView.ViewHolder {

        private GroupView group_item_00;

        public AdapterView(View itemView) {
            super(itemView);

            group_item_00 = itemView.findViewById(R.id.group_item_00);
        }
    }
}
