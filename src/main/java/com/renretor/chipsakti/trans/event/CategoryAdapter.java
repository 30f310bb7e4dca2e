/*
 * Binds the shared list of ticket categories to rows showing the name, the active date range, the
 * discounted price and the original price. The discount block is hidden when both price strings
 * are equal, and a sold-out overlay is shown when the quantity is zero or less. Each row has a
 * fixed height, and a tap hands that row's CategoryHolder to the registered listener, which
 * decides whether to accept it.
 */
package com.renretor.chipsakti.trans.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.VerticalTextView;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.AdapterView> {

    private static final String TAG = "CategoryAdapter";

    private Context mContext;
    private ArrayList<CategoryHolder> mList;
    private OnSelectedListener onSelectedListener;

    /**
     * Stores the caller's list reference, so later changes to that list show after a notify call.
     */
    CategoryAdapter(Context mContext, ArrayList<CategoryHolder> mList){
        this.mList = mList;
        this.mContext = mContext;
    }

    @androidx.annotation.NonNull
    @Override
    public AdapterView onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_event_adapter_category, parent, false);
        return new AdapterView(view);
    }

    public CategoryHolder getData(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull AdapterView holder, int position) {
        final CategoryHolder item = mList.get(position);

        holder.txvw_name_00.setText(item.name);

        // Both validity dates are shown as dd/MM/yyyy after the localized "active" label, joined
        // with a dash.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        final String act = mContext.getResources().getString(R.string.active);
        final String sc = dateFormat.format(item.sc_date);
        final String ec = dateFormat.format(item.ec_date);

        holder.txvw_active_00.setText(act + " " + sc + " - " + ec);
        // The discounted price is the main figure, and the original price is shown second; both
        // are formatted by MyCurrency.
        holder.txvw_price_01.setText(MyCurrency.toCurrnecy(item.disc_price));
        holder.txvw_price_02.setText(MyCurrency.toCurrnecy(item.price));

        // The check compares strings, so only identical text counts as no discount.
        if (item.disc_price.equals(item.price)){
            holder.rvly_disc_00.setVisibility(View.GONE);
        } else {
            holder.rvly_disc_00.setVisibility(View.VISIBLE);
        }

        // A quantity of zero or less shows both the block overlay and the sold-out label.
        if (item.quantity > 0) {
            holder.rvly_block_00.setVisibility(View.GONE);
            holder.txvw_soldout_00.setVisibility(View.GONE);
        } else {
            holder.rvly_block_00.setVisibility(View.VISIBLE);
            holder.txvw_soldout_00.setVisibility(View.VISIBLE);
        }

        // The click handler is set again on every bind; with no listener registered, taps do
        // nothing.
        holder.mrly_root_00.setOnClickListener(v -> {
            if (onSelectedListener != null){
                onSelectedListener.onSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class AdapterView extends RecyclerView.ViewHolder {

        private TextView txvw_name_00,txvw_active_00, txvw_price_01, txvw_price_02;
        private MaterialRippleLayout mrly_root_00;
        private RelativeLayout rvly_disc_00, rvly_block_00;
        private VerticalTextView txvw_soldout_00;

        public AdapterView(View itemView) {
            super(itemView);

            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            txvw_active_00 = itemView.findViewById(R.id.txvw_active_00);
            mrly_root_00 = itemView.findViewById(R.id.mrly_root_00);
            txvw_price_01 = itemView.findViewById(R.id.txvw_price_01);
            txvw_price_02 = itemView.findViewById(R.id.txvw_price_02);
            rvly_disc_00 = itemView.findViewById(R.id.rvly_disc_00);
            rvly_block_00 = itemView.findViewById(R.id.rvly_block_00);
            txvw_soldout_00 = itemView.findViewById(R.id.txvw_soldout_00);

            // Fixes every row at 65 units converted by Utility.getPixelValue, regardless of the
            // inflated layout's height.
            android.view.ViewGroup.LayoutParams params = mrly_root_00.getLayoutParams();
            params.height = Utility.getPixelValue(mContext, 65);
            mrly_root_00.setLayoutParams(params);
        }
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(CategoryHolder item);
    }
}
