/*
 * Binds a list of PriceHolder rows to account_price_adapter views, showing name, description and a
 * currency-formatted price, and reports row taps through an optional OnSelectedListener. The list
 * is kept by reference, so whoever changes it must call a notify method afterwards.
 */
package com.renretor.chipsakti.account.price;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;

import java.util.ArrayList;

public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.OptionView> {

    private ArrayList<PriceHolder> list;
    private Context mContext;

    PriceAdapter(Context context, ArrayList<PriceHolder> arrayList) {
        list = arrayList;
        mContext = context;
    }

    @NonNull
    @Override
    public OptionView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.account_price_adapter, parent, false);
        return new OptionView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionView holder, int position) {
        final PriceHolder mHolder = list.get(position);

        holder.txvw_name_00.setText(mHolder.name);
        // org.json getString returns the text "null" for a JSON null, which is why that literal is
        // shown as "-".
        holder.txvw_description_00.setText(mHolder.description.equals("null") ? "-" : mHolder.description);

        // price must be a whole decimal string. "0" hides the price, and INVISIBLE keeps its space
        // in the row. "15000" is formatted by MyCurrency. Text such as "1.5" throws
        // NumberFormatException.
        if (Long.parseLong(mHolder.price) == 0) {
            holder.txvw_nominal_00.setVisibility(View.INVISIBLE);
        } else {
            holder.txvw_nominal_00.setVisibility(View.VISIBLE);
            holder.txvw_nominal_00.setText(MyCurrency.toCurrnecy(mHolder.price));
        }

        // The listener is read at click time, so setting it after binding still works; the
        // position passed is the one captured when the row was bound.
        holder.mrly_action_00.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onSelect(mHolder, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private OnSelectedListener mListener;

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }


    public static class OptionView extends RecyclerView.ViewHolder {

        private TextView txvw_name_00;
        private TextView txvw_nominal_00;
        private TextView txvw_description_00;
        private MaterialRippleLayout mrly_action_00;

        public OptionView(View itemView) {
            super(itemView);
            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            txvw_nominal_00 = itemView.findViewById(R.id.txvw_nominal_00);
            mrly_action_00 = itemView.findViewById(R.id.mrly_action_00);
            txvw_description_00 = itemView.findViewById(R.id.txvw_description_00);
        }
    }

    public interface OnSelectedListener {
        void onSelect(PriceHolder holder, int position);
    }
}
