/*
 * Shows donation groups in a RecyclerView: each row inflates the group layout, loads the group's
 * image URL with Glide and shows its name and description. The adapter keeps the list it was given
 * rather than a copy, so the owning screen fills that same list and then calls
 * notifyDataSetChanged to refresh the rows. A tap on a row's root layout reports the bound group
 * and its position to the listener set through setOnSelectedListener.
 */
package com.renretor.chipsakti.trans.donasi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;

import java.util.ArrayList;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.AdapterView> {

    private final Context mContext;
    private final ArrayList<GroupHolder> list;
    private OnSelectedListener onSelectedListener;

    GroupAdapter(Context context, ArrayList<GroupHolder> sList) {
        mContext = context;
        list = sList;
    }

    @Override
    public AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trans_donasi_adapter_group, parent, false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(AdapterView holder, int position) {
        // The click lambda captures this item and position at bind time and reads the listener
        // only when clicked, so a listener set after binding still receives taps.
        GroupHolder item = list.get(position);
        Glide.with(mContext)
                .load(item.image)
                .into(holder.imvw_iamge_00);
        holder.txvw_name_00.setText(item.name);
        holder.txvw_desc_00.setText(item.description);
        holder.rvly_root_00.setOnClickListener(view -> {
            if (onSelectedListener != null) onSelectedListener.onSelected(item, position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class AdapterView extends RecyclerView.ViewHolder {

        TextView txvw_name_00, txvw_desc_00;
        ImageView imvw_iamge_00;
        RelativeLayout rvly_root_00;

        /**
         * Views are looked up once per inflated row; the description field is bound to the
         * txvw_description_00 id.
         */
        AdapterView(View itemView) {
            super(itemView);
            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            txvw_desc_00 = itemView.findViewById(R.id.txvw_description_00);
            imvw_iamge_00 = itemView.findViewById(R.id.imvw_iamge_00);
            rvly_root_00 = itemView.findViewById(R.id.rvly_root_00);
        }
    }

    public interface OnSelectedListener {
        void onSelected(GroupHolder data, int position);
    }

    public void setOnSelectedListener(OnSelectedListener value) {
        onSelectedListener = value;
    }
}
