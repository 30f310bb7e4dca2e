/*
 * Binds TvHolder product groups into voucher rows showing a formatted name, a description and a
 * new/updated marker, and forwards row taps to the listener set by the owner. The list is held by
 * reference, so TvVocFragment changes it in place and then calls notifyDataSetChanged.
 */
package com.renretor.chipsakti.trans.tv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class TvVocAdapter extends RecyclerView.Adapter<TvVocAdapter.AdapterView> {
    private ArrayList<TvHolder> mList;
    private Context mContext;
    private OnSelectedListener onSelectedListener;

    public TvVocAdapter(Context context, ArrayList<TvHolder> data) {
        mList = data;
        mContext = context;
    }

    @Override
    public AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trans_group_productprepaid, parent, false);
        return new AdapterView(inflate);
    }

    public TvHolder getData(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(AdapterView holder, final int position) {
        final TvHolder item = mList.get(position);

        // The divider line shows only above the first row.
        if (position == 0)
            holder.view_line_00.setVisibility(View.VISIBLE);
        else
            holder.view_line_00.setVisibility(View.GONE);

        holder.txvw_name_00.setText(Utility.UpperAfterSpace(item.productName));
        holder.txvw_desc00.setText(Utility.UpperFirst(item.description));

        // 1 shows the "new" label, 2 shows the update dot, and any other value shows neither.
        if (item.updateStatus == 1) {
            holder.txvw_new_00.setVisibility(View.VISIBLE);
            holder.view_update_00.setVisibility(View.GONE);
        } else {
            holder.txvw_new_00.setVisibility(View.GONE);
            if (item.updateStatus == 2)
                holder.view_update_00.setVisibility(View.VISIBLE);
            else
                holder.view_update_00.setVisibility(View.GONE);
        }

        // The bound item and position go to the listener if one is set.
        holder.mrly_pay_00.setOnClickListener(v -> {
            if (onSelectedListener != null)
                onSelectedListener.onSelected(item, position);
        });
    }

    class AdapterView extends RecyclerView.ViewHolder {
        private TextView txvw_name_00,txvw_new_00,txvw_desc00;
        private MaterialRippleLayout mrly_pay_00;
        private View view_line_00,view_update_00;

        public AdapterView(View itemView) {
            super(itemView);
            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            mrly_pay_00 = itemView.findViewById(R.id.mrly_pay_00);
            txvw_new_00 = itemView.findViewById(R.id.txvw_new_00);
            txvw_desc00 = itemView.findViewById(R.id.txvw_desc00);

            view_line_00 = itemView.findViewById(R.id.view_line_00);
            view_update_00 = itemView.findViewById(R.id.view_update_00);

            // Only the "new" label gets a red background built in code; view_update_00 keeps
            // whatever background its layout gives it.
            txvw_new_00.setBackground(Utility.getRectBackground("ff0000", Utility.dpToPx(mContext, 1)));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(TvHolder holder, int position);
    }
}
