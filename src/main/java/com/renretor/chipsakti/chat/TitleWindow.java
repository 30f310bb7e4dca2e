/*
 * Non-cancelable dialog that asks for a topic title or note and hands non-empty text to an
 * OnSendListener. Closing is deferred through a Handler. dismiss() plays a slide-down animation
 * and posts message 1 after 450 ms. Back press posts the same message after 200 ms with no
 * animation. The handler then calls the base Dialog.dismiss(). init() must be called after
 * construction to animate the body in, clear the text and force the keyboard up.
 */
package com.renretor.chipsakti.chat;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.MyToast;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

import java.util.Objects;

public class TitleWindow extends Dialog {

    private RelativeLayout rvly_body_00;
    private LinearLayout lnly_back_00;
    private EditText edtx_note_00;
    private OnSendListener mListener;

    /**
     * Calls the base Dialog dismiss, bypassing the animated override; BadTokenException is caught
     * for when the window is already gone.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == 1){
            try{
                super.dismiss();
            }catch (WindowManager.BadTokenException e){
                e.printStackTrace();
            }
        }
        return false;
    });

    public TitleWindow(@NonNull Context context) {
        super(context, R.style.AppTheme_transparent);
        //menghilangkan title bawaan dari Dialog
        WindowManager.LayoutParams wlMP = Objects.requireNonNull(getWindow()).getAttributes();
        wlMP.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wlMP);
        setTitle(null);
        // Not cancelable, so the window closes only via the overridden back press or send paths.
        setCancelable(false);
        setOnCancelListener(null);

        View view = LayoutInflater.from(context).inflate(R.layout.chat_window_title, null);
        setContentView(view);
        MaterialRippleLayout mrly_send_00 = view.findViewById(R.id.mrly_send_00);

        rvly_body_00 = view.findViewById(R.id.rvly_body_00);
        lnly_back_00 = view.findViewById(R.id.lnly_back_00);
        edtx_note_00 = view.findViewById(R.id.edtx_note_00);

        rvly_body_00.setBackground(Utility.getRectBackground("ffffff", Utility.dpToPx(context, 5)));

        lnly_back_00.setOnClickListener(view12 -> onBackPressed());
        mrly_send_00.setOnClickListener(view1 -> {
            // With no listener set, the send button does nothing, not even the empty-text warning.
            if(mListener != null){
                // Text is not trimmed, so whitespace-only input counts as filled in.
                if(!edtx_note_00.getText().toString().isEmpty()){
                    mListener.onSend(edtx_note_00.getText().toString());
                    dismiss();
                }else{
                    MyToast myToast = new MyToast(getContext(), null);
                    myToast.setIcon(R.drawable.ic_clear, Color.RED);
                    myToast.setMessage("Judul topik/Keterangan harus diisi!");
                    myToast.show(Toast.LENGTH_LONG, Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    public void init() {
        //animate
        Animation slideUpIn = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        rvly_body_00.setAnimation(slideUpIn);
        lnly_back_00.setAnimation(slideUpIn);
        lnly_back_00.setVisibility(View.VISIBLE);
        rvly_body_00.setVisibility(View.VISIBLE);
        edtx_note_00.setText(null);

        // Keeps the soft keyboard visible while the note field is shown.
        Objects.requireNonNull(getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onBackPressed() {
        handler.sendEmptyMessageDelayed(1, 200);
    }

    @Override
    public void dismiss() {
        //animate
        Animation slideUpDown = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        rvly_body_00.setAnimation(slideUpDown);
        lnly_back_00.setAnimation(slideUpDown);
        lnly_back_00.setVisibility(View.GONE);
        rvly_body_00.setVisibility(View.GONE);
        // 450 ms gives the slide-down animation time to play before the window is removed.
        handler.sendEmptyMessageDelayed(1, 450);
    }

    public void setChooseListener(OnSendListener mListener) {
        this.mListener = mListener;
    }

    public interface OnSendListener{
        public void onSend(String note);
    }
}
