/*
 * RecyclerView adapter that shows version entries, one row each with a title, an HTML description
 * and a creation date. It keeps the caller's list itself rather than a copy. The owner fills or
 * clears that list and then calls notifyDataSetChanged.
 */
package com.renretor.chipsakti.home.version;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class VersionAdapter extends RecyclerView.Adapter<VersionAdapter.OptionView> {
    private ArrayList<VersionHolder> list;
    private Context mContext;

    VersionAdapter(Context context, ArrayList<VersionHolder> list) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public OptionView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_version_adapter, parent, false);
        return new OptionView(view);
    }

    @Override
    public void onBindViewHolder(OptionView holder, int position) {
        VersionHolder bindHolder = list.get(position);
        // Status "1" adds a newest-update label to the code. For example, code 2.1.0 shows as
        // "2.1.0 (Update Terbaru)". Any other status shows the code alone.
        if (bindHolder.status.equals("1"))
            holder.txvw_title_00.setText(bindHolder.code + " (Update Terbaru)");
        else
            holder.txvw_title_00.setText(bindHolder.code);
        // The description is rendered as HTML, and HtmlHttpImageGetter loads any remote images
        // into the same view.
        holder.txvw_description_00.setHtml(bindHolder.description, new HtmlHttpImageGetter(holder.txvw_description_00));
        // Formats the day, the full month name and the year in the device locale. A new
        // SimpleDateFormat is made on every bind.
        holder.txvw_date_00.setText("Tgl " + new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(bindHolder.created));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class OptionView extends RecyclerView.ViewHolder {
        private TextView txvw_date_00, txvw_title_00;
        private HtmlTextView txvw_description_00;

        public OptionView(View itemView) {
            super(itemView);
            txvw_date_00 = itemView.findViewById(R.id.txvw_date_00);
            txvw_title_00 = itemView.findViewById(R.id.txvw_title_00);
            txvw_description_00 = itemView.findViewById(R.id.txvw_description_00);
        }
    }
}
