/*
 * Renders each SellingHolder as a row showing its name, a quantity badge and a price. When an item
 * carries its own discount, the undiscounted price is also shown struck through. The adapter holds
 * the caller's own ArrayList, so removeItem also removes the entry from the activity's data. Taps
 * on a row or on its delete control go to the listeners the activity installs, along with the
 * holder and the position recorded when the row was bound.
 */
package com.renretor.chipsakti.contact.selling;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;

import java.util.ArrayList;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.AdapterView> {

    private ArrayList<SellingHolder> mList;
    private Context mContext;
    private ReviewAdapter.OnSelectedListener onSelectedListener;
    private ReviewAdapter.OnDeleteListener onDeleteListener;
    /**
     * Both listeners are optional; a click does nothing while the matching listener is unset.
     */
    public static interface OnDeleteListener {
        public abstract void onDeleted(SellingHolder holders, int position);
    }
    public static interface OnSelectedListener {
        public abstract void onSelected(SellingHolder holders, int position);
    }

    /**
     * Keeps the list it is given rather than a copy, so changes the owner makes are shown after a
     * notify call.
     */
    ReviewAdapter(Context mContext, ArrayList<SellingHolder> mList){
        this.mList = mList;
        this.mContext = mContext;
    }

    public class AdapterView extends RecyclerView.ViewHolder {

        private TextView txvw_price_00, txvw_name_00, txvw_counter_00, txvw_real_00;
        private ImageView imvw_icon_00, imvw_delete_00;
        private RelativeLayout rvly_counter_00;
        private MaterialRippleLayout mrly_select_00, mrly_delete_00;

        public AdapterView(View itemView) {
            super(itemView);

            txvw_price_00 = (TextView) itemView.findViewById(R.id.txvw_price_00);
            txvw_name_00 = (TextView) itemView.findViewById(R.id.txvw_name_00);
            txvw_counter_00 = (TextView) itemView.findViewById(R.id.txvw_counter_00);
            txvw_real_00 = (TextView) itemView.findViewById(R.id.txvw_real_00);
            imvw_icon_00 = (ImageView) itemView.findViewById(R.id.imvw_icon_00);
            imvw_delete_00 = (ImageView) itemView.findViewById(R.id.imvw_delete_00);
            rvly_counter_00 = (RelativeLayout) itemView.findViewById(R.id.rvly_counter_00);
            mrly_select_00 = (MaterialRippleLayout) itemView.findViewById(R.id.mrly_select_00);
            mrly_delete_00 = (MaterialRippleLayout) itemView.findViewById(R.id.mrly_delete_00);

        }
    }

    @Override
    public ReviewAdapter.AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_selling_review_adapter, parent, false);
        return new ReviewAdapter.AdapterView(view);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public SellingHolder getData(int position){
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(ReviewAdapter.AdapterView holder, int position) {
        final SellingHolder mSellingHolder = mList.get(position);

        // The badge appears only for quantities above 1. Visibility is set in both branches
        // because a recycled row keeps the state of the item it showed before.
        holder.rvly_counter_00.setVisibility(View.GONE);
        if (mSellingHolder.value > 1){
            holder.rvly_counter_00.setVisibility(View.VISIBLE);
            holder.txvw_counter_00.setText("" + mSellingHolder.value);
        }else {
            holder.rvly_counter_00.setVisibility(View.GONE);
        }

        // Uses the fixed per-item amount when it is nonzero and the percentage otherwise, with
        // integer division, the same rule as the activity's loadData. Example: value 3, price 2000
        // and 5% gives total 6000, amount 300 and a shown price of 5700.
        if (mSellingHolder.isDiscount){
            holder.txvw_real_00.setVisibility(View.VISIBLE);
            holder.txvw_real_00.setPaintFlags(holder.txvw_real_00.getPaintFlags() |
                    Paint.STRIKE_THRU_TEXT_FLAG);
            if (mSellingHolder.discount != 0){
                holder.txvw_real_00.
                        setText("Rp" + MyCurrency.toCurrnecy((mSellingHolder.value * mSellingHolder.price)));
                // Binding writes the item's total back into the shared holder as value times
                // price.
                mSellingHolder.total = (mSellingHolder.value * mSellingHolder.price);
                holder.txvw_price_00.
                        setText("Rp" + MyCurrency.toCurrnecy((mSellingHolder.total - mSellingHolder.discount)));
            }else {
                holder.txvw_real_00.
                        setText("Rp" + MyCurrency.toCurrnecy((mSellingHolder.value * mSellingHolder.price)));
                mSellingHolder.total = (mSellingHolder.value * mSellingHolder.price);
                int amount = (mSellingHolder.percent * mSellingHolder.total)/100;
                holder.txvw_price_00.
                        setText("Rp" + MyCurrency.toCurrnecy((mSellingHolder.total - amount)));
            }

        }else {
            holder.txvw_real_00.setVisibility(View.GONE);
            holder.txvw_price_00
                    .setText("Rp" + MyCurrency.toCurrnecy((mSellingHolder.value * mSellingHolder.price)));
        }

        holder.txvw_name_00.setText(mSellingHolder.name);
        holder.imvw_icon_00.setVisibility(View.VISIBLE);
        holder.imvw_delete_00.setOnClickListener(v -> {

        });

        // position is captured at bind time; after a removal, the range notification in removeItem
        // rebinds later rows so their listeners get the shifted positions.
        holder.mrly_select_00.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(mSellingHolder, position);
            }
        });

        holder.mrly_delete_00.setOnClickListener(v -> {
            if (onDeleteListener != null) {
                onDeleteListener.onDeleted(mSellingHolder, position);
            }
        });
    }

    /**
     * Removing shifts later items up by one, and notifyItemRangeChanged asks RecyclerView to
     * rebind the rows from the removed position onward.
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(ReviewAdapter.OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public void setOnDeleteListener(ReviewAdapter.OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }
}
