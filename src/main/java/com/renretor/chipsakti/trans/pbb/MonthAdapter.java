/*
 * A RecyclerView adapter that shows one row per Bundle, labelled with the fixed word "Tahun" and
 * the bundle's "year" int. Tapping a row hands that same Bundle to the registered listener. The
 * list is held by reference, so the owner fills or changes it in place and then calls
 * notifyDataSetChanged.
 */
package com.renretor.chipsakti.trans.pbb;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.OptionView> {
    /**
     * This is the caller's own list object. PbbWithYearActivity fills it after building the
     * adapter.
     */
    private ArrayList<Bundle> nominal;
    private Context mContext;
    private OnSelectedListener onSelectedListener;

    MonthAdapter(Context context, ArrayList<Bundle> items) {
        this.nominal = items;
        mContext = context;
    }

    @Override
    public OptionView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_bpjs_adapter_month, parent, false);
        return new OptionView(view);
    }

    @Override
    public void onBindViewHolder(OptionView holder, int position) {
        Bundle item = nominal.get(position);

        holder.txvw_denom_00.setText("Tahun");
        // getInt gives 0 when the "year" key is missing. The int is turned into a String because
        // TextView.setText(int) would treat it as a resource id.
        holder.txvw_year_00.setText(""+item.getInt("year"));
        holder.mrly_select_00.setOnClickListener(view -> {
            // Taps do nothing until setOnSelectedListener has been called.
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return nominal.size();
    }

    /**
     * Non-static so it can reach mContext for the dp conversion. The rounded backgrounds are set
     * once per holder rather than on every bind.
     */
    public class OptionView extends RecyclerView.ViewHolder {
        private MaterialRippleLayout mrly_select_00;
        private TextView txvw_denom_00;
        private TextView txvw_year_00;

        public OptionView(View view) {
            super(view);
            mrly_select_00 = view.findViewById(R.id.mrly_select_00);
            txvw_denom_00 = view.findViewById(R.id.txvw_denom_00);
            txvw_year_00 = view.findViewById(R.id.txvw_year_00);

            mrly_select_00.setBackground(Utility.getRectBackground("f6f6f6", Utility.dpToPx(mContext, 5)));
            RelativeLayout rvly_body_00 = view.findViewById(R.id.rvly_body_00);
            rvly_body_00.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(mContext, 5)));
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(Bundle item);
    }
}
