/*
 * Binds finished orders from a caller-owned list to report_order_adapter3 rows. Each row shows a
 * month header when flagged isParent, the finish time, the processing duration, a success or
 * failure mark based on status, and the net price. Row taps call onSelect, and taps on the info
 * icon call onHelp, on the listener set through setOnSelectedListener. Nothing here sorts or flags
 * rows, so header placement depends entirely on how the caller sets isParent.
 */
package com.renretor.chipsakti.report.order.detail;

import android.content.Context;
import android.graphics.Color;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SuccessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<OrderHolder> list;
    private Context mContext;

    private OnSelectedListener mListener;

    /**
     * Keeps the caller's list instance, so its changes become visible once the caller notifies the
     * adapter.
     */
    SuccessAdapter(Context context, ArrayList<OrderHolder> model) {
        this.list = model;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.report_order_adapter3, viewGroup, false);
        return new OptionView(v);
    }

    public static class OptionView extends RecyclerView.ViewHolder {
        MaterialRippleLayout mrly_action_00;
        TextView txvw_spname_00, txvw_date_00, txvw_time_00, txvw_number_00, txvw_product_00, txvw_price_00, txvw_remaining_00, txvw_month_00;
        RoundedImageView imvw_product_00;
        ImageView imvw_time_00, imvw_info_00;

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
            txvw_month_00 = (TextView) itemView.findViewById(R.id.txvw_month_00);
            imvw_info_00 = (ImageView) itemView.findViewById(R.id.imvw_info_00);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final OrderHolder arrInfo = list.get(i);
        final int position = i;
        OptionView myView = (OptionView) viewHolder;

        // Built on each bind; formats the finish time as day/month/year with 24-hour time.
        SimpleDateFormat sdfdate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("id"));

        // Month header shown only on the first item of each month
        if (arrInfo.isParent) {
            // The "id" locale gives Indonesian month names. Setting GONE on other rows frees the
            // header's space and clears a header left on a recycled row.
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", new Locale("id"));
            myView.txvw_month_00.setVisibility(View.VISIBLE);
            myView.txvw_month_00.setText(sdf.format(arrInfo.createdDate));
        } else
            myView.txvw_month_00.setVisibility(View.GONE);
        Glide.with(mContext)
                .load(arrInfo.imageUrl)
                .into(myView.imvw_product_00);
        myView.txvw_spname_00.setText(arrInfo.supplier);
        myView.txvw_date_00.setText("Finish " + sdfdate.format(arrInfo.updatedDate));

        // Duration from creation to the last update. For example, 125,000 ms gives minutes 2 and
        // seconds 5, read as "Selesai dalam 2Menit 5Detik". Each part is taken modulo 60, so both
        // stay below 60.
        long difference = arrInfo.updatedDate.getTime() - arrInfo.createdDate.getTime();

        int minutes = (int) (difference / (60 * 1000) % 60);
        int seconds = (int) (difference / 1000) % 60;

        myView.txvw_remaining_00.setText("Selesai dalam " + minutes + "Menit " + seconds + "Detik");

        // Only status 3 counts as success; every other value gets the failed icon and text.
        if (arrInfo.status == 3) {
            myView.imvw_time_00.setImageResource(R.drawable.ic_sukses_order);
            myView.txvw_time_00.setText("Sukses");
        } else {
            myView.imvw_time_00.setImageResource(R.drawable.ic_failed_order);
            myView.txvw_time_00.setText("Gagal");
        }

        myView.txvw_time_00.setTextColor(Color.parseColor("#de000000"));
        myView.txvw_number_00.setText(arrInfo.number);
        myView.txvw_product_00.setText(arrInfo.productName);
        myView.txvw_price_00.setText("IDR" + MyCurrency.toCurrnecy(arrInfo.price));

        // Both click handlers capture this bind's order; with no listener registered they do
        // nothing.
        myView.mrly_action_00.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onSelect(arrInfo, position);
        });

        // The info icon has its own handler, so tapping it calls onHelp rather than onSelect.
        myView.imvw_info_00.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onHelp(arrInfo);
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
     * With two abstract methods this is not a functional interface, so callers implement it with a
     * class or an anonymous class rather than a lambda.
     */
    public interface OnSelectedListener {
        void onSelect(OrderHolder arrInfo, int position);

        void onHelp(OrderHolder arrInfo);
    }
}
