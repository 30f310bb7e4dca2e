/*
 * Shows a list of photo slots, each backed by a CameraHolder. A slot whose path is empty shows an
 * add button, and tapping it asks the listener to open the camera for that position. A filled slot
 * shows the image file, loaded with Glide, and has delete and preview actions. The adapter keeps
 * the list it is given rather than a copy, so the caller's changes show up after a rebind. Each
 * callback is skipped while no listener is set.
 */
package com.renretor.chipsakti.component.camera;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.io.File;
import java.util.ArrayList;

public class CameraAdapter extends RecyclerView.Adapter<CameraAdapter.OptionView> {
    private Context mContext;
    /**
     * The initial empty list is replaced by whatever the constructor receives.
     */
    private ArrayList<CameraHolder> list = new ArrayList<>();
    private OnSelectedListener mListener;

    public interface OnSelectedListener {
        void onOpenCamera(int pos);
        void onDelete(CameraHolder data, int pos);
        void onPreview(CameraHolder data);
    }
    
    /**
     * Package-private, so only classes in this package can build the adapter.
     */
    CameraAdapter(ArrayList<CameraHolder> list, Context mContext) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Looks up the slot's views once and applies the white and grey tints one time per holder
     * rather than on each bind.
     */
    public class OptionView extends RecyclerView.ViewHolder {
        private ImageView imvw_00, imvw_close_00, imvw_camera_00;
        private MaterialRippleLayout mrly_delete_00, mrly_add_00;
        private RelativeLayout rvly_selected_00;

        public OptionView(View view) {
            super(view);
            imvw_00 = view.findViewById(R.id.imvw_00);
            imvw_close_00 = view.findViewById(R.id.imvw_close_00);
            mrly_delete_00 = view.findViewById(R.id.mrly_delete_00);
            rvly_selected_00 = view.findViewById(R.id.rvly_selected_00);
            imvw_camera_00 = view.findViewById(R.id.imvw_camera_00);
            mrly_add_00 = view.findViewById(R.id.mrly_add_00);
            
            imvw_close_00.setColorFilter(Color.WHITE);
            imvw_camera_00.setColorFilter(Color.parseColor("#979797"));
            
        }
    }

    @NonNull
    @Override
    public CameraAdapter.OptionView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contribution_camera_adapter, parent, false);
        return new OptionView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CameraAdapter.OptionView view, final int pos) {
        final CameraHolder data = list.get(pos);

        // Empty slot shows the add button, filled slot shows the picture
        if(data.path.isEmpty()) {
            view.rvly_selected_00.setVisibility(View.GONE);
            view.imvw_00.setVisibility(View.GONE);
            view.mrly_add_00.setVisibility(View.VISIBLE);
            view.mrly_add_00.setOnClickListener(v -> {
                if(mListener != null) {
                    // pos is the adapter position captured when this row was bound.
                    mListener.onOpenCamera(pos);
                }
            });
            
        } else {
            view.rvly_selected_00.setVisibility(View.VISIBLE);
            view.imvw_00.setVisibility(View.VISIBLE);
            view.mrly_add_00.setVisibility(View.GONE);
            // The image is loaded from the file at the stored path.
            Glide.with(mContext).load(new File(data.path)).into(view.imvw_00);

            view.mrly_delete_00.setOnClickListener(v -> {
                if(mListener != null)
                    mListener.onDelete(data, pos);
            });

            // Tapping the picture itself opens the preview. Deleting goes through the separate
            // button set just above.
            view.imvw_00.setOnClickListener(v -> {
                if(mListener != null)
                    mListener.onPreview(data);
            });
        }
    }
    
    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnSelectedListener(OnSelectedListener mListener) {
        this.mListener = mListener;
    }
}
