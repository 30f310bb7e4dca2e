/*
 * Shows a list of integers as quantity rows, each rendered as "N Pcs" in one TextView, with zero
 * shown as an empty row. The list is kept by reference, so its owner edits it and then notifies
 * the adapter.
 */
package com.renretor.chipsakti.trans.event;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;

import java.util.ArrayList;

public class QtyAdapter extends RecyclerView.Adapter<QtyAdapter.AdapterView> {
    private static final String TAG = QtyAdapter.class.getSimpleName();

    private ArrayList<Integer> mList;


    QtyAdapter(ArrayList<Integer> list) {
        mList = list;
    }

    @Override
    public AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trans_event_adapter_qty, parent, false);

        return new AdapterView(view);
    }

    /**
     * Returns the stored Integer at a position; an index outside the list throws from the list
     * itself.
     */
    public Integer getData(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(AdapterView holder, int position) {
        Integer item = mList.get(position);
        // For example, 3 shows "3 Pcs" while 0 is cleared to blank; item is unboxed for the
        // comparison.
        holder.txvw_value_00.setText(item+" Pcs");
        if (item == 0)
            holder.txvw_value_00.setText("");

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class AdapterView extends RecyclerView.ViewHolder {
        private TextView txvw_value_00;

        public AdapterView(View view) {
            super(view);

            txvw_value_00 = (TextView) view.findViewById(R.id.txvw_qty_00);
        }
    }
}
