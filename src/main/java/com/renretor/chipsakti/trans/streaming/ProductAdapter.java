/*
 * Shows a list of ProductHolder items in a RecyclerView and reports a tapped row to a registered
 * listener. onCreateViewHolder inflates a row, and the AdapterView holder finds its views and sets
 * their backgrounds once; onBindViewHolder then fills those views from the item at each position.
 * The list given to the constructor is kept by reference and read on every bind and count, so the
 * caller owns it and must notify the adapter after changing it.
 */
package com.renretor.chipsakti.trans.streaming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.AdapterView> {
    private final ArrayList<ProductHolder> mList;
    private final Context mContext;
    private OnSelectedListener onSelectedListener;

    public ProductAdapter(Context mContext, ArrayList<ProductHolder> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public AdapterView onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_donasi_adapter_product, parent, false);
        return new AdapterView(view);
    }

    /**
     * Reads straight from the shared list, so pos must be in 0..size-1 or ArrayList.get throws.
     */
    public ProductHolder getData(int pos) {
        return mList.get(pos);
    }

    @Override
    public void onBindViewHolder(final AdapterView viewHolder, int position) {
        final ProductHolder holder = mList.get(position);

        // Only the first row shows the divider line; the else branch resets recycled rows that
        // once showed position 0.
        if (position == 0) {
            viewHolder.view_line_00.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view_line_00.setVisibility(View.GONE);
        }

        // Names over 40 characters are split after the 40th: a 50-character name shows its first
        // 40 characters, a line break, then the last 10, and the tail is never split again.
        if (holder.productName.length() > 40) {
            String str1 = holder.productName.substring(0, 40);
            String str2 = holder.productName.substring(40);
            viewHolder.txvw_name_00.setText(str1 + "\n" + str2);
        } else {
            viewHolder.txvw_name_00.setText(holder.productName);

        }

        viewHolder.txvw_type_00.setText(holder.type);

        // updateStatus 1 shows the new label, 2 shows the update dot, and any other value hides
        // both.
        if (holder.updateStatus == 1) {
            viewHolder.txvw_new_00.setVisibility(View.VISIBLE);
            viewHolder.view_update_00.setVisibility(View.GONE);
        } else {
            viewHolder.txvw_new_00.setVisibility(View.GONE);
            if (holder.updateStatus == 2) {
                viewHolder.view_update_00.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view_update_00.setVisibility(View.GONE);
            }
        }

        // The listener field is read at click time, so a listener set after binding still gets
        // taps; with none set a tap does nothing.
        viewHolder.mrly_select_00.setOnClickListener(view -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Not static, so its constructor can use the adapter's mContext to turn 1 dp into pixels for
     * the label border.
     */
    class AdapterView extends RecyclerView.ViewHolder {
        private final TextView txvw_name_00;
        private final TextView txvw_new_00;
        private final TextView txvw_type_00;
        private final View view_line_00;
        private final View view_update_00;
        RelativeLayout mrly_select_00;

        AdapterView(View view) {
            super(view);
            txvw_name_00 = view.findViewById(R.id.txvw_name_00);
            txvw_new_00 = view.findViewById(R.id.txvw_new_00);
            txvw_type_00 = view.findViewById(R.id.txvw_type_00);
            view_line_00 = view.findViewById(R.id.view_line_00);
            mrly_select_00 = view.findViewById(R.id.mrly_select_00);
            view_update_00 = view.findViewById(R.id.view_update_00);

            txvw_new_00.setBackground(Utility.getRectBackground("ff0000", Utility.dpToPx(mContext, 1)));
            view_update_00.setBackground(Utility.getOvalBackground("ff0000"));
        }
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(ProductHolder productHolder);
    }
}
