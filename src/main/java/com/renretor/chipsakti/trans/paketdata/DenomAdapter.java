/*
 * Binds a list of DenomHolder rows into a RecyclerView, drawing each as either a separator or a
 * selectable denomination with its name, package and description. A tap on a denomination row
 * hands its DenomHolder to the listener given through setOnSelectedListener. That listener is read
 * only when a click happens, so it can be set before or after binding. The list is held by
 * reference, so a caller that changes it must notify the adapter itself.
 */
package com.renretor.chipsakti.trans.paketdata;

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

public class DenomAdapter extends RecyclerView.Adapter<DenomAdapter.OptionView> {
    private Context mContext;
    private OnSelectedListener onSelectedListener;

    /**
     * Backing list shared with the caller, not copied. getItemCount and onBindViewHolder read it
     * directly, so positions always index into its current contents.
     */
    private ArrayList<DenomHolder> nominal;
    public DenomAdapter(Context context, ArrayList<DenomHolder> items) {
        this.nominal = items;
        mContext = context;
    }

    @NonNull
    @Override
    public OptionView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself and fails if the view
        // already has a parent.
        View view = inflater.inflate(R.layout.trans_data_adapter_denom, parent, false);
        return new OptionView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionView holder, int position) {
        final DenomHolder item = nominal.get(position);

        // For a separator row, the separator is shown, the text views are cleared and any click
        // listener is removed in this branch.
        if(item.productId.isEmpty()){
            holder.view_sparator_00.setVisibility(View.VISIBLE);
            holder.txvw_denom_00.setText("");
            holder.txvw_category_00.setText("");
            holder.txvw_desc_00.setText("");
            holder.mrly_select_00.setOnClickListener(null);
        }else{
            holder.view_sparator_00.setVisibility(View.GONE);
            holder.txvw_denom_00.setText(item.name);
            holder.txvw_category_00.setText(item.packageName);
            String description = item.description;
            // Only a description holding the literal text "null" is replaced by a dash. An empty
            // description is shown as empty.
            if(description.equals("null")){
                description = "-";
            }
            holder.txvw_desc_00.setText(description);
            // A listener is set on every bind because a recycled holder keeps the previous row's
            // listener. The lambda captures this row's item, and onSelectedListener is checked at
            // click time, so a null listener makes the tap do nothing.
            holder.mrly_select_00.setOnClickListener(view -> {
                if(onSelectedListener != null) onSelectedListener.onSelected(item);
            });

        }
    }

    @Override
    public int getItemCount() {
        return nominal.size();
    }

    public static class OptionView extends RecyclerView.ViewHolder {
        /**
         * Each view is looked up once per holder in the constructor, so binding does no
         * findViewById calls.
         */
        TextView txvw_denom_00 , txvw_category_00, txvw_desc_00;
        MaterialRippleLayout mrly_select_00;
        View view_sparator_00;
        public OptionView(View itemView) {
            super(itemView);

            mrly_select_00      = itemView.findViewById(R.id.mrly_select_00);
            txvw_denom_00       = itemView.findViewById(R.id.txvw_denom_00);
            txvw_category_00    = itemView.findViewById(R.id.txvw_category_00);
            txvw_desc_00        = itemView.findViewById(R.id.txvw_desc_00);
            view_sparator_00    = itemView.findViewById(R.id.view_sparator_00);

        }
    }
    public void setOnSelectedListener (OnSelectedListener listener){
        this.onSelectedListener = listener;

    }
    public interface OnSelectedListener{
        void onSelected(DenomHolder item);
    }

}
