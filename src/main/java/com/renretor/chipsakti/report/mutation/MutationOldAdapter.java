/*
 * Binds the activity's shared list of MutationHolder rows to a RecyclerView. A null element is
 * rendered with the loading-bar layout, and any other element as a mutation row. Each mutation row
 * shows its description with "FAILED" localized, the remaining balance, a signed and colored
 * amount, and a reformatted date. Clicking a row reports it to an optional OnSelectedListener.
 */
package com.renretor.chipsakti.report.mutation;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MutationOldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, so the caller's edits appear after it calls a notify method.
     */
    private ArrayList<MutationHolder> list;
    private Context mContext;
    private OnSelectedListener mListener;

    /**
     * getItemViewType returns one of these, and onCreateViewHolder chooses a holder class from it.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    MutationOldAdapter(Context mContext, ArrayList<MutationHolder> mList) {
        list = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.report_mutation_adapter, parent, false);

        if (viewType == VIEW_TYPE_LOADING){
            View mLoadingView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.report_order_loadingbar, parent, false);
            return new LoadingViewHolder(mLoadingView);
        } else {
            return new OptionView(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Null for the loading row. Only the OptionView branch reads it, and null rows always get
        // a LoadingViewHolder.
        MutationHolder item = list.get(position);
        if (holder instanceof OptionView) {
            OptionView view = (OptionView) holder;
            // replaceAll treats "FAILED" as a pattern and replaces every occurrence with the
            // localized string.
            view.txvw_desc_00.setText(item.description.replaceAll("FAILED", mContext.getResources().getString(R.string.failed)));

            view.txvw_current_00.setText(mContext.getString(R.string.remaining)+" Rp "+ MyCurrency.toCurrnecy(item.current));

            // Only type 1 is shown as positive. Every other type gets a leading minus.
            if (item.type == 1) {
                view.txvw_nominal_00.setText("Rp "+ MyCurrency.toCurrnecy(item.nominal));
                view.txvw_nominal_00.setTextColor(Color.parseColor("#1bc422"));
            } else {
                view.txvw_nominal_00.setText("-Rp " + MyCurrency.toCurrnecy(item.nominal));
                view.txvw_nominal_00.setTextColor(Color.parseColor("#ffa004"));
            }

            // Stored dates must match yyyy-MM-dd HH:mm. The parsed value goes through
            // Utility.getLocalTime and is shown as dd MMM, yyyy HH:mm. When parsing fails, the
            // date view shows the stored text as it is.
            DateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            DateFormat sFormat = new SimpleDateFormat("dd MMM, yyyy HH:mm", Locale.getDefault());
            try {
                Date date = mFormat.parse(item.date);
                view.txvw_date_00.setText(sFormat.format(Utility.getLocalTime(date).getTime()));
            } catch (ParseException e) {
                view.txvw_date_00.setText(item.date);
                e.printStackTrace();
            }

            // The listener is read at click time, so it may be set after rows are bound. It
            // receives the position captured at bind time.
            view.mrly_action_00.setOnClickListener(view1 -> {
                if (mListener != null)
                    mListener.onSelect(item, position);
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the placeholder added while the next page loads.
        if (list.get(position) == null){
            return VIEW_TYPE_LOADING;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of one mutation row, looked up once when the holder is created.
     */
    public static class OptionView extends RecyclerView.ViewHolder {
        private final MaterialRippleLayout mrly_action_00;
        private final TextView txvw_date_00, txvw_desc_00, txvw_nominal_00, txvw_current_00;
        public OptionView(View view) {
            super(view);
            txvw_date_00 = view.findViewById(R.id.txvw_date_00);
            txvw_desc_00 = view.findViewById(R.id.txvw_desc_00);
            txvw_nominal_00 = view.findViewById(R.id.txvw_nominal_00);
            txvw_current_00 = view.findViewById(R.id.txvw_current_00);
            mrly_action_00 = view.findViewById(R.id.mrly_action_00);
        }
    }

    /**
     * Wraps the loading-bar layout, which has no data to bind.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    public void setOnSelectedListener(OnSelectedListener mListener) {
        this.mListener = mListener;
    }

    public interface OnSelectedListener {
        void onSelect(MutationHolder order, int pos);
    }

}
