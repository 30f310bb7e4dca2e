/*
 * Binds SupplierHolder rows to contact_price_adapter_supplier views, showing name, priority, queue
 * count and an "Rp"-prefixed price, and reports row taps through an optional OnSelectedListener.
 * The list is held by reference; SupplierWindow.setData refills that same list and then notifies
 * the adapter.
 */
package com.renretor.chipsakti.account.price;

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
import com.renretor.chipsakti.libs.MyCurrency;

import java.util.ArrayList;

public class SupplierAdapter extends RecyclerView.Adapter<SupplierAdapter.AdapterView> {

    private ArrayList<SupplierHolder> mList;
    private Context mContext;

    SupplierAdapter(Context context, ArrayList<SupplierHolder> mList) {
        this.mList = mList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_price_adapter_supplier, parent, false);
        return new AdapterView(view);
    }

    /**
     * Returns the row at index i; any index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public SupplierHolder getData(int i){
        return mList.get(i);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position) {
        final SupplierHolder sHolder = mList.get(position);
        holder.txvw_name_00.setText(sHolder.name);
        // Priority is appended with no space, e.g. priority 2 shows "PRIOR2"; the queue count
        // follows the total_queue string and " : ".
        holder.txvw_priority_00.setText("PRIOR" + sHolder.priority);
        holder.txvw_qty_00.setText(mContext.getResources().getString(R.string.total_queue) + " : " + sHolder.queue);
        holder.txvw_price_00.setText(MyCurrency.toCurrnecy("Rp", sHolder.price));

        holder.mrly_body_00.setOnClickListener(view -> {
            // The listener is read at click time; with none set, a tap does nothing.
            if (onSelectedListener != null)
                onSelectedListener.onSelected(sHolder);
        });

        // view1 is hidden on the last row and shown on every other one; both branches are needed
        // because recycled views keep the visibility from the row they showed before.
        if (position == mList.size() - 1)
            holder.view1.setVisibility(View.GONE);
        else
            holder.view1.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class AdapterView extends RecyclerView.ViewHolder {

        private TextView txvw_name_00;
        private TextView txvw_price_00;
        private TextView txvw_priority_00;
        private TextView txvw_qty_00;
        private MaterialRippleLayout mrly_body_00;
        private View view1;

        public AdapterView(View itemView) {
            super(itemView);
            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            txvw_price_00 = itemView.findViewById(R.id.txvw_price_00);
            txvw_priority_00 = itemView.findViewById(R.id.txvw_priority_00);
            txvw_qty_00 = itemView.findViewById(R.id.txvw_qty_00);
            mrly_body_00 = itemView.findViewById(R.id.mrly_body_00);
            view1 = itemView.findViewById(R.id.view1);
        }
    }

    public interface OnSelectedListener {
        void onSelected(SupplierHolder holder);
    }

    private OnSelectedListener onSelectedListener;

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }
}
