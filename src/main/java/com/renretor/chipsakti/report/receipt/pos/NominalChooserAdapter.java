/*
 * A RecyclerView adapter that shows each AdminHolder amount as "Rp " followed by its MyCurrency
 * formatting, with a check mark on rows flagged as selected. A row tap is forwarded to the
 * listener with the holder and its position. The adapter reads the same list object its owner
 * passes in, so the owner's changes appear after a notify call.
 */
package com.renretor.chipsakti.report.receipt.pos;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;

import java.util.ArrayList;

public class NominalChooserAdapter extends RecyclerView.Adapter<NominalChooserAdapter.OptionView> {
    private Context mContext;

    /**
     * The caller's list object, not a copy.
     */
    private ArrayList<AdminHolder> list;

    private OnSelectedListener mListener;

    public interface OnSelectedListener {
        void onSelect(AdminHolder data, int position);
    }

    public NominalChooserAdapter(Context mContext, ArrayList<AdminHolder> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public OptionView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView   = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_order_adapter_nominalchoosr, parent, false);
        return new OptionView(itemView);
    }

    @Override
    public void onBindViewHolder(OptionView holder, int position) {
        AdminHolder dt  = list.get(position);

        holder.txvw_value_00.setText("Rp "+ MyCurrency.toCurrnecy(dt.admin));

        // Visibility is set in both branches because a recycled holder keeps the state from its
        // previous row.
        if(dt.selected){
            holder.imvw_check_00.setVisibility(View.VISIBLE);

        }
        else {
            holder.imvw_check_00.setVisibility(View.GONE);
        }

        // The position is captured at bind time. It stays current only while every list change is
        // followed by a notify that rebinds the rows, as AdminWindow does.
        holder.mrly_select_00.setOnClickListener(v -> {
            if(mListener!=null){
                mListener.onSelect(dt, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnSelectedListener(OnSelectedListener mListener){
        this.mListener  = mListener;
    }

    public class OptionView extends RecyclerView.ViewHolder {
        private MaterialRippleLayout mrly_select_00;
        private ImageView imvw_check_00;
        private TextView txvw_value_00;

        public OptionView(View view) {
            super(view);
            txvw_value_00  = view.findViewById(R.id.txvw_value_00);
            mrly_select_00  = view.findViewById(R.id.mrly_select_00);
            imvw_check_00   = view.findViewById(R.id.imvw_check_00);

            // Each new row gets a green check mark that stays hidden until onBindViewHolder finds
            // the row selected.
            imvw_check_00.setColorFilter(Color.parseColor("#19c166"));
            imvw_check_00.setVisibility(View.GONE);

        }
    }
}
