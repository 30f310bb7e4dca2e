// Stand-in for com.isseiaoki:simplecropview's LoadRequest: load(uri).useThumbnail(..).execute(callback).
package com.isseiaoki.simplecropview;

import android.net.Uri;

import com.isseiaoki.simplecropview.callback.LoadCallback;

public class LoadRequest {
    private final CropImageView cropImageView;
    private final Uri sourceUri;

    LoadRequest(CropImageView cropImageView, Uri sourceUri) {
        this.cropImageView = cropImageView;
        this.sourceUri = sourceUri;
    }

    /** The stand-in always decodes the full image; the flag is accepted and ignored. */
    public LoadRequest useThumbnail(boolean useThumbnail) {
        return this;
    }

    public void execute(LoadCallback callback) {
        cropImageView.loadNow(sourceUri, callback);
    }
}
