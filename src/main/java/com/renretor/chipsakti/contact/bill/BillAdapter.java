/*
 * Binds a list of BillHolder records into RecyclerView rows. Each row shows the name, customer
 * number and period, plus the admin fee, price and balance as "IDR"-prefixed amounts, and shows a
 * status badge with the bank name only when the record's flags is true. The list is held by
 * reference, so the caller changes it and then calls a notify method. Taps on a row and on its
 * more area go to the listeners set through setOnSelectedListener and setOnMoreListener; with no
 * listener set, the tap does nothing.
 */
package com.renretor.chipsakti.contact.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.AdapterView> {

    private OnSelectedListener onSelectedListener;
    private OnMoreListener onMoreListener;

    /**
     * Shared with the caller, not copied: getItemCount and every bind read it live, so records
     * added to it appear only after a notify call.
     */
    private ArrayList<BillHolder> mList;
    private Context mContext;

    BillAdapter(Context context, ArrayList<BillHolder> holder){
        this.mList = holder;
        this.mContext = context;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; attaching here would
        // give the view a parent twice.
        View view = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.contact_bill_adapter,parent,false);
        return new AdapterView(view);
    }

    /**
     * Does no bounds check, so a position outside 0..size-1 throws IndexOutOfBoundsException from
     * the list.
     */
    public BillHolder getData(int position){
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position) {
        BillHolder data = mList.get(position);

        holder.txvw_name_00.setText(data.name);
        holder.txvw_name_11.setText("Nama " + data.name);
        holder.txvw_nopel_00.setText("NoPel " + data.noPel);
        holder.txvw_periode_00.setText("Periode " + data.periode);
        holder.txvw_month_00.setText("Periode " + data.month);

        holder.txvw_admin_00.setText("IDR" +
                MyCurrency.toCurrnecy(data.admin));

        holder.txvw_price_00.setText("IDR" +
                MyCurrency.toCurrnecy(data.price));

        holder.txvw_saldo_11.setText("IDR" +
                MyCurrency.toCurrnecy(data.saldo));

        // Computes 1dp in pixels, the status badge background's corner radius, on every bind.
        holder.rvly_status_00.setBackground(Utility.getRectBackground("04e474",Utility.dpToPx(mContext,1)));
        // Both branches set the visibility because rows are recycled: without the VISIBLE branch,
        // a row last used for an unflagged bill would keep the badge hidden after a flagged bill
        // is bound to it.
        if(!data.flags){
            holder.rvly_status_00.setVisibility(View.GONE);
        }else{
            holder.rvly_status_00.setVisibility(View.VISIBLE);
            holder.txvw_status_00.setText(data.bank_name);
        }

        // Listeners are set again on every bind, and each lambda captures this bind's data and
        // position, so a recycled row reports the bill it shows now.
        holder.mrly_select_00.setOnClickListener(view -> {
            if(onSelectedListener != null){
                onSelectedListener.onSelected(data,position);
            }
        });

        holder.imvw_more_00.setOnClickListener(view -> {

        });
        // Passes lnly_popup_00 as the view, which BillFragment uses as the anchor for placing its
        // popups.
        holder.mrly_more_00.setOnClickListener(view -> {
            if(onMoreListener != null){
                onMoreListener.onMore(data,
                        holder.lnly_popup_00,
                        position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up every child view once, in the constructor, so binds reuse the references instead of
     * calling findViewById each time.
     */
    public class AdapterView extends RecyclerView.ViewHolder{

        private TextView txvw_name_00, txvw_name_11,
                txvw_nopel_00, txvw_periode_00, txvw_month_00,
                txvw_admin_00, txvw_price_00, txvw_saldo_11,
                txvw_status_00;
        private MaterialRippleLayout mrly_select_00,mrly_more_00;
        private RelativeLayout rvly_status_00;
        private LinearLayout lnly_popup_00;
        private ImageView imvw_more_00;

        public AdapterView(@NonNull View itemView) {
            super(itemView);
            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            txvw_name_11 = itemView.findViewById(R.id.txvw_name_11);
            txvw_nopel_00 = itemView.findViewById(R.id.txvw_nopel_00);
            txvw_periode_00 = itemView.findViewById(R.id.txvw_periode_00);
            txvw_month_00 = itemView.findViewById(R.id.txvw_month_00);
            txvw_admin_00 = itemView.findViewById(R.id.txvw_admin_00);
            txvw_price_00 = itemView.findViewById(R.id.txvw_price_00);
            txvw_saldo_11 = itemView.findViewById(R.id.txvw_saldo_11);
            txvw_status_00 = itemView.findViewById(R.id.txvw_status_00);

            mrly_select_00 = itemView.findViewById(R.id.mrly_select_00);
            mrly_more_00 = itemView.findViewById(R.id.mrly_more_00);
            rvly_status_00 = itemView.findViewById(R.id.rvly_status_00);
            lnly_popup_00 = itemView.findViewById(R.id.lnly_popup_00);
            imvw_more_00 = itemView.findViewById(R.id.imvw_more_00);
        }
    }

    public interface OnSelectedListener{
        void onSelected(BillHolder data, int position);
    }

    public void setOnSelectedListener(OnSelectedListener listener){
        onSelectedListener = listener;
    }

    public interface OnMoreListener{
        void onMore(BillHolder data, View view, int position);
    }

    public void setOnMoreListener(OnMoreListener listener){
        onMoreListener = listener;
    }

}
