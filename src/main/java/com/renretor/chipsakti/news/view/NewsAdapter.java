/*
 * Binds a list of NewsHolder items to inflated row views in a RecyclerView. Each row shows the
 * title, the article image and source icon loaded by Glide, an optional source label, and a tap
 * target that reports the item and its position to one optional listener. The adapter keeps the
 * caller's list itself rather than a copy, so the owner adds items to that list and then calls a
 * notify method to refresh the rows.
 */
package com.renretor.chipsakti.news.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.OptionView> {
    private Context mContext;
    private OnSelectedListener mListener;

    private ArrayList<NewsHolder> list;

    public NewsAdapter(Context context, ArrayList<NewsHolder> arrayList){
        list = arrayList;
        mContext = context;
    }

    @Override
    public OptionView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_news_adapter, parent, false);
        return new OptionView(itemView);
    }

    @Override
    public void onBindViewHolder(OptionView holder, final int position) {
        final NewsHolder data = list.get(position);
        holder.txvw_title_00.setText(data.title);

        Glide.with(mContext).load(data.imageurl).into(holder.imvw_image_00);
        Glide.with(mContext).load(data.sourImage).into(holder.imvw_icon_00);
        // Rows are recycled, so both branches must set visibility; the marker view shows only on
        // the row at position 0 and is hidden on every other row, including a recycled first row.
        if(position == 0)
            holder.view_blocked_00.setVisibility(View.VISIBLE);
        else
            holder.view_blocked_00.setVisibility(View.GONE);

        // An empty source hides the label; source must not be null here, which holds while callers
        // keep NewsHolder's empty-string default.
        if(data.source.isEmpty())
            holder.txvw_source_00.setVisibility(View.GONE);
        else{
            holder.txvw_source_00.setVisibility(View.VISIBLE);
            holder.txvw_source_00.setText("Sumber : "+data.source);
        }

        // The listener is read at click time, so one set after binding still receives taps; the
        // position passed is the one captured at this bind.
        holder.mrly_action_00.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onSelect(data, position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnSelectedListener(OnSelectedListener listener){
        mListener = listener;
    }

    public static class OptionView extends RecyclerView.ViewHolder {
        private TextView txvw_title_00;
        private RoundedImageView imvw_image_00;
        private TextView txvw_source_00;
        private MaterialRippleLayout mrly_action_00;
        private ImageView imvw_icon_00;
        private View view_blocked_00;

        public OptionView(View view) {
            super(view);
            txvw_title_00 = view.findViewById(R.id.txvw_title_00);
            imvw_image_00 = view.findViewById(R.id.imvw_image_00);
            txvw_source_00 = view.findViewById(R.id.txvw_source_00);
            mrly_action_00 = view.findViewById(R.id.mrly_action_00);
            imvw_icon_00 = view.findViewById(R.id.imvw_icon_00);
            view_blocked_00 = view.findViewById(R.id.view_blocked_00);
        }
    }

    public interface OnSelectedListener {
        void onSelect(NewsHolder data, int position);
    }
}
