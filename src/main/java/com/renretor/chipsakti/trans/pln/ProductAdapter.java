/*
 * Binds ProductHolder items to rows in a RecyclerView. Each row shows the product name, the profit
 * amount in red, and a marker for the update status. A tap on a row's pay view hands that row's
 * holder to the listener set by the activity.
 */
package com.renretor.chipsakti.trans.pln;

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

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.AdapterView> {

    private ArrayList<ProductHolder> mList;
    private OnSelectedListener onSelectedListener;
    private Context mContext;

    public ProductAdapter(Context mContext, ArrayList<ProductHolder> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        View sView = LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_adapter_productpospaid, parent, false);
        return new AdapterView(sView);
    }


    /**
     * Reads straight from the shared list, so an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public ProductHolder getData(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(AdapterView holder, int position) {
        final ProductHolder sData = mList.get(position);
        // Only the first row shows the separator line. Recycled views need the explicit GONE
        // branch so a reused first-row view does not keep it.
        if (position == 0) {
            holder.view_line_00.setVisibility(View.VISIBLE);
        } else {
            holder.view_line_00.setVisibility(View.GONE);
        }
        // Names longer than 40 characters are split at index 40 onto a second line. A 45-character
        // name becomes 40 characters, a newline, then 5 characters; it is not re-split after that.
        if(sData.productName.length() > 40) {
            String n1 = sData.productName.substring(0, 40);
            String n2 = sData.productName.substring(40);
            holder.txvw_name_00.setText(n1 + "\n" + n2);
        } else {
            holder.txvw_name_00.setText(sData.productName);
        }
        // The admin value is shown as a profit amount in IDR.
        String sAdmin = "Keuntungan IDR" + MyCurrency.toCurrnecy(sData.admin);
        // The span runs from index 10 to the end of the text.
        holder.txvw_admin_00.setText(boldText(sAdmin, sAdmin.length()));
        // Status 1 shows only the new label, 2 shows only the update dot, and any other value
        // hides both.
        if (sData.updateStatus == 1) {
            holder.txvw_new_00.setVisibility(View.VISIBLE);
            holder.view_update_00.setVisibility(View.GONE);
        } else {
            holder.txvw_new_00.setVisibility(View.GONE);
            if (sData.updateStatus == 2) {
                holder.view_update_00.setVisibility(View.VISIBLE);
            } else {
                holder.view_update_00.setVisibility(View.GONE);
            }
        }

        // The click captures sData for this binding, and nothing is sent if no listener has been
        // set.
        holder.mrly_pay_00.setOnClickListener(view -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(sData);
            }
        });
    }

    /**
     * Colors the text red from index 10 to length. With the profit text, index 10 is just past
     * "Keuntungan", so the space, IDR and the amount turn red.
     */
    private SpannableString boldText(String text, int length) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 10, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(ProductHolder holder);
    }

    class AdapterView extends RecyclerView.ViewHolder {
        private TextView txvw_name_00, txvw_new_00, txvw_admin_00;
        private MaterialRippleLayout mrly_pay_00;
        private View view_line_00, view_update_00;

        AdapterView(View itemView) {
            super(itemView);
            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            mrly_pay_00 = itemView.findViewById(R.id.mrly_pay_00);
            txvw_new_00 = itemView.findViewById(R.id.txvw_new_00);
            txvw_admin_00 = itemView.findViewById(R.id.txvw_admin_00);
            view_line_00 = itemView.findViewById(R.id.view_line_00);
            view_update_00 = itemView.findViewById(R.id.view_update_00);

            // This uses the adapter's mContext, which is why AdapterView is a non-static inner
            // class.
            txvw_new_00.setBackground(Utility.getRectBackground("ff0000", Utility.dpToPx(mContext, 1)));
            view_update_00.setBackground(Utility.getOvalBackground("ff0000"));
        }
    }
}
