/*
 * RecyclerView adapter for the entries inside one group, each a Bundle read for phone, productName
 * and date. It shares its list with GroupView, which refills that list while filtering and then
 * calls notifyDataSetChanged.
 */
package com.renretor.chipsakti.qris.group;

import android.annotation.SuppressLint;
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

public class GroupItemAdapter extends RecyclerView.Adapter<GroupItemAdapter.AdapterView> {
    private static final String         TAG = "GroupItemAdapter";
    private OnSelectedListener onSelectedListener;
    private ArrayList<Bundle> mList;
    /**
     * Uses Indonesian month names and a 24-hour clock with seconds.
     */
    private DateFormat format2  = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", new Locale("id"));

    GroupItemAdapter(ArrayList<Bundle> list) {
        mList = list;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_question_adapter_groupitem, parent, false);
        return new AdapterView(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position) {
        Bundle object = mList.get(position);

        Date date = new Date();
        // date holds epoch milliseconds; Bundle.getLong returns 0 for a missing key, which
        // displays the start of the epoch.
        date.setTime(object.getLong("date"));

        holder.txvw_phone_00.setText(object.getString("phone"));
        holder.txvw_product_00.setText("Produk : " + object.getString("productName"));
        holder.txvw_date_00.setText("Waktu transaksi : " + format2.format(date));

        // The bundle and position are captured at bind time and passed to the listener unchanged;
        // taps do nothing until a listener is set.
        holder.mrly_action_00.setOnClickListener(view -> {
            if (onSelectedListener != null)
                onSelectedListener.onSelected(object, position);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(Bundle bundle, int index);
    }

    public static class AdapterView extends RecyclerView.ViewHolder {
        private MaterialRippleLayout mrly_action_00;
        private TextView txvw_phone_00, txvw_product_00, txvw_date_00;

        public AdapterView(@NonNull View itemView) {
            super(itemView);
            txvw_phone_00       = itemView.findViewById(R.id.txvw_phone_00);
            txvw_product_00     = itemView.findViewById(R.id.txvw_product_00);
            mrly_action_00      = itemView.findViewById(R.id.mrly_action_00);
            txvw_date_00        = itemView.findViewById(R.id.txvw_date_00);
        }
    }
}
