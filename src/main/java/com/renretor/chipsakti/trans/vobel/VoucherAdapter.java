/*
 * Binds VoucherHolder entries to grid cells showing a name and an image, and reports taps through
 * OnSelectedListener. The list is the caller's own instance, so changes the caller makes appear
 * once it calls a notify method.
 */
package com.renretor.chipsakti.trans.vobel;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.OptionView> {
    /**
     * Kept by reference; the adapter never changes it.
     */
    private ArrayList<VoucherHolder> nominal;
    private OnSelectedListener onSelectedListener;
    private Context mContext;

    VoucherAdapter(Context mContext, ArrayList<VoucherHolder> nominal){
        this.nominal = nominal;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public VoucherAdapter.OptionView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trans_voucher_adapter, parent, false);
        return new OptionView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherAdapter.OptionView holder, int position) {
        final VoucherHolder item = nominal.get(position);

        holder.txvw_name_00.setText(item.name);

        Log.d("VoucherAdapter", "Image : " + item.image);
        // An empty image shows the bundled icon; otherwise Glide loads the value. image must not
        // be null, which holds for VoucherHolder's "" default and for the values MainVobelActivity
        // assigns.
        if(item.image.isEmpty()){
            holder.imvw_icon_00.setImageResource(R.drawable.ic_vobel);
        }else{
            Glide.with(mContext).load(item.image)
                    .into(holder.imvw_icon_00);
        }

        // The listener field is read at click time, so a listener set after binding still receives
        // taps; with none set, taps are ignored.
        holder.mrly_select_00.setOnClickListener(view -> {
            if(onSelectedListener != null){
                onSelectedListener.onSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return nominal.size();
    }

    /**
     * A non-static inner class so that it can use the adapter's mContext for dp conversion.
     */
    public class OptionView extends RecyclerView.ViewHolder{
        private MaterialRippleLayout mrly_select_00;
        private TextView txvw_name_00;
        private ImageView imvw_icon_00;

        public OptionView (View view) {
            super(view);
            mrly_select_00 = view.findViewById(R.id.mrly_select_00);
            txvw_name_00 = view.findViewById(R.id.txvw_name_00);
            imvw_icon_00 = view.findViewById(R.id.imvw_icon_00);

            // Backgrounds are built once per created view holder, not on every bind.
            txvw_name_00.setBackground(Utility.getRectBackground("effaff", 0, 0 , Utility.dpToPx(mContext, 2), Utility.dpToPx(mContext, 2)));
            mrly_select_00.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(mContext, 2)));
        }
    }

    /**
     * A later call replaces the earlier listener.
     */
    public void setOnSelectedListener(OnSelectedListener onSelectedListener){
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(VoucherHolder nominal);
    }
}
