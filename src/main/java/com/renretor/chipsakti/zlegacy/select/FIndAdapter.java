/*
 * Lists FindHolder rows in a RecyclerView, showing each item's value and passing a tapped item to
 * the selection listener. The adapter keeps the list reference it is given. The owner can
 * therefore clear and refill that same list and call notifyDataSetChanged, as FindWindow does.
 */
package com.renretor.chipsakti.zlegacy.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.trans.global.FindHolder;

import java.util.ArrayList;

public class FIndAdapter extends RecyclerView.Adapter<FIndAdapter.AdapterView> {
    private static final String TAG = FIndAdapter.class.getSimpleName();

    private ArrayList<FindHolder> mList;
    private Context mContext;

    public FIndAdapter(Context context, ArrayList<FindHolder> items) {
        this.mList = items;
        this.mContext = context;
    }

    @Override
    public AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reffer_upgrade_adapter_find, parent, false);
        return new AdapterView(itemView);
    }

    public class AdapterView extends RecyclerView.ViewHolder {
        private TextView txvw_value_00;
        private MaterialRippleLayout mrly_root_00;

        public AdapterView(View view) {
            super(view);
            this.txvw_value_00 = view.findViewById(R.id.txvw_value_00);
            this.mrly_root_00 = view.findViewById(R.id.mrly_root_00);
        }

    }

    /**
     * The position must lie inside the list, otherwise ArrayList throws IndexOutOfBoundsException.
     */
    public FindHolder getData(int position) {
        return mList.get(position);

    }

    @Override
    public void onBindViewHolder(FIndAdapter.AdapterView viewHolder, int i) {
        FindHolder item = mList.get(i);
        viewHolder.txvw_value_00.setText(item.value);

        // The listener field is read at tap time, so a listener set after binding still gets the
        // click. Taps made while no listener is set do nothing.
        viewHolder.mrly_root_00.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private OnSelectedListener onSelectedListener;

    public interface OnSelectedListener {
        void onSelected(FindHolder findHolder);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

}
