/*
 * Backs a RecyclerView of payment options, turning each PayHolder in the supplied list into one
 * inflated row that shows its value text. Rows whose holder has enable set to false get a covering
 * view made visible, and their clicks are ignored. A click on an enabled row is passed to the
 * OnSelectedListener registered through setOnSelectedListener, if one has been set.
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

public class PayAdapter extends RecyclerView.Adapter<PayAdapter.AdapterView> {
    private static final String TAG = "GroupAdapter";
    private ArrayList<PayHolder> mList;
    private OnSelectedListener onSelectedListener;

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * appear only after a notify call on this adapter.
     */
    PayAdapter(ArrayList<PayHolder> mList){
        this.mList = mList;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_global_invoice_adapter,parent,false);
        return new AdapterView(view);
    }

    public PayHolder getData(int index){
        return mList.get(index);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView viewHolder, int i) {
        PayHolder model = mList.get(i);
        viewHolder.txvw_name_00.setText(model.value);

        // Both branches set visibility explicitly because row views are recycled; a row reused
        // from a disabled item would otherwise keep its overlay.
        if(model.enable) {
            viewHolder.view_disable_00.setVisibility(View.GONE);
        }else{
            viewHolder.view_disable_00.setVisibility(View.VISIBLE);
        }

        // The listener is reattached on every bind so it captures the model now shown in this row,
        // and enable is checked again at click time.
        viewHolder.mrly_method_00.setOnClickListener(v -> {
            if(onSelectedListener != null && model.enable){
                onSelectedListener.onSelected(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class AdapterView extends RecyclerView.ViewHolder{
        private TextView txvw_name_00;
        private MaterialRippleLayout mrly_method_00;
        private View view_disable_00;

        public AdapterView(@NonNull View itemView) {
            super(itemView);
            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            mrly_method_00 = itemView.findViewById(R.id.mrly_method_00);
            view_disable_00 = itemView.findViewById(R.id.view_disable_00);
        }
    }

    public void setOnSelectedListener(OnSelectedListener mListener) {
        this.onSelectedListener = mListener;
    }

    public interface OnSelectedListener {
        void onSelected(PayHolder model);
    }
}
