/*
 * Replays a translate animation on an ImageView every 2.5 seconds. A background thread sleeps and
 * then posts a message. The Handler runs setAnim on the looper of the thread that built this
 * object, because views may only be touched from that thread.
 */
package com.renretor.chipsakti.libs;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.renretor.chipsakti.R;

public class AnimationClick {

    private ImageView imageView;
    private Context context;

    public AnimationClick(Context context, ImageView imageView) {
        this.imageView = imageView;
        this.context = context;


        new Thread(){
            public void run() {
                // Runs until the screen that made it is destroyed.
                while(!(context instanceof Activity && ((Activity) context).isDestroyed())){
                    try {
                        sleep(2500);
                        // An uptime of 0 is already past, so the message is delivered as soon as
                        // the queue reaches it.
                        handler.sendEmptyMessageAtTime(1, 0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }


    /**
     * Field initialisers run before the constructor body, so the handler exists before the thread
     * first uses it. The object must be built on a thread with a Looper.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            setAnim();
            return false;
        }
    });


    private void setAnim() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.translate);
        // The previous animation is cleared first so that the newly loaded one replaces it, rather
        // than the old one carrying on.
        imageView.clearAnimation();
        imageView.setAnimation(animation);

    }
}
