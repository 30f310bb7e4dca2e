/*
 * Binds a list of FilterHolder chips into RecyclerView rows, styles each row as selected or not
 * from its flag, and reports taps to one listener. It only reads the selected flag: FilterView
 * flips the flags and calls notifyDataSetChanged, and then every row is rebound with its new
 * style.
 */
package com.renretor.chipsakti.trans.flashsale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.OptionView> {
    private Context mContext;
    private OnSelectedListener onSelectedListener;
    private ArrayList<FilterHolder> nominal;

    /**
     * The list is kept by reference, not copied, so items the owner adds or changes appear once
     * the owner notifies the adapter.
     */
    FilterAdapter(Context mContext, ArrayList<FilterHolder> data)
    {
        this.nominal = data;
        this.mContext = mContext;
    }

    @Override
    public FilterAdapter.OptionView onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_flashsale_adapter_filter, parent, false);

        return new OptionView(view);
    }

    @Override
    public void onBindViewHolder(FilterAdapter.OptionView holder, final int position)
    {
        final FilterHolder data = nominal.get(position);

        // Both branches set font, text colour and background, because a recycled row may still
        // carry the other state's style.
        if (data.selected)
        {
            holder.lnly_body_00.setBackground(Utility.getRectBackground("1476cf", Utility.dpToPx(mContext, 15)));

            Typeface typeface = ResourcesCompat.getFont(mContext, R.font.roboto_medium);
            holder.txvw_filter_00.setTypeface(typeface);
            holder.txvw_filter_00.setTextColor(Color.WHITE);
        }
        else
        {
            Typeface typeface = ResourcesCompat.getFont(mContext, R.font.roboto_regular);
            holder.txvw_filter_00.setTypeface(typeface);
            holder.txvw_filter_00.setTextColor(Color.parseColor("#de000000"));

            holder.lnly_body_00.setBackground(Utility.getRectBackground("f6f6f6", Utility.dpToPx(mContext, 15)));
        }
        holder.txvw_filter_00.setText(data.value);

        // The listener field is read at tap time, so a listener set after binding still gets the
        // tap; position is the one captured when this row was last bound.
        holder.lnly_body_00.setOnClickListener(v ->
        {
            if (onSelectedListener != null)
            {
                onSelectedListener.onSelected(data, position);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return nominal.size();
    }

    /**
     * Holds the chip's body and label views so binding does no view lookups.
     */
    public static class OptionView extends RecyclerView.ViewHolder {

        private TextView txvw_filter_00;
        private LinearLayout lnly_body_00;

        public OptionView(View itemView)
        {
            super(itemView);

            lnly_body_00 = itemView.findViewById(R.id.lnly_body_00);
            txvw_filter_00 = itemView.findViewById(R.id.txvw_filter_00);
        }
    }

    public void setOnSelectedListener(OnSelectedListener l)
    {
        onSelectedListener = l;
    }

    public interface OnSelectedListener
    {
        void onSelected(FilterHolder holder, int position);
    }
}
