/*
 * Binds the folder list from FolderActivity into rows that show a name and an image count. The
 * list reference is shared, so the activity's changes show after notifyDataSetChanged. A tap on a
 * row's ripple area passes that row's FolderHolder and position to the single listener. If no
 * listener has been set, the tap does nothing.
 */
package com.renretor.chipsakti.libs.mygallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.OptionView>
{
    private Context mContext;
    private ArrayList<FolderHolder> list;
    private OnSelectedListener mListener;
    /**
     * Keeps the caller's list rather than a copy, so later clears and adds by the activity are
     * what getItemCount and binding see.
     */
    FolderAdapter(ArrayList<FolderHolder> list, Context context) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public OptionView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.libs_mygallery_fdadapter, parent, false);
        return new OptionView(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final OptionView holder, final int position)
    {
        // The position is captured at bind time and is the one reported on click.
        final FolderHolder byReference = this.list.get(position);

        holder.txvw_name_00.setText(byReference.name);
        // Example: a quantity of 12 shows "12 images".
        holder.txvw_desc_00.setText(byReference.quantity + " images");

        holder.mrly_select_00.setOnClickListener(v -> {
            // Taps before setOnSelectedListener are ignored.
            if (mListener!=null) {
                mListener.onSelect(byReference, position);
            }
        });
    }

    /**
     * Caches the row's views once per inflated layout so binding only sets text and listeners.
     */
    public class OptionView extends RecyclerView.ViewHolder
    {
        private ImageView imvw_folder_00;
        private RelativeLayout rvly_folder_00;
        private TextView txvw_name_00;
        private TextView txvw_desc_00;
        private MaterialRippleLayout mrly_select_00;

        public OptionView(@NonNull View itemView) {
            super(itemView);

            imvw_folder_00 = itemView.findViewById(R.id.imvw_folder_00);
            rvly_folder_00 = itemView.findViewById(R.id.rvly_folder_00);
            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            txvw_desc_00 = itemView.findViewById(R.id.txvw_desc_00);
            mrly_select_00 = itemView.findViewById(R.id.mrly_select_00);

            // Gives each row's icon container the same oval background, built once when the holder
            // is created.
            rvly_folder_00.setBackground(Utility.getOvalBackground("0587c8"));

            // -1 is the ARGB int for opaque white, so the folder icon is tinted white.
            imvw_folder_00.setColorFilter(-1);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only one listener is kept. A new call replaces the previous one.
     */
    public void setOnSelectedListener(OnSelectedListener listener) {
        this.mListener = listener;
    }

    public interface OnSelectedListener {
        void onSelect(FolderHolder value, int position);
    }
}
