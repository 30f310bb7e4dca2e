/*
 * Binds voucher rows to VoucherItem views and reports taps to a listener. It reads straight from
 * the list passed to its constructor, so the owner updates rows by changing that list and calling
 * notifyDataSetChanged.
 */
package com.renretor.chipsakti.report.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.report.voucher.view.VoucherItem;

import java.util.ArrayList;

public class TransVocAdapter extends RecyclerView.Adapter<TransVocAdapter.AdapterView> {
    private static final String TAG = "VoucherAdapter";

    private Context mContext;
    private ArrayList<TransVocHolder> mList;
    private OnItemSelectedListener mOnItemSelectedListener;

    TransVocAdapter(Context mContext, ArrayList<TransVocHolder> mList){
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.report_voucher_adapter_transvobel, parent, false);

        return new AdapterView(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterView holder, int position) {

        TransVocHolder item = mList.get(position);

        // Only price, expiry, image URL and status reach the row view. The other holder fields are
        // carried for the click listener.
        holder.vcit_item_00.setData(item.price, item.exp_date, item.image_url, item.status);

        // Set Any Action to View
        holder.vcit_item_00.setOnClickListener(v -> {
            // Taps are ignored until setOnItemSelectedListener has been given a non-null listener.
            if(mOnItemSelectedListener != null){
                // position is the value captured at bind time, passed along with the whole holder.
                mOnItemSelectedListener.onItemSelected(item, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class AdapterView extends RecyclerView.ViewHolder{

        private VoucherItem vcit_item_00;

        public AdapterView(View itemView) {
            super(itemView);

            // The inflated row layout must contain a VoucherItem with this id.
            vcit_item_00 = itemView.findViewById(R.id.vcit_item_00);

        }
    }

    public interface OnItemSelectedListener{
        void onItemSelected(TransVocHolder item, int position);
    }

    void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener){
        this.mOnItemSelectedListener = onItemSelectedListener;
    }

}
