/*
 * Lists payment methods as RecyclerView rows that show each PayHolder's value text, with an
 * overlay that marks disabled entries. The list is stored as passed in, so the owner can fill it
 * after creating the adapter and then call notifyDataSetChanged, as OrderCustomerDialog does. A
 * click reaches the registered OnSelectedListener only when that entry is enabled, so disabled
 * methods stay visible but cannot be chosen.
 */
package com.renretor.chipsakti.trans.global.invoice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.util.ArrayList;

public class MethodAdapter extends RecyclerView.Adapter<MethodAdapter.AdapterView> {

    private static final String TAG = "GroupAdapter";
    private ArrayList<PayHolder> mList;
    private OnSelectedListener onSelectedListener;

    public MethodAdapter(ArrayList<PayHolder> list){
        mList = list;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trans_global_invoice_adapter, viewGroup, false);
        return new AdapterView(v);
    }

    /**
     * Has no bounds check of its own: a position outside the list throws from ArrayList.get.
     */
    public PayHolder getData(int position){
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterView viewHolder, int i) {
        final PayHolder holder = mList.get(i);
        viewHolder.txvw_name_00.setText(holder.value);
        // Shows the overlay only for disabled entries. Both branches run, so a recycled row never
        // keeps another item's state.
        if (holder.enable){
            viewHolder.view_disable_00.setVisibility(View.GONE);
        }else{
            viewHolder.view_disable_00.setVisibility(View.VISIBLE);
        }
        // enable is read from the captured holder when the click happens. A click on a disabled
        // row does nothing even when a listener is set.
        viewHolder.mrly_method_00.setOnClickListener(view -> {
            if (onSelectedListener != null) {
                if (holder.enable){
                    onSelectedListener.onSelected(holder);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class AdapterView extends RecyclerView.ViewHolder {
        private TextView txvw_name_00;
        private MaterialRippleLayout mrly_method_00;
        private View view_disable_00;

        public AdapterView(View v) {
            super(v);
            txvw_name_00 = v.findViewById(R.id.txvw_name_00);
            mrly_method_00 = v.findViewById(R.id.mrly_method_00);
            view_disable_00 = v.findViewById(R.id.view_disable_00);
        }
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener){
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener{
        void onSelected(PayHolder holder);
    }
}
