/*
 * Fills a RecyclerView with one row per SupplierHolder, showing name, queue count, average time,
 * product name and prices from the holder at the bound position. Each row shows the discount
 * price, and the original price struck through appears beside it only when it differs and
 * discountType is not 1. The separator view is shown only on the last row. A tap on a row's pay
 * area hands the holder and its position to the OnSelectedListener, if one is set.
 */
package com.renretor.chipsakti.trans.global.supplier;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;

import java.util.ArrayList;

public class PrepaidSuppAdapter extends RecyclerView.Adapter<PrepaidSuppAdapter.OptionView> {
    /**
     * The caller's list object itself is kept, so changes to it must be followed by the usual
     * RecyclerView notify calls before rows match.
     */
    private ArrayList<SupplierHolder> list;
    private Context mContext;

    public PrepaidSuppAdapter(Context context, ArrayList<SupplierHolder> list) {
        this.list = list;
        this.mContext = context;

    }

    /**
     * Looks up every child view once when the row is created, so binding only sets values.
     */
    public static class OptionView extends RecyclerView.ViewHolder {
        private TextView txvw_name_00, txvw_pending_00, txvw_time_00, txvw_product_00, txvw_price_00, txvw_real_00;
        private RoundedImageView imvw_product_00;
        private MaterialRippleLayout mrly_pay_00;
        private View view_sparator_00;

        public OptionView(View view) {
            super(view);
            txvw_name_00 = view.findViewById(R.id.txvw_name_00);
            txvw_pending_00 = view.findViewById(R.id.txvw_pending_00);
            txvw_time_00 = view.findViewById(R.id.txvw_time_00);
            txvw_product_00 = view.findViewById(R.id.txvw_product_00);
            txvw_price_00 = view.findViewById(R.id.txvw_price_00);
            imvw_product_00 = view.findViewById(R.id.imvw_product_00);
            txvw_real_00 = view.findViewById(R.id.txvw_real_00);
            mrly_pay_00 = view.findViewById(R.id.mrly_pay_00);
            view_sparator_00 = view.findViewById(R.id.view_sparator_00);

        }
    }

    @Override
    public OptionView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trans_global_adapter_supplier, parent, false);
        return new OptionView(view);
    }

    @Override
    public void onBindViewHolder(OptionView holder, int position) {
        final SupplierHolder dt = list.get(position);

        // Example: with 4 items, position 3 gives 3 + 1 == 4, so only that row shows the separator
        // and the others hide it.
        if (position + 1 == list.size())
            holder.view_sparator_00.setVisibility(View.VISIBLE);
        else holder.view_sparator_00.setVisibility(View.GONE);

        holder.txvw_name_00.setText(dt.name);
        // The int is turned into text first, because setText with an int would be read as a string
        // resource id.
        holder.txvw_pending_00.setText(dt.queue + "");
        holder.txvw_time_00.setText(dt.avg_time);

        // Every row gets the same fixed drawable; the holder's image fields are not used here.
        holder.imvw_product_00.setImageResource(R.drawable.ic_supplier);
        holder.txvw_product_00.setText(dt.productName + "");

        holder.txvw_price_00.setText(MyCurrency.toCurrnecy("IDR", dt.discountPrice));
        // With price 10000 and discountPrice 8000 and discountType 0, the original price is shown;
        // if discountType is 1 or both prices match, it is hidden.
        if (dt.discountPrice != dt.price && dt.discountType != 1)
            holder.txvw_real_00.setVisibility(View.VISIBLE);
        else holder.txvw_real_00.setVisibility(View.GONE);

        holder.txvw_real_00.setText(MyCurrency.toCurrnecy("IDR", dt.price));
        // The strike flag is OR-ed in on every bind whether or not the view is visible, so
        // recycled rows keep it set.
        holder.txvw_real_00.setPaintFlags(holder.txvw_real_00.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The position is captured at bind time and passed to the listener as it was then.
        holder.mrly_pay_00.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onSelect(dt, position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /*****************
    interface listener
    *****************/
    public interface OnSelectedListener {
        public void onSelect(SupplierHolder data, int position);
    }

    private OnSelectedListener mListener;

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.mListener = listener;
    }
}
