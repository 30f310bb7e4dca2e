/*
 * Binds each inbox Bundle of one group to a row, choosing which text fields and sections to show
 * from its "type" and "status" ints. Type 1 shows phone and product, type 2 shows a currency
 * amount, destination and account, and any other type shows a title and a creation date. For any
 * status other than 1 the operator's name is read from a JSON string, while status 1 shows a queue
 * label instead. A tap on a row hands its Bundle and position to the listener.
 */
package com.renretor.chipsakti.chat.inbox.group;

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
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupItemAdapter extends RecyclerView.Adapter<GroupItemAdapter.AdapterView> {
    private static final String TAG = "GroupItemAdapter";
    /**
     * GroupView passes its filtered list here, then changes that list in place and notifies this
     * adapter.
     */
    private ArrayList<Bundle> mList;
    /**
     * Used by the view holder to convert dp to pixels.
     */
    private Context context;


    GroupItemAdapter(Context context, ArrayList<Bundle> mList) {
        this.mList = mList;
        this.context = context;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_inbox_adapter_groupitem, parent, false);

        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position){
        Bundle current = mList.get(position);
        int type = current.getInt("type");
        int status = current.getInt("status");
        // A missing qty reads as 0, which hides the count badge; a qty of 3 shows "3".
        int qty = current.getInt("qty", 0);
        if (qty > 0) {
            holder.txvw_qty_00.setText("" + qty);
            holder.txvw_qty_00.setVisibility(View.VISIBLE);
        } else {
            holder.txvw_qty_00.setVisibility(View.GONE);
        }
        // 1 maps to Open and 2 to Process. Anything else, including a missing status read as 0,
        // maps to Close.
        holder.txvw_status_00.setText(status == 1 ? "Open" : status == 2 ? "Process" : "Close");
        if (type == 1){
            holder.txvw_phone_00.setText(current.getString("phone"));
            holder.txvw_product_00.setText("Product : " + current.getString("product"));

            // Type 1 has no account line, so that section is hidden.
            holder.lnly_state_03.setVisibility(View.GONE);
            holder.lnly_state_02.setVisibility(View.VISIBLE);

        } else if (type == 2) {
            holder.lnly_state_03.setVisibility(View.VISIBLE);
            holder.lnly_state_02.setVisibility(View.VISIBLE);

            // The nominal string is formatted by MyCurrency and prefixed with IDR.
            holder.txvw_phone_00.setText("IDR"+ MyCurrency.toCurrnecy(current.getString("nominal")));
            holder.txvw_product_00.setText("Institusi Tujuan deposit : "+ current.getString("destination"));
            holder.txvw_account_00.setText("Nomor akun : "+ current.getString("account"));
        } else {
            // Other types hide the account section and put the title and creation date into the
            // phone and product views.
            holder.lnly_state_03.setVisibility(View.GONE);

            holder.txvw_phone_00.setText(current.getString("title"));
            holder.txvw_product_00.setText("Dibuat : "+ current.getString("created"));
        }

        if (status != 1) {
            try {
                // A missing operator makes requireNonNull throw NullPointerException, which is not
                // caught here. Malformed JSON is caught and leaves the name text unchanged.
                JSONObject jObj = new JSONObject(Objects.requireNonNull(current.getString("operator")));
                holder.txvw_csname_00.setText(jObj.getString("name"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            holder.txvw_csname_00.setText("Dalam Antrian");
        }

        // Captures the Bundle and position from this bind, and the listener receives them as data
        // and index.
        holder.mrly_action_00.setOnClickListener((v)->{
            if (onSelectedListener!=null)
                onSelectedListener.onSelected(current, position);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /* Define listener */
    public interface OnSelectedListener {
        void onSelected(Bundle data, int index);
    }

    private OnSelectedListener onSelectedListener;

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }


    /**
     * Non-static so that the constructor can use the outer adapter's context.
     */
    class AdapterView extends RecyclerView.ViewHolder {
        private TextView txvw_phone_00;
        private TextView txvw_product_00;
        private TextView txvw_account_00;
        private TextView txvw_status_00;
        private TextView txvw_qty_00;
        private TextView txvw_csname_00;

        private LinearLayout lnly_state_02;
        private LinearLayout lnly_state_03;

        private MaterialRippleLayout mrly_action_00;

        public AdapterView(View itemView) {
            super(itemView);

            this.txvw_phone_00 = (TextView) itemView.findViewById(R.id.txvw_phone_00);
            this.txvw_product_00 = (TextView) itemView.findViewById(R.id.txvw_product_00);
            this.mrly_action_00 = (MaterialRippleLayout) itemView.findViewById(R.id.mrly_action_00);
            this.txvw_account_00 = (TextView) itemView.findViewById(R.id.txvw_account_00);
            this.lnly_state_03 = (LinearLayout) itemView.findViewById(R.id.lnly_state_03);
            this.txvw_status_00 = itemView.findViewById(R.id.txvw_status_00);
            this.txvw_qty_00 = itemView.findViewById(R.id.txvw_qty_00);
            this.txvw_csname_00 = itemView.findViewById(R.id.txvw_csname_00);
            this.lnly_state_02 = itemView.findViewById(R.id.lnly_state_02);

            /* Create background */
            this.txvw_qty_00.setBackground(Utility.getRectBackground("ff233e",
                    Utility.dpToPx(context, 9)));
        }
    }
}
