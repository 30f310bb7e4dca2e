/*
 * Binds order Bundles to rows showing phone, product name and transaction time. A tap on a row's
 * ripple layout is reported to a listener with the Bundle and its position. GroupView builds this
 * adapter over its own filter list, so the rows follow that list as GroupView refills it.
 */
package com.renretor.chipsakti.chat.question.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class GroupItemAdapter extends RecyclerView.Adapter<GroupItemAdapter.AdapterView> {

    private static final String TAG = "GroupItemAdapter";
    /**
     * Shared with GroupView, which clears and refills it before notifying.
     */
    private ArrayList<Bundle> mList;
    private OnSelectedListener onSelectedListener;
    /**
     * The Indonesian locale prints full month names in Indonesian.
     */
    private DateFormat format2 = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", new Locale("id"));

    public interface OnSelectedListener {
        void onSelected(Bundle bundle, int position);
    }

    /**
     * Package-private, so only code in this package constructs it.
     */
    GroupItemAdapter(ArrayList<Bundle> list) {
        mList = list;
    }

    @Override
    public AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_question_adapter_groupitem, parent, false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(AdapterView holder, int position) {
        final Bundle model = mList.get(position);

        Date date = new Date();
        // getLong returns 0 when the Bundle has no date key, so the row would show the epoch time
        // rather than fail.
        date.setTime(model.getLong("date"));

        holder.txvw_phone_00.setText(model.getString("phone"));
        // String concatenation with a missing productName shows "null" after the label.
        holder.txvw_product_00.setText("Produk : " + model.getString("productName"));
        holder.txvw_date_00.setText("Waktu transaksi : " + format2.format(date));
        holder.mrly_action_00.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                // model and position are captured at bind time and can be stale if the list
                // changes without a rebind.
                onSelectedListener.onSelected(model, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public static class AdapterView extends RecyclerView.ViewHolder {

        private TextView txvw_phone_00;
        private TextView txvw_product_00;
        private TextView txvw_date_00;
        private MaterialRippleLayout mrly_action_00;

        public AdapterView(View itemView) {
            super(itemView);

            txvw_phone_00 = itemView.findViewById(R.id.txvw_phone_00);
            txvw_product_00 = itemView.findViewById(R.id.txvw_product_00);
            mrly_action_00 = itemView.findViewById(R.id.mrly_action_00);
            txvw_date_00 = itemView.findViewById(R.id.txvw_date_00);
        }
    }
}
