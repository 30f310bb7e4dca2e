/*
 * Lists customers, each a Bundle holding "number" and "customerName", and reports a tap on a row's
 * action area through OnSelectedListener with that Bundle and its position. The adapter keeps the
 * very list it is given, so its owner can change that list in place and call notifyDataSetChanged
 * without building a new adapter.
 */
package com.renretor.chipsakti.contact.customer.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.util.ArrayList;

public class ProdItemAdapter extends RecyclerView.Adapter<ProdItemAdapter.AdapterView> {
    private static final String TAG = "ProdItemAdapter";
    private ArrayList<Bundle> mList;
    private OnSelectedListener onSelectedListener;

    ProdItemAdapter(ArrayList<Bundle> list) {
        mList = list;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_customer_adapter_product, parent, false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position) {
        Bundle bundle = mList.get(position);
        // The number is shown after a fixed label; if the Bundle lacks "number", string
        // concatenation shows "null".
        holder.txvw_number_00.setText("Nomor Pelanggan : " + bundle.getString("number"));
        holder.txvw_name_00.setText(bundle.getString("customerName"));
        // The listener field is read at click time, so a listener set after binding still fires.
        // The position passed is the one captured when the row was bound.
        holder.mrly_action_00.setOnClickListener(v -> {
            if (onSelectedListener != null)
                onSelectedListener.onSelected(bundle, position);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public static class AdapterView extends RecyclerView.ViewHolder {
        private TextView txvw_name_00, txvw_number_00;
        private MaterialRippleLayout mrly_action_00;

        public AdapterView(@NonNull View view) {
            super(view);

            txvw_name_00 = view.findViewById(R.id.txvw_name_00);
            txvw_number_00 = view.findViewById(R.id.txvw_number_00);
            mrly_action_00 = view.findViewById(R.id.mrly_action_00);
        }
    }

    public interface OnSelectedListener {
        /**
         * Receives the same Bundle the row was bound from, so callers can read any of its keys,
         * not only the two shown.
         */
        void onSelected(Bundle item, int pos);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }
}
