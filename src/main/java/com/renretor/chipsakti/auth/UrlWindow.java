/*
 * Shows a non-cancelable dialog with a code field that opens UrlActivity when the expected code is
 * typed. show() adds a slide-in animation and forces the keyboard open. Closing goes through the
 * Handler: dismiss() slides the body out and posts message 1 after 450 ms, the back button posts
 * it after 400 ms, and that message calls Dialog.dismiss through superdismiss.
 */
package com.renretor.chipsakti.auth;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.Utility;

import java.util.Objects;

public class UrlWindow extends Dialog {

    private RelativeLayout rvly_body_00, rvly_passwprd_00;
    private LinearLayout lnly_back_00;
    /**
     * Returning false lets the Handler's own handleMessage run after this callback.
     */
    private Handler handler = new Handler(msg -> {
        if(msg.what==1) superdismiss();
        return false;
    });

    UrlWindow(Context context) {
        super(context, R.style.AppTheme_transparent);
        WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        attributes.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(attributes);
        setTitle(null);
        // The back key still closes the dialog, because the overridden onBackPressed below does
        // not check this flag.
        setCancelable(false);
        setOnCancelListener(null);
        View view = LayoutInflater.from(context).inflate(R.layout.auth_window_url, null);

        setContentView(view);

        rvly_body_00    = view.findViewById(R.id.rvly_body_00);
        lnly_back_00    = view.findViewById(R.id.lnly_back_00);
        rvly_passwprd_00= view.findViewById(R.id.rvly_passwprd_00);

        rvly_body_00 .setBackground( Utility.getRectBackground("ffffff", Utility.dpToPx(context, 5)) );

        lnly_back_00.setOnClickListener( view1 -> this.onBackPressed() );

        EditText edtx_password_00 = view.findViewById(R.id.edtx_password_00);
        edtx_password_00.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checked only at exactly 8 characters, so a longer paste does nothing. A wrong
                // entry is cleared, and the clearing re-enters this method with length 0, which
                // does nothing.
                if( editable.length()==8 ){
                    if( editable.toString().equals("20190701") ){
                        UrlWindow.this.dismiss();
                        context.startActivity(new Intent(context, UrlActivity.class));
                    }
                    else edtx_password_00.setText(null);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Run on every show, so reopening replays the slide-in and makes the body visible again
        // after dismiss hid it.
        init();
    }

    public void init() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        rvly_body_00.setAnimation(animation);
        lnly_back_00.setAnimation(animation);
        lnly_back_00.setVisibility(View.VISIBLE);

        rvly_body_00.setVisibility(View.VISIBLE);


        Objects.requireNonNull(getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    @Override
    public void onBackPressed() {
        // Skips the slide-out animation that dismiss() plays; the delay only postpones
        // Dialog.dismiss.
        handler .sendEmptyMessageDelayed(1, 400);
    }

    @Override
    public void dismiss() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        rvly_body_00.setAnimation(animation);
        rvly_body_00.setAnimation(animation);
        // The body is hidden at once; the posted message closes the window 450 ms later.
        rvly_body_00.setVisibility(View.GONE);
        rvly_body_00.setVisibility(View.GONE);
        handler .sendEmptyMessageDelayed(1, 450);
    }

    private void superdismiss(){
        super.dismiss();
    }

}
