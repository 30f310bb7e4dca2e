/*
 * Binds favorite entries to rows of a vertical list. Each row gets a rounded background in the
 * entry's colour, an icon loaded by Glide, its name and description, and a separator line that is
 * hidden on the last row. The list is held by reference, so the owner can fill it later and then
 * notify the adapter. A tap is passed to the listener set by setOnSelectedListener, if one is set.
 */
package com.renretor.chipsakti.home.favorite;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class FavoritAdapter extends RecyclerView.Adapter<FavoritAdapter.AdapterView> {
    private Context mContext;
    private ArrayList<FavoriteHolder> list;
    private OnSelectedListener onSelectedListener;

    public interface OnSelectedListener {
        void onOpen(FavoriteHolder favoriteHolder, int position);
    }

    /**
     * Keeps the caller's list rather than a copy, so changes to it need a notify call before they
     * show.
     */
    FavoritAdapter(Context mContext, ArrayList<FavoriteHolder> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_favorite_adapter, parent, false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView viewHolder, final int position) {
        final FavoriteHolder holder = list.get(position);

        int round = Utility.dpToPx(mContext, 2);
        // The colour is passed without '#', so "#FF8800" becomes "FF8800"; the corner radius is 2
        // dp converted to pixels.
        viewHolder.rvly_background_00.setBackground(Utility.getRectBackground(holder.background.replaceAll("#", ""), round));

        Glide.with(mContext).load(holder.icon)
                .placeholder(R.drawable.ic_voucher_fisik)
                .into(viewHolder.imvw_icon_00);

        viewHolder.txvw_name_00.setText(holder.iconName);
        viewHolder.txvw_desc_00.setText(holder.description);

        // Only the last row hides its separator: with 3 entries, position 2 gives 2 + 1 == 3.
        if (position + 1 == list.size()) {
            viewHolder.view_line_00.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.view_line_00.setVisibility(View.VISIBLE);
        }

        // The entry and position are captured when the row is bound, but the listener is read at
        // tap time, so a listener set after binding still fires.
        viewHolder.mrly_select_00.setOnClickListener(v -> {
            if (onSelectedListener != null){
                onSelectedListener.onOpen(holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class AdapterView extends RecyclerView.ViewHolder {
        MaterialRippleLayout mrly_select_00;
        ImageView imvw_icon_00;
        TextView txvw_name_00;
        TextView txvw_desc_00;
        ImageView imvw_arrow_00;
        View view_line_00;
        RelativeLayout rvly_background_00;

        AdapterView(@NonNull View itemView) {
            super(itemView);

            mrly_select_00 = itemView.findViewById(R.id.mrly_select_00);
            imvw_icon_00 = itemView.findViewById(R.id.imvw_icon_00);
            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            txvw_desc_00 = itemView.findViewById(R.id.txvw_desc_00);
            imvw_arrow_00 = itemView.findViewById(R.id.imvw_arrow_00);
            view_line_00 = itemView.findViewById(R.id.view_line_00);
            rvly_background_00 = itemView.findViewById(R.id.rvly_background_00);

            // The arrow is tinted black once per created view, not on every bind.
            imvw_arrow_00.setColorFilter(Color.BLACK);
        }
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener){this.onSelectedListener =onSelectedListener;}
}
