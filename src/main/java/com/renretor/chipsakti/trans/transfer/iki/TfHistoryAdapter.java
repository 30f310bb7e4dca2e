/*
 * Shows a list of earlier transfer recipients, one row per TfHistoryHolder with its name and
 * number. A tap on a row passes that entry to the registered OnSelectedListener. The row's
 * foreground and background layouts are exposed so that TfItemTouchHelper can slide the foreground
 * during a swipe. The adapter keeps the list it was given rather than a copy, so the caller must
 * notify it after changing that list.
 */
package com.renretor.chipsakti.trans.transfer.iki;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.util.ArrayList;

public class TfHistoryAdapter extends RecyclerView.Adapter<TfHistoryAdapter.AdapterView> {

    private static final String TAG = "TfHistoryAdapter";

    private ArrayList<TfHistoryHolder> mList;
    private Context mContext;

    private OnSelectedListener onSelectedListener;

    /**
     * Called with the tapped entry; when no listener is registered, taps are ignored.
     */
    public interface OnSelectedListener{

        void onSelected(TfHistoryHolder holder);

    }

    public class AdapterView extends RecyclerView.ViewHolder {

        private TextView txvw_value_00;
        private TextView txvw_value_01;

        /**
         * These are package-private so that TfItemTouchHelper can move the foreground and reach
         * the background.
         */
        RelativeLayout view_background,view_foreground;
        private MaterialRippleLayout mrly_home_00;

        public AdapterView(View itemView) {
            super(itemView);

            txvw_value_00 = (TextView) itemView.findViewById(R.id.txvw_value_00);
            txvw_value_01 = (TextView) itemView.findViewById(R.id.txvw_value_01);

            view_foreground = (RelativeLayout) itemView.findViewById(R.id.view_foreground);
            view_background = (RelativeLayout) itemView.findViewById(R.id.view_background);
            mrly_home_00 = (MaterialRippleLayout) itemView.findViewById(R.id.mrly_home_00);

        }

    }

    TfHistoryAdapter(Context c, ArrayList<TfHistoryHolder> myList) {
        this.mList = myList;
        this.mContext = c;
    }

    @Override
    public AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trans_transfer_adapter_history, parent, false);
        return new AdapterView(itemView);
    }

    /**
     * Returns the entry at an adapter position and throws IndexOutOfBoundsException for a position
     * outside the list.
     */
    public TfHistoryHolder getData(int pos){

        return mList.get(pos);

    }

    @Override
    public void onBindViewHolder(final AdapterView holder, int position) {

        final TfHistoryHolder myHolder = mList.get(position);
        holder.txvw_value_00.setText(myHolder.name);
        holder.txvw_value_01.setText(myHolder.number);
        // The listener is read at click time, so one registered after binding still receives taps.
        holder.mrly_home_00.setOnClickListener(v -> {

            if(onSelectedListener != null)
                onSelectedListener.onSelected(myHolder);

        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }
}
