/*
 * Binds in-process orders from a caller-owned list to report_order_adapter rows. Each row shows
 * the supplier, customer number, product, net price, the original price when discounted, and the
 * time spent queued. The list is read at bind time, so the caller changes it and then calls
 * notifyDataSetChanged. Row taps go to the OnSelectedListener registered through
 * setOnSelectedListener, along with the bound OrderHolder and its position.
 */
package com.renretor.chipsakti.report.order.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class ProcessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<OrderHolder> list;
    private Context mContext;

    private OnSelectedListener mListener;

    /**
     * Keeps the caller's list instance rather than a copy, so getItemCount and onBindViewHolder
     * see later changes to it.
     */
    ProcessAdapter(Context context, ArrayList<OrderHolder> model) {
        this.list = model;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.report_order_adapter, viewGroup, false);
        return new OptionView(v);
    }

    /**
     * Holds a row's views, looked up once per inflated row and reused across binds.
     */
    public static class OptionView extends RecyclerView.ViewHolder {
        MaterialRippleLayout mrly_action_00;
        TextView txvw_spname_00, txvw_date_00, txvw_time_00, txvw_number_00, txvw_product_00, txvw_price_00, txvw_remaining_00, txvw_discprice_00;
        RoundedImageView imvw_product_00;
        ImageView imvw_time_00;

        public OptionView(View itemView) {
            super(itemView);

            mrly_action_00 = (MaterialRippleLayout) itemView.findViewById(R.id.mrly_action_00);
            txvw_spname_00 = (TextView) itemView.findViewById(R.id.txvw_spname_00);
            txvw_date_00 = (TextView) itemView.findViewById(R.id.txvw_date_00);
            txvw_time_00 = (TextView) itemView.findViewById(R.id.txvw_time_00);
            imvw_time_00 = (ImageView) itemView.findViewById(R.id.imvw_time_00);
            txvw_number_00 = (TextView) itemView.findViewById(R.id.txvw_number_00);
            txvw_product_00 = (TextView) itemView.findViewById(R.id.txvw_product_00);
            txvw_price_00 = (TextView) itemView.findViewById(R.id.txvw_price_00);
            txvw_remaining_00 = (TextView) itemView.findViewById(R.id.txvw_remining_00);
            imvw_product_00 = (RoundedImageView) itemView.findViewById(R.id.imvw_product_00);
            txvw_discprice_00 = (TextView) itemView.findViewById(R.id.txvw_discprice_00);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final OrderHolder arrInfo = list.get(i);
        final int position = i;
        OptionView myView = (OptionView) viewHolder;

        Glide.with(mContext)
                .load(arrInfo.imageUrl)
                .into(myView.imvw_product_00);
        myView.txvw_spname_00.setText(arrInfo.supplier);
        myView.txvw_date_00.setText("Sedang di proses mohon ditunggu…");

        myView.txvw_remaining_00.setText("Lama antrian");

        // Time spent in the queue since the order was created
        long difference = Utility.getCurTimeServer().getTimeInMillis() - arrInfo.createdDate.getTime();

        // Integer division truncates: 5,430,000 ms gives hours 1 and minutes 90 % 60 = 30, shown
        // as "1 jam 30 menit".
        int hours = (int) (difference / (60 * 60 * 1000));
        int minutes = (int) (difference / (60 * 1000) % 60);

        // A creation time ahead of the server clock makes difference negative; -5,430,000 ms gives
        // -1 and -30, which are shown as 1 and 30 once the sign is dropped.
        hours = (hours < 0 ? -hours : hours);
        minutes = (minutes < 0 ? -minutes : minutes);

        myView.txvw_time_00.setTextColor(Color.parseColor("#1476cf"));
        myView.imvw_time_00.setImageResource(R.drawable.ic_time_waiting_blue);
        myView.txvw_time_00.setText(hours + " jam " + minutes + " menit");

        myView.txvw_number_00.setText(arrInfo.number);
        myView.txvw_product_00.setText(arrInfo.productName);
        myView.txvw_price_00.setText("IDR" + MyCurrency.toCurrnecy(arrInfo.price));

        // Reset on every bind because a recycled row may still show the previous order's original
        // price.
        myView.txvw_discprice_00.setVisibility(View.INVISIBLE);
        // Shown only when a discount changed the price: basicPrice 10000 with price 8500 shows
        // both, while equal values keep the struck price hidden.
        if (arrInfo.basicPrice != arrInfo.price) {
            myView.txvw_discprice_00.setVisibility(View.VISIBLE);
            myView.txvw_discprice_00.setPaintFlags(myView.txvw_discprice_00.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            myView.txvw_discprice_00.setText("IDR" + MyCurrency.toCurrnecy(arrInfo.basicPrice));
        }

        // The handler captures this bind's order and position; taps before a listener is set do
        // nothing.
        myView.mrly_action_00.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onSelect(arrInfo, position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnSelectedListener(OnSelectedListener data) {
        this.mListener = data;
    }

    /**
     * onSelect receives the tapped row's OrderHolder and its adapter position as of the last bind.
     */
    public interface OnSelectedListener {
        void onSelect(OrderHolder arrInfo, int position);
    }
}
