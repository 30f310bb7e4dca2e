// Stand-in for com.github.twocoffeesoneteam:glidetovectoryou (JitPack only): hands the load to Glide.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideToVectorYou {

    /** Loads the image at uri and sets it as the view's background (Glide decodes no SVG: such a load just fails and leaves the background). */
    public static void justLoadImageAsBackground(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(new CustomViewTarget<ImageView, Drawable>(imageView) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
            }
        });
    }
}
