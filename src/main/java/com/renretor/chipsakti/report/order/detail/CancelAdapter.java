/*
 * Fills a RecyclerView with refunded orders: each OrderHolder in the supplied list becomes one
 * row, inflated from report_order_adapter3 and bound in onBindViewHolder. A month header shows
 * only on items flagged isParent. Each row shows supplier, order date, invoice number, customer
 * number, product and price beside a refund icon and a fixed refund message. A tap on a row's
 * ripple layout passes the item and its bind-time position to the OnSelectedListener last set;
 * until one is set, taps do nothing.
 */
package com.renretor.chipsakti.report.order.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CancelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Backing list that the adapter reads by position and whose size it reports, so changes to it
     * show only after a notify call on this adapter.
     */
    private ArrayList<OrderHolder> list;
    private Context                mContext;

    CancelAdapter(Context mContext, ArrayList<OrderHolder> list) {
        this.list     = list;
        this.mContext = mContext;
    }

    /**
     * Every row uses the same layout and OptionView holder, so viewType is ignored.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.report_order_adapter3, parent, false);
        return new OptionView(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holders, final int position) {
        final OrderHolder item = list.get(position);
        // The cast relies on onCreateViewHolder only ever making OptionView holders.
        OptionView holder = (OptionView) holders;

        // Full timestamp as day/month/year followed by 24-hour time, formatted with the Indonesian
        // locale.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("id"));

        // isParent marks a row that carries the month header, shown as the month name and year in
        // Indonesian. Every other row hides the header with GONE so it takes no space. Both
        // branches are needed because a recycled view keeps the visibility of the row it last
        // showed.
        if (item.isParent) {
            DateFormat months = new SimpleDateFormat("MMMM yyyy", new Locale("id"));
            holder.txvw_month_00.setVisibility(View.VISIBLE);
            holder.txvw_month_00.setText(months.format(item.createdDate));
        } else {
            holder.txvw_month_00.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(item.imageUrl).into(holder.imvw_product_00);
        holder.txvw_spname_00.setText(item.supplier);
        holder.txvw_date_00.setText("Date " + dateFormat.format(item.createdDate));
        // Same text on every row: it says the balance was refunded.
        holder.txvw_remaining_00.setText("Saldo berhasil direfund");
        long diff = item.expiredDate.getTime() - Utility.getCurTimeServer().getTimeInMillis();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(diff);
        holder.imvw_time_00.setImageResource(R.drawable.ic_refund);
        // The time slot is reused for the invoice number, next to the refund icon set just above.
        holder.txvw_time_00.setText(item.invNumber);
        // ARGB colour with alpha 0xde, a near-opaque black.
        holder.txvw_time_00.setTextColor(Color.parseColor("#de000000"));
        holder.txvw_number_00.setText(item.number);
        holder.txvw_product_00.setText(item.productName);
        holder.txvw_price_00.setText("IDR" + MyCurrency.toCurrnecy(item.price));

        // position is captured when the row is bound, so the listener receives the index the row
        // had at its last bind.
        holder.mrly_action_00.setOnClickListener(v -> {
            if (mListener != null) mListener.onSelect(item, position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class OptionView extends RecyclerView.ViewHolder {
        MaterialRippleLayout mrly_action_00;
        TextView             txvw_spname_00;
        TextView             txvw_date_00;
        TextView             txvw_time_00;
        TextView             txvw_number_00;
        TextView             txvw_product_00;
        TextView             txvw_price_00;
        ImageView            imvw_time_00;
        TextView             txvw_remaining_00;
        RoundedImageView     imvw_product_00;
        TextView             txvw_month_00;

        public OptionView(View v) {
            super(v);
            mrly_action_00        = v.findViewById(R.id.mrly_action_00);
            txvw_spname_00        = v.findViewById(R.id.txvw_spname_00);
            txvw_date_00          = v.findViewById(R.id.txvw_date_00);
            txvw_time_00          = v.findViewById(R.id.txvw_time_00);
            imvw_time_00          = v.findViewById(R.id.imvw_time_00);
            txvw_number_00        = v.findViewById(R.id.txvw_number_00);
            txvw_product_00       = v.findViewById(R.id.txvw_product_00);
            txvw_price_00         = v.findViewById(R.id.txvw_price_00);
            txvw_remaining_00     = v.findViewById(R.id.txvw_remining_00);
            imvw_product_00       = v.findViewById(R.id.imvw_product_00);
            txvw_month_00         = v.findViewById(R.id.txvw_month_00);
        }
    }

    /**
     * Null until setOnSelectedListener is called. The click lambda reads this field at click time,
     * so rows bound earlier still reach a listener set later.
     */
    private OnSelectedListener mListener;

    public void setOnSelectedListener(OnSelectedListener eventListener) {
        this.mListener = eventListener;
    }

    public interface OnSelectedListener {
        void onSelect(OrderHolder item, int position);
    }
}
