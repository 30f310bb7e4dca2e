/*
 * Binds a list of HistoryHolder entries to rows of a RecyclerView and reports a tapped entry
 * through OnSelectedListener. The adapter keeps a reference to the list it was given. The owning
 * activity edits that list and calls notifyDataSetChanged to refresh the rows.
 */
package com.renretor.chipsakti.trans.transfer.bank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.AdapterView> {

    private static final String TAG = "GroupAdapter";
    private ArrayList<HistoryHolder> mList;
    private Context mContext;
    /**
     * Null until setOnSelectedListener is called; taps are ignored while it is null.
     */
    private OnSelectedListener onSelectedListener;

    public HistoryAdapter(Context context, ArrayList<HistoryHolder> mList) {
        this.mList = mList;
        this.mContext = context;
    }

    @Override
    public AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trans_transfer_bank_adapter_history, parent, false);
        return new AdapterView(v);
    }

    public HistoryHolder getData(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(HistoryAdapter.AdapterView holder, int position) {
        HistoryHolder item = getData(position);

        // An empty label1 hides the first label, so entries that leave label1 at its default show
        // only the name and the second line.
        if (item.label1.isEmpty()) {
            holder.txvw_label_11.setVisibility(View.GONE);
        } else {
            holder.txvw_label_11.setVisibility(View.VISIBLE);
        }
        holder.txvw_label_11.setText(item.label1);
        holder.txvw_value_11.setText(item.value1);
        // The second line reads label2, a dash, then value2, for example "NO-KTP - 123".
        holder.txvw_value_22.setText(item.label2 + " - " + item.value2);

        // The click listener is reattached on every bind, so a recycled row reports the item now
        // bound to it.
        holder.mrly_root_00.setOnClickListener(view -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    public interface OnSelectedListener {
        public void onSelected(HistoryHolder selected);
    }

    /**
     * Holds the three text views and the tappable root of one row layout.
     */
    public class AdapterView extends RecyclerView.ViewHolder{

        private TextView txvw_label_11;
        private TextView txvw_value_11;
        private TextView txvw_value_22;
        private MaterialRippleLayout mrly_root_00;

        public AdapterView(View itemView) {
            super(itemView);

            txvw_label_11 = (TextView)itemView.findViewById(R.id.txvw_label_11);
            txvw_value_11 = (TextView)itemView.findViewById(R.id.txvw_value_11);
            txvw_value_22 = (TextView)itemView.findViewById(R.id.txvw_value_22);
            mrly_root_00 = (MaterialRippleLayout)itemView.findViewById(R.id.mrly_root_00);
        }
    }
}
