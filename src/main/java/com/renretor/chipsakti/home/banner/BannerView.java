/*
 * Home card that loads the banner image from Firebase Storage and opens ListBannerActivity when
 * tapped. initData() requests a download URL and, if the host activity still exists, lets Glide
 * load it into the image view.
 */
package com.renretor.chipsakti.home.banner;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.FirebaseStorage;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

public class BannerView extends MyLayout {

    private ImageView imvw_banner_00;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.home_banner_view;
    }

    @Override
    protected void initLayout() {
        imvw_banner_00 = findViewById(R.id.imvw_banner_00);
    }

    @Override
    protected void initData() {
        FirebaseStorage storage = FirebaseStorage.getInstance("gs://your-project-id.appspot.com");

        // Only a success listener is attached, so on failure the image view keeps its layout
        // default.
        storage.getReference().child("banner/home_banner.png").getDownloadUrl()
                .addOnSuccessListener(uri -> {
                    // The URL arrives asynchronously, and Glide.with throws for a destroyed
                    // activity, so the result is dropped in that case.
                    if (mActivity.isDestroyed()) {
                        return;
                    }
                    Glide.with(mActivity).load(uri).into(imvw_banner_00);
                });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.card_select_00).setOnClickListener(view -> {
            // Each tap starts ListBannerActivity; no extras are passed.
            Intent intent = new Intent(mActivity, ListBannerActivity.class);
            mActivity.startActivity(intent);
        });
    }
}
