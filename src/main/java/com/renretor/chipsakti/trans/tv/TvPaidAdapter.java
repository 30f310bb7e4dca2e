/*
 * Binds a list of TvHolder rows into paid-TV product rows showing the name, a profit line and a
 * new/updated marker, and reports a row tap to the listener set by the owner. The list passed in
 * is held by reference, so the owning fragment refills it in place and then calls
 * notifyDataSetChanged.
 */
package com.renretor.chipsakti.trans.tv;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class TvPaidAdapter extends RecyclerView.Adapter<TvPaidAdapter.AdapterView> {
    private ArrayList<TvHolder> mList;
    private Context mContext;
    private OnSelectedListener onSelectedListener;

    public TvPaidAdapter(Context context, ArrayList<TvHolder> data) {
        mList = data;
        mContext = context;
    }

    @Override
    public AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trans_adapter_productpospaid, parent, false);
        return new AdapterView(inflate);
    }

    public TvHolder getData(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(AdapterView holder, final int position) {
        final TvHolder item = mList.get(position);

        // Only the first row shows the top divider line.
        if (position == 0)
            holder.view_line_00.setVisibility(View.VISIBLE);
        else
            holder.view_line_00.setVisibility(View.GONE);

        holder.txvw_name_00.setText(item.productName);
        // The text always starts with "Keuntungan IDR" (14 characters), so it is long enough for
        // the span in boldText, which starts at index 10.
        String text = "Keuntungan IDR" + MyCurrency.toCurrnecy(item.admin);

        holder.txvw_admin_00.setText(boldText(text, text.length()));

        // updateStatus 1 shows the "new" label and 2 shows the update dot; any other value hides
        // both, and the two never show together.
        if (item.updateStatus == 1) {
            holder.txvw_new_00.setVisibility(View.VISIBLE);
            holder.view_update_00.setVisibility(View.GONE);
        } else {
            holder.txvw_new_00.setVisibility(View.GONE);
            if (item.updateStatus == 2)
                holder.view_update_00.setVisibility(View.VISIBLE);
            else
                holder.view_update_00.setVisibility(View.GONE);
        }

        // A tap reports the item and the position captured at bind time; nothing happens until a
        // listener is set.
        holder.mrly_pay_00.setOnClickListener(v -> {
            if (onSelectedListener != null)
                onSelectedListener.onSelected(item, position);
        });
    }

    class AdapterView extends RecyclerView.ViewHolder {
        private TextView txvw_name_00,txvw_new_00,txvw_admin_00;
        private MaterialRippleLayout mrly_pay_00;
        private View view_line_00, view_update_00;

        public AdapterView(View itemView) {
            super(itemView);
            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            mrly_pay_00 = itemView.findViewById(R.id.mrly_pay_00);
            txvw_new_00 = itemView.findViewById(R.id.txvw_new_00);
            txvw_admin_00 = itemView.findViewById(R.id.txvw_admin_00);

            view_line_00 = itemView.findViewById(R.id.view_line_00);
            view_update_00 = itemView.findViewById(R.id.view_update_00);

            // The marker backgrounds are built in code in red. The rectangle uses 1 dp converted
            // to pixels for the current screen.
            txvw_new_00.setBackground(Utility.getRectBackground("ff0000", Utility.dpToPx(mContext, 1)));
            view_update_00.setBackground(Utility.getOvalBackground("ff0000"));
        }
    }

    /**
     * Paints characters 10 up to len red; no bold style is applied. "Keuntungan" fills indexes 0
     * to 9, so the red starts at the following space and covers "IDR" and the amount. len must not
     * exceed the text length, or setSpan throws.
     */
    private SpannableString boldText(String text, int len) {
        SpannableString spannableString = new SpannableString(text);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
        spannableString.setSpan(foregroundColorSpan, 10, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(TvHolder holder, int position);
    }
}
