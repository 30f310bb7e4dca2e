/*
 * Binds a list of CustomerHolder entries to rows that show a name, a number and a check icon, and
 * reports a tap on a row to one OnSelectedListener. The list is kept by reference, so changes the
 * caller makes appear after a notify call. The adapter only reads isSelected and never writes it.
 */
package com.renretor.chipsakti.contact.collective.trans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.contact.customer.CustomerHolder;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.util.ArrayList;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.AdapterView> {

    // Instance variabel
    private Context mContext;
    private ArrayList<CustomerHolder> mList;

    // Listener
    private OnSelectedListener onSelectedListener;

    /**
     * Stores the caller's list directly rather than a copy, so both sides see the same entries.
     */
    MemberAdapter(Context context, ArrayList<CustomerHolder> arrayList) {
        this.mList = arrayList;
        this.mContext = context;
    }

    // menyiapkan layout adapter yang akan di tempelkan ke recyclerview
    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_collective_member_adapter, parent,false);
        return new AdapterView(view);
    }

    /**
     * Returns the entry at position; an index outside the list throws from ArrayList.get.
     */
    public CustomerHolder getData(int position) {
        return this.mList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterView holder, int position) {
        // ambil data dari list berdasarkan posisi
        final CustomerHolder model = mList.get(position);

        // set component value
        if (model.isSelected) {
            // The icon alone marks selection: centrang_2 when selected, centrang_1 otherwise. Both
            // branches set it, so a recycled row never keeps the previous entry's icon.
            holder.imvw_check_00.setImageDrawable(mContext.getResources().getDrawable(R.drawable.centrang_2));
        }
        else {
            holder.imvw_check_00.setImageDrawable(mContext.getResources().getDrawable(R.drawable.centrang_1));
        }

        holder.txvw_name_00.setText(model.name);
        holder.txvw_number_00.setText(model.number);

        // jika component diklik
        holder.mrly_select_00.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                // Passes the position captured when this row was bound, not the holder's current
                // adapter position. Nothing is called if no listener has been set.
                onSelectedListener.onSelected(model, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public class AdapterView extends RecyclerView.ViewHolder {

        // Instance variabel
        private TextView txvw_name_00, txvw_number_00;                    // TextView
        private ImageView imvw_check_00;
        private MaterialRippleLayout mrly_select_00;

        public AdapterView(View itemView) {
            super(itemView);

            // instance textview
            this.txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            this.txvw_number_00 = itemView.findViewById(R.id.txvw_number_00);

            // instance image
            this.imvw_check_00 = itemView.findViewById(R.id.imvw_check_00);

            // instance layout
            this.mrly_select_00 = itemView.findViewById(R.id.mrly_select_00);
        }
    }

    /**
     * Callback for a tap on a row's ripple area, carrying the tapped entry and its bound position.
     */
    public interface OnSelectedListener {
        void onSelected(CustomerHolder customer, int position);
    }

}
