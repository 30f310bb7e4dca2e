/*
 * Shows bonus entries in a RecyclerView, one row per BonusHolder with its invoice code,
 * description with amount, and transaction date. The adapter keeps the very list it is given, so
 * the owner changes that list and calls notifyDataSetChanged to refresh the rows.
 */
package com.renretor.chipsakti.referrer.bonus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class BonusAdapter extends RecyclerView.Adapter<BonusAdapter.AdapterView>{
    private ArrayList<BonusHolder> mList;
    private OnSelectedListener onSelectedListener;
    private Context mContext;

    public class AdapterView extends RecyclerView.ViewHolder {
        private TextView txvw_code_00,
                         txvw_desc_00,
                         txvw_date_00;

        public AdapterView(View view) {
            super(view);
            txvw_code_00 = view.findViewById(R.id.txvw_code_00);
            txvw_desc_00 = view.findViewById(R.id.txvw_desc_00);
            txvw_date_00 = view.findViewById(R.id.txvw_date_00);
        }
    }

    public BonusAdapter(Context mContext, ArrayList<BonusHolder> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false because the RecyclerView attaches them itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reffer_adapter_bonus, parent, false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(final AdapterView holder, int position) {

        final BonusHolder mBonus = mList.get(position);

        // Dates use an Indonesian locale, so month abbreviations follow Indonesian names whatever
        // the device language; the pattern gives day, short month, two-digit year and 24-hour
        // time.
        DateFormat df = new SimpleDateFormat("dd MMM, yy HH:mm", new Locale("id"));

        holder.txvw_code_00.setText("Invoice ID # "+mBonus.transCode);
        // The amount is appended as a raw number with no currency sign or digit grouping.
        holder.txvw_desc_00.setText(mBonus.description+" = "+mBonus.amount);
        holder.txvw_date_00.setText(df.format(mBonus.tranDate));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnSelectedListener{
        void onSelected(BonusHolder data);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }
}
