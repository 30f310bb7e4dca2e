/*
 * Binds a list of DenomHolder entries to RecyclerView rows, each showing the product name (passed
 * through Utility.UpperFirst), an optional description and a marker for new or updated items. The
 * list given to the constructor is stored, not copied, so a caller that changes it must notify the
 * adapter itself. onCreateViewHolder inflates a row and OptionView looks up its views once.
 * onBindViewHolder then fills those views for a position and attaches a click handler that passes
 * the row's DenomHolder to the OnSelectedListener registered at click time.
 */
package com.renretor.chipsakti.trans.global.denom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class DenomAdapter extends RecyclerView.Adapter<DenomAdapter.OptionView> {

    /**
     * getItemCount and onBindViewHolder read this list directly, so its current size decides the
     * row count.
     */
    private ArrayList<DenomHolder> nominal;
    /**
     * May stay null, in which case row clicks do nothing until setOnSelectedListener is called.
     */
    private OnSelectedListener onSelectedListener;

    public DenomAdapter(Context context, ArrayList<DenomHolder> nominal) {
        this.nominal = nominal;
    }

    @NonNull
    @Override
    public OptionView onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trans_pulsa_adapter_denom, viewGroup, false);
        return new OptionView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionView viewHolder, int position) {
        final DenomHolder holder = nominal.get(position);
        viewHolder.txvw_denom_00.setText(Utility.UpperFirst(holder.productName));
        viewHolder.txvw_desc_00.setText(holder.description);

        // description must not be null here. An empty string sets the line to GONE so it takes no
        // space. Both branches set visibility because a recycled row keeps whatever the previous
        // item left.
        if (holder.description.isEmpty()) {
            viewHolder.txvw_desc_00.setVisibility(View.GONE);
        } else {
            viewHolder.txvw_desc_00.setVisibility(View.VISIBLE);
        }

        // isNew takes priority over isUpdate: a new item shows the new label and hides the update
        // dot even when isUpdate is also true. For example, isNew=false with isUpdate=true shows
        // only the dot.
        if (holder.isNew) {
            viewHolder.txvw_new_00.setVisibility(View.VISIBLE);
            viewHolder.view_update_00.setVisibility(View.GONE);
        } else {
            viewHolder.txvw_new_00.setVisibility(View.GONE);
            if (holder.isUpdate) {
                viewHolder.view_update_00.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view_update_00.setVisibility(View.GONE);
            }
        }

        // The listener field is read when the click happens, not at bind time, so a listener set
        // after binding still receives clicks on rows already shown.
        viewHolder.mrly_select_00.setOnClickListener(clickedView -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return nominal.size();
    }

    public static class OptionView extends RecyclerView.ViewHolder {
        private TextView txvw_denom_00, txvw_desc_00, txvw_new_00;
        private MaterialRippleLayout mrly_select_00;
        private View view_update_00;

        public OptionView(View v) {
            super(v);
            mrly_select_00 = v.findViewById(R.id.mrly_select_00);
            txvw_denom_00 = v.findViewById(R.id.txvw_denom_00);
            txvw_desc_00 = v.findViewById(R.id.txvw_desc_00);
            txvw_new_00 = v.findViewById(R.id.txvw_new_00);
            view_update_00 = v.findViewById(R.id.view_update_00);
            // The red oval background is set once per view holder, not on every bind.
            view_update_00.setBackground(Utility.getOvalBackground("ff0000"));
        }
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(DenomHolder holder);
    }


}
