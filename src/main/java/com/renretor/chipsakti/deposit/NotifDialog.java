/*
 * Shows a pending invoice in a non-cancelable dialog whose body slides in on show and out on
 * dismiss. The top button reports key 1 and the bottom one key 2, each with the invoice object.
 * Closing with the animation goes through the overridden dismiss, which posts message 1 to the
 * handler; the handler then calls Dialog.dismiss once the animation has had time to run.
 */
package com.renretor.chipsakti.deposit;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifDialog extends Dialog {

    private OnSelectedListener onSelectedListener;
    private RelativeLayout rvly_body_00;
    private TextView txvw_invoice_00, txvw_desc_00, txvw_top_00, txvw_bottom_00;
    private JSONObject mData = new JSONObject();
    /**
     * Message 1 calls the base Dialog.dismiss, skipping the animated override; the handler is the
     * only place the window really closes.
     */
    private Handler handler = new Handler(message -> {
        if (message.what == 1) {
            super.dismiss();
        }
        return false;
    });

    NotifDialog(@NonNull Context context) {
        super(context, R.style.AppTheme_transparent);
        WindowManager.LayoutParams wmlp = Objects.requireNonNull(getWindow()).getAttributes();
        wmlp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wmlp);
        setTitle(null);
        // Not cancelable, so touches outside the dialog do not close it.
        setCancelable(false);
        setOnCancelListener(null);

        View view = LayoutInflater.from(context).inflate(R.layout.deposit_dialog_notif, null);
        setContentView(view);

        //get id from custom layout
        rvly_body_00 = view.findViewById(R.id.rvly_body_00);
        txvw_invoice_00 = view.findViewById(R.id.txvw_invoice_00);
        txvw_desc_00 = view.findViewById(R.id.txvw_desc_00);
        txvw_top_00 = view.findViewById(R.id.txvw_top_00);
        txvw_bottom_00 = view.findViewById(R.id.txvw_bottom_00);
        MaterialRippleLayout mrly_top_00 = view.findViewById(R.id.mrly_top_00);
        MaterialRippleLayout mrly_bottom_00 = view.findViewById(R.id.mrly_bottom_00);

        // Kept hidden until show, so the slide-in animation starts from nothing.
        rvly_body_00.setVisibility(View.GONE);

        view.findViewById(R.id.mrly_close_00).setOnClickListener(v -> dismiss());

        // The dialog closes only when a listener is set; with no listener a tap does nothing.
        mrly_top_00.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(1, mData);
                dismiss();
            }
        });

        mrly_bottom_00.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(2, mData);
                dismiss();
            }
        });
    }

    /**
     * Back closes the window after 400 ms with no slide-out, since it posts straight to the
     * handler.
     */
    @Override
    public void onBackPressed() {
        handler.sendEmptyMessageDelayed(1, 400);
    }

    /**
     * The base show runs first so the window exists before the body animates in. The object passed
     * here becomes the payload for both buttons.
     */
    public void show(JSONObject object, String from) {
        super.show();
        mData = object;
        Animation anim_from_bottom = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
        rvly_body_00.setAnimation(anim_from_bottom);
        rvly_body_00.setVisibility(View.VISIBLE);

        try {
            txvw_desc_00.setText(from);
            txvw_invoice_00.setText("Inv ID " + object.getString("invoice_number"));

            // Uses MethodStatus codes: 5, 6 and 1 turn the top button into payment instructions,
            // while any other value, for example 2, turns it into Cancel. A missing invoice_number
            // or payment_status stops the update after the description text, which is set first.
            int status = object.getInt("payment_status");
            if (status == MethodStatus.ONLINE || status == MethodStatus.TROUBLE || status == MethodStatus.ACTIVE) {
                txvw_top_00.setText("Petunjuk pembayaran");
                txvw_bottom_00.setText("Upload bukti bayar");
            } else {
                txvw_top_00.setText("Cancel");
                txvw_bottom_00.setText("Upload bukti bayar");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The body slides out and the window closes 450 ms later, giving the animation time to play.
     */
    @Override
    public void dismiss() {
        rvly_body_00.clearAnimation();
        Animation anim_from_bottom = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);
        rvly_body_00.setAnimation(anim_from_bottom);
        rvly_body_00.setVisibility(View.GONE);
        handler.sendEmptyMessageDelayed(1, 450);
    }

    public void setOnSelected(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    /**
     * key is 1 for the top button and 2 for the bottom one.
     */
    public interface OnSelectedListener {
        void onSelected(int key, JSONObject data);
    }
}
