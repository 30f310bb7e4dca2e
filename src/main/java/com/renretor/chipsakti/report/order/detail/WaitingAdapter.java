/*
 * Binds orders awaiting action from a caller-owned list to report_order_adapter rows. Each row
 * shows the time left before the order's expiredDate, measured against Utility.getCurTimeServer,
 * along with the net price and a struck-through basic price. Row taps go to the OnSelectedListener
 * set through setOnSelectedListener, along with the bound position. The list is read at bind time,
 * so the caller changes it and then calls notifyDataSetChanged.
 */
package com.renretor.chipsakti.report.order.detail;

import android.content.Context;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class WaitingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<OrderHolder> list;
    private Context mContext;

    private OnSelectedListener mListener;

    /**
     * Keeps the caller's list instance, so getItemCount follows the caller's changes once the
     * caller notifies the adapter.
     */
    WaitingAdapter(Context context, ArrayList<OrderHolder> model) {
        this.list = model;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.report_order_adapter, viewGroup, false);
        return new OptionView(v);
    }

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

        // Built on each bind; formats createdDate as day/month/year with 24-hour time.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("id"));

        Glide.with(mContext)
                .load(arrInfo.imageUrl)
                .into(myView.imvw_product_00);
        myView.txvw_spname_00.setText(arrInfo.supplier);
        myView.txvw_date_00.setText("Expired " + sdf.format(arrInfo.createdDate));

        // Time left until the order expires
        long difference = arrInfo.expiredDate.getTime() - Utility.getCurTimeServer().getTimeInMillis();

        Calendar diffTime = Calendar.getInstance();
        diffTime.setTimeInMillis(difference);

        myView.imvw_time_00.setImageResource(R.drawable.ic_time_waiting_orange);

        // Truncating division: 9,000,000 ms left gives hours 2 and minutes 150 % 60 = 30, shown as
        // "2 jam 30 menit".
        int hours = (int) (difference / (60 * 60 * 1000));
        int minutes = (int) (difference / (60 * 1000) % 60);

        myView.txvw_time_00.setText(hours + " jam " + minutes + " menit");

        // Both parts share the sign of difference, so this replaces the countdown once no whole
        // minute is left. For example, -120,000 ms gives 0 and -2, and 45,000 ms gives 0 and 0;
        // both read "Expired".
        if (hours <= 0 && minutes <= 0) {
            myView.txvw_time_00.setText("Expired");
        }

        myView.txvw_number_00.setText(arrInfo.number);
        myView.txvw_product_00.setText(arrInfo.productName);
        myView.txvw_price_00.setText("IDR" + MyCurrency.toCurrnecy(arrInfo.price));

        // Reset on each bind so a recycled row does not keep the previous order's struck price.
        myView.txvw_discprice_00.setVisibility(View.INVISIBLE);
        // Shown for any positive basicPrice, even one equal to price, whereas ProcessAdapter
        // requires the two to differ.
        if (arrInfo.basicPrice > 0) {
            myView.txvw_discprice_00.setVisibility(View.VISIBLE);
            myView.txvw_discprice_00.setPaintFlags(myView.txvw_discprice_00.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            myView.txvw_discprice_00.setText("IDR" + MyCurrency.toCurrnecy(arrInfo.basicPrice));
        }

        // The handler captures this bind's order and position; taps before a listener is set are
        // ignored.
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
     * onSelect receives the tapped row's OrderHolder and its position as of the last bind.
     */
    public interface OnSelectedListener {
        void onSelect(OrderHolder arrInfo, int position);
    }
}
