/*
 * Binds order rows for the in-process section. Each row shows the customer number, the product
 * name and how long ago the order was created, and tapping a row reports that order to a listener.
 * At most the first two list entries are shown.
 */
package com.renretor.chipsakti.report.order.sumary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.report.order.detail.OrderHolder;

import java.util.ArrayList;
import java.util.Calendar;

public class ProcessAdapter extends RecyclerView.Adapter<ProcessAdapter.AdapterView> {

    /**
     * This is the caller's own list instance, so items that ProcessView adds appear once it calls
     * notifyDataSetChanged.
     */
    private ArrayList<OrderHolder> mList;
    private Context mContext;
    private OnSelectedListener onSelectedListener;

    public ProcessAdapter(Context context, ArrayList<OrderHolder> list) {

        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_order_process_adapter, parent, false);

        return new AdapterView(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position) {
        final OrderHolder item = mList.get(position);

        holder.txvw_phone_00.setText(item.invNumber);
        holder.txvw_desc_00.setText(item.description);
        holder.mrly_action_00.setOnClickListener((View v) -> {

            if (onSelectedListener != null)
                onSelectedListener.onSelected(item);
        });

        // position + 1 == 2 means the second row, which is the last row that can be shown, so its
        // divider is hidden; the first row keeps its divider when there are two rows.
        if (position + 1 == 2)
            holder.view.setVisibility(View.INVISIBLE);
        else
            holder.view.setVisibility(View.VISIBLE);

        // A lone row is also the last one, so its divider is hidden too.
        if (mList.size() == 1)
            holder.view.setVisibility(View.INVISIBLE);

        Calendar sTime = Utility.getCurTimeServer(); //get time server instance
        // Computes the elapsed time. For example, 12,300,000 ms gives hours = 3 and minute =
        // 12,300,000 / 60,000 = 205, then 205 % 60 = 25, so "3 jam 25 menit".
        long millis = sTime.getTimeInMillis() - item.createdDate.getTime();
        int hours = (int) (millis / (1000 * 60 * 60));
        int minute = (int) (millis / (1000 * 60) % 60);

        // Values are made positive, so a created time that lies after the server time still shows
        // as a positive duration.
        if (hours < 0) hours *= -1;
        if (minute < 0) minute *= -1;

        holder.txvw_time_00.setText(hours + " jam " + minute + " menit");
    }

    /**
     * This adapter starts no timers, so there is nothing to release here.
     */
    void destroy() {
    }

    @Override
    public int getItemCount() {

        // The count is capped at two, so the list can hold more entries than are drawn.
        if (mList.size() <= 2)
            return mList.size();
        else
            return 2;
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    static class AdapterView extends RecyclerView.ViewHolder {

        private TextView txvw_phone_00, txvw_time_00, txvw_desc_00;
        private MaterialRippleLayout mrly_action_00;
        private View view;

        public AdapterView(View view) {
            super(view);

            txvw_phone_00 = (TextView) view.findViewById(R.id.txvw_phone_00);
            txvw_time_00 = (TextView) view.findViewById(R.id.txvw_time_00);
            txvw_desc_00 = (TextView) view.findViewById(R.id.txvw_desc_00);
            mrly_action_00 = (MaterialRippleLayout) view.findViewById(R.id.mrly_action_00);
            this.view = view.findViewById(R.id.view);
        }
    }

    public interface OnSelectedListener {

        public void onSelected(OrderHolder item);
    }
}
