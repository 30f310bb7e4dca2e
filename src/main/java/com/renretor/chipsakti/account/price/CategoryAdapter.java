/*
 * Binds CategoryHolder items to rows that show the name and a green check mark when `selected` is
 * true. Row taps go to OnSelectedListener with the item and its bound position. The adapter keeps
 * the list reference it was given and never changes `selected` itself, so the check mark moves
 * only when the listener side updates the flags and notifies the adapter.
 */
package com.renretor.chipsakti.account.price;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.OptionView> {
    private Context mContext;
    private ArrayList<CategoryHolder> list;
    private OnSelectedListener mListener;

    public CategoryAdapter(Context mContext, ArrayList<CategoryHolder> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public OptionView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.account_price_adapter_category, parent, false);
        return new OptionView(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final OptionView holder, int position) {
        final CategoryHolder data = list.get(position);
        holder.txvw_category_00.setText(data.name);

        // Both branches set visibility, because a recycled holder otherwise keeps the previous
        // row's check mark state.
        if (data.selected){
            holder.imvw_check_00.setVisibility(View.VISIBLE);
        }else{
            holder.imvw_check_00.setVisibility(View.INVISIBLE);
        }

        // Taps do nothing until setOnSelectedListener has been called.
        holder.mrly_action_00.setOnClickListener(view -> {
            if (mListener!=null){
                mListener.onSelect(data, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class OptionView extends RecyclerView.ViewHolder {
        private TextView txvw_category_00;
        private MaterialRippleLayout mrly_action_00;
        private ImageView imvw_check_00;

        public OptionView(View v) {
            super(v);
            txvw_category_00 = v.findViewById(R.id.txvw_category_00);
            mrly_action_00 = v.findViewById(R.id.mrly_action_00);
            imvw_check_00 = v.findViewById(R.id.imvw_check_00);

            // The tint is applied once when the holder is created, not on every bind.
            imvw_check_00.setColorFilter(Color.parseColor("#19c166"));
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener){
        this.mListener = listener;
    }

    public interface OnSelectedListener{
        void onSelect(CategoryHolder data, int pos);
    }
}
