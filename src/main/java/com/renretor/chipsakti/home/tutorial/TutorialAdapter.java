/*
 * Shows a list of tutorial entries as cards with a name, a description and a thumbnail image. Each
 * thumbnail path is built from the entry's imageUrl under "tutorial/" and resolved to a download
 * URL through Firebase Storage, then loaded by Glide. Because the URL lookup finishes later, each
 * view holder records the path it last asked for, and the callback only draws the image if the
 * holder still wants that path. A click on a card is passed to the optional OnSelectedListener
 * with the entry and its position.
 */
package com.renretor.chipsakti.home.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.util.ArrayList;

public class TutorialAdapter extends RecyclerView.Adapter<TutorialAdapter.AdapterView> {

    public interface OnSelectedListener {
        void onOpen(TutorialHolder data, int pos);
    }

    private final Context mContext;
    private final ArrayList<TutorialHolder> list;

    /**
     * Stays null until setOnSelectedListener is called, and card clicks are ignored while it is
     * null.
     */
    private OnSelectedListener onSelectedListener;

    TutorialAdapter(Context context, ArrayList<TutorialHolder> list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter_tutorial, parent, false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int position) {
        final TutorialHolder data = list.get(position);
        FirebaseStorage storage = FirebaseStorage.getInstance("gs://PROJECT_ID.appspot.com");
        StorageReference storageRef = storage.getReference();

        try {
            final String path = "tutorial/" + data.imageUrl;
            // Recording the requested path on the holder lets the later download callback tell
            // whether this holder has since been rebound to another row.
            holder.imagePath = path;
            // Clearing first removes the previous row's picture, so a recycled card does not show
            // a wrong image while the new URL is being fetched.
            Glide.with(mContext).clear(holder.imvw_icon_00);
            StorageReference picture = storageRef.child(path);
            picture.getDownloadUrl().addOnSuccessListener(uri -> {
                // Suppose a holder is bound to an entry with path "tutorial/a.png" and is then
                // recycled for "tutorial/b.png" before the first URL arrives. When the first
                // callback fires, the check compares "tutorial/a.png" with "tutorial/b.png", sees
                // they differ, and skips loading the stale image.
                if (path.equals(holder.imagePath)) Glide.with(mContext)
                        .load(uri)
                        .into(holder.imvw_icon_00);
            });

            holder.txvw_name_00.setText(data.name);
            holder.txvw_desc_00.setText(data.description);

            holder.mrly_select_00.setOnClickListener(v -> {
                // The position was captured when the row was bound, so it is the adapter position
                // at bind time.
                if (onSelectedListener != null) onSelectedListener.onOpen(data, position);
            });
        } catch (Exception e) {
            // Any failure while binding is only printed, so the row can stay partly filled, for
            // example showing text but no click handler.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class AdapterView extends RecyclerView.ViewHolder {

        MaterialRippleLayout mrly_select_00;
        TextView txvw_name_00, txvw_desc_00;
        RoundedImageView imvw_icon_00;
        String imagePath;

        AdapterView(View itemView) {
            super(itemView);

            mrly_select_00 = itemView.findViewById(R.id.mrly_select_00);
            txvw_name_00 = itemView.findViewById(R.id.txvw_name_00);
            txvw_desc_00 = itemView.findViewById(R.id.txvw_desc_00);
            imvw_icon_00 = itemView.findViewById(R.id.imvw_icon_00);
            RelativeLayout rvly_body_00 = itemView.findViewById(R.id.rvly_body_00);

            // Each card body gets a white rectangle background, with the corner size converted
            // from 7 dp to pixels for the current screen.
            rvly_body_00.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(mContext, 7)));
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }
}
