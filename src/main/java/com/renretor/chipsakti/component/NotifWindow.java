/*
 * Shows a non-cancelable dialog in a transparent theme, whose HTML message body slides up when
 * shown and slides down before the window closes. The constructor builds the view and leaves the
 * body invisible, so show() is what reveals it with the push_up_in animation. dismiss() hides it
 * with push_down_out and delays the real dismissal. The setters change only the views found in the
 * constructor.
 */
package com.renretor.chipsakti.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.util.Objects;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class NotifWindow extends Dialog {
    private OnSendListener mLIstener;

    private HtmlTextView txvw_html_00;
    private RelativeLayout rvly_body_00;
    private CardView card_background_00;

    public NotifWindow(Context context) {
        super(context, R.style.AppTheme_transparent);
        WindowManager.LayoutParams attributes = Objects.requireNonNull(this.getWindow()).getAttributes();
        attributes.gravity = Gravity.CENTER_HORIZONTAL;
        this.getWindow().setAttributes(attributes);
        this.setTitle(null);
        // With cancel disabled, neither the back key nor an outside touch closes the dialog. Only
        // the close area wired below closes it, and it does so through the animated dismiss().
        this.setCancelable(false);
        this.setOnCancelListener(null);

        View view = LayoutInflater.from(context).inflate(R.layout.component_window_notif, null);
        this.setContentView(view);

        ImageView imvw_clear_00 = view.findViewById(R.id.imvw_clear_00);
        imvw_clear_00.setColorFilter(Color.parseColor("#ffffff"));

        txvw_html_00 = view.findViewById(R.id.txvw_html_00);
        rvly_body_00 = view.findViewById(R.id.rvly_body_00);
        card_background_00 = view.findViewById(R.id.card_background_00);
        // Starts hidden so that the first thing seen after show() is the slide-in rather than a
        // fully drawn body.
        rvly_body_00.setVisibility(View.INVISIBLE);

        findViewById(R.id.rvly_close_00).setOnClickListener(view1 -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        Animation upIn = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        rvly_body_00.setAnimation(upIn);
        rvly_body_00.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        // Stops any slide-in that is still running, so the slide-out starts from the body's
        // current state.
        rvly_body_00.clearAnimation();
        Animation downOut = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        rvly_body_00.setAnimation(downOut);
        rvly_body_00.setVisibility(View.INVISIBLE);

        // The no-argument Handler binds to the calling thread's Looper, so dismiss must run on a
        // thread that has one, such as the UI thread. The 450 ms wait lets push_down_out play
        // before the window is removed.
        new Handler().postDelayed(() -> super.dismiss(), 450);
    }

    public void setNotif(String notif){
        // Images referenced in the HTML are fetched by HtmlHttpImageGetter and drawn into this
        // same text view.
        txvw_html_00.setHtml(notif, new HtmlHttpImageGetter(txvw_html_00));
    }

    public void setBackGround(String color){
        // Passes the color string unchanged, plus 10 dp converted to pixels, to
        // Utility.getRectBackground.
        card_background_00.setBackground(Utility.getRectBackground(color, Utility.dpToPx(getContext(), 10)));
    }

    public void setTextColor(String color){
        // Expects hex digits without the leading '#': "ff0000" becomes "#ff0000". Color.parseColor
        // throws IllegalArgumentException on anything it cannot parse, including a value that
        // already starts with '#'.
        txvw_html_00.setTextColor(Color.parseColor("#" + color));
    }

    public void setChooseListener(OnSendListener listener){
        mLIstener = listener;
    }

    public interface OnSendListener {
        void onSelect(int select);
    }
}
