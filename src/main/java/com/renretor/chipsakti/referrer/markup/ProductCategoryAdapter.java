/*
 * Shows a list of category Bundles in a RecyclerView, one row per Bundle with its "category_name"
 * string, and hands the tapped row's Bundle to a listener. The adapter keeps the caller's list
 * itself rather than a copy, so row count and contents follow that list as it currently stands.
 */
package com.renretor.chipsakti.referrer.markup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.util.ArrayList;

public class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryAdapter.AdapterView> {

    private OnSelectedListener onSelectedListener;

    private ArrayList<Bundle> mList;

    public interface OnSelectedListener {
        public void onSelected(Bundle bundle);
    }

    public ProductCategoryAdapter(ArrayList<Bundle> list) {
        mList = list;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reff_markup_adpter_category, parent, false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterView holder, int position) {

        final Bundle entity = mList.get(position);

        holder.txvw_name_00.setText(entity.getString("category_name"));

        // The listener field is read when the row is tapped, not when it is bound, so a listener
        // set after binding still gets clicks; with none set, taps do nothing.
        holder.mrly_select_00.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(entity);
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

    /**
     * Holds the row's name text and the ripple layout that serves as the whole row's tap target.
     */
    static class AdapterView extends RecyclerView.ViewHolder {

        private TextView txvw_name_00;

        private MaterialRippleLayout mrly_select_00;

        public AdapterView(@NonNull View view) {
            super(view);

            txvw_name_00 = view.findViewById(R.id.txvw_name_00);
            mrly_select_00 = view.findViewById(R.id.mrly_select_00);

        }
    }
}
