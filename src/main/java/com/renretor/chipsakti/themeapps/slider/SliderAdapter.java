/*
 * Binds a list of SliderHolder items to rounded image cells, loading each imageUrl with Glide.
 * Taps on an image are passed to an optional OnSelectedLister. The list is held by reference, so
 * the owner can fill it and then call notifyDataSetChanged.
 */
package com.renretor.chipsakti.themeapps.slider;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.themeapps.SliderHolder;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.AdapterView> {
    private List<SliderHolder> mSliderHolders;
    private Context context;
    private OnSelectedLister onSelectedLister;

    /**
     * The context must be an Activity, because onBindViewHolder casts it to check whether the
     * activity is destroyed.
     */
    SliderAdapter(Context context, ArrayList<SliderHolder> mSliderHolders) {
        this.context = context;
        this.mSliderHolders = mSliderHolders;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_adapter_slider, parent, false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView holder, int pos) {
        final SliderHolder sliderHolder = mSliderHolders.get(pos);

        Log.d("SliderAdapter", "URL " + sliderHolder.imageUrl);
        // Glide.with refuses a destroyed Activity, so binding is skipped in that state. Neither
        // the image nor the click listener is set then.
        if(!((Activity)context).isDestroyed()) {
            Glide.with(context)
                    .load(sliderHolder.imageUrl)
                    .into(holder.imvw_background_00);
            holder.imvw_background_00.setOnClickListener(v -> {
                if(onSelectedLister != null) {
                    onSelectedLister.OnSelected(sliderHolder);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mSliderHolders.size();
    }

    /**
     * Caches the image view looked up once per inflated cell.
     */
    static class AdapterView extends RecyclerView.ViewHolder {
        RoundedImageView imvw_background_00;
        AdapterView(View view) {
            super(view);
            imvw_background_00 = view.findViewById(R.id.imvw_background_00);
        }
    }

    public void setOnSelectedLister(OnSelectedLister onSelectedLister){
        this.onSelectedLister = onSelectedLister;
    }

    public interface OnSelectedLister {
        void OnSelected(SliderHolder selectedHolder);
    }
}
