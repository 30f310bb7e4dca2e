/*
 * Transparent dialog that shows one image, loaded by Glide from a URL, sliding it in on show and
 * out on dismiss. The constructor hides the image view, and only show(String) makes it visible, so
 * the dialog is meant to be opened with a URL. dismiss does not close at once: it starts the exit
 * animation and posts message 1, and the handler calls the base dismiss 450 ms later. The back key
 * posts the same message after 400 ms. A tap anywhere on the root layout takes the dismiss path.
 */
package com.renretor.chipsakti.trans.game;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;

public class InfoWindow extends Dialog {
    private LinearLayout lnly_root_00;
    private ImageView imvw_content_00;
    private OnSendListener mLIstener;

    /**
     * Only message 1 is acted on. It calls super.dismiss so the overridden dismiss, and its
     * animation, is not run again.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == 1) {
            super.dismiss();
        }
        return false;
    });

    public InfoWindow(Context context) {
        super(context, R.style.AppTheme_transparent);

        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;

        getWindow().setAttributes(wmlp);

        setTitle(null);
        setCancelable(false);
        setOnCancelListener(null);

        View view = LayoutInflater.from(context).inflate(R.layout.trans_game_window_info, null);
        setContentView(view);

        lnly_root_00 = view.findViewById(R.id.lnly_root_00);
        imvw_content_00 = view.findViewById(R.id.imvw_content_00);

        imvw_content_00.setVisibility(View.GONE);

        lnly_root_00.setOnClickListener(v -> dismiss());
    }

    public void show(String imageUrl) {
        super.show();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        Glide.with(getContext()).load(imageUrl).into(imvw_content_00);
        imvw_content_00.setVisibility(View.VISIBLE);
        imvw_content_00.setAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        handler.sendEmptyMessageDelayed(1, 400);
    }

    @Override
    public void dismiss() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        imvw_content_00.setAnimation(animation);
        // The view is hidden at once, and the animation plays as it leaves, before the delayed
        // close.
        imvw_content_00.setVisibility(View.GONE);
        handler.sendEmptyMessageDelayed(1, 450);
    }

    public void setChooseListener(OnSendListener listener) {
        this.mLIstener = listener;
    }

    public interface OnSendListener {
        void onSelect(String paid);
    }
}
