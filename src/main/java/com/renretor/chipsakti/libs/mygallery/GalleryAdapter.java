/*
 * Binds GalleryHolder items into grid cells that show the image file and a selected overlay. Each
 * image is loaded from its path with Glide. The cell's look follows the item's isSelected flag. A
 * tap on the image passes the item and its bound position to the single listener, which decides
 * whether the flag flips and then asks for the cell to be redrawn.
 */
package com.renretor.chipsakti.libs.mygallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;

import java.io.File;
import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.OptionView>
{
    private Context mContext;
    private ArrayList<GalleryHolder> list;
    private OnSelectedListener mListener;
    /**
     * Shares the activity's list, so changes there appear after a notify call.
     */
    GalleryAdapter(ArrayList<GalleryHolder> list, Context context) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public OptionView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.libs_mygallery_adapter, parent, false);
        return new OptionView(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final OptionView holder, final int position)
    {
        final GalleryHolder byReference = this.list.get(position);

        // Loads from the file path each time the cell is bound, so a recycled cell gets the
        // current item's image.
        Glide.with(this.mContext)
                .load(new File(byReference.path))
                .into(holder.imvw_00);

        // Both branches set both views because recycled holders keep the last item's state.
        // Skipping the else would leave old highlights on unselected images.
        if (byReference.isSelected) {
            holder.rvly_select_00.setBackgroundResource(R.drawable.gallery_selected);
            holder.rvly_selected_00.setVisibility(View.VISIBLE);
        } else {
            holder.rvly_selected_00.setVisibility(View.GONE);
            // Resource id 0 clears the background.
            holder.rvly_select_00.setBackgroundResource(0);
        }

        holder.imvw_00.setOnClickListener(v -> {
            if (mListener!=null) {
                // The listener receives the model object itself, so the flag it toggles is the one
                // read here on the next bind.
                mListener.onSelect(byReference, position);
            }
        });
    }

    public class OptionView extends RecyclerView.ViewHolder
    {
        private ImageView imvw_00;
        private RelativeLayout rvly_select_00;
        private RelativeLayout rvly_selected_00;

        public OptionView(@NonNull View itemView) {
            super(itemView);

            imvw_00 = itemView.findViewById(R.id.imvw_00);
            rvly_select_00 = itemView.findViewById(R.id.rvly_select_00);
            rvly_selected_00 = itemView.findViewById(R.id.rvly_selected_00);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.mListener = listener;
    }

    public interface OnSelectedListener {
        void onSelect(GalleryHolder value, int position);
    }
}
