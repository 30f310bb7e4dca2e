/*
 * Feeds a RecyclerView with one row per TableHolder in the list passed to the constructor. Each
 * row shows the time, product, basic and sell price, discount, profit, payment and note, on a
 * striped background. Tapping a row's action button calls an optional listener with that item and
 * its position. The adapter keeps the caller's list by reference, so changes to that list appear
 * after the matching notify call.
 */
package com.renretor.chipsakti.report.selling;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class TableAdapter extends RecyclerView.Adapter<TableAdapter.OptionView> {
    private Context mContext;

    private ArrayList<TableHolder> list;

    private OnSelectedListener mListener;

    private String key = "";


    public TableAdapter(Context context, ArrayList<TableHolder> list) {
        this.list = list;
        mContext = context;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public OptionView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_selling_adapter_table, parent, false);
        return new OptionView(view);
    }

    @Override
    public void onBindViewHolder(OptionView holder, int position) {
        TableHolder itemHolder = list.get(position);
        // The pattern gives day-month-two-digit-year and 24-hour time. itemHolder.time must be a
        // Date or a Number, or format throws IllegalArgumentException.
        DateFormat format = new SimpleDateFormat("dd-MM-yy HH:mm", new Locale("id", "ID"));

        // Position 0 gives (0+1)%2 = 1 and gets #f9f9f9, position 1 gives 0 and gets white, and
        // the colours keep alternating from there.
        if ((position + 1) % 2 == 0) {
            holder.lnly_body_00.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.lnly_body_00.setBackgroundColor(Color.parseColor("#f9f9f9"));
        }

        holder.txvw_time_00.setText(format.format(itemHolder.time));
        holder.txvw_product_00.setText(itemHolder.product);
        // The basic price is on the first line and the sell price on the second, both in one
        // TextView.
        holder.txvw_sellbasic_00.setText(itemHolder.basic + "\n" + itemHolder.sell);
        holder.txvw_disc_00.setText(itemHolder.discount);
        holder.txvw_profit_00.setText(itemHolder.profit);
        holder.txvw_payment_00.setText(itemHolder.payment);
        holder.txvw_note_00.setText(itemHolder.note);

        // mListener is read at click time, so a listener set after binding still works, and a null
        // listener makes the tap do nothing. The reported position is the one captured when this
        // row was bound.
        holder.mrly_action_00.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onSelect(itemHolder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor does not check the list, so a null list fails here.
        return list.size();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Receives the tapped row's TableHolder and its adapter position.
     */
    public interface OnSelectedListener {
        void onSelect(TableHolder holder, int position);
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets values on views
     * it already has.
     */
    public class OptionView extends RecyclerView.ViewHolder {
        private TextView txvw_time_00, txvw_product_00, txvw_sellbasic_00, txvw_disc_00, txvw_profit_00, txvw_payment_00, txvw_note_00;
        private LinearLayout lnly_body_00;
        private MaterialRippleLayout mrly_action_00;

        public OptionView(View view) {
            super(view);

            txvw_time_00 = view.findViewById(R.id.txvw_time_00);
            txvw_product_00 = view.findViewById(R.id.txvw_product_00);
            txvw_sellbasic_00 = view.findViewById(R.id.txvw_sellbasic_00);
            txvw_disc_00 = view.findViewById(R.id.txvw_disc_00);
            txvw_disc_00 = view.findViewById(R.id.txvw_disc_00);
            txvw_profit_00 = view.findViewById(R.id.txvw_profit_00);
            txvw_payment_00 = view.findViewById(R.id.txvw_payment_00);
            txvw_note_00 = view.findViewById(R.id.txvw_note_00);

            lnly_body_00 = view.findViewById(R.id.lnly_body_00);
            mrly_action_00 = view.findViewById(R.id.mrly_action_00);
        }
    }
}
