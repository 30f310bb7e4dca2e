/*
 * Shows a list of TermHolder entries in a RecyclerView. Each entry gets one withdraw_adapter_term
 * row with a title, a description and a running number that starts at 1. The adapter keeps a
 * reference to the list it is given and reads it on every bind and count, so edits to that list
 * reach the screen when the rows are bound again.
 */
package com.renretor.chipsakti.widthdraw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;

import java.util.ArrayList;

public class TernAdapter extends RecyclerView.Adapter<TernAdapter.OptionView> {
    private final ArrayList<TermHolder> list;

    /**
     * Looks up the three row TextViews once for each inflated row, so binding a recycled row does
     * not search for them again.
     */
    public static class OptionView extends RecyclerView.ViewHolder {
        private final TextView txvw_title_00;
        private final TextView txvw_no_00;
        private final TextView txvw_desc_00;

        public OptionView(View view) {
            super(view);
            txvw_title_00 = view.findViewById(R.id.txvw_title_00);
            txvw_no_00 = view.findViewById(R.id.txvw_no_00);
            txvw_desc_00 = view.findViewById(R.id.txvw_desc_00);
        }

    }

    public TernAdapter(ArrayList<TermHolder> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public OptionView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.withdraw_adapter_term, parent, false);
        return new OptionView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionView holder, int position) {
        TermHolder model = list.get(position);
        holder.txvw_title_00.setText(model.title);
        holder.txvw_desc_00.setText(model.description);
        // The number comes from the adapter position, not from the model: position 0 shows "1" and
        // position 4 shows "5".
        holder.txvw_no_00.setText((position + 1) + "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
