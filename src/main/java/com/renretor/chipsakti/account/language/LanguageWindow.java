/*
 * Shows a dialog for choosing between Indonesian and English. The current choice is marked with a
 * green tint on one of two check icons and kept as the save button's tag. Save applies the choice
 * through Language.change, starts SplashActivity and finishes the host Activity. The panel slides
 * up when shown and slides down on dismiss, and the dialog itself closes only later, when a
 * delayed handler message arrives.
 */
package com.renretor.chipsakti.account.language;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.SplashActivity;
import com.renretor.chipsakti.data.Language;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

/**
 * The context passed in must be an Activity, because save casts it to finish it; any other Context
 * makes that click throw ClassCastException.
 */
public class LanguageWindow extends Dialog {

    private OnSendListener mLIstener;

    private RelativeLayout rvly_root_00, rvly_print_00;
    private TextView txvw_close_00;
    private LinearLayout lnly_action_00;
    private MaterialRippleLayout mrly_save_00, mrly_cancel_00;
    private ImageView imvw_check_00, imvw_check_01;
    private MaterialRippleLayout mrly_in_00, mrly_eng_00;


    public LanguageWindow(final Context context) {
        super(context, R.style.AppTheme_transparent);

        WindowManager.LayoutParams wlmp = getWindow().getAttributes();
        // Only horizontal centring is requested, so the vertical position comes from the
        // transparent theme and the layout.
        wlmp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wlmp);

        setTitle(null);
        // Not cancelable, so the default cancel path never runs; back and close go through the
        // overridden onBackPressed and dismiss instead.
        setCancelable(false);
        setOnCancelListener(null);

        View layout = LayoutInflater.from(context).inflate(R.layout.account_language_window, null);
        setContentView(layout);

        rvly_print_00 = layout.findViewById(R.id.rvly_print_00);
        txvw_close_00 = layout.findViewById(R.id.txvw_close_00);
        rvly_root_00 = layout.findViewById(R.id.rvly_root_00);
        lnly_action_00 = layout.findViewById(R.id.lnly_action_00);
        mrly_save_00 = layout.findViewById(R.id.mrly_save_00);
        mrly_cancel_00 = layout.findViewById(R.id.mrly_cancel_00);
        imvw_check_00 = layout.findViewById(R.id.imvw_check_00);
        imvw_check_01 = layout.findViewById(R.id.imvw_check_01);
        mrly_in_00 = layout.findViewById(R.id.mrly_in_00);
        mrly_eng_00 = layout.findViewById(R.id.mrly_eng_00);

        // Starts hidden so show() can reveal it with the push-up animation.
        rvly_root_00.setVisibility(View.GONE);

        // Relies on the first child of the print container being a LinearLayout; any other view
        // type there makes this cast throw.
        LinearLayout lnly = (LinearLayout) rvly_print_00.getChildAt(0);
        lnly.setBackground(Utility.getRectBackground("ffffff", Utility.getPixelValue(getContext(),5)));

        lnly_action_00.setBackground(Utility.getRectBackground("ffffff",Utility.getPixelValue(getContext(),5)));
        mrly_save_00.setBackground(Utility.getRectBackground("02a6f2",Utility.getPixelValue(getContext(),5)));

        txvw_close_00.setOnClickListener(view -> dismiss());

        // The tag always holds a language, because setLanguage runs at the end of the constructor,
        // before any click can happen.
        mrly_save_00.setOnClickListener(view -> {
            Language.change(context, mrly_save_00.getTag().toString());

            // Calls Dialog.dismiss directly, skipping the slide-out animation and delay, since the
            // host activity is finished straight away.
            super.dismiss();
            context.startActivity(new Intent(context, SplashActivity.class));
            Activity activity = (Activity) context;
            activity.finish();
        });

        mrly_cancel_00.setOnClickListener(v -> dismiss());

        mrly_in_00.setOnClickListener(v -> {
            setLanguage(Language.INDONESIA);
        });

        mrly_eng_00.setOnClickListener(v -> {
            setLanguage(Language.ENGLISH);
        });


        // Marks the stored language on open and seeds the save tag.
        setLanguage(Language.getLanguage(context));
    }

    /**
     * Any value other than Indonesia is shown as English, and lang must not be null. For example,
     * passing Language.ENGLISH tints check 01 green and check 00 white, and stores ENGLISH as the
     * tag.
     */
    private void setLanguage(String lang){
        if(lang.equals(Language.INDONESIA)){
            imvw_check_00.setColorFilter(Color.parseColor("#19c166"));
            imvw_check_01.setColorFilter(Color.parseColor("#ffffff"));
        }else{
            imvw_check_01.setColorFilter(Color.parseColor("#19c166"));
            imvw_check_00.setColorFilter(Color.parseColor("#ffffff"));
        }

        mrly_save_00.setTag(lang);
    }

    @Override
    public void show() {
        super.show();

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        rvly_root_00.setVisibility(View.VISIBLE);
        rvly_root_00.setAnimation(animation);
    }

    /**
     * Message 1 performs the real Dialog.dismiss, bypassing the overridden dismiss so the
     * animation isn't replayed. Returning false lets the handler's default handleMessage also see
     * the message.
     */
    Handler handler = new Handler(message -> {
        if (message.what == 1) {
            super.dismiss();
        }
        return false;
    });

    @Override
    public void onBackPressed() {
        // Back schedules the real dismissal after 400 ms without playing the slide-down animation
        // that dismiss() plays.
        handler.sendEmptyMessageDelayed(1, 400);
    }

    @Override
    public void dismiss() {
        // The panel is hidden with the push-down animation first, and the window closes 450 ms
        // later so the animation has time to run.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        rvly_root_00.setAnimation(animation);
        rvly_root_00.setVisibility(View.GONE);
        handler.sendEmptyMessageDelayed(1, 450);
    }

    public void setChooseListener(OnSendListener listener) {
        mLIstener = listener;
    }

    public interface OnSendListener {
        void onSelect(String lang);
    }
}
