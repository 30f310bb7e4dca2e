/*
 * Binds the history Bundles to rows showing the member name, the invoice number, the bill in
 * rupiah and a two-letter badge. It reads the list it was given directly, so the owner's in-place
 * changes appear once the owner calls notifyDataSetChanged. A tap passes the row's bundle, its
 * position and the ripple view to whichever listener is set when the tap happens.
 */
package com.renretor.chipsakti.contact.collective;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MyCurrency;

import java.util.ArrayList;
import java.util.Objects;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.AdapterView> {

    /**
     * The caller's own list, not a copy; the adapter only reads it.
     */
    private ArrayList<Bundle> mList;
    private Context mContext;

    HistoryAdapter(Context mContext, ArrayList<Bundle> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    public static class AdapterView extends RecyclerView.ViewHolder {
        TextView txvw_initial_00, txvw_name_00, txvw_invoice_00, txvw_bill_00;
        MaterialRippleLayout mrly_select_00;

        public AdapterView(View view) {
            super(view);
            txvw_initial_00 = view.findViewById(R.id.txvw_initial_00);
            txvw_name_00 = view.findViewById(R.id.txvw_name_00);
            txvw_invoice_00 = view.findViewById(R.id.txvw_invoice_00);
            txvw_bill_00 = view.findViewById(R.id.txvw_bill_00);
            mrly_select_00 = view.findViewById(R.id.mrly_select_00);
        }
    }

    @Override
    public AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_collective_adapter_history, parent, false);
        return new AdapterView(itemView);
    }

    public Bundle getData(int post) {
        return mList.get(post);
    }

    @Override
    public void onBindViewHolder(AdapterView holder, int position) {
        Bundle data = mList.get(position);
        String name = Objects.requireNonNull(data.getString("name"));
        String inv_number = Objects.requireNonNull(data.getString("invoice_number"));
        // A bill that is missing from the bundle shows as zero.
        long bill = data.getLong("bill", 0);

        holder.txvw_name_00.setText(name);
        holder.txvw_invoice_00.setText("Invoice " + inv_number);
        holder.txvw_bill_00.setText(MyCurrency.toCurrnecy("Rp", bill));

        // initials: first letters of the first two words, or first two letters of a single word
        String[] split = name.trim().split(" +");
        // Worked examples: "toko maju" splits into two words and gives "TM"; "koperasi" is one
        // word longer than two letters and gives "KO"; "al" is shown whole as "AL".
        if (split.length > 1) {
            holder.txvw_initial_00.setText(split[0].substring(0, 1).toUpperCase() + split[1].substring(0, 1).toUpperCase());
        } else {
            if (split[0].length() > 2) {
                holder.txvw_initial_00.setText(split[0].substring(0, 1).toUpperCase() + split[0].substring(1, 2).toUpperCase());
            } else {
                // This branch is reached when the single piece has at most two letters; the
                // untrimmed name is shown uppercased. A blank name trims to "", splits into one
                // empty piece, and also lands here.
                holder.txvw_initial_00.setText(name.toUpperCase());
            }
        }

        // onSelectedListener is read at tap time, not at bind time, so setting it after rows are
        // bound still works; position is the value captured when the row was bound.
        holder.mrly_select_00.setOnClickListener(view -> {
            if (onSelectedListener != null)
                onSelectedListener.onSelected(data, position, holder.mrly_select_00);
        });
    }

    private OnSelectedListener onSelectedListener;

    public interface OnSelectedListener {
        void onSelected(Bundle data, int position, View view);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }
}
