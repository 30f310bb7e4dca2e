/*
 * Binds each BillHolder in the caller's list to a bill row. A row shows the name, customer number,
 * period, admin fee, price and balance, with money values prefixed by "IDR". A status badge
 * appears only when the holder's flags field is set, and the check icon follows isSelected. The
 * adapter never changes selection itself. A tap on a row's ripple area is passed to the registered
 * OnSelectedListener with the holder and its position, and the owner toggles the state and
 * notifies the adapter to redraw.
 */
package com.renretor.chipsakti.contact.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class PayAdapter extends RecyclerView.Adapter<PayAdapter.AdapterView> {

    //region ATRIBUT
    private ArrayList<BillHolder> mList;
    /**
     * Used to convert dp to pixels for the badge background and to load the check drawables.
     */
    private Context mContext;
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnSelectedListener onSelectedListener;

    /**
     * Keeps a reference to the caller's list, not a copy, so the owner edits items in place and
     * must call a notify method for rows to refresh.
     */
    PayAdapter(Context context, ArrayList<BillHolder> data) {
        mList = data;
        mContext = context;
    }

    @NonNull @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_bill_pay_adapter, parent, false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterView viewHolder, final int position) {
        final BillHolder obj = mList.get(position);
        viewHolder.txvw_name_00.setText(obj.name);
        viewHolder.txvw_name_11.setText("Nama " + obj.name);
        viewHolder.txvw_nopel_00.setText("NoPel " + obj.noPel);
        viewHolder.txvw_periode_00.setText("Periode " + obj.periode);

        viewHolder.txvw_month_00.setText("Periode " + obj.month);
        viewHolder.txvw_admin_00.setText("IDR" + MyCurrency.toCurrnecy(obj.admin));
        viewHolder.txvw_price_00.setText("IDR" + MyCurrency.toCurrnecy(obj.price));
        viewHolder.txvw_saldo_11.setText("IDR" + MyCurrency.toCurrnecy(obj.saldo));

        // The badge background is rebuilt on every bind; the visibility set below decides whether
        // it shows.
        viewHolder.rvly_status_00.setBackground(Utility.getRectBackground("04e474", Utility.dpToPx(mContext, 1)));

        // Visibility is set in both branches because a recycled row still carries the state of the
        // item it showed before.
        if(obj.flags) {
            viewHolder.rvly_status_00.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rvly_status_00.setVisibility(View.GONE);
        }

        // The listener field is read at click time, so a listener registered after binding still
        // receives taps.
        viewHolder.mrly_select_00.setOnClickListener(view -> {
            if(onSelectedListener != null){
                onSelectedListener.onSelected(obj, position);
            }
        });

        // Both branches set a drawable so a recycled row never keeps the previous item's check
        // state.
        if(obj.isSelected) {
            viewHolder.imvw_check_00.setImageDrawable(mContext.getResources().getDrawable(R.drawable.centrang_2));
        } else {
            viewHolder.imvw_check_00.setImageDrawable(mContext.getResources().getDrawable(R.drawable.centrang_1));
        }
    }

    /**
     * Returns the live item, so changes to it affect what the adapter shows; an out-of-range
     * position throws, as ArrayList.get does.
     */
    public BillHolder getData(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding does not search the
     * view hierarchy again.
     */
    public class AdapterView extends RecyclerView.ViewHolder {
        private TextView
                txvw_name_00, txvw_name_11, txvw_nopel_00, txvw_periode_00,
                txvw_month_00, txvw_admin_00, txvw_price_00, txvw_saldo_11;
        private ImageView imvw_check_00;
        private MaterialRippleLayout mrly_select_00;
        private RelativeLayout rvly_status_00;

        public AdapterView(View itemView) {
            super(itemView);
            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            txvw_name_11 = itemView.findViewById(R.id.txvw_name_11);
            txvw_nopel_00 = itemView.findViewById(R.id.txvw_nopel_00);
            txvw_periode_00 = itemView.findViewById(R.id.txvw_periode_00);
            txvw_month_00 = itemView.findViewById(R.id.txvw_month_00);
            txvw_admin_00 = itemView.findViewById(R.id.txvw_admin_00);
            txvw_price_00 = itemView.findViewById(R.id.txvw_price_00);
            txvw_saldo_11 = itemView.findViewById(R.id.txvw_saldo_11);

            imvw_check_00 = itemView.findViewById(R.id.imvw_check_00);
            mrly_select_00 = itemView.findViewById(R.id.mrly_select_00);

            rvly_status_00 = itemView.findViewById(R.id.rvly_status_00);
        }
    }

    public void setOnSelectedListener(PayAdapter.OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Receives the bound holder and the position captured when the row was last bound.
     */
    public interface OnSelectedListener {
        void onSelected(BillHolder holder, int position);
    }

}
