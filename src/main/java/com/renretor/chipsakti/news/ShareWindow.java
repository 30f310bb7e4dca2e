/*
 * Transparent dialog that slides up a share panel with three targets and passes the chosen
 * target's string-resource text to an OnSendListener. show() displays the dialog and then animates
 * the panel in. dismiss() plays the slide-down animation, hides the panel and closes the dialog
 * 450 ms later through handler message 1. Tapping the root area also dismisses it; the back key
 * closes it after 400 ms without the slide-down.
 */
package com.renretor.chipsakti.news;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

public class ShareWindow extends Dialog {

    public interface OnSendListener{
        void onSend(String name);
    }

    private RelativeLayout rvly_share_00;
    private OnSendListener mLIstener;

    /**
     * Message 1 calls Dialog's own dismiss, bypassing the animated override below, so the delayed
     * close does not loop back into this class's dismiss.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == 1) {
            ShareWindow.super.dismiss();
        }
        return false;
    });

    public ShareWindow(Context context) {
        super(context, R.style.AppTheme_transparent);

        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wmlp);

        setTitle(null);
        // Not cancelable, so the dialog closes only through dismiss() or the handler message.
        setCancelable(false);
        setOnCancelListener(null);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.news_window_share, null);
        setContentView(view);

        LinearLayout lnly_body_00 = view.findViewById(R.id.lnly_body_00);
        lnly_body_00.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(context, 5)));

        rvly_share_00 = view.findViewById(R.id.rvly_share_00);

        // Stays hidden until init() runs after show(), so the panel animates in instead of
        // appearing with the dialog.
        rvly_share_00.setVisibility(View.INVISIBLE);

        view.findViewById(R.id.mrly_sharewa_00).setOnClickListener(v -> {
            // Without a listener, the target buttons do nothing and the dialog stays open.
            if(mLIstener != null){
                mLIstener.onSend(context.getResources().getString(R.string.whatshapp));
                dismiss();
            }
        });

        view.findViewById(R.id.mrly_sharetlg_00).setOnClickListener(v -> {
            if(mLIstener != null){
                mLIstener.onSend(context.getResources().getString(R.string.telegram));
                dismiss();
            }
        });

        view.findViewById(R.id.mrly_sharefcb_00).setOnClickListener(v -> {
            if(mLIstener != null){
                mLIstener.onSend(context.getResources().getString(R.string.facebook));
                dismiss();
            }
        });

        view.findViewById(R.id.lnly_root_00).setOnClickListener(v -> {
            dismiss();
        });
    }

    public void show() {
        super.show();
        init();
    }
    public void init(){
        Animation bottomUp = AnimationUtils.loadAnimation(getContext(),
                R.anim.push_up_in);

        rvly_share_00.setAnimation(bottomUp);
        rvly_share_00.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Skips the slide-down animation and the overridden dismiss(); the dialog closes 400 ms
        // later through message 1.
        handler.sendEmptyMessageDelayed(1, 400);
    }

    @Override
    public void dismiss() {

        Animation bottomDown = AnimationUtils.loadAnimation(getContext(),
                R.anim.push_down_out);

        rvly_share_00.setAnimation(bottomDown);

        rvly_share_00.setAnimation(bottomDown);
        rvly_share_00.setVisibility(View.GONE);

        rvly_share_00.setVisibility(View.GONE);
        handler.sendEmptyMessageDelayed(1, 450);
    }

    public void setChooseListener(OnSendListener listener){
        this.mLIstener = listener;
    }
}
