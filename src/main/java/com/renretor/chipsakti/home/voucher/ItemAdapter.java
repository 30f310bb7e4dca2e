/*
 * Shows voucher entries as cards in a RecyclerView, one ItemHolder per card. On each bind the two
 * title lines are hidden behind a shimmer placeholder while MyGlide loads the thumbnail, and the
 * titles reappear once the load finishes. The first card also shows view1. A card whose more flag
 * is set shows a dimmed overlay with a count of further vouchers. A tap passes the card's item to
 * a SelectedListener, which can be set at any time through setSelectedListener.
 */
package com.renretor.chipsakti.home.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyGlide;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.OptionView>{


    /**
     * The caller's list is kept as passed, so items the caller adds later show up after it calls
     * notifyDataSetChanged.
     */
    private ArrayList<ItemHolder> list;
    private Context mContext;
    private SelectedListener mSelectedListener;


    ItemAdapter(Context mContext, ArrayList<ItemHolder> list) {
        this.list = list;
        this.mContext = mContext;

    }

    @Override
    public OptionView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_voucher_item, parent, false);
        return new OptionView(view);
    }


    @Override
    public void onBindViewHolder(final OptionView holder, int position) {
        // item is captured by the click lambda below, so each tap reports the entry bound at that
        // moment.
        ItemHolder item = list.get(position);

        holder.txvw_title_01.setText(item.title1);
        holder.txvw_title_02.setText(item.title2);

        // Both branches are needed because holders are recycled: without the GONE branch, a holder
        // that once showed position 0 would keep view1 visible at any later position.
        if (position == 0){
            holder.view1.setVisibility(View.VISIBLE);
        }else{
            holder.view1.setVisibility(View.GONE);
        }

        // The loading state is reset on every bind, because a recycled holder may already have
        // hidden its shimmer after an earlier image load.
        holder.shmr_loading_01.setVisibility(View.VISIBLE);
        holder.frme_loading_00.setVisibility(View.VISIBLE);
        holder.shmr_loading_01.startShimmer();

        holder.txvw_title_01.setVisibility(View.INVISIBLE);
        holder.txvw_title_02.setVisibility(View.INVISIBLE);

        new MyGlide(mContext, item.thumb, holder.imvw_thumb_00, new MyGlide.OnLoadListener() {
            @Override
            public void onLoadStarted() {}
            // The height argument is not used; finishing the load only swaps the placeholder back
            // for the titles.
            @Override
            public void onLoadFinish(int height) {
                holder.shmr_loading_01.setVisibility(View.GONE);
                holder.frme_loading_00.setVisibility(View.GONE);
                holder.shmr_loading_01.stopShimmer();

                holder.txvw_title_01.setVisibility(View.VISIBLE);
                holder.txvw_title_02.setVisibility(View.VISIBLE);
            }
        });

        // The listener field is read when the card is tapped, not when it is bound, so a listener
        // set after binding still receives taps.
        holder.mrly_select_00.setOnClickListener(view -> {
            if (mSelectedListener != null){
                mSelectedListener.selected(item);
            }
        });

        if (item.more){
            holder.rvly_block_00.setVisibility(View.VISIBLE);
            // The count leaves out seven entries; for example, total 12 gives "5+".
            holder.txvw_qty_00.setText(item.total-7+"+");
        }else{
            holder.rvly_block_00.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface SelectedListener {
        void selected(ItemHolder item);
    }

    public void setSelectedListener(SelectedListener mSelectedListener){
        this.mSelectedListener = mSelectedListener;
    }


    /**
     * Inner, not static, because its constructor uses the adapter's mContext to convert dp for the
     * corner radius.
     */
    public class OptionView extends RecyclerView.ViewHolder {
        private TextView txvw_title_01, txvw_title_02, txvw_qty_00;
        private View view1, frme_view_01, frme_view_11;
        private RoundedImageView imvw_thumb_00;
        private MaterialRippleLayout mrly_select_00;
        private RelativeLayout frme_loading_00, rvly_block_00;
        private ShimmerFrameLayout shmr_loading_01;

        public OptionView(View itemView) {
            super(itemView);
            txvw_title_01 = (TextView) itemView.findViewById(R.id.txvw_title_01);
            txvw_title_02 = (TextView) itemView.findViewById(R.id.txvw_title_02);
            view1 = itemView.findViewById(R.id.view1);
            imvw_thumb_00 = (RoundedImageView) itemView.findViewById(R.id.imvw_thumb_00);
            mrly_select_00 = (MaterialRippleLayout) itemView.findViewById(R.id.mrly_select_00);

            rvly_block_00 = (RelativeLayout) itemView.findViewById(R.id.rvly_block_00);
            txvw_qty_00 = (TextView) itemView.findViewById(R.id.txvw_qty_00);
            shmr_loading_01 = (ShimmerFrameLayout) itemView.findViewById(R.id.shmr_loading_01);

            frme_loading_00 = (RelativeLayout) itemView.findViewById(R.id.frme_loading_00);
            frme_view_01 = itemView.findViewById(R.id.frme_view_01);
            frme_view_11 = itemView.findViewById(R.id.frme_view_11);


            // The rounded 16 dp backgrounds are built once per holder here, rather than on every
            // bind.
            rvly_block_00.setBackground(Utility.getRectBackground("80000000", Utility.dpToPx(mContext, 16)));
            frme_view_01.setBackground(Utility.getRectBackground("e8e8e8", Utility.dpToPx(mContext, 16)));
            frme_view_11.setBackground(Utility.getRectBackground("d4d4d4", Utility.dpToPx(mContext, 16)));

            frme_loading_00.setVisibility(View.VISIBLE);

        }
    }

}
