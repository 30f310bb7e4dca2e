/*
 * Shows a list of topic Bundles in a RecyclerView, one inflated row per entry, filling the row's
 * text views from Bundle keys according to the entry's "type" and "status" ints. Row taps go to an
 * optional OnSelectedListener together with the bound position. The adapter keeps a reference to
 * the list it is given, so its owner changes that list in place and then calls
 * notifyDataSetChanged.
 */
package com.renretor.chipsakti.chat.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class GroupItemAdapter extends RecyclerView.Adapter<GroupItemAdapter.AdapterView> {
    private static final String TAG = "GroupItemAdapter";

    private OnSelectedListener onSelectedListener;
    /**
     * The owner's own list, not a copy; HistoryActivity passes its filterData and refills it
     * before notifying.
     */
    private ArrayList<Bundle> mList;
    /**
     * Kept only so the row holder can convert dp to pixels for the badge background.
     */
    private Context context;

    public interface OnSelectedListener {
        void onSelected(Bundle obj, int position);
    }

    public GroupItemAdapter(Context context, ArrayList<Bundle> mList) {
        this.mList = mList;
        this.context = context;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_inbox_adapter_groupitem, parent, false);
        return new AdapterView(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position) {
        // Bundle.getInt returns 0 for an absent key, so an entry without "type" matches neither
        // branch below.
        final Bundle oData = mList.get(position);
        int type = oData.getInt("type");
        int status = oData.getInt("status");

        // The unread-count badge is never shown in this list.
        holder.txvw_qty_00.setVisibility(View.GONE);
        // 1 shows "Open", 2 shows "Process", and any other value, including 0 from a missing key,
        // shows "Close".
        holder.txvw_status_00.setText(status == 1 ? "Open" : status == 2 ? "Process" : "Close");

        holder.txvw_csname_00.setText(oData.getString("operator"));

        // Holders are recycled, so each branch sets lnly_state_03 visibility explicitly instead of
        // relying on the layout default.
        if (type == 1) {
            holder.txvw_phone_00.setText(oData.getString("customer_id"));
            holder.txvw_product_00.setText("Product : " + oData.getString("product"));

            // ** GONE ** //
            holder.lnly_state_03.setVisibility(View.GONE);

        } else if (type == 2) {
            holder.lnly_state_03.setVisibility(View.VISIBLE);
            // For type 2 the phone field is reused to show the formatted amount, and the extra
            // account row is made visible.
            holder.txvw_phone_00.setText("IDR" + MyCurrency.toCurrnecy(oData.getString("nominal")));
            holder.txvw_product_00.setText("Institusi Tujuan deposit : " + oData.getString("destination"));
            holder.txvw_account_00.setText("Nomor akun : " + oData.getString("account"));
        }


        // The listener is read at click time, so one set after binding still applies; with none
        // set, taps do nothing. The position passed is the one captured at bind time.
        holder.mrly_action_00.setOnClickListener(v -> {
            if (onSelectedListener != null)
                onSelectedListener.onSelected(oData, position);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Declared as an inner class so its constructor can reach the adapter's context.
     */
    class AdapterView extends RecyclerView.ViewHolder {
        private TextView txvw_phone_00;
        private TextView txvw_product_00;
        private MaterialRippleLayout mrly_action_00;
        private TextView txvw_account_00;
        private LinearLayout lnly_state_03;
        private TextView txvw_status_00;
        private TextView txvw_qty_00;
        private TextView txvw_csname_00;

        public AdapterView(View itemView) {
            super(itemView);
            txvw_phone_00 = (TextView) itemView.findViewById(R.id.txvw_phone_00);
            txvw_product_00 = (TextView) itemView.findViewById(R.id.txvw_product_00);
            mrly_action_00 = (MaterialRippleLayout) itemView.findViewById(R.id.mrly_action_00);
            txvw_account_00 = (TextView) itemView.findViewById(R.id.txvw_account_00);
            lnly_state_03 = (LinearLayout) itemView.findViewById(R.id.lnly_state_03);
            txvw_status_00 = (TextView) itemView.findViewById(R.id.txvw_status_00);
            txvw_qty_00 = (TextView) itemView.findViewById(R.id.txvw_qty_00);
            txvw_csname_00 = (TextView) itemView.findViewById(R.id.txvw_csname_00);

            // Each holder builds its own badge background, with a 9 dp radius converted through
            // the context.
            txvw_qty_00.setBackground(Utility.getRectBackground("ff233e", Utility.dpToPx(context, 9)));
        }
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }
}
