/*
 * Binds a list of collective entries to RecyclerView rows. Each row shows the name, a member
 * count, the formatted category, either a loaded photo or a two-letter initials badge, and a date
 * written in Indonesian. The adapter keeps the caller's list by reference, so changes the caller
 * makes to it show up after a notify call. Row taps go to an optional OnSelectedListener along
 * with the entry, its position and the date view.
 */
package com.renretor.chipsakti.contact.collective;

import android.content.Context;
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
import com.renretor.chipsakti.libs.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CollectiveAdapter extends RecyclerView.Adapter<CollectiveAdapter.AdapterView> {
    /**
     * Stored as given, not copied; getItemCount, getData and binding all read this same list.
     */
    private ArrayList<CollectiveHolder> mList;
    private Context mContext;
    /**
     * Optional and null until setOnSelectedListener is called; while it is null, row taps do
     * nothing.
     */
    private OnSelectedListener onSelectedListener;
    CollectiveAdapter(Context context, ArrayList<CollectiveHolder> holders) {
        mList = holders;
        mContext = context;
    }

    @NonNull
    @Override
    public CollectiveAdapter.AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_collective_adapter, parent, false);
        return new CollectiveAdapter.AdapterView(itemView);
    }

    /**
     * Returns the entry at an adapter position; an index outside the list throws
     * IndexOutOfBoundsException from ArrayList.get.
     */
    public CollectiveHolder getData(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView viewHolder, final int position) {
        final CollectiveHolder holder = mList.get(position);
        viewHolder.txvw_name_00.setText(holder.name);
        viewHolder.txvw_total_00.setText(holder.total + " Pelanggan");
        viewHolder.txvw_category_00.setText(Utility.UpperAfterSpace(holder.category));

        // Initials come from the trimmed name split on runs of whitespace. Two or more words give
        // the first letter of each of the first two ("green leaf" gives "GL"). One word longer
        // than two characters gives its first two letters ("river" gives "RI"). Anything shorter
        // shows the whole name in upper case ("ox" gives "OX").
        String[] arrName = holder.name.trim().split("\\s+");
        if (arrName.length > 1) {
            viewHolder.txvw_initial_00.setText(arrName[0].substring(0,1).toUpperCase() + arrName[1].substring(0,1).toUpperCase());
        }else {
            if (arrName[0].length() > 2) {
                viewHolder.txvw_initial_00.setText(arrName[0].substring(0,1).toUpperCase() + arrName[0].substring(1,2).toUpperCase());
            }else {
                viewHolder.txvw_initial_00.setText(holder.name.toUpperCase());
            }
        }

        // Both views get their visibility set in each branch because row views are recycled and
        // would otherwise keep the state of the entry bound before.
        if (!holder.imageUrl.isEmpty()) {
            viewHolder.crvw_photo_00.setVisibility(View.VISIBLE);
            viewHolder.rvly_photo_00.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(holder.imageUrl)
                    .into(viewHolder.crvw_photo_00);
        }else {
            viewHolder.rvly_photo_00.setVisibility(View.VISIBLE);
            viewHolder.crvw_photo_00.setVisibility(View.GONE);
        }

        // The pattern gives the day, the full month name in Indonesian and a four-digit year,
        // separated by slashes.
        SimpleDateFormat sdfs = new SimpleDateFormat("dd/MMMM/yyyy", new Locale("id", "ID"));
        // The converted value is written back into the holder, so the entry passed to the listener
        // and returned by getData carries the converted date.
        holder.date = Utility.getLocalTime(holder.date).getTime();
        viewHolder.txvw_date_00.setText(sdfs.format(holder.date));

        // The position passed on is the one captured when this row was bound, and the date
        // TextView is passed as the view argument.
        viewHolder.mrly_select_00.setOnClickListener(view -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(holder, position, viewHolder.txvw_date_00);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding only has to set values.
     */
    public class AdapterView extends RecyclerView.ViewHolder {
        private TextView txvw_initial_00, txvw_name_00, txvw_date_00, txvw_total_00, txvw_category_00;
        private RoundedImageView crvw_photo_00;
        private MaterialRippleLayout mrly_select_00;
        private RelativeLayout rvly_photo_00;
        public AdapterView(View v) {
            super(v);
            txvw_initial_00 = v.findViewById(R.id.txvw_initial_00);
            txvw_name_00 = v.findViewById(R.id.txvw_name_00);
            txvw_date_00 = v.findViewById(R.id.txvw_date_00);
            txvw_total_00 = v.findViewById(R.id.txvw_total_00);
            crvw_photo_00 = v.findViewById(R.id.crvw_photo_00);
            mrly_select_00 = v.findViewById(R.id.mrly_select_00);
            rvly_photo_00 = v.findViewById(R.id.rvly_photo_00);
            txvw_category_00 = v.findViewById(R.id.txvw_category_00);
        }
    }

    public interface OnSelectedListener {
        void onSelected(CollectiveHolder holder, int pos, View view);
    }
    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

}
