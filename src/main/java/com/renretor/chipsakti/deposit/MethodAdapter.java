/*
 * Shows a list of MethodHolder entries in a RecyclerView, one row each with name, icon, admin fee
 * and online state, and reports a tapped row through OnSelectedListener. Rows read their data
 * straight from the list given to the constructor, and the listener is looked up at tap time, so
 * it may be set after binding.
 */
package com.renretor.chipsakti.deposit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;

import java.util.ArrayList;

public class MethodAdapter extends RecyclerView.Adapter<MethodAdapter.AdapterView> {

    /**
     * The caller's list is held as is, so later changes to it appear only after the adapter is
     * notified.
     */
    private ArrayList<MethodHolder> mList;
    private Context mContext;

    private OnSelectedListener onSelectedListener;

    public MethodAdapter(Context context, ArrayList<MethodHolder> mList) {
        this.mList = mList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.deposit_adapter_method, parent, false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position) {
        // Every row's visibility is set explicitly on each bind, because recycled views keep the
        // state of the last holder.
        MethodHolder mh = mList.get(position);

        holder.txvw_method_00.setText(mh.name);
        holder.txvw_status_00.setText(mh.description);

        // The placeholder shows while the image loads, and also when `image` is null.
        Glide.with(mContext)
                .load(mh.image)
                .placeholder(R.drawable.ic_hint_bank_transfer)
                .into(holder.imvw_icon_00);

        // The fee text is always set, but its block shows only for a positive fee: admin 0 hides
        // it, while admin 2500 shows it formatted with the "Rp" prefix.
        holder.txvw_admin_00.setText(MyCurrency.toCurrnecy("Rp", mh.admin));
        if (mh.admin > 0)
            holder.lnly_admin_00.setVisibility(View.VISIBLE);
        else
            holder.lnly_admin_00.setVisibility(View.GONE);

        // Only ONLINE hides the disable overlay and the description. OFFLINE, TROUBLE and any
        // other value show both, so the description works as the status message.
        if (mh.status == MethodHolder.ONLINE) {
            holder.view_disable_00.setVisibility(View.GONE);
            holder.txvw_status_00.setVisibility(View.GONE);
        } else {
            holder.view_disable_00.setVisibility(View.VISIBLE);
            holder.txvw_status_00.setVisibility(View.VISIBLE);
        }

        // The bound holder is captured per bind, so a recycled row reports its current item.
        holder.mrly_action_00.setOnClickListener(v -> {
            if (onSelectedListener != null)
                onSelectedListener.onSelected(mh);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Called with the whole holder of the tapped row.
     */
    public interface OnSelectedListener {
        void onSelected(MethodHolder data);
    }

    /**
     * Caches the row's child views once per inflated layout.
     */
    public static class AdapterView extends RecyclerView.ViewHolder {

        private final TextView txvw_method_00, txvw_status_00, txvw_admin_00;
        private final ImageView imvw_icon_00;
        private final MaterialRippleLayout mrly_action_00;
        private final View view_disable_00;
        private final LinearLayout lnly_admin_00;

        public AdapterView(@NonNull View itemView) {
            super(itemView);
            txvw_method_00 = itemView.findViewById(R.id.txvw_method_00);
            imvw_icon_00 = itemView.findViewById(R.id.imvw_icon_00);
            mrly_action_00 = itemView.findViewById(R.id.mrly_action_00);
            view_disable_00 = itemView.findViewById(R.id.view_disable_00);
            txvw_status_00 = itemView.findViewById(R.id.txvw_status_00);
            txvw_admin_00 = itemView.findViewById(R.id.txvw_admin_00);
            lnly_admin_00 = itemView.findViewById(R.id.lnly_admin_00);
        }
    }
}
