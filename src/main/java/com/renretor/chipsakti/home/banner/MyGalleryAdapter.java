/*
 * Binds gallery rows to a card that shows name, relative path, size and a thumbnail, and forwards
 * taps on the open and share controls to a single listener. It reads the list it was given by
 * reference, so the owning activity adds rows and calls notifyDataSetChanged.
 */
package com.renretor.chipsakti.home.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.FileProcessing;

import java.util.ArrayList;

public class MyGalleryAdapter extends RecyclerView.Adapter<MyGalleryAdapter.AdapterView> {

    private ArrayList<MyGalleryHolder> list;
    private Context mContext;
    private OnSelectedListener onSelectedListener;

    MyGalleryAdapter(Context context, ArrayList<MyGalleryHolder> list) {
        this.mContext = context;
        this.list = list;

    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter_mygallery, parent, false);
        return new AdapterView(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AdapterView view, int position) {
        MyGalleryHolder holder = list.get(position);

        view.txvw_name_00.setText(holder.name);
        view.txvw_path_00.setText("Lokasi : " + holder.path);
        view.txvw_size_00.setText("Ukuran : " + holder.size);

        // The thumbnail is read from holder.path, which initData stored relative to the external
        // storage root, and it is read again on every bind.
        view.imvw_photo_00.setImageBitmap(FileProcessing.openImage(holder.path));

        // The listener is checked when the tap happens, not at bind time, so a listener set after
        // binding still gets taps. With none set, taps do nothing. position is the index captured
        // at this bind.
        view.mrly_open_00.setOnClickListener(view1 -> {
            if (onSelectedListener != null) onSelectedListener.onOpen(holder, position);
        });

        view.mrly_share_00.setOnClickListener(view1 -> {
            if (onSelectedListener != null) onSelectedListener.onShare(holder);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one row's views, looked up once per inflated view rather than on every bind.
     */
    static class AdapterView extends RecyclerView.ViewHolder {

        MaterialRippleLayout mrly_open_00, mrly_share_00;
        RoundedImageView imvw_photo_00;
        TextView txvw_name_00, txvw_path_00, txvw_size_00;

        AdapterView(@NonNull View itemView) {
            super(itemView);
            mrly_open_00 = itemView.findViewById(R.id.mrly_open_00);
            imvw_photo_00 = itemView.findViewById(R.id.imvw_photo_00);
            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            txvw_path_00 = itemView.findViewById(R.id.txvw_path_00);
            txvw_size_00 = itemView.findViewById(R.id.txvw_size_00);
            mrly_share_00 = itemView.findViewById(R.id.mrly_share_00);
        }
    }

    /**
     * Replaces any earlier listener, so only one receives callbacks.
     */
    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * onOpen receives the row and its bound position; onShare receives only the row.
     */
    public interface OnSelectedListener {
        void onOpen(MyGalleryHolder holder, int position);
        void onShare(MyGalleryHolder holder);
    }
}
