/*
 * Loads an image from a URL string into an ImageView through Glide and reports the start and end
 * of that load to an optional listener. The constructor does all the work: it calls onLoadStarted
 * before the request is made, then a RequestListener maps Glide's failure and ready callbacks to
 * onLoadFinish with FAILED or SUCCESS.
 */
package com.renretor.chipsakti.libs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class MyGlide {

    /**
     * Status codes passed to OnLoadListener.onLoadFinish: 0 for a loaded image, -1 for a failed
     * one.
     */
    public static int SUCCESS = 0, FAILED = -1;

    private OnLoadListener mOnLoadListener;

    public MyGlide(Context mContext, String imgLink, ImageView imgView, OnLoadListener mLoadListener){
        mOnLoadListener = mLoadListener;
        if (mOnLoadListener != null) mOnLoadListener.onLoadStarted();
        Glide.with(mContext)
                .load(imgLink)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (mOnLoadListener != null) mOnLoadListener.onLoadFinish(FAILED);
                        // Returning false lets Glide go on with its normal failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (mOnLoadListener != null) mOnLoadListener.onLoadFinish(SUCCESS);
                        // Returning false means Glide still puts the drawable into imgView; true
                        // would leave the view unchanged.
                        return false;
                    }
                })
                .into(imgView)
        ;
    }

    /**
     * onLoadStarted runs before the Glide request is built; onLoadFinish later gets SUCCESS or
     * FAILED.
     */
    public interface OnLoadListener{
        void onLoadStarted();
        void onLoadFinish(int status);
    }
}
