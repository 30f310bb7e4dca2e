/*
 * Binds a list of CustomerHolder records into RecyclerView rows. Each row shows the name, number
 * and total, either two-letter initials or a photo, and optional debt and type badges. Row taps go
 * through OnSelectedListener with the record and its position. Each optional view is set on every
 * bind, because rows are recycled and would otherwise keep the state of an earlier record.
 */
package com.renretor.chipsakti.contact.customer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.util.ArrayList;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.AdapterView> {
    /**
     * The caller's list itself, not a copy. Binding and getItemCount read it live, so changes to
     * it need a notify call before they show.
     */
    private ArrayList<CustomerHolder> mList;
    private OnSelectedListener onSelectedListener;
    /**
     * Context that Glide uses to load photos.
     */
    private Context mContext;


    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_customer_adapter, parent, false);
        return new AdapterView(v);
    }

    public CustomerAdapter(Context context, ArrayList<CustomerHolder> array) {
        mList = array;
        mContext = context;
    }

    /**
     * Returns the record at the position; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public CustomerHolder getData(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView adapterView, int index) {
        CustomerHolder holder = mList.get(index);
        adapterView.txvw_name_00.setText(holder.name);
        adapterView.txvw_number_00.setText(holder.number);
        adapterView.txvw_total_00.setText(holder.total);

        // Examples: "budi santoso" → "BS". "budi" → "BU". A name of 2 chars or fewer is shown
        // whole, "ab" → "AB", and "" stays empty. Spaces around and between words are ignored.
        String[] words = holder.name.trim().split(" +");
        String initial_id;
        if (words.length > 1) {
            initial_id = words[0].substring(0, 1).toUpperCase() + words[1].substring(0, 1).toUpperCase();
            adapterView.txvw_initial_00.setText(initial_id);
        } else {
            // A single word of at most 2 chars goes to the else, which shows the untrimmed name
            // uppercased, e.g. " ab " gives " AB ".
            if (words[0].length() > 2) {
                initial_id = words[0].substring(0, 1).toUpperCase() + words[0].substring(1,2).toUpperCase();
                adapterView.txvw_initial_00.setText(initial_id);
            }
            else adapterView.txvw_initial_00.setText(holder.name.toUpperCase());
        }

        // The tempo label is hidden on every bind.
        adapterView.txvw_tempo_00.setVisibility(View.INVISIBLE);

        // "-" or an empty URL shows the placeholder layout. Any other URL loads the photo.
        if (!holder.imageUrl.equals("-") && !holder.imageUrl.isEmpty()) {
            adapterView.crvw_photo_00.setVisibility(View.VISIBLE);
            adapterView.rvly_photo_00.setVisibility(View.GONE);

            Glide.with(mContext).load(holder.imageUrl).into(adapterView.crvw_photo_00);
        }
        else {
            adapterView.rvly_photo_00.setVisibility(View.VISIBLE);
            adapterView.crvw_photo_00.setVisibility(View.GONE);
        }

        // Hidden first so that a recycled row from a debtor does not keep the badge. When shown,
        // total_bon 3 gives "Total BON 3X - ", and the status is always Lancar.
        adapterView.rvly_bon_00.setVisibility(View.GONE);
        if (holder.isBon) {
            adapterView.rvly_bon_00.setVisibility(View.VISIBLE);
            adapterView.txvw_bon_00.setText("Total BON "+holder.total_bon+"X - ");
            adapterView.txvw_status_00.setText("Lancar");
            adapterView.txvw_status_00.setTextColor(Color.parseColor("#2ecebb"));
        }

        // Type 1 gets the blue badge, type 2 the red one, and any other value hides it; the reset
        // before the check covers recycled rows.
        adapterView.rvly_type_00.setVisibility(View.GONE);
        if (holder.type == 1) {
            adapterView.rvly_type_00.setVisibility(View.VISIBLE);
            adapterView.rvly_type_00.setBackgroundResource(R.drawable.bg_group_15_blue);
        }
        else if (holder.type == 2)  {
            adapterView.rvly_type_00.setVisibility(View.VISIBLE);
            adapterView.rvly_type_00.setBackgroundResource(R.drawable.bg_group_17_red);
        }
        else adapterView.rvly_type_00.setVisibility(View.GONE);

        // Only the row at position 0 shows the blocked view.
        if (index == 0) adapterView.view_blocked_00.setVisibility(View.VISIBLE);
        else adapterView.view_blocked_00.setVisibility(View.GONE);

        // The listener captures the holder and index from this bind; with no listener set, a tap
        // does nothing.
        adapterView.mrly_select_00.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(holder, index);
            }
        });
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's child views once per inflated row so that binding does not search the
     * layout again.
     */
    public class AdapterView extends RecyclerView.ViewHolder {
        private TextView txvw_initial_00;
        private TextView txvw_name_00;
        private TextView txvw_number_00;
        private TextView txvw_tempo_00;
        private TextView txvw_total_00;
        private TextView txvw_bon_00;
        private TextView txvw_status_00;

        private RelativeLayout rvly_type_00;
        private RelativeLayout rvly_photo_00;
        private RelativeLayout rvly_bon_00;

        private RoundedImageView crvw_photo_00;

        private View view_blocked_00;
        private MaterialRippleLayout mrly_select_00;

        public AdapterView(View v) {
            super(v);

            txvw_initial_00 = v.findViewById(R.id.txvw_initial_00);
            txvw_name_00 = v.findViewById(R.id.txvw_name_00);
            txvw_number_00 = v.findViewById(R.id.txvw_number_00);
            txvw_tempo_00 = v.findViewById(R.id.txvw_tempo_00);
            txvw_total_00 = v.findViewById(R.id.txvw_total_00);
            txvw_bon_00 = v.findViewById(R.id.txvw_bon_00);
            txvw_status_00 = v.findViewById(R.id.txvw_status_00);

            rvly_type_00 = v.findViewById(R.id.rvly_type_00);
            rvly_photo_00 = v.findViewById(R.id.rvly_photo_00);
            rvly_bon_00 = v.findViewById(R.id.rvly_bon_00);

            crvw_photo_00 = v.findViewById(R.id.crvw_photo_00);

            mrly_select_00 = v.findViewById(R.id.mrly_select_00);
            view_blocked_00 = v.findViewById(R.id.view_blocked_00);
        }
    }

    /**
     * Receives the tapped record and the position it had when its row was bound.
     */
    public interface OnSelectedListener {
        void onSelected(CustomerHolder holder, int index);
    }

}
