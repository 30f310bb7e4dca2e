/*
 * RecyclerView adapter that shows one ProductItemView per GroupHolder, and each view builds its
 * own inner list of customers. One filter string is kept for the whole adapter and applied to
 * every row each time it is bound.
 */
package com.renretor.chipsakti.contact.customer.product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.AdapterView> {
    private static final String TAG = "GroupAdapter";
    private ArrayList<GroupHolder> mList;
    private OnSelectedListener onSelectedListener;
    /**
     * An empty string matches every customer.
     */
    private String filter = "";

    public GroupAdapter(ArrayList<GroupHolder> list) {
        mList = list;
    }

    /**
     * Only stores the query; rows already on screen are refiltered only when they are bound again.
     */
    public void filter(String filter) {
        this.filter = filter;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_customer_adapter_group, parent, false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position) {
        GroupHolder group = mList.get(position);

        // create rebuilds the row and resets it with filter(""), so the stored filter has to be
        // applied after it. A group with no matching customer hides itself and so drops out of
        // view.
        holder.prod_item_00.create(group.groupName, group.groupID, group.level, group.customers);
        holder.prod_item_00.filter(filter);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class AdapterView extends RecyclerView.ViewHolder {
        private ProductItemView prod_item_00;

        public AdapterView(@NonNull View view) {
            super(view);

            prod_item_00 = view.findViewById(R.id.prod_item_00);
        }
    }

    public interface OnSelectedListener {
        void onSelected(JSONObject item, int pos);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }
}
