// Stand-in for org.sufficientlysecure:html-textview's image getter: loads <img> sources through Glide.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView container;

    public HtmlHttpImageGetter(TextView textView) {
        this.container = textView;
    }

    /** Returns an empty drawable at once; it is filled and the text re-laid out when the image arrives. */
    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable holder = new UrlDrawable();
        holder.setBounds(0, 0, 0, 0);
        try {
            Glide.with(container).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    holder.drawable = new BitmapDrawable(container.getResources(), bitmap);
                    holder.drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    holder.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    container.setText(container.getText());
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } catch (RuntimeException e) {
            // no Glide context (e.g. a destroyed activity): the image stays empty
        }
        return holder;
    }

    static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) drawable.draw(canvas);
        }
    }
}
