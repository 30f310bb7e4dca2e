/*
 * Binds awaiting-payment Bundles to rows showing the customer phone, product, transaction time and
 * payment deadline. The list is kept by reference, so its owner changes it and then notifies the
 * adapter. A row tap is passed to the registered OnSelectedListener with the Bundle and position
 * from bind time.
 */
package com.renretor.chipsakti.chat.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WaitingAdapter extends RecyclerView.Adapter<WaitingAdapter.AdapterView> {
    private static final String TAG = "GroupItemAdapter";
    private OnSelectedListener onSelectedListener;
    /**
     * Indonesian locale with MMMM, so dates show full Indonesian month names.
     */
    private DateFormat format2 = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", new Locale("id"));
    /**
     * Items must carry "phone", "productName", "date" and "expired". The times are epoch
     * milliseconds.
     */
    private ArrayList<Bundle> mList;

    WaitingAdapter(ArrayList<Bundle> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_question_adapter_waiting, parent, false);
        return new AdapterView(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position) {
        Bundle bundle = mList.get(position);
        Date date = new Date();
        Date expiredDate = new Date();
        // Bundle.getLong returns 0 for a missing key, so an absent time shows as the epoch start
        // in the device time zone.
        date.setTime(bundle.getLong("date"));
        expiredDate.setTime(bundle.getLong("expired"));

        holder.txvw_phone_00.setText(bundle.getString("phone"));
        holder.txvw_product_00.setText("Produk : " + bundle.getString("productName"));
        holder.txvw_date_00.setText("Waktu transaksi : " + format2.format(date));
        holder.txvw_expired_00.setText("Batas bayar : " + format2.format(expiredDate));

        // The listener is checked at tap time, so a listener set after binding still receives
        // taps, and a null listener makes the tap do nothing.
        holder.mrly_action_00.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(bundle, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class AdapterView extends RecyclerView.ViewHolder {
        private TextView txvw_phone_00, txvw_product_00, txvw_date_00, txvw_expired_00;
        private MaterialRippleLayout mrly_action_00;

        public AdapterView(View view) {
            super(view);
            txvw_phone_00 = view.findViewById(R.id.txvw_phone_00);
            txvw_product_00 = view.findViewById(R.id.txvw_product_00);
            mrly_action_00 = view.findViewById(R.id.mrly_action_00);
            txvw_date_00 = view.findViewById(R.id.txvw_date_00);
            txvw_expired_00 = view.findViewById(R.id.txvw_expired_00);
        }
    }

    /**
     * Replaces any earlier listener. Only one receives taps.
     */
    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(Bundle bundle, int pos);
    }
}
